/*
 * Binds the fragment_reminder_sheet layout, whose root is a NestedScrollView, and exposes its add
 * and cancel ImageButtons and the remindersLayout LinearLayout as final fields. Callers get an
 * instance only through inflate or bind. bind resolves the three children in a fixed order and
 * either returns a fully populated holder or throws.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.twentyonedayschallenge.R;

@SuppressWarnings("all")
public final class FragmentReminderSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final LinearLayout remindersLayout;

  private FragmentReminderSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton addButton, @NonNull ImageButton cancelButton,
      @NonNull LinearLayout remindersLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.remindersLayout = remindersLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReminderSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReminderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reminder_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReminderSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on the first null the break leaves id
    // pointing at that view. For example, a missing cancelButton stops the search before
    // remindersLayout is checked.
    missingId: {
      id = R.id.addButton;
      ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.remindersLayout;
      LinearLayout remindersLayout = ViewBindings.findChildViewById(rootView, id);
      if (remindersLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type fails
      // here with a ClassCastException.
      return new FragmentReminderSheetBinding((NestedScrollView) rootView, addButton, cancelButton,
          remindersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
