/*
 * Wraps the fragment_completion_sheet layout. inflate builds the view tree and bind resolves the
 * cancel button, the holder layout and the title by id. A binding is returned only when every
 * lookup succeeds; otherwise a NullPointerException names the first missing id.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.twentyonedayschallenge.R;

/**
 * Binds fragment_completion_sheet under a NestedScrollView root; all three views are required.
 */
public final class FragmentCompletionSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final LinearLayout completionHolderLayout;

  @NonNull
  public final TextView titleTextView;

  private FragmentCompletionSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton cancelButton, @NonNull LinearLayout completionHolderLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.completionHolderLayout = completionHolderLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A parent only lends layout params, and the root is added
    // to it just below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_completion_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletionSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: cancelButton, completionHolderLayout, titleTextView. If
    // completionHolderLayout is absent, the block ends there with id set to
    // R.id.completionHolderLayout. titleTextView is then never searched, so the message names only
    // the first missing view.
    missingId: {
      id = R.id.cancelButton;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.completionHolderLayout;
      LinearLayout completionHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (completionHolderLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentCompletionSheetBinding((NestedScrollView) rootView, cancelButton,
          completionHolderLayout, titleTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
