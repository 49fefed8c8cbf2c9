/*
 * Binds one challenge card from item_challenge, whose root is a MaterialCardView. The card holds a
 * name TextView, a CircleView, a CircularProgressBar and two day-count TextViews. inflate builds
 * the card and can attach it, then bind finds the five children by id in a fixed order and hands
 * them to the private constructor. CircleView and CircularProgressBar come from external libraries
 * and are looked up like any other View. If the layout lacks any of the five ids, a
 * NullPointerException names the first missing one.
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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * item_challenge:
 * challengeNameTextView -> TextView
 * circleView -> CircleView
 * circularProgressBar -> CircularProgressBar
 * daysChallengeCompletedTextView -> TextView
 * daysChallengeCounterTextView -> TextView
 **/
@SuppressWarnings("all")
public final class ItemChallengeBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView challengeNameTextView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final TextView daysChallengeCompletedTextView;

  @NonNull
  public final TextView daysChallengeCounterTextView;

  /**
   * Parameter order matches bind's lookup order. The two day-count TextViews share a type, so
   * swapping them would compile and show each value in the other's place.
   */
  private ItemChallengeBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView challengeNameTextView, @NonNull CircleView circleView,
      @NonNull CircularProgressBar circularProgressBar,
      @NonNull TextView daysChallengeCompletedTextView,
      @NonNull TextView daysChallengeCounterTextView) {
    this.rootView = rootView;
    this.challengeNameTextView = challengeNameTextView;
    this.circleView = circleView;
    this.circularProgressBar = circularProgressBar;
    this.daysChallengeCompletedTextView = daysChallengeCompletedTextView;
    this.daysChallengeCounterTextView = daysChallengeCounterTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so inflate returns the card rather than
    // the parent and bind receives the card.
    View root = inflater.inflate(R.layout.item_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if circularProgressBar is absent, the name and circle views are found first and
    // id is set to R.id.circularProgressBar. The break then skips both day-count lookups, and the
    // message names circularProgressBar.
    missingId: {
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

      id = R.id.circularProgressBar;
      // A view that carries this id but is of another class triggers a ClassCastException at this
      // assignment instead of the missing-view error.
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.daysChallengeCompletedTextView;
      TextView daysChallengeCompletedTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysChallengeCompletedTextView == null) {
        break missingId;
      }

      id = R.id.daysChallengeCounterTextView;
      TextView daysChallengeCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysChallengeCounterTextView == null) {
        break missingId;
      }

      // The cast requires a MaterialCardView as the layout root.
      return new ItemChallengeBinding((MaterialCardView) rootView, challengeNameTextView, circleView,
          circularProgressBar, daysChallengeCompletedTextView, daysChallengeCounterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
