/*
 * Binds fragment_main_run, whose root is a ConstraintLayout, to five typed children: a nested
 * ConstraintLayout, two ShapeTextViews, a TextView and a ViewPager2. inflate creates the tree and
 * calls bind, which resolves each id below the root in field order. The private constructor runs
 * only after all five are found, and the class holds these references and nothing else.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;

/**
 * Holds the views of fragment_main_run. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class FragmentMainRunBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root, not the root itself: findChildViewById skips
   * rootView, so only a descendant can satisfy down_view.
   */
  @NonNull
  public final ConstraintLayout downView;

  @NonNull
  public final ShapeTextView modeChangeView;

  @NonNull
  public final ShapeTextView modeFixedView;

  @NonNull
  public final TextView tvDownView;

  /**
   * No adapter is set here, so the pager shows no pages until the code holding the binding
   * supplies one.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainRunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout downView, @NonNull ShapeTextView modeChangeView,
      @NonNull ShapeTextView modeFixedView, @NonNull TextView tvDownView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.downView = downView;
    this.modeChangeView = modeChangeView;
    this.modeFixedView = modeFixedView;
    this.tvDownView = tvDownView;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers can use
   * the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_main_run, parent, false);
    if (attachToParent) {
      // Adds the root after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRunBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.down_view;
      ConstraintLayout downView = ViewBindings.findChildViewById(rootView, id);
      if (downView == null) {
        break missingId;
      }

      id = R.id.mode_change_view;
      ShapeTextView modeChangeView = ViewBindings.findChildViewById(rootView, id);
      if (modeChangeView == null) {
        break missingId;
      }

      id = R.id.mode_fixed_view;
      ShapeTextView modeFixedView = ViewBindings.findChildViewById(rootView, id);
      if (modeFixedView == null) {
        break missingId;
      }

      id = R.id.tv_down_view;
      TextView tvDownView = ViewBindings.findChildViewById(rootView, id);
      if (tvDownView == null) {
        break missingId;
      }

      // If the first four lookups succeed and view_pager is absent, id holds R.id.view_pager at
      // the break and the message names it.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of fragment_main_run is not a
      // ConstraintLayout, this throws ClassCastException.
      return new FragmentMainRunBinding((ConstraintLayout) rootView, downView, modeChangeView,
          modeFixedView, tvDownView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
