/*
 * Maps activity_run_rate to typed fields: a RecyclerView, three ShapeTextView options, a confirm
 * button and a title bar. inflate hands the new root to bind, which finds each view under that
 * root in field order and builds the binding only when all of them are present. The binding has no
 * setters, so its views are fixed for its lifetime.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;

/**
 * Holds the views of activity_run_rate. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class ActivityRunRateBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The included title layout's own binding, built during bind.
   */
  @NonNull
  public final TitleLayoutBinding titleView;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvRateOne;

  @NonNull
  public final ShapeTextView tvRateThree;

  @NonNull
  public final ShapeTextView tvRateTwo;

  /**
   * Only bind calls this, after every lookup returned a view.
   */
  private ActivityRunRateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mRecyclerView, @NonNull TitleLayoutBinding titleView,
      @NonNull ShapeTextView tvConfirm, @NonNull ShapeTextView tvRateOne,
      @NonNull ShapeTextView tvRateThree, @NonNull ShapeTextView tvRateTwo) {
    this.rootView = rootView;
    this.mRecyclerView = mRecyclerView;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvRateOne = tvRateOne;
    this.tvRateThree = tvRateThree;
    this.tvRateTwo = tvRateTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without LayoutParams, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_run_rate, parent, false);
    // When attaching, the root is added with the LayoutParams built from parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRunRateBinding bind(@NonNull View rootView) {
    // Outside the block so the throw below can name whichever id failed last.
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      // Only views under rootView are searched, which keeps this id apart from the same id in
      // other layouts.
      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      // A plain View here because the include's root class is not fixed by this binding; it is
      // wrapped next.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The included title_layout is bound here, so a view missing inside it fails before the
      // lookups that follow.
      TitleLayoutBinding binding_titleView = TitleLayoutBinding.bind(titleView);

      id = R.id.tv_confirm;
      // The cast to ShapeTextView happens at this assignment; another class at tv_confirm throws
      // ClassCastException.
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_rate_one;
      ShapeTextView tvRateOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRateOne == null) {
        break missingId;
      }

      id = R.id.tv_rate_three;
      ShapeTextView tvRateThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRateThree == null) {
        break missingId;
      }

      id = R.id.tv_rate_two;
      ShapeTextView tvRateTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTwo == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of activity_run_rate is not a LinearLayout,
      // this throws ClassCastException.
      return new ActivityRunRateBinding((LinearLayout) rootView, mRecyclerView, binding_titleView,
          tvConfirm, tvRateOne, tvRateThree, tvRateTwo);
    }
    // Resolves the int id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, the only exit besides the return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
