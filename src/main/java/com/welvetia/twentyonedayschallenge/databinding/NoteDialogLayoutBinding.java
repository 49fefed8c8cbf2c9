/*
 * Binds a dialog layout made of a LinearLayout root holding the noteEditText field. Both inflate
 * overloads pass the new root to bind, which finds the EditText by id or throws naming it. Callers
 * read and write the note through the public field.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.twentyonedayschallenge.R;

public final class NoteDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText noteEditText;

  private NoteDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText noteEditText) {
    this.rootView = rootView;
    this.noteEditText = noteEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Lacking a parent, the root gets no LayoutParams from its XML attributes until it is placed
    // in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the LinearLayout itself reaches bind; the optional addView below then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.note_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteDialogLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.noteEditText;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      // The layout's top view must be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new NoteDialogLayoutBinding((LinearLayout) rootView, noteEditText);
    }
    // noteEditText is the only lookup, so a failure here always reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
