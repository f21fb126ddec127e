/*
 * Binds the item_target layout, a ShapeLinearLayout root holding two TextViews, tvTarget and
 * tvTargetDetails. Callers either inflate a new copy, optionally adding it to a parent, or pass an
 * already inflated root to bind. Both paths end in bind, which looks up each child by id and
 * builds a holder whose references never change. The root stays private and is reached through
 * getRoot, while the two texts are public fields.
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
 * Holds the views of item_target. All view fields are non-null: bind either finds every required
 * view or throws.
 */
public final class ItemTargetBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetDetails;

  private ItemTargetBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvTarget,
      @NonNull TextView tvTargetDetails) {
    this.rootView = rootView;
    this.tvTarget = tvTarget;
    this.tvTargetDetails = tvTargetDetails;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build LayoutParams from, so the layout_
    // attributes on the root of item_target are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.tv_target;
      // ViewBindings.findChildViewById searches only the views below rootView, so an id carried by
      // the root itself never matches.
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_details;
      TextView tvTargetDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDetails == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of item_target is not a ShapeLinearLayout,
      // this throws ClassCastException.
      return new ItemTargetBinding((ShapeLinearLayout) rootView, tvTarget, tvTargetDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
