/*
 * Wraps the fragment_main layout. inflate creates the view tree and passes its root to bind. bind
 * resolves two chip groups, the list and the filter image by id, and returns a binding only if all
 * four are found. Otherwise it throws a NullPointerException that names the first id it could not
 * find.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.welvetia.twentyonedayschallenge.R;

/**
 * Binds fragment_main: the two chip groups, the filter button and the list under a LinearLayout
 * root.
 */
public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup categoriesChipGroup;

  @NonNull
  public final ChipGroup challengeFilterChipGroup;

  @NonNull
  public final RecyclerView challengesRecyclerView;

  @NonNull
  public final ImageView filterCategoryButton;

  private FragmentMainBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup categoriesChipGroup, @NonNull ChipGroup challengeFilterChipGroup,
      @NonNull RecyclerView challengesRecyclerView, @NonNull ImageView filterCategoryButton) {
    this.rootView = rootView;
    this.categoriesChipGroup = categoriesChipGroup;
    this.challengeFilterChipGroup = challengeFilterChipGroup;
    this.challengesRecyclerView = challengesRecyclerView;
    this.filterCategoryButton = filterCategoryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params to the root. Attaching happens just below
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order: categoriesChipGroup, challengeFilterChipGroup,
    // challengesRecyclerView, filterCategoryButton. If challengesRecyclerView is absent, the break
    // leaves id as R.id.challengesRecyclerView. filterCategoryButton is then never searched, so
    // the message names that list and nothing after it.
    missingId: {
      id = R.id.categoriesChipGroup;
      ChipGroup categoriesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoriesChipGroup == null) {
        break missingId;
      }

      id = R.id.challengeFilterChipGroup;
      ChipGroup challengeFilterChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (challengeFilterChipGroup == null) {
        break missingId;
      }

      id = R.id.challengesRecyclerView;
      RecyclerView challengesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (challengesRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterCategoryButton;
      ImageView filterCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (filterCategoryButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // of another type.
      return new FragmentMainBinding((LinearLayout) rootView, categoriesChipGroup,
          challengeFilterChipGroup, challengesRecyclerView, filterCategoryButton);
    }
    // Reached only through a break. The id left from the failed lookup is turned into its resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
