/*
 * Binds the fragment_setting_sheet layout: a NestedScrollView holding five SwitchMaterial toggles,
 * a cancel ImageButton, paired TextView and arrow ImageView rows for back-up, username change, ad
 * removal, restore and more apps, and a privacy policy and app version TextView. inflate creates
 * the view tree and hands it to bind. bind looks up all seventeen children by id, in the same
 * alphabetical order as the fields, and passes them to the private constructor. A holder therefore
 * exists only when every view was found.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.welvetia.twentyonedayschallenge.R;

@SuppressWarnings("all")
public final class FragmentSettingSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Five SwitchMaterial fields expose toggles: this one, biometricLoginSwitch, notificationSwitch,
   * statisticArchiveSwitch and vibrateSwitch. The binding only holds them and never reads or sets
   * their checked state.
   */
  @NonNull
  public final SwitchMaterial autoArchiveChallengeSwitch;

  /**
   * Each arrow ImageView pairs by name with a row TextView: backUp, changeUserName/changeUsername,
   * removeAd, restore and viewMoreApp. The two spellings of the username pair differ in case, and
   * each must match its R.id name exactly.
   */
  @NonNull
  public final ImageView backUpArrowImageView;

  @NonNull
  public final TextView backUpTextView;

  @NonNull
  public final SwitchMaterial biometricLoginSwitch;

  /**
   * Shares the id name with the reminder sheet's cancel button. findChildViewById searches only
   * below this root, so the two never clash.
   */
  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageView changeUserNameArrowImageView;

  @NonNull
  public final TextView changeUsernameTextView;

  @NonNull
  public final SwitchMaterial notificationSwitch;

  @NonNull
  public final TextView privacyPolicyAppVersionTextView;

  @NonNull
  public final ImageView removeAdArrowImageView;

  @NonNull
  public final TextView removeAdTextView;

  @NonNull
  public final ImageView restoreArrowImageView;

  @NonNull
  public final TextView restoreTextView;

  @NonNull
  public final SwitchMaterial statisticArchiveSwitch;

  @NonNull
  public final SwitchMaterial vibrateSwitch;

  @NonNull
  public final ImageView viewMoreAppArrowImageView;

  @NonNull
  public final TextView viewMoreAppTextView;

  /**
   * Private, and its parameters follow the field order. Swapping two same-typed arguments, such as
   * two TextViews, would compile but bind the wrong views; bind is the only caller.
   */
  private FragmentSettingSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull SwitchMaterial autoArchiveChallengeSwitch, @NonNull ImageView backUpArrowImageView,
      @NonNull TextView backUpTextView, @NonNull SwitchMaterial biometricLoginSwitch,
      @NonNull ImageButton cancelButton, @NonNull ImageView changeUserNameArrowImageView,
      @NonNull TextView changeUsernameTextView, @NonNull SwitchMaterial notificationSwitch,
      @NonNull TextView privacyPolicyAppVersionTextView, @NonNull ImageView removeAdArrowImageView,
      @NonNull TextView removeAdTextView, @NonNull ImageView restoreArrowImageView,
      @NonNull TextView restoreTextView, @NonNull SwitchMaterial statisticArchiveSwitch,
      @NonNull SwitchMaterial vibrateSwitch, @NonNull ImageView viewMoreAppArrowImageView,
      @NonNull TextView viewMoreAppTextView) {
    this.rootView = rootView;
    this.autoArchiveChallengeSwitch = autoArchiveChallengeSwitch;
    this.backUpArrowImageView = backUpArrowImageView;
    this.backUpTextView = backUpTextView;
    this.biometricLoginSwitch = biometricLoginSwitch;
    this.cancelButton = cancelButton;
    this.changeUserNameArrowImageView = changeUserNameArrowImageView;
    this.changeUsernameTextView = changeUsernameTextView;
    this.notificationSwitch = notificationSwitch;
    this.privacyPolicyAppVersionTextView = privacyPolicyAppVersionTextView;
    this.removeAdArrowImageView = removeAdArrowImageView;
    this.removeAdTextView = removeAdTextView;
    this.restoreArrowImageView = restoreArrowImageView;
    this.restoreTextView = restoreTextView;
    this.statisticArchiveSwitch = statisticArchiveSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.viewMoreAppArrowImageView = viewMoreAppArrowImageView;
    this.viewMoreAppTextView = viewMoreAppTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root itself rather than
    // the parent, which is what bind needs. Attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_setting_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump past the return to one shared error path,
    // instead of repeating the throw seventeen times.
    missingId: {
      // Lookups run top to bottom. If, say, notificationSwitch is absent, the seven earlier views
      // were found, id holds R.id.notificationSwitch, and the nine later ones are never searched.
      id = R.id.autoArchiveChallengeSwitch;
      SwitchMaterial autoArchiveChallengeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoArchiveChallengeSwitch == null) {
        break missingId;
      }

      id = R.id.backUpArrowImageView;
      ImageView backUpArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (backUpArrowImageView == null) {
        break missingId;
      }

      id = R.id.backUpTextView;
      TextView backUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (backUpTextView == null) {
        break missingId;
      }

      id = R.id.biometricLoginSwitch;
      SwitchMaterial biometricLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (biometricLoginSwitch == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      // The declared type is ImageButton. A layout that gives this id to another widget class
      // fails with a ClassCastException at this assignment, not with the missing-view error.
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.changeUserNameArrowImageView;
      ImageView changeUserNameArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (changeUserNameArrowImageView == null) {
        break missingId;
      }

      id = R.id.changeUsernameTextView;
      TextView changeUsernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeUsernameTextView == null) {
        break missingId;
      }

      id = R.id.notificationSwitch;
      SwitchMaterial notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.privacyPolicyAppVersionTextView;
      TextView privacyPolicyAppVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyAppVersionTextView == null) {
        break missingId;
      }

      id = R.id.removeAdArrowImageView;
      ImageView removeAdArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (removeAdArrowImageView == null) {
        break missingId;
      }

      id = R.id.removeAdTextView;
      TextView removeAdTextView = ViewBindings.findChildViewById(rootView, id);
      if (removeAdTextView == null) {
        break missingId;
      }

      id = R.id.restoreArrowImageView;
      ImageView restoreArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (restoreArrowImageView == null) {
        break missingId;
      }

      id = R.id.restoreTextView;
      TextView restoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (restoreTextView == null) {
        break missingId;
      }

      id = R.id.statisticArchiveSwitch;
      SwitchMaterial statisticArchiveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statisticArchiveSwitch == null) {
        break missingId;
      }

      id = R.id.vibrateSwitch;
      SwitchMaterial vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      id = R.id.viewMoreAppArrowImageView;
      ImageView viewMoreAppArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreAppArrowImageView == null) {
        break missingId;
      }

      id = R.id.viewMoreAppTextView;
      TextView viewMoreAppTextView = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreAppTextView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast requires the layout
      // root to be a NestedScrollView.
      return new FragmentSettingSheetBinding((NestedScrollView) rootView,
          autoArchiveChallengeSwitch, backUpArrowImageView, backUpTextView, biometricLoginSwitch,
          cancelButton, changeUserNameArrowImageView, changeUsernameTextView, notificationSwitch,
          privacyPolicyAppVersionTextView, removeAdArrowImageView, removeAdTextView,
          restoreArrowImageView, restoreTextView, statisticArchiveSwitch, vibrateSwitch,
          viewMoreAppArrowImageView, viewMoreAppTextView);
    }
    // getResourceName turns the integer id into its package:type/name form, so a missing
    // vibrateSwitch gives a message ending in id/vibrateSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
