/*
 * Turns the inflated activity_new_challenge view tree into one object with a typed field per view.
 * Both inflate overloads inflate the layout and hand the root to bind. bind looks up each field's
 * view by id under that root and calls the private constructor only when all are found; otherwise
 * it throws, naming the first missing id. getRoot returns the LinearLayout the whole tree hangs
 * from.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.welvetia.twentyonedayschallenge.R;

/**
 * Binds activity_new_challenge: a LinearLayout root and its sixteen required views.
 */
public final class ActivityNewChallengeBinding implements ViewBinding {
  /**
   * The layout root, held privately and returned by getRoot; bind casts the given view to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ChipGroup categoriesChipGroup;

  @NonNull
  public final TextInputEditText challengeNameEditText;

  @NonNull
  public final ChipGroup colorsChipGroup;

  @NonNull
  public final ImageView copyImageView;

  @NonNull
  public final RecyclerView dayRecordRecyclerView;

  @NonNull
  public final Slider daysSeekbar;

  @NonNull
  public final TextView daysTextView;

  @NonNull
  public final ImageButton decrementSeekBarButton;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ImageView importCsvImageView;

  @NonNull
  public final ImageButton incrementSeekBarButton;

  @NonNull
  public final TextView newCategoryTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextView titleTextView;

  private ActivityNewChallengeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ChipGroup categoriesChipGroup,
      @NonNull TextInputEditText challengeNameEditText, @NonNull ChipGroup colorsChipGroup,
      @NonNull ImageView copyImageView, @NonNull RecyclerView dayRecordRecyclerView,
      @NonNull Slider daysSeekbar, @NonNull TextView daysTextView,
      @NonNull ImageButton decrementSeekBarButton, @NonNull ImageView deleteImageView,
      @NonNull ImageView importCsvImageView, @NonNull ImageButton incrementSeekBarButton,
      @NonNull TextView newCategoryTextView, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton saveButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.categoriesChipGroup = categoriesChipGroup;
    this.challengeNameEditText = challengeNameEditText;
    this.colorsChipGroup = colorsChipGroup;
    this.copyImageView = copyImageView;
    this.dayRecordRecyclerView = dayRecordRecyclerView;
    this.daysSeekbar = daysSeekbar;
    this.daysTextView = daysTextView;
    this.decrementSeekBarButton = decrementSeekBarButton;
    this.deleteImageView = deleteImageView;
    this.importCsvImageView = importCsvImageView;
    this.incrementSeekBarButton = incrementSeekBarButton;
    this.newCategoryTextView = newCategoryTextView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the LinearLayout bind received, typed more narrowly than the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // the parent only shapes its layout params; attaching happens below.
    View root = inflater.inflate(R.layout.activity_new_challenge, parent, false);
    if (attachToParent) {
      // Adds the root to parent only on request; passing attachToParent true with a null parent
      // fails here with NullPointerException.
      parent.addView(root);
    }
    // Lookups run on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityNewChallengeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // holding the first view not found. Views are checked in the order listed; for example, if
    // saveButton and titleTextView are both absent, saveButton is the one reported.
    missingId: {
      id = R.id.cancelButton;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has the id; the result takes the declared type of the variable.
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.categoriesChipGroup;
      ChipGroup categoriesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoriesChipGroup == null) {
        break missingId;
      }

      id = R.id.challengeNameEditText;
      TextInputEditText challengeNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (challengeNameEditText == null) {
        break missingId;
      }

      id = R.id.colorsChipGroup;
      ChipGroup colorsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorsChipGroup == null) {
        break missingId;
      }

      id = R.id.copyImageView;
      ImageView copyImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyImageView == null) {
        break missingId;
      }

      id = R.id.dayRecordRecyclerView;
      RecyclerView dayRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dayRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.daysSeekbar;
      Slider daysSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (daysSeekbar == null) {
        break missingId;
      }

      id = R.id.daysTextView;
      TextView daysTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysTextView == null) {
        break missingId;
      }

      id = R.id.decrementSeekBarButton;
      ImageButton decrementSeekBarButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementSeekBarButton == null) {
        break missingId;
      }

      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.importCsvImageView;
      ImageView importCsvImageView = ViewBindings.findChildViewById(rootView, id);
      if (importCsvImageView == null) {
        break missingId;
      }

      id = R.id.incrementSeekBarButton;
      ImageButton incrementSeekBarButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementSeekBarButton == null) {
        break missingId;
      }

      id = R.id.newCategoryTextView;
      TextView newCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (newCategoryTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new ActivityNewChallengeBinding((LinearLayout) rootView, cancelButton,
          categoriesChipGroup, challengeNameEditText, colorsChipGroup, copyImageView,
          dayRecordRecyclerView, daysSeekbar, daysTextView, decrementSeekBarButton, deleteImageView,
          importCsvImageView, incrementSeekBarButton, newCategoryTextView, progressBar, saveButton,
          titleTextView);
    }
    // Reached only through a break; it resolves the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers always get a fully populated binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
