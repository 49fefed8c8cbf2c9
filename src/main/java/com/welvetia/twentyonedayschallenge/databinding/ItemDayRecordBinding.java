/*
 * Binds the item_day_record layout, a MaterialCardView root with a day-number text view, to typed
 * final fields. inflate creates the view tree and bind finishes the work. Only dayNumberTextView
 * is looked up by id, so its absence is the one case that reaches the error path.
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

public final class ItemDayRecordBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView dayNumberTextView;

  @NonNull
  public final MaterialCardView dayRecordCardView;

  private ItemDayRecordBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView dayNumberTextView, @NonNull MaterialCardView dayRecordCardView) {
    this.rootView = rootView;
    this.dayNumberTextView = dayNumberTextView;
    this.dayRecordCardView = dayRecordCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when requested, so setting attachToParent to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_day_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayRecordBinding bind(@NonNull View rootView) {
    // The root card itself doubles as dayRecordCardView.
    int id;
    missingId: {
      id = R.id.dayNumberTextView;
      TextView dayNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberTextView == null) {
        break missingId;
      }

      // No lookup happens for this field, so it cannot trigger the missing-view error. Instead,
      // the cast throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView dayRecordCardView = (MaterialCardView) rootView;

      return new ItemDayRecordBinding((MaterialCardView) rootView, dayNumberTextView,
          dayRecordCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
