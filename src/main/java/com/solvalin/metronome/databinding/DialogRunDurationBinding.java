/*
 * Gives typed access to the four required views of dialog_run_duration. inflate produces the tree,
 * bind resolves each id below the root in declaration order, and the private constructor stores
 * the results. A missing id stops the scan at that point and throws, so a caller never receives a
 * partly filled binding.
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

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;

/**
 * Holds the views of dialog_run_duration. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class DialogRunDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText inputDurationView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ShapeTextView tvConfirm;

  private DialogRunDurationBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText inputDurationView, @NonNull ImageView ivClose,
      @NonNull RecyclerView mRecyclerView, @NonNull ShapeTextView tvConfirm) {
    this.rootView = rootView;
    this.inputDurationView = inputDurationView;
    this.ivClose = ivClose;
    this.mRecyclerView = mRecyclerView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRunDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent; it is not shown until the caller adds it to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRunDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_run_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRunDurationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.input_duration_view;
      ShapeEditText inputDurationView = ViewBindings.findChildViewById(rootView, id);
      if (inputDurationView == null) {
        break missingId;
      }

      // iv_close, mRecyclerView and tv_confirm are also ids in dialog_run_rate; the search stays
      // inside this rootView, so the same id in another layout never interferes.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      // If input_duration_view is found but iv_close is not, id still holds R.id.iv_close when the
      // break runs, and mRecyclerView and tv_confirm are never searched.
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of dialog_run_duration is not a LinearLayout,
      // this throws ClassCastException.
      return new DialogRunDurationBinding((LinearLayout) rootView, inputDurationView, ivClose,
          mRecyclerView, tvConfirm);
    }
    // Builds the message from the resource name of the failed id, for example one ending in
    // id/tv_confirm when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
