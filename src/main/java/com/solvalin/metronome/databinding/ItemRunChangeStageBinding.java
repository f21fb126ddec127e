/*
 * Wraps an item_run_change_stage view tree, a ShapeLinearLayout with two TextViews. inflate builds
 * the tree and passes it to bind; bind looks up tv_run_duration and then tv_run_rate, throws if
 * either is missing, and otherwise casts the root and builds the binding through the private
 * constructor.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.solvalin.metronome.R;

/**
 * Holds the views of item_run_change_stage. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class ItemRunChangeStageBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvRunDuration;

  @NonNull
  public final TextView tvRunRate;

  private ItemRunChangeStageBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvRunDuration, @NonNull TextView tvRunRate) {
    this.rootView = rootView;
    this.tvRunDuration = tvRunDuration;
    this.tvRunRate = tvRunRate;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes produce no layout
   * params here.
   */
  @NonNull
  public static ItemRunChangeStageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunChangeStageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_run_change_stage, parent, false);
    // The root becomes the parent's last child before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as both ids sit among the root's descendants
   * and the root is a ShapeLinearLayout.
   */
  @NonNull
  public static ItemRunChangeStageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      // With both views missing, the scan stops at tv_run_duration and tv_run_rate is never tried.
      id = R.id.tv_run_duration;
      TextView tvRunDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDuration == null) {
        break missingId;
      }

      id = R.id.tv_run_rate;
      TextView tvRunRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRunRate == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of item_run_change_stage is not a
      // ShapeLinearLayout, this throws ClassCastException.
      return new ItemRunChangeStageBinding((ShapeLinearLayout) rootView, tvRunDuration, tvRunRate);
    }
    // Turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
