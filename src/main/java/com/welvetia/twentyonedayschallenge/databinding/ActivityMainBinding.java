/*
 * Connects the activity_main layout to typed fields: greeting, user name and quote text views, two
 * fragment containers, two icons and a nested BottomnavLayoutBinding. inflate builds the tree,
 * adds it to a parent only on request and passes it to bind. bind looks each child up by id in
 * order, builds the nested binding from the bottom navigation child, and returns a binding around
 * the CoordinatorLayout root, or throws naming the first id it cannot find.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvetia.twentyonedayschallenge.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView archiveUnarchiveImageView;

  /**
   * Holds a binding object rather than a view; bind creates it from the child found at
   * R.id.bottomNavigationView.
   */
  @NonNull
  public final BottomnavLayoutBinding bottomNavigationView;

  @NonNull
  public final FragmentContainerView challengeFragmentContainerView;

  @NonNull
  public final FragmentContainerView completedFragmentContainerView;

  @NonNull
  public final TextView greetingTextView;

  @NonNull
  public final TextView quoteAuthorTextView;

  @NonNull
  public final TextView quoteTextView;

  @NonNull
  public final ImageView settingsImageView;

  @NonNull
  public final TextView userNameTextView;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView archiveUnarchiveImageView,
      @NonNull BottomnavLayoutBinding bottomNavigationView,
      @NonNull FragmentContainerView challengeFragmentContainerView,
      @NonNull FragmentContainerView completedFragmentContainerView,
      @NonNull TextView greetingTextView, @NonNull TextView quoteAuthorTextView,
      @NonNull TextView quoteTextView, @NonNull ImageView settingsImageView,
      @NonNull TextView userNameTextView) {
    this.rootView = rootView;
    this.archiveUnarchiveImageView = archiveUnarchiveImageView;
    this.bottomNavigationView = bottomNavigationView;
    this.challengeFragmentContainerView = challengeFragmentContainerView;
    this.completedFragmentContainerView = completedFragmentContainerView;
    this.greetingTextView = greetingTextView;
    this.quoteAuthorTextView = quoteAuthorTextView;
    this.quoteTextView = quoteTextView;
    this.settingsImageView = settingsImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the layout's top
    // view, which bind needs for its CoordinatorLayout cast; a null parent with attachToParent
    // true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A failed lookup breaks here with id naming that view; if quoteTextView is missing, for
    // example, six lookups and the nested bind have already run, and the error names
    // R.id.quoteTextView.
    missingId: {
      id = R.id.archiveUnarchiveImageView;
      ImageView archiveUnarchiveImageView = ViewBindings.findChildViewById(rootView, id);
      if (archiveUnarchiveImageView == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      // Looked up as a plain View; the field keeps the nested binding built from it, not this
      // view.
      View bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }
      // Converts the found child into its nested binding; if this call throws, the exception
      // leaves bind directly instead of going through the missing-id message below.
      BottomnavLayoutBinding bindingBottomNavigationView = BottomnavLayoutBinding.bind(bottomNavigationView);

      id = R.id.challengeFragmentContainerView;
      FragmentContainerView challengeFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (challengeFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.completedFragmentContainerView;
      FragmentContainerView completedFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (completedFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.greetingTextView;
      TextView greetingTextView = ViewBindings.findChildViewById(rootView, id);
      if (greetingTextView == null) {
        break missingId;
      }

      id = R.id.quoteAuthorTextView;
      TextView quoteAuthorTextView = ViewBindings.findChildViewById(rootView, id);
      if (quoteAuthorTextView == null) {
        break missingId;
      }

      id = R.id.quoteTextView;
      TextView quoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (quoteTextView == null) {
        break missingId;
      }

      id = R.id.settingsImageView;
      ImageView settingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast requires a CoordinatorLayout
      // root and throws ClassCastException for any other type.
      return new ActivityMainBinding((CoordinatorLayout) rootView, archiveUnarchiveImageView,
          bindingBottomNavigationView, challengeFragmentContainerView, completedFragmentContainerView,
          greetingTextView, quoteAuthorTextView, quoteTextView, settingsImageView, userNameTextView);
    }
    // getResourceName maps the stored numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
