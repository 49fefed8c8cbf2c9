/*
 * Binds a timeline card, rooted in a MaterialCardView, to its name text, circle and total-days
 * text. Both inflate overloads feed the inflated root to bind, which looks up the three children
 * in a fixed order. bind either returns a fully filled binding or throws NullPointerException
 * naming the first missing id.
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

public final class ItemTimelineChallengeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView challengeNameTextView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final TextView totalDaysTextView;

  private ItemTimelineChallengeBinding(@NonNull MaterialCardView rootView,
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
  public static ItemTimelineChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not converted to LayoutParams until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so inflate returns the card rather than the parent; attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.item_timeline_challenge, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView has nothing to call on.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineChallengeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Checked in field order: if both challengeNameTextView and totalDaysTextView are absent,
      // the message names challengeNameTextView.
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

      // Unchecked cast: the layout's top view must be a MaterialCardView, or this throws
      // ClassCastException.
      return new ItemTimelineChallengeBinding((MaterialCardView) rootView, challengeNameTextView,
          circleView, totalDaysTextView);
    }
    // id still holds the lookup that failed, and getResourceName expands it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
