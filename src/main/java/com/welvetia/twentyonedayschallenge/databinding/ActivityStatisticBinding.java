/*
 * Holds typed references to the statistics layout's views under a CoordinatorLayout root, with the
 * included bottom navigation exposed as its own binding. inflate builds the tree and delegates to
 * bind. bind resolves the bottom navigation container, the search image, the tabs and the pager in
 * that order. It fails with a NullPointerException naming the first id it cannot find.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welvetia.twentyonedayschallenge.R;

/**
 * Binds activity_statistic; bottomNavigationView is the nested binding of the included bottom
 * navigation layout.
 */
public final class ActivityStatisticBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot hands it back without a cast at the call site.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomnavLayoutBinding bottomNavigationView;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityStatisticBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomnavLayoutBinding bottomNavigationView, @NonNull ImageView searchImageView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.searchImageView = searchImageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomNavigationView;
      // Found as a plain View because only its nested binding is kept. The inner bind then needs
      // bottomNavigation and floatingActionButton beneath this view.
      View bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }
      // If a view inside the included layout is absent, the exception comes from the nested bind
      // and names that inner id, not one of this layout's.
      BottomnavLayoutBinding bindingBottomNavigationView = BottomnavLayoutBinding.bind(bottomNavigationView);

      id = R.id.searchImageView;
      ImageView searchImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails with ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityStatisticBinding((CoordinatorLayout) rootView, bindingBottomNavigationView,
          searchImageView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
