/*
 * Binds the item_reminder layout, a RelativeLayout root with five required children: a check
 * image, circleView, a delete image, a FrameLayout named reminderCheckableLayout and the reminder
 * text view. inflate creates the tree and delegates to bind, which looks up the five views one at
 * a time. bind either builds the binding with all of them or throws for the first missing id. The
 * resulting fields are final, so a binding stays tied to the view tree it was built from.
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

import com.welvetia.twentyonedayschallenge.R;
import com.mikhaellopez.circleview.CircleView;

public final class ItemReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final ImageView deleteReminderImageView;

  /**
   * Typed as FrameLayout, so the view with this id in the layout must be a FrameLayout or bind
   * fails with ClassCastException at the lookup.
   */
  @NonNull
  public final FrameLayout reminderCheckableLayout;

  @NonNull
  public final TextView reminderTextView;

  private ItemReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkImageView, @NonNull CircleView circleView,
      @NonNull ImageView deleteReminderImageView, @NonNull FrameLayout reminderCheckableLayout,
      @NonNull TextView reminderTextView) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.circleView = circleView;
    this.deleteReminderImageView = deleteReminderImageView;
    this.reminderCheckableLayout = reminderCheckableLayout;
    this.reminderTextView = reminderTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the view is added with addView, so a
    // null parent is not allowed in that case.
    View root = inflater.inflate(R.layout.item_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReminderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.deleteReminderImageView;
      ImageView deleteReminderImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteReminderImageView == null) {
        break missingId;
      }

      // Fourth of five checks. If only this view and reminderTextView are missing, the message
      // names reminderCheckableLayout, since the block is left before reminderTextView is
      // searched.
      id = R.id.reminderCheckableLayout;
      FrameLayout reminderCheckableLayout = ViewBindings.findChildViewById(rootView, id);
      if (reminderCheckableLayout == null) {
        break missingId;
      }

      id = R.id.reminderTextView;
      TextView reminderTextView = ViewBindings.findChildViewById(rootView, id);
      if (reminderTextView == null) {
        break missingId;
      }

      return new ItemReminderBinding((RelativeLayout) rootView, checkImageView, circleView,
          deleteReminderImageView, reminderCheckableLayout, reminderTextView);
    }
    // Reached only through one of the five breaks, so id holds exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
