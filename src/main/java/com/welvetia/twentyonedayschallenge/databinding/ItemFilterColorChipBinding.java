/*
 * Wraps the item_filter_color_chip layout, a lone Chip root with no child fields, through inflate
 * or bind. getRoot returns that chip.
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

public final class ItemFilterColorChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemFilterColorChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterColorChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterColorChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The chip is inflated without attaching and is added through addView only when attachToParent
    // is true, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.item_filter_color_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterColorChipBinding bind(@NonNull View rootView) {
    // Throws with the message rootView for a null argument instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFilterColorChipBinding((Chip) rootView);
  }
}
