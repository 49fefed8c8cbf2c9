/*
 * Holds references to the views of one timeline day card: a circle, the FrameLayout around it, and
 * two text views, all under a MaterialCardView root. Creation runs inflate, then bind, then the
 * private constructor. bind resolves every child before construction, so the public fields are
 * never null on a returned binding. The same field set appears in the search card's binding, minus
 * its check icon.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welvetia.twentyonedayschallenge.R;
import com.mikhaellopez.circleview.CircleView;

public final class ItemTimelineDayBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final FrameLayout circleViewLayout;

  @NonNull
  public final TextView dayChallengeNameTextView;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Only bind calls this, after each view reference has been checked as non-null.
   */
  private ItemTimelineDayBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleView circleView, @NonNull FrameLayout circleViewLayout,
      @NonNull TextView dayChallengeNameTextView, @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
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
  public static ItemTimelineDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without LayoutParams from its XML until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here keeps the return value the inflated card; the parent argument only
    // shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_timeline_day, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call, so callers pair attaching
      // with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineDayBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: with circleViewLayout and descriptionTextView both
      // absent, id is left at circleViewLayout and that name is reported.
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

      // Casting to MaterialCardView assumes the layout's top element has that type; any other type
      // throws ClassCastException.
      return new ItemTimelineDayBinding((MaterialCardView) rootView, circleView, circleViewLayout,
          dayChallengeNameTextView, descriptionTextView);
    }
    // Any break lands here; the id is resolved to its resource name and thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
