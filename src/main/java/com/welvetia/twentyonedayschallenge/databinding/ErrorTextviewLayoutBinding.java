/*
 * Wraps the single TextView of the error layout. Unlike the other bindings here, bind does no
 * child lookup: it checks for null and casts the given view directly.
 */
package com.welvetia.twentyonedayschallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvetia.twentyonedayschallenge.R;

/**
 * The layout is a lone TextView, so the root and errorTextview refer to the same view object.
 */
public final class ErrorTextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView errorTextview;

  private ErrorTextviewLayoutBinding(@NonNull TextView rootView, @NonNull TextView errorTextview) {
    this.rootView = rootView;
    this.errorTextview = errorTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorTextviewLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this explicit check fails fast with the
    // parameter's name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a TextView throws ClassCastException here. Reached from
    // ActivityPurchaseBinding, the view passed is the one found under error_layout.
    TextView errorTextview = (TextView) rootView;

    return new ErrorTextviewLayoutBinding((TextView) rootView, errorTextview);
  }
}
