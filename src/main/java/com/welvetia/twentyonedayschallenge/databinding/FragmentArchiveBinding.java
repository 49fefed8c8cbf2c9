/*
 * Gives typed access to the archive fragment's list. inflate creates the layout and delegates to
 * bind. bind needs a single child, challengesRecyclerView, and throws a NullPointerException
 * naming it when it is absent.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.twentyonedayschallenge.R;

/**
 * Holds the views of fragment_archive: a FrameLayout root and its required challengesRecyclerView.
 */
public final class FragmentArchiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView challengesRecyclerView;

  private FragmentArchiveBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView challengesRecyclerView) {
    this.rootView = rootView;
    this.challengesRecyclerView = challengesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater read its layout params while attaching stays manual, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.challengesRecyclerView;
      // Searched beneath the root rather than on the root itself, so the RecyclerView must be a
      // descendant of the FrameLayout.
      RecyclerView challengesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (challengesRecyclerView == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentArchiveBinding((FrameLayout) rootView, challengesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
