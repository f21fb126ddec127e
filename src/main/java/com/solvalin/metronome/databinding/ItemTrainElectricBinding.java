/*
 * Binds item_train_electric, a LinearLayout that holds an ImageView, ivStyle, and a RecyclerView,
 * mRecyclerView, so each item carries its own nested list. inflate creates the views and can add
 * the root to a parent by hand. bind takes an inflated root, finds both children by id and returns
 * a holder whose fields never change. This class sets no adapter or layout manager on
 * mRecyclerView.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.metronome.R;

/**
 * Holds the views of item_train_electric. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class ItemTrainElectricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final RecyclerView mRecyclerView;

  private ItemTrainElectricBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStyle,
      @NonNull RecyclerView mRecyclerView) {
    this.rootView = rootView;
    this.ivStyle = ivStyle;
    this.mRecyclerView = mRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainElectricBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes from item_train_electric are not turned into
    // LayoutParams; passing the target parent with attachToParent false keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_train_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainElectricBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.iv_style;
      ImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of item_train_electric is not a LinearLayout,
      // this throws ClassCastException.
      return new ItemTrainElectricBinding((LinearLayout) rootView, ivStyle, mRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example the entry for iv_style when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
