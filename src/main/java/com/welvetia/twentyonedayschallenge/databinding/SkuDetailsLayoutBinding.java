/*
 * Binds a purchase card: a MaterialCardView root holding a buy button and a description text.
 * inflate always defers to bind, which finds both children by id in order before the private
 * constructor runs. The error raised for a missing child names its resource.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welvetia.twentyonedayschallenge.R;

public final class SkuDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final TextView description;

  private SkuDetailsLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buyButton, @NonNull TextView description) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.description = description;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SkuDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card's layout attributes are not turned into LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkuDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the card as the return value; with attachToParent true, a non-null
    // parent is required for addView.
    View root = inflater.inflate(R.layout.sku_details_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkuDetailsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The layout id is buy_button while the field is buyButton. Renaming the id in the layout
      // requires changing this lookup and the R reference together.
      id = R.id.buy_button;
      MaterialButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The top view must be a MaterialCardView or this cast throws ClassCastException.
      return new SkuDetailsLayoutBinding((MaterialCardView) rootView, buyButton, description);
    }
    // If both children are absent, id still holds R.id.buy_button, since that lookup runs and
    // breaks first, so the message names buy_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
