/*
 * Wraps the views of the purchase layout in typed final fields. inflate creates the view tree and
 * hands it to bind, or a caller passes an existing tree straight to bind. bind looks up each
 * required child by id and turns the included error and loading layouts into nested bindings. It
 * builds the instance only when all four are found; the first absent id ends the search with a
 * NullPointerException naming that resource.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.twentyonedayschallenge.R;

/**
 * Binds activity_purchase; the loading and error layouts are included, so their fields are nested
 * bindings.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorTextviewLayoutBinding errorLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LoadingIndicatorLayoutBinding loadingLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorTextviewLayoutBinding errorLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull LoadingIndicatorLayoutBinding loadingLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.fragmentContainer = fragmentContainer;
    this.loadingLayout = loadingLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attaching is done
    // separately below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id
    // holding exactly the view that was missing.
    missingId: {
      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found. A view missing inside it therefore
      // throws from that nested bind before fragment_container is even checked.
      ErrorTextviewLayoutBinding bindingErrorLayout = ErrorTextviewLayoutBinding.bind(errorLayout);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LoadingIndicatorLayoutBinding bindingLoadingLayout = LoadingIndicatorLayoutBinding.bind(loadingLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityPurchaseBinding((LinearLayout) rootView, bindingErrorLayout,
          fragmentContainer, bindingLoadingLayout, toolbar);
    }
    // Reached only through a break. The local String may share the label's name because labels
    // live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
