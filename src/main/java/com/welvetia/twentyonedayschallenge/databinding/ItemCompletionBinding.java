/*
 * Wraps the item_completion layout: a RelativeLayout root with circleView, daysElementTextView and
 * daysTextView beneath it. inflate builds the layout and defers to bind, which resolves the three
 * children by id and either returns a fully populated binding or throws, so callers never see a
 * binding with a null field.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.twentyonedayschallenge.R;
import com.mikhaellopez.circleview.CircleView;

public final class ItemCompletionBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this same instance on every call instead of
   * inflating again.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final TextView daysElementTextView;

  @NonNull
  public final TextView daysTextView;

  private ItemCompletionBinding(@NonNull RelativeLayout rootView, @NonNull CircleView circleView,
      @NonNull TextView daysElementTextView, @NonNull TextView daysTextView) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.daysElementTextView = daysElementTextView;
    this.daysTextView = daysTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, when attachToParent is true, added with addView, which
    // requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompletionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.daysElementTextView;
      TextView daysElementTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysElementTextView == null) {
        break missingId;
      }

      id = R.id.daysTextView;
      TextView daysTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTextView == null) {
        break missingId;
      }

      return new ItemCompletionBinding((RelativeLayout) rootView, circleView, daysElementTextView,
          daysTextView);
    }
    // getResourceName turns the numeric id left in id into its package-qualified resource name,
    // ending in id/daysTextView when that view is the missing one, so the NullPointerException
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
