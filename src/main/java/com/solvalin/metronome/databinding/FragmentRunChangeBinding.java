/*
 * Wraps the fragment_run_change view tree and exposes two ShapeTextView views and the RecyclerView
 * mRecyclerView as final fields. Callers either inflate the layout through one of the two inflate
 * methods, which both finish in bind, or call bind on a tree inflated elsewhere. bind resolves the
 * three ids in order, stops at the first one it cannot find and throws, and otherwise casts the
 * root to ConstraintLayout and builds the binding through the private constructor. getRoot returns
 * that root unchanged.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;

/**
 * Holds the views of fragment_run_change. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class FragmentRunChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView createView;

  /**
   * Typed as RecyclerView: if the view with id mRecyclerView is some other View class, the
   * assignment in bind throws ClassCastException rather than yielding null.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ShapeTextView tvStartRun;

  private FragmentRunChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView createView, @NonNull RecyclerView mRecyclerView,
      @NonNull ShapeTextView tvStartRun) {
    this.rootView = rootView;
    this.createView = createView;
    this.mRecyclerView = mRecyclerView;
    this.tvStartRun = tvStartRun;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRunChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRunChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_run_change, parent, false);
    if (attachToParent) {
      // The root is added as the parent's last child before bind runs, so if bind throws, the view
      // stays attached with no binding returned for it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunChangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.create_view;
      ShapeTextView createView = ViewBindings.findChildViewById(rootView, id);
      if (createView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_start_run;
      ShapeTextView tvStartRun = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRun == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of fragment_run_change is not a
      // ConstraintLayout, this throws ClassCastException.
      return new FragmentRunChangeBinding((ConstraintLayout) rootView, createView, mRecyclerView,
          tvStartRun);
    }
    // getResourceName gives the full package:type/entry form, so a missing tv_start_run yields a
    // message ending in id/tv_start_run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
