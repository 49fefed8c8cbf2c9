/*
 * Collects into typed fields the views of fragment_activity: an AAChartView, a RecyclerView, four
 * TextViews and a FrameLayout, under a NestedScrollView root. inflate creates the tree and passes
 * it to bind, which looks the views up in a fixed order. bind builds the instance only when every
 * lookup succeeds; the first absent id raises a NullPointerException naming it.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.welvetia.twentyonedayschallenge.R;

/**
 * Binds fragment_activity under a NestedScrollView root; all seven views are required.
 */
public final class FragmentActivityBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final TextView challengeStartedTextView;

  @NonNull
  public final TextView pieChartNoDataTextView;

  @NonNull
  public final AAChartView pieChartView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView recyclerViewNoDataTextView;

  @NonNull
  public final TextView totalDaysTextView;

  private FragmentActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adsContainer, @NonNull TextView challengeStartedTextView,
      @NonNull TextView pieChartNoDataTextView, @NonNull AAChartView pieChartView,
      @NonNull RecyclerView recyclerView, @NonNull TextView recyclerViewNoDataTextView,
      @NonNull TextView totalDaysTextView) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.challengeStartedTextView = challengeStartedTextView;
    this.pieChartNoDataTextView = pieChartNoDataTextView;
    this.pieChartView = pieChartView;
    this.recyclerView = recyclerView;
    this.recyclerViewNoDataTextView = recyclerViewNoDataTextView;
    this.totalDaysTextView = totalDaysTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it identifies the absent view for the
    // error message.
    int id;
    missingId: {
      // Order matters only for the error. With adsContainer and totalDaysTextView both absent, the
      // message names adsContainer, because it is checked first and the block is left at once.
      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.challengeStartedTextView;
      TextView challengeStartedTextView = ViewBindings.findChildViewById(rootView, id);
      if (challengeStartedTextView == null) {
        break missingId;
      }

      id = R.id.pieChartNoDataTextView;
      TextView pieChartNoDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartNoDataTextView == null) {
        break missingId;
      }

      id = R.id.pieChartView;
      // findChildViewById returns the type the variable declares, so a view with this id that is
      // not an AAChartView fails with ClassCastException.
      AAChartView pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewNoDataTextView;
      TextView recyclerViewNoDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNoDataTextView == null) {
        break missingId;
      }

      id = R.id.totalDaysTextView;
      TextView totalDaysTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalDaysTextView == null) {
        break missingId;
      }

      // Cast to NestedScrollView; a root of another type throws ClassCastException.
      return new FragmentActivityBinding((NestedScrollView) rootView, adsContainer,
          challengeStartedTextView, pieChartNoDataTextView, pieChartView, recyclerView,
          recyclerViewNoDataTextView, totalDaysTextView);
    }
    // Only reachable via break, so id is always one of the seven ids tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
