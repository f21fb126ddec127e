/*
 * Wraps the item_run_change_details view tree, a ShapeConstraintLayout holding one ImageView and
 * four TextViews, as final fields. Callers reach bind either through inflate or directly with an
 * existing tree. bind looks the five ids up under the root in field order, throws on the first
 * that is missing, then casts the root and calls the private constructor, so every instance holds
 * five non-null views from the same tree. getRoot returns that tree's top view.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.solvalin.metronome.R;

/**
 * Holds the views of item_run_change_details. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class ItemRunChangeDetailsBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvRunDuration;

  @NonNull
  public final TextView tvRunDurationUnit;

  @NonNull
  public final TextView tvRunRate;

  @NonNull
  public final TextView tvRunRateTitle;

  /**
   * Private, so instances come only from bind after all five lookups succeeded; the arguments are
   * stored as given, with no further checks.
   */
  private ItemRunChangeDetailsBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivAdd, @NonNull TextView tvRunDuration,
      @NonNull TextView tvRunDurationUnit, @NonNull TextView tvRunRate,
      @NonNull TextView tvRunRateTitle) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvRunDuration = tvRunDuration;
    this.tvRunDurationUnit = tvRunDurationUnit;
    this.tvRunRate = tvRunRate;
    this.tvRunRateTitle = tvRunRateTitle;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: no layout params are built for the root from its
   * layout_ attributes, and nothing is attached.
   */
  @NonNull
  public static ItemRunChangeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunChangeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_run_change_details, parent, false);
    // Attaching happens after inflation and before bind, so the parent already holds the root if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunChangeDetailsBinding bind(@NonNull View rootView) {
    // Only assigned inside the block; every break follows an assignment, so the read after the
    // block always sees the id that failed.
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_run_duration;
      TextView tvRunDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDuration == null) {
        break missingId;
      }

      id = R.id.tv_run_duration_unit;
      TextView tvRunDurationUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDurationUnit == null) {
        break missingId;
      }

      id = R.id.tv_run_rate;
      TextView tvRunRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRunRate == null) {
        break missingId;
      }

      id = R.id.tv_run_rate_title;
      TextView tvRunRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunRateTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of item_run_change_details is not a
      // ShapeConstraintLayout, this throws ClassCastException.
      return new ItemRunChangeDetailsBinding((ShapeConstraintLayout) rootView, ivAdd, tvRunDuration,
          tvRunDurationUnit, tvRunRate, tvRunRateTitle);
    }
    // If tv_run_rate is the first id missing, id still holds R.id.tv_run_rate here and the message
    // ends in id/tv_run_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
