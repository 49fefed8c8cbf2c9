/*
 * Connects the activity_archive layout to typed fields. inflate builds the view tree, optionally
 * adds it to a parent, and passes it to bind, which looks up the fragment container and the close
 * icon by id. bind either returns a binding holding both views and the FrameLayout root, or throws
 * naming the first id it could not find.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.twentyonedayschallenge.R;

public final class ActivityArchiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView archiveFragmentContainerView;

  @NonNull
  public final ImageView closeImageView;

  private ActivityArchiveBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView archiveFragmentContainerView,
      @NonNull ImageView closeImageView) {
    this.rootView = rootView;
    this.archiveFragmentContainerView = archiveFragmentContainerView;
    this.closeImageView = closeImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned root as the layout's own top view, which bind
    // needs, and the root is added to the parent afterwards; a true attachToParent with a null
    // parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArchiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id that was not
    // found; only when every view is present does the return run.
    missingId: {
      id = R.id.archiveFragmentContainerView;
      FragmentContainerView archiveFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (archiveFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      return new ActivityArchiveBinding((FrameLayout) rootView, archiveFragmentContainerView,
          closeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
