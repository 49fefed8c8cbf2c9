/*
 * Connects the activity_category layout to typed fields for its list, close icon and new-category
 * button. inflate creates the view tree, adds it to a parent only on request, then calls bind.
 * bind resolves the three children in order and either builds the binding around the FrameLayout
 * root or throws for the first one missing.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.welvetia.twentyonedayschallenge.R;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ExtendedFloatingActionButton newCategoryButton;

  private ActivityCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView categoryRecyclerView, @NonNull ImageView closeImageView,
      @NonNull ExtendedFloatingActionButton newCategoryButton) {
    this.rootView = rootView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.closeImageView = closeImageView;
    this.newCategoryButton = newCategoryButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by addView below, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Lookups run in field order; if, say, closeImageView is absent, id is R.id.closeImageView at
    // the break and newCategoryButton is never searched.
    missingId: {
      id = R.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.newCategoryButton;
      ExtendedFloatingActionButton newCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (newCategoryButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind must be given a view of that type or a
      // ClassCastException follows.
      return new ActivityCategoryBinding((FrameLayout) rootView, categoryRecyclerView, closeImageView,
          newCategoryButton);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
