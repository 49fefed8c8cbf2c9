/*
 * Binds the item_note_search layout, a MaterialCardView root holding circleView,
 * noteDescriptionTextView and noteTextView, to typed public fields. Callers get a binding from
 * inflate, which inflates and then calls bind, or from bind on an existing view. bind looks up the
 * three children by id in that order and constructs the binding only after all are found.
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
import com.mikhaellopez.circleview.CircleView;

public final class ItemNoteSearchBinding implements ViewBinding {
  /**
   * Private, so it is reachable only through getRoot, which returns it typed as a
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleView circleView;

  @NonNull
  public final TextView noteDescriptionTextView;

  @NonNull
  public final TextView noteTextView;

  private ItemNoteSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleView circleView, @NonNull TextView noteDescriptionTextView,
      @NonNull TextView noteTextView) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.noteDescriptionTextView = noteDescriptionTextView;
    this.noteTextView = noteTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters during inflation. The actual attach, if
    // requested, is the addView call that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_note_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteSearchBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.circleView;
      CircleView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.noteDescriptionTextView;
      TextView noteDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteDescriptionTextView == null) {
        break missingId;
      }

      // The id noteTextView is also looked up by the item_note binding. Each binding searches only
      // beneath its own rootView, so the shared name is resolved separately per layout.
      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      return new ItemNoteSearchBinding((MaterialCardView) rootView, circleView,
          noteDescriptionTextView, noteTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
