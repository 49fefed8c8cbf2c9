/*
 * Wraps the fragment_copy_challenge_sheet layout. inflate creates the view tree and passes its
 * root to bind, which resolves the cancel button and then the list by id. A missing view stops
 * binding with a NullPointerException naming that id, and a root that is not a LinearLayout fails
 * the cast.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.twentyonedayschallenge.R;

/**
 * Binds fragment_copy_challenge_sheet: a LinearLayout root with a cancel button and the list.
 */
public final class FragmentCopyChallengeSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final RecyclerView challengesRecyclerView;

  private FragmentCopyChallengeSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cancelButton, @NonNull RecyclerView challengesRecyclerView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.challengesRecyclerView = challengesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopyChallengeSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopyChallengeSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call; the root is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_copy_challenge_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopyChallengeSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it is the id of the first view that was
    // not found. With both views missing, only cancelButton is named.
    missingId: {
      id = R.id.cancelButton;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.challengesRecyclerView;
      RecyclerView challengesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (challengesRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentCopyChallengeSheetBinding((LinearLayout) rootView, cancelButton,
          challengesRecyclerView);
    }
    // Builds the message from the full resource name of the missing id, so it reads as an entry
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
