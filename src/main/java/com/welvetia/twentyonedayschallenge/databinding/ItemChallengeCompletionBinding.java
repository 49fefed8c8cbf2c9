/*
 * Inflates or wraps the item_challenge_completion layout and exposes its root RelativeLayout and
 * four child views as typed final fields. Callers either call inflate, which inflates the layout
 * and hands the new view to bind, or call bind directly on a view that is already inflated. bind
 * looks up each child by id and builds the instance only after that, so a binding object exists
 * only when all four views were found.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.twentyonedayschallenge.R;
import com.mikhaellopez.circleview.CircleView;

public final class ItemChallengeCompletionBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind casts the passed view to RelativeLayout, so a
   * layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIconImageView;

  @NonNull
  public final TextView challengeNameTextView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final TextView percentageTextView;

  private ItemChallengeCompletionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowIconImageView, @NonNull TextView challengeNameTextView,
      @NonNull CircleView circleView, @NonNull TextView percentageTextView) {
    this.rootView = rootView;
    this.arrowIconImageView = arrowIconImageView;
    this.challengeNameTextView = challengeNameTextView;
    this.circleView = circleView;
    this.percentageTextView = percentageTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. parent only supplies layout parameters here,
    // and the view is added by hand below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_challenge_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeCompletionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that was
      // not found. With arrowIconImageView and circleView both missing, the message names
      // arrowIconImageView.
      id = R.id.arrowIconImageView;
      ImageView arrowIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowIconImageView == null) {
        break missingId;
      }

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

      id = R.id.percentageTextView;
      TextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      return new ItemChallengeCompletionBinding((RelativeLayout) rootView, arrowIconImageView,
          challengeNameTextView, circleView, percentageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
