/*
 * Turns the fragment_complete layout into a typed view holder. inflate builds the view tree and
 * hands its root to bind. bind finds the required RecyclerView by id and either returns a binding
 * or throws a NullPointerException that names the missing id.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.twentyonedayschallenge.R;

/**
 * Binds fragment_complete; its root LinearLayout is parentLayout, so both refer to the same view
 * object.
 */
public final class FragmentCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView challengesRecyclerView;

  @NonNull
  public final LinearLayout parentLayout;

  private FragmentCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView challengesRecyclerView, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.challengesRecyclerView = challengesRecyclerView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here: a non-null parent only supplies layout params, and the explicit
    // addView below does the attaching. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return, and id still holds the id that was not
    // found for the error lines after the block.
    missingId: {
      id = R.id.challengesRecyclerView;
      RecyclerView challengesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (challengesRecyclerView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // view type.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new FragmentCompleteBinding((LinearLayout) rootView, challengesRecyclerView,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
