/*
 * Binds one category row from item_category, a LinearLayout holding a name TextView and two
 * ImageViews. inflate creates the row and passes it to bind. bind resolves the three children in
 * order and returns a holder only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.twentyonedayschallenge.R;

/**
 * item_category:
 * categoryNameTextView -> TextView
 * removeCategoryImageView -> ImageView
 * reorderCategoryImageView -> ImageView
 **/
@SuppressWarnings("all")
public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryNameTextView;

  @NonNull
  public final ImageView removeCategoryImageView;

  @NonNull
  public final ImageView reorderCategoryImageView;

  /**
   * Private, so instances come only from bind, which makes sure all three references are non-null
   * as the annotations state.
   */
  private ItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryNameTextView, @NonNull ImageView removeCategoryImageView,
      @NonNull ImageView reorderCategoryImageView) {
    this.rootView = rootView;
    this.categoryNameTextView = categoryNameTextView;
    this.removeCategoryImageView = removeCategoryImageView;
    this.reorderCategoryImageView = reorderCategoryImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so layout params come from it, while false keeps the row detached.
    // inflater.inflate then returns the row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // If removeCategoryImageView is missing, id already holds R.id.removeCategoryImageView when
    // the break runs, and reorderCategoryImageView is never looked up.
    missingId: {
      id = R.id.categoryNameTextView;
      TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.removeCategoryImageView;
      ImageView removeCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeCategoryImageView == null) {
        break missingId;
      }

      id = R.id.reorderCategoryImageView;
      ImageView reorderCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (reorderCategoryImageView == null) {
        break missingId;
      }

      // The root cast requires the top element of item_category to be a LinearLayout.
      return new ItemCategoryBinding((LinearLayout) rootView, categoryNameTextView,
          removeCategoryImageView, reorderCategoryImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
