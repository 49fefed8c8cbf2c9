/*
 * Binds the item_day layout, a RelativeLayout holding a FloatingActionButton, a TextInputLayout
 * and a TextInputEditText, to typed fields. inflate creates the views, and bind checks for
 * applyChallengeButton, dayChallengeEditText and daysChallengeInputLayout in that order before
 * constructing the binding. The fields are final and public, so callers read the views directly
 * once the binding is made.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvetia.twentyonedayschallenge.R;

public final class ItemDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton applyChallengeButton;

  @NonNull
  public final TextInputEditText dayChallengeEditText;

  @NonNull
  public final TextInputLayout daysChallengeInputLayout;

  private ItemDayBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton applyChallengeButton,
      @NonNull TextInputEditText dayChallengeEditText,
      @NonNull TextInputLayout daysChallengeInputLayout) {
    this.rootView = rootView;
    this.applyChallengeButton = applyChallengeButton;
    this.dayChallengeEditText = dayChallengeEditText;
    this.daysChallengeInputLayout = daysChallengeInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout file are not
    // resolved against a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.applyChallengeButton;
      // findChildViewById is generic, so the declared type picks the cast. A view with this id but
      // of another class fails with ClassCastException rather than being reported as missing.
      FloatingActionButton applyChallengeButton = ViewBindings.findChildViewById(rootView, id);
      if (applyChallengeButton == null) {
        break missingId;
      }

      id = R.id.dayChallengeEditText;
      TextInputEditText dayChallengeEditText = ViewBindings.findChildViewById(rootView, id);
      if (dayChallengeEditText == null) {
        break missingId;
      }

      id = R.id.daysChallengeInputLayout;
      TextInputLayout daysChallengeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysChallengeInputLayout == null) {
        break missingId;
      }

      return new ItemDayBinding((RelativeLayout) rootView, applyChallengeButton,
          dayChallengeEditText, daysChallengeInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
