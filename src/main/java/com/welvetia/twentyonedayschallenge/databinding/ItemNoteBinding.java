/*
 * Binds the item_note layout: a RelativeLayout root with a note text view and a delete image view.
 * inflate builds the tree and calls bind, which resolves deleteNoteImageView before noteTextView.
 * It returns a binding only when both exist and otherwise throws with the first missing id.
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

public final class ItemNoteBinding implements ViewBinding {
  /**
   * Returned by getRoot as the concrete RelativeLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteNoteImageView;

  @NonNull
  public final TextView noteTextView;

  private ItemNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteNoteImageView, @NonNull TextView noteTextView) {
    this.rootView = rootView;
    this.deleteNoteImageView = deleteNoteImageView;
    this.noteTextView = noteTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation is unattached and attaching uses a manual addView, a true attachToParent
    // with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Checked first, so when both children are absent the error names deleteNoteImageView and
      // noteTextView is never looked up.
      id = R.id.deleteNoteImageView;
      ImageView deleteNoteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteNoteImageView == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      return new ItemNoteBinding((RelativeLayout) rootView, deleteNoteImageView, noteTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
