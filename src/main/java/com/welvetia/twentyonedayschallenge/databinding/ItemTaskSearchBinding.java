/*
 * Wraps one inflated search-result card, whose root is a MaterialCardView, and exposes five of its
 * child views as final fields so callers skip repeated id lookups. Both inflate overloads end in
 * bind. bind resolves each child by id under the root and throws as soon as one is absent, so an
 * instance exists only with every field filled. The root stays private and is reached through
 * getRoot.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.twentyonedayschallenge.R;
import com.mikhaellopez.circleview.CircleView;

public final class ItemTaskSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView checkIconImageView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final FrameLayout circleViewLayout;

  @NonNull
  public final TextView dayChallengeNameTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Private, so instances come only from bind, after each argument has been found.
   */
  private ItemTaskSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView checkIconImageView, @NonNull CircleView circleView,
      @NonNull FrameLayout circleViewLayout, @NonNull TextView dayChallengeNameTextView,
      @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.checkIconImageView = checkIconImageView;
    this.circleView = circleView;
    this.circleViewLayout = circleViewLayout;
    this.dayChallengeNameTextView = dayChallengeNameTextView;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout width and height attributes are not turned into
    // LayoutParams; the container the card is later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the card itself rather than the parent, which bind
    // needs. The parent is still passed so the root's layout attributes become LayoutParams of the
    // parent's type.
    View root = inflater.inflate(R.layout.item_task_search, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkIconImageView;
      // Lookups follow field order, so when several views are absent the error names the earliest,
      // starting with checkIconImageView.
      ImageView checkIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkIconImageView == null) {
        break missingId;
      }

      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.circleViewLayout;
      FrameLayout circleViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleViewLayout == null) {
        break missingId;
      }

      id = R.id.dayChallengeNameTextView;
      TextView dayChallengeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayChallengeNameTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The root is cast unchecked; a top view that is not a MaterialCardView raises
      // ClassCastException here, not the missing-view error.
      return new ItemTaskSearchBinding((MaterialCardView) rootView, checkIconImageView, circleView,
          circleViewLayout, dayChallengeNameTextView, descriptionTextView);
    }
    // Reached only by a break. getResourceName turns the int id into its full resource name; with
    // only circleView absent, the message ends with the name of R.id.circleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
