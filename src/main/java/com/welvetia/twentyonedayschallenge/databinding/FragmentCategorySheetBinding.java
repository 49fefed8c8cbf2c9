/*
 * Exposes the category sheet's controls, two image buttons, two material buttons and a chip group,
 * as typed fields under a NestedScrollView root. inflate creates the tree and hands it to bind.
 * bind resolves addButton, applyFilterButton, cancelButton, categoriesChipGroup and clearButton in
 * that order and constructs the binding only after the last succeeds. A missing one ends the
 * search with a NullPointerException naming its resource.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.welvetia.twentyonedayschallenge.R;

/**
 * Binds fragment_category_sheet under a NestedScrollView root; all five views are required.
 */
public final class FragmentCategorySheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final MaterialButton applyFilterButton;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ChipGroup categoriesChipGroup;

  @NonNull
  public final MaterialButton clearButton;

  private FragmentCategorySheetBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton addButton, @NonNull MaterialButton applyFilterButton,
      @NonNull ImageButton cancelButton, @NonNull ChipGroup categoriesChipGroup,
      @NonNull MaterialButton clearButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.applyFilterButton = applyFilterButton;
    this.cancelButton = cancelButton;
    this.categoriesChipGroup = categoriesChipGroup;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorySheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller gets a detached root to add wherever it chooses.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorySheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView does it below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorySheetBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path
    // with id still set to the failed lookup.
    missingId: {
      id = R.id.addButton;
      ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.applyFilterButton;
      MaterialButton applyFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (applyFilterButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.categoriesChipGroup;
      // Declared as ChipGroup, so a view with this id of another class throws ClassCastException
      // on assignment rather than returning null.
      ChipGroup categoriesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoriesChipGroup == null) {
        break missingId;
      }

      id = R.id.clearButton;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // Root cast to NestedScrollView; other root types throw ClassCastException.
      return new FragmentCategorySheetBinding((NestedScrollView) rootView, addButton,
          applyFilterButton, cancelButton, categoriesChipGroup, clearButton);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing clearButton
    // is reported under the name clearButton rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
