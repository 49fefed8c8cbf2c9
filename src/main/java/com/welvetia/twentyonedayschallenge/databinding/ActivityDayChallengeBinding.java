/*
 * Connects the activity_day_challenge layout to typed fields, among them a scratch view, a
 * slide-to-act view, two material buttons, three text views and two icons. inflate builds the
 * tree, adds it to a parent only when asked, then passes it to bind, which resolves the nine
 * children one after another. A complete set yields a binding around the RelativeLayout root, and
 * the first missing child ends the search with a NullPointerException that names its id.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.google.android.material.button.MaterialButton;
import com.welvetia.twentyonedayschallenge.R;
import com.ncorti.slidetoact.SlideToActView;

public final class ActivityDayChallengeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton circleButton;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView dayChallengeNameTextView;

  @NonNull
  public final TextView dayNumberTextView;

  @NonNull
  public final ImageView notesImageView;

  @NonNull
  public final ScratchView scratchView;

  @NonNull
  public final MaterialButton skipScratchButton;

  @NonNull
  public final SlideToActView slideToActView;

  @NonNull
  public final TextView subHeaderTextView;

  private ActivityDayChallengeBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton circleButton, @NonNull ImageView closeImageView,
      @NonNull TextView dayChallengeNameTextView, @NonNull TextView dayNumberTextView,
      @NonNull ImageView notesImageView, @NonNull ScratchView scratchView,
      @NonNull MaterialButton skipScratchButton, @NonNull SlideToActView slideToActView,
      @NonNull TextView subHeaderTextView) {
    this.rootView = rootView;
    this.circleButton = circleButton;
    this.closeImageView = closeImageView;
    this.dayChallengeNameTextView = dayChallengeNameTextView;
    this.dayNumberTextView = dayNumberTextView;
    this.notesImageView = notesImageView;
    this.scratchView = scratchView;
    this.skipScratchButton = skipScratchButton;
    this.slideToActView = slideToActView;
    this.subHeaderTextView = subHeaderTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that root stays the inflated top view that bind
    // casts; a null parent with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_day_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayChallengeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path with id set
    // to the lookup that failed; for example, a layout lacking dayNumberTextView stops after three
    // successful lookups and reports R.id.dayNumberTextView.
    missingId: {
      id = R.id.circleButton;
      // Views are searched in field order, so this order decides which id is reported when several
      // are absent.
      MaterialButton circleButton = ViewBindings.findChildViewById(rootView, id);
      if (circleButton == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.dayChallengeNameTextView;
      TextView dayChallengeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayChallengeNameTextView == null) {
        break missingId;
      }

      id = R.id.dayNumberTextView;
      TextView dayNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberTextView == null) {
        break missingId;
      }

      id = R.id.notesImageView;
      ImageView notesImageView = ViewBindings.findChildViewById(rootView, id);
      if (notesImageView == null) {
        break missingId;
      }

      // This lookup uses the id scratch_view while the field is scratchView, so a missing scratch
      // view is reported as scratch_view.
      id = R.id.scratch_view;
      ScratchView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      id = R.id.skipScratchButton;
      MaterialButton skipScratchButton = ViewBindings.findChildViewById(rootView, id);
      if (skipScratchButton == null) {
        break missingId;
      }

      id = R.id.slideToActView;
      SlideToActView slideToActView = ViewBindings.findChildViewById(rootView, id);
      if (slideToActView == null) {
        break missingId;
      }

      id = R.id.subHeaderTextView;
      TextView subHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderTextView == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; bind must receive a RelativeLayout root or the
      // cast throws ClassCastException.
      return new ActivityDayChallengeBinding((RelativeLayout) rootView, circleButton, closeImageView,
          dayChallengeNameTextView, dayNumberTextView, notesImageView, scratchView,
          skipScratchButton, slideToActView, subHeaderTextView);
    }
    // The numeric id is converted to its resource name so the message identifies which required
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
