/*
 * Wraps the item_input_chip layout, whose root is a single Chip, giving typed access to it through
 * getRoot. There are no child views to bind.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.welvetia.twentyonedayschallenge.R;

public final class ItemInputChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemInputChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputChipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the chip's layout parameters are not resolved against any
    // container and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_input_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputChipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the view passed in is not a Chip.
    return new ItemInputChipBinding((Chip) rootView);
  }
}
