/*
 * Connects the activity_challenge_display layout to typed fields: the ads container, the challenge
 * name, the days flexbox, the edit button and four icon views. inflate produces the view tree,
 * optionally adds it to a parent and hands it to bind. bind looks each of the eight children up by
 * id in a fixed order and, only if all are found, wraps them with the RelativeLayout root;
 * otherwise it throws naming the first missing id.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welvetia.twentyonedayschallenge.R;

public final class ActivityChallengeDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView challengeNameTextView;

  @NonNull
  public final FlexboxLayout daysFlexboxLayout;

  @NonNull
  public final FloatingActionButton editButton;

  @NonNull
  public final ImageView moreSettingImageView;

  @NonNull
  public final ImageView notificationImageView;

  @NonNull
  public final ImageView restartImageView;

  private ActivityChallengeDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull ImageView backImageView,
      @NonNull TextView challengeNameTextView, @NonNull FlexboxLayout daysFlexboxLayout,
      @NonNull FloatingActionButton editButton, @NonNull ImageView moreSettingImageView,
      @NonNull ImageView notificationImageView, @NonNull ImageView restartImageView) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.backImageView = backImageView;
    this.challengeNameTextView = challengeNameTextView;
    this.daysFlexboxLayout = daysFlexboxLayout;
    this.editButton = editButton;
    this.moreSettingImageView = moreSettingImageView;
    this.notificationImageView = notificationImageView;
    this.restartImageView = restartImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps root as the layout's top view for
    // bind; passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_challenge_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id pointing at the view that
    // failed; for example, if daysFlexboxLayout is missing, the first three lookups succeed, the
    // error names R.id.daysFlexboxLayout, and editButton and later views are never searched.
    missingId: {
      id = R.id.adsContainer;
      // A null result from findChildViewById counts as a missing view and routes to the error
      // path.
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.challengeNameTextView;
      TextView challengeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeNameTextView == null) {
        break missingId;
      }

      id = R.id.daysFlexboxLayout;
      FlexboxLayout daysFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.editButton;
      FloatingActionButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.moreSettingImageView;
      ImageView moreSettingImageView = ViewBindings.findChildViewById(rootView, id);
      if (moreSettingImageView == null) {
        break missingId;
      }

      id = R.id.notificationImageView;
      ImageView notificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageView == null) {
        break missingId;
      }

      id = R.id.restartImageView;
      ImageView restartImageView = ViewBindings.findChildViewById(rootView, id);
      if (restartImageView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityChallengeDisplayBinding((RelativeLayout) rootView, adsContainer,
          backImageView, challengeNameTextView, daysFlexboxLayout, editButton, moreSettingImageView,
          notificationImageView, restartImageView);
    }
    // getResourceName converts the failed numeric id into its resource name, which the
    // NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
