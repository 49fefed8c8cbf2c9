/*
 * Binds the item_challenge_copy layout, whose root is a MaterialCardView, to three typed child
 * views: challengeNameTextView, circleView and totalDaysTextView. inflate creates the view tree
 * and passes it to bind, and bind can also be called on a view that is already inflated. Lookups
 * run in declaration order, and each must succeed before the constructor runs.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.twentyonedayschallenge.R;
import com.mikhaellopez.circleview.CircleView;

public final class ItemChallengeCopyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView challengeNameTextView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final TextView totalDaysTextView;

  private ItemChallengeCopyBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView challengeNameTextView, @NonNull CircleView circleView,
      @NonNull TextView totalDaysTextView) {
    this.rootView = rootView;
    this.challengeNameTextView = challengeNameTextView;
    this.circleView = circleView;
    this.totalDaysTextView = totalDaysTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater with attach set to false, so the root gets parent-based
    // layout params without being attached twice. Attaching, if asked for, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_challenge_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeCopyBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are missing. If only
      // totalDaysTextView is absent, the message names totalDaysTextView after both earlier
      // lookups succeed.
      id = R.id.challengeNameTextView;
      TextView challengeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeNameTextView == null) {
        break missingId;
      }

      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.totalDaysTextView;
      TextView totalDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalDaysTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView. Any other root type throws
      // ClassCastException here, after all children were found.
      return new ItemChallengeCopyBinding((MaterialCardView) rootView, challengeNameTextView,
          circleView, totalDaysTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
