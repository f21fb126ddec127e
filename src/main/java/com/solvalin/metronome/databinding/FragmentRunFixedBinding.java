/*
 * Wraps the fragment_run_fixed view tree and exposes twenty-two views as final fields: a
 * FrameLayout, nine ImageViews, four TextViews, five ShapeTextViews and three LinearLayouts. Both
 * inflate methods funnel into bind, which looks the views up one by one in a fixed order and
 * passes them, with the cast root, to the private constructor. Any lookup that returns null stops
 * the scan at once and bind throws, so no partly built binding reaches a caller. getRoot gives
 * back the ConstraintLayout root for the caller to display or return from a fragment.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;

/**
 * Holds the views of fragment_run_fixed. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class FragmentRunFixedBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, whose covariant return type lets callers get a
   * ConstraintLayout without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  /**
   * The add and reduce ImageViews come in three pairs, one pair each for distance, joule and time;
   * each of them, like every other field here, must be present for bind to succeed.
   */
  @NonNull
  public final ImageView ivAddDistance;

  @NonNull
  public final ImageView ivAddJoule;

  @NonNull
  public final ImageView ivAddTime;

  @NonNull
  public final ImageView ivReduceDistance;

  @NonNull
  public final ImageView ivReduceJoule;

  @NonNull
  public final ImageView ivReduceTime;

  @NonNull
  public final ImageView ivTypeLeft;

  @NonNull
  public final ImageView ivTypeRight;

  @NonNull
  public final ImageView rateMoreView;

  /**
   * tvDistance, tvJoule, tvTime and tvTypeName are declared as plain TextView, so bind accepts any
   * TextView subclass under those ids, since the generic lookup only checks that the found view
   * can be assigned to the declared type.
   */
  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvJoule;

  /**
   * The rate views and tvStartRun are typed as ShapeTextView, which is stricter: a plain TextView
   * under one of these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvRateCustom;

  @NonNull
  public final ShapeTextView tvRateOne;

  @NonNull
  public final ShapeTextView tvRateThree;

  @NonNull
  public final ShapeTextView tvRateTwo;

  @NonNull
  public final ShapeTextView tvStartRun;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final LinearLayout typeDistanceView;

  @NonNull
  public final LinearLayout typeJouleView;

  @NonNull
  public final LinearLayout typeTimeView;

  /**
   * Private, so bind is the only caller and every argument has already passed a null check; the
   * parameters follow the same order as the lookups in bind.
   */
  private FragmentRunFixedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull ImageView ivAddDistance,
      @NonNull ImageView ivAddJoule, @NonNull ImageView ivAddTime,
      @NonNull ImageView ivReduceDistance, @NonNull ImageView ivReduceJoule,
      @NonNull ImageView ivReduceTime, @NonNull ImageView ivTypeLeft,
      @NonNull ImageView ivTypeRight, @NonNull ImageView rateMoreView, @NonNull TextView tvDistance,
      @NonNull TextView tvJoule, @NonNull ShapeTextView tvRateCustom,
      @NonNull ShapeTextView tvRateOne, @NonNull ShapeTextView tvRateThree,
      @NonNull ShapeTextView tvRateTwo, @NonNull ShapeTextView tvStartRun, @NonNull TextView tvTime,
      @NonNull TextView tvTypeName, @NonNull LinearLayout typeDistanceView,
      @NonNull LinearLayout typeJouleView, @NonNull LinearLayout typeTimeView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ivAddDistance = ivAddDistance;
    this.ivAddJoule = ivAddJoule;
    this.ivAddTime = ivAddTime;
    this.ivReduceDistance = ivReduceDistance;
    this.ivReduceJoule = ivReduceJoule;
    this.ivReduceTime = ivReduceTime;
    this.ivTypeLeft = ivTypeLeft;
    this.ivTypeRight = ivTypeRight;
    this.rateMoreView = rateMoreView;
    this.tvDistance = tvDistance;
    this.tvJoule = tvJoule;
    this.tvRateCustom = tvRateCustom;
    this.tvRateOne = tvRateOne;
    this.tvRateThree = tvRateThree;
    this.tvRateTwo = tvRateTwo;
    this.tvStartRun = tvStartRun;
    this.tvTime = tvTime;
    this.tvTypeName = tvTypeName;
    this.typeDistanceView = typeDistanceView;
    this.typeJouleView = typeJouleView;
    this.typeTimeView = typeTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false; with no parent the inflater builds no layout params from the
   * root's layout_ attributes.
   */
  @NonNull
  public static FragmentRunFixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build layout params of the parent's type from
   * the root's layout_ attributes, even though the root is not attached at that point.
   */
  @NonNull
  public static FragmentRunFixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_run_fixed, parent, false);
    if (attachToParent) {
      // addView runs before bind, so a bind failure still leaves the root inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRunFixedBinding bind(@NonNull View rootView) {
    // Has no initial value; the compiler accepts its use after the labeled block because each
    // break follows an assignment to id.
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      // Order matters only for the error message: with both tv_joule and tv_time missing, id is
      // R.id.tv_joule when the scan stops, since tv_joule is tried earlier, and tv_time is never
      // looked up.
      id = R.id.banner_view;
      // findChildViewById searches beneath rootView; a root that is not a ViewGroup has no
      // children, so this first lookup returns null and the exception names banner_view.
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.iv_add_distance;
      ImageView ivAddDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDistance == null) {
        break missingId;
      }

      id = R.id.iv_add_joule;
      ImageView ivAddJoule = ViewBindings.findChildViewById(rootView, id);
      if (ivAddJoule == null) {
        break missingId;
      }

      id = R.id.iv_add_time;
      ImageView ivAddTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTime == null) {
        break missingId;
      }

      id = R.id.iv_reduce_distance;
      ImageView ivReduceDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceDistance == null) {
        break missingId;
      }

      id = R.id.iv_reduce_joule;
      ImageView ivReduceJoule = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceJoule == null) {
        break missingId;
      }

      id = R.id.iv_reduce_time;
      ImageView ivReduceTime = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceTime == null) {
        break missingId;
      }

      id = R.id.iv_type_left;
      ImageView ivTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeLeft == null) {
        break missingId;
      }

      id = R.id.iv_type_right;
      ImageView ivTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeRight == null) {
        break missingId;
      }

      id = R.id.rate_more_view;
      ImageView rateMoreView = ViewBindings.findChildViewById(rootView, id);
      if (rateMoreView == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_joule;
      TextView tvJoule = ViewBindings.findChildViewById(rootView, id);
      if (tvJoule == null) {
        break missingId;
      }

      id = R.id.tv_rate_custom;
      ShapeTextView tvRateCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCustom == null) {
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

      id = R.id.tv_start_run;
      ShapeTextView tvStartRun = ViewBindings.findChildViewById(rootView, id);
      if (tvStartRun == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      id = R.id.type_distance_view;
      LinearLayout typeDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (typeDistanceView == null) {
        break missingId;
      }

      id = R.id.type_joule_view;
      LinearLayout typeJouleView = ViewBindings.findChildViewById(rootView, id);
      if (typeJouleView == null) {
        break missingId;
      }

      id = R.id.type_time_view;
      LinearLayout typeTimeView = ViewBindings.findChildViewById(rootView, id);
      if (typeTimeView == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of fragment_run_fixed is not a
      // ConstraintLayout, this throws ClassCastException.
      return new FragmentRunFixedBinding((ConstraintLayout) rootView, bannerView, ivAddDistance,
          ivAddJoule, ivAddTime, ivReduceDistance, ivReduceJoule, ivReduceTime, ivTypeLeft,
          ivTypeRight, rateMoreView, tvDistance, tvJoule, tvRateCustom, tvRateOne, tvRateThree,
          tvRateTwo, tvStartRun, tvTime, tvTypeName, typeDistanceView, typeJouleView, typeTimeView);
    }
    // Resolves the failing id back to its resource name in package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException whose message is the prefix joined
    // to that name, for example one ending in id/tv_type_name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
