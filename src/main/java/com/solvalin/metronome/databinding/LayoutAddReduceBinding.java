/*
 * Binds layout_add_reduce, a ConstraintLayout holding two ImageViews, addView and reduceView, and
 * three TextViews, contentView, showStartText and showEndText. It can inflate the layout itself or
 * wrap a root inflated elsewhere. bind checks the five children in turn and builds a holder only
 * when all are present, so code using it can touch any field without a null check. This class sets
 * no text, image or listener on the views.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.metronome.R;

/**
 * Holds the views of layout_add_reduce. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class LayoutAddReduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView reduceView;

  @NonNull
  public final TextView showEndText;

  @NonNull
  public final TextView showStartText;

  private LayoutAddReduceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addView,
      @NonNull TextView contentView, @NonNull ImageView reduceView, @NonNull TextView showEndText,
      @NonNull TextView showStartText) {
    this.rootView = rootView;
    this.addView = addView;
    this.contentView = contentView;
    this.reduceView = reduceView;
    this.showEndText = showEndText;
    this.showStartText = showStartText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddReduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the layout_ attributes of the ConstraintLayout root, since
    // there is no parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddReduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_add_reduce, parent, false);
    // parent.addView runs before bind, so if a child is missing the exception comes after the root
    // is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddReduceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      // The five lookups follow the alphabetical field order. If both addView and showEndText are
      // absent, the message names addView, because the first failed lookup ends the block.
      id = R.id.addView;
      ImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.reduceView;
      ImageView reduceView = ViewBindings.findChildViewById(rootView, id);
      if (reduceView == null) {
        break missingId;
      }

      id = R.id.showEndText;
      TextView showEndText = ViewBindings.findChildViewById(rootView, id);
      if (showEndText == null) {
        break missingId;
      }

      id = R.id.showStartText;
      TextView showStartText = ViewBindings.findChildViewById(rootView, id);
      if (showStartText == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of layout_add_reduce is not a
      // ConstraintLayout, this throws ClassCastException. CustomAddReduceView passes itself (the
      // parent that View.inflate returns), which is a ConstraintLayout too.
      return new LayoutAddReduceBinding((ConstraintLayout) rootView, addView, contentView,
          reduceView, showEndText, showStartText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
