/*
 * Gives typed access to a bottom navigation bar and a floating action button inside a FrameLayout
 * root. It can be inflated on its own or bound to an existing subtree, as ActivityStatisticBinding
 * does with the view it finds under bottomNavigationView. bind requires both views and throws a
 * NullPointerException naming the first missing id.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvetia.twentyonedayschallenge.R;

/**
 * Binds bottomnav_layout, which is included with its own id; bind looks the two views up under
 * that root.
 */
public final class BottomnavLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FloatingActionButton floatingActionButton;

  private BottomnavLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FloatingActionButton floatingActionButton) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.floatingActionButton = floatingActionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomnavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomnavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. A true attachToParent then
    // calls addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomnav_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomnavLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottomNavigation is checked before floatingActionButton, so with both absent the error
      // names bottomNavigation.
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is a FrameLayout. When called from
      // ActivityStatisticBinding, that is the view found under the include's id.
      return new BottomnavLayoutBinding((FrameLayout) rootView, bottomNavigation,
          floatingActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
