/*
 * Wraps the fragment_note_sheet layout. inflate builds the view tree and bind resolves the add
 * button, the cancel button and the notes layout by id. A binding comes back only when all three
 * are found; otherwise a NullPointerException names the first missing id.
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

/**
 * Binds fragment_note_sheet under a NestedScrollView root; all three views are required.
 */
public final class FragmentNoteSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final LinearLayout notesLayout;

  private FragmentNoteSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton addButton, @NonNull ImageButton cancelButton,
      @NonNull LinearLayout notesLayout) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.cancelButton = cancelButton;
    this.notesLayout = notesLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only lends layout params. The explicit
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_note_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go addButton, cancelButton, notesLayout. The first that is absent breaks out with id
    // still set to it, so later views are neither searched nor reported.
    missingId: {
      id = R.id.addButton;
      ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The cancel button is looked up only after addButton was found; if addButton is absent, a
      // missing cancelButton goes unreported.
      id = R.id.cancelButton;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentNoteSheetBinding((NestedScrollView) rootView, addButton, cancelButton,
          notesLayout);
    }
    // Converts the id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
