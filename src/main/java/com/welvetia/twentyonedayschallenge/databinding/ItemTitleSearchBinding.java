/*
 * Binds a challenge search card, a MaterialCardView root with six children: name, state and
 * total-days texts, a check icon, and a circle inside a FrameLayout. inflate always routes through
 * bind. bind looks up all six children in a fixed order and stops at the first one it cannot find.
 * Because the constructor is private, every instance has passed those checks, so code using the
 * fields needs no null checks.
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

public final class ItemTitleSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView challengeNameTextView;

  @NonNull
  public final TextView challengeStateTextView;

  @NonNull
  public final ImageView checkIconImageView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final FrameLayout circleViewLayout;

  @NonNull
  public final TextView totalDaysTextView;

  private ItemTitleSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView challengeNameTextView, @NonNull TextView challengeStateTextView,
      @NonNull ImageView checkIconImageView, @NonNull CircleView circleView,
      @NonNull FrameLayout circleViewLayout, @NonNull TextView totalDaysTextView) {
    this.rootView = rootView;
    this.challengeNameTextView = challengeNameTextView;
    this.challengeStateTextView = challengeStateTextView;
    this.checkIconImageView = checkIconImageView;
    this.circleView = circleView;
    this.circleViewLayout = circleViewLayout;
    this.totalDaysTextView = totalDaysTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout width and height are not applied until a container
    // adds the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the card itself, which bind requires. The parent still shapes the
    // root's LayoutParams when one is given.
    View root = inflater.inflate(R.layout.item_title_search, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookup order is fixed: challengeNameTextView, challengeStateTextView, checkIconImageView,
      // circleView, circleViewLayout, totalDaysTextView. Only the first absent one of these is
      // reported.
      id = R.id.challengeNameTextView;
      TextView challengeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeNameTextView == null) {
        break missingId;
      }

      id = R.id.challengeStateTextView;
      TextView challengeStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeStateTextView == null) {
        break missingId;
      }

      id = R.id.checkIconImageView;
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

      id = R.id.totalDaysTextView;
      TextView totalDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalDaysTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top view must be a MaterialCardView or
      // this throws ClassCastException.
      return new ItemTitleSearchBinding((MaterialCardView) rootView, challengeNameTextView,
          challengeStateTextView, checkIconImageView, circleView, circleViewLayout,
          totalDaysTextView);
    }
    // For example, if checkIconImageView and totalDaysTextView are both absent, the loop breaks at
    // the third lookup. id then holds R.id.checkIconImageView, and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
