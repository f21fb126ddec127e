/*
 * Maps activity_run_slow to twenty-eight typed fields, among them custom PercentageView and
 * TouchLockView widgets, a FrameLayout, a RecyclerView and a nested ConstraintLayout. Both inflate
 * overloads end in bind, which finds every view under the root in field order and calls the
 * private constructor only when all of them exist. The root here is a ConstraintLayout, so getRoot
 * returns that type. Field names copy the ids, turned to camel case where the id has underscores:
 * tv_rate_custom gives tvRateCustom, while rateMoreView and tvRateOne keep their names.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;
import com.solvalin.metronome.view.widget.PercentageView;
import com.solvalin.metronome.view.widget.TouchLockView;

/**
 * Holds the views of activity_run_slow. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class ActivityRunSlowBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  /**
   * Typed as the androidx RecyclerView, so the layout must use that class at change_recycler_view.
   */
  @NonNull
  public final RecyclerView changeRecyclerView;

  @NonNull
  public final LinearLayout distanceParentView;

  @NonNull
  public final LinearLayout durationParentView;

  @NonNull
  public final LinearLayout jouleParentView;

  /**
   * Typed as ConstraintLayout like the root, but found by id under it rather than cast from it.
   */
  @NonNull
  public final ConstraintLayout lockFullView;

  @NonNull
  public final ImageView lockView;

  @NonNull
  public final ImageView pauseView;

  /**
   * PercentageView is an app class, so the layout must place exactly that type, or a subclass, at
   * percent_lock_view.
   */
  @NonNull
  public final PercentageView percentLockView;

  @NonNull
  public final PercentageView percentStopView;

  @NonNull
  public final PercentageView percentView;

  /**
   * Filled from the id rateMoreView, whereas activity_run_change_details fills the same field from
   * rate_more_view.
   */
  @NonNull
  public final ImageView rateMoreView;

  @NonNull
  public final LinearLayout rateParentView;

  @NonNull
  public final ImageView resumeView;

  @NonNull
  public final ImageView settingView;

  /**
   * stop_view must hold a TouchLockView or subclass, just as touch_lock_view does.
   */
  @NonNull
  public final TouchLockView stopView;

  @NonNull
  public final TouchLockView touchLockView;

  @NonNull
  public final TextView tvDistanceNumber;

  @NonNull
  public final TextView tvDurationNumber;

  @NonNull
  public final TextView tvJouleNumber;

  @NonNull
  public final ShapeTextView tvRateCustom;

  @NonNull
  public final ShapeTextView tvRateOne;

  @NonNull
  public final ShapeTextView tvRateThree;

  @NonNull
  public final ShapeTextView tvRateTwo;

  @NonNull
  public final TextView tvStepNumber;

  @NonNull
  public final TextView tvTargetType;

  @NonNull
  public final TextView tvTargetUnit;

  @NonNull
  public final TextView tvTargetView;

  /**
   * Private; bind is the only caller and passes twenty-eight found views plus the root.
   */
  private ActivityRunSlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull RecyclerView changeRecyclerView,
      @NonNull LinearLayout distanceParentView, @NonNull LinearLayout durationParentView,
      @NonNull LinearLayout jouleParentView, @NonNull ConstraintLayout lockFullView,
      @NonNull ImageView lockView, @NonNull ImageView pauseView,
      @NonNull PercentageView percentLockView, @NonNull PercentageView percentStopView,
      @NonNull PercentageView percentView, @NonNull ImageView rateMoreView,
      @NonNull LinearLayout rateParentView, @NonNull ImageView resumeView,
      @NonNull ImageView settingView, @NonNull TouchLockView stopView,
      @NonNull TouchLockView touchLockView, @NonNull TextView tvDistanceNumber,
      @NonNull TextView tvDurationNumber, @NonNull TextView tvJouleNumber,
      @NonNull ShapeTextView tvRateCustom, @NonNull ShapeTextView tvRateOne,
      @NonNull ShapeTextView tvRateThree, @NonNull ShapeTextView tvRateTwo,
      @NonNull TextView tvStepNumber, @NonNull TextView tvTargetType,
      @NonNull TextView tvTargetUnit, @NonNull TextView tvTargetView) {
    // Stores each argument as given; bind has already cast every one to its field type.
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.changeRecyclerView = changeRecyclerView;
    this.distanceParentView = distanceParentView;
    this.durationParentView = durationParentView;
    this.jouleParentView = jouleParentView;
    this.lockFullView = lockFullView;
    this.lockView = lockView;
    this.pauseView = pauseView;
    this.percentLockView = percentLockView;
    this.percentStopView = percentStopView;
    this.percentView = percentView;
    this.rateMoreView = rateMoreView;
    this.rateParentView = rateParentView;
    this.resumeView = resumeView;
    this.settingView = settingView;
    this.stopView = stopView;
    this.touchLockView = touchLockView;
    this.tvDistanceNumber = tvDistanceNumber;
    this.tvDurationNumber = tvDurationNumber;
    this.tvJouleNumber = tvJouleNumber;
    this.tvRateCustom = tvRateCustom;
    this.tvRateOne = tvRateOne;
    this.tvRateThree = tvRateThree;
    this.tvRateTwo = tvRateTwo;
    this.tvStepNumber = tvStepNumber;
    this.tvTargetType = tvTargetType;
    this.tvTargetUnit = tvTargetUnit;
    this.tvTargetView = tvTargetView;
  }

  /**
   * Returns ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunSlowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root keeps no LayoutParams until something adds it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies LayoutParams from the root's layout_ attributes even when not
   * attaching.
   */
  @NonNull
  public static ActivityRunSlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_run_slow, parent, false);
    if (attachToParent) {
      // Uses the LayoutParams made during inflation, so the root's layout_ sizes apply inside
      // parent.
      parent.addView(root);
    }
    // When attaching, a missing view throws here after the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRunSlowBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the code after it still knows which id was missing.
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      // Each step stores its id first, so a break leaves id naming the view that was not found.
      id = R.id.banner_view;
      // The generic lookup is cast to FrameLayout at this assignment; another class at banner_view
      // throws ClassCastException instead of the missing-view error.
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.change_recycler_view;
      RecyclerView changeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      // Each null check breaks out before later lookups run, so only the first missing id is ever
      // reported.
      if (changeRecyclerView == null) {
        break missingId;
      }

      id = R.id.distance_parent_view;
      LinearLayout distanceParentView = ViewBindings.findChildViewById(rootView, id);
      if (distanceParentView == null) {
        break missingId;
      }

      id = R.id.duration_parent_view;
      LinearLayout durationParentView = ViewBindings.findChildViewById(rootView, id);
      if (durationParentView == null) {
        break missingId;
      }

      id = R.id.joule_parent_view;
      LinearLayout jouleParentView = ViewBindings.findChildViewById(rootView, id);
      if (jouleParentView == null) {
        break missingId;
      }

      id = R.id.lock_full_view;
      // Found by id under the root, unlike the root itself, which is cast rather than looked up.
      ConstraintLayout lockFullView = ViewBindings.findChildViewById(rootView, id);
      if (lockFullView == null) {
        break missingId;
      }

      id = R.id.lock_view;
      ImageView lockView = ViewBindings.findChildViewById(rootView, id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.pause_view;
      ImageView pauseView = ViewBindings.findChildViewById(rootView, id);
      if (pauseView == null) {
        break missingId;
      }

      id = R.id.percent_lock_view;
      PercentageView percentLockView = ViewBindings.findChildViewById(rootView, id);
      if (percentLockView == null) {
        break missingId;
      }

      id = R.id.percent_stop_view;
      PercentageView percentStopView = ViewBindings.findChildViewById(rootView, id);
      if (percentStopView == null) {
        break missingId;
      }

      id = R.id.percent_view;
      PercentageView percentView = ViewBindings.findChildViewById(rootView, id);
      if (percentView == null) {
        break missingId;
      }

      // The id is written in camel case in the layout, so the field keeps the name as written.
      id = R.id.rateMoreView;
      ImageView rateMoreView = ViewBindings.findChildViewById(rootView, id);
      if (rateMoreView == null) {
        break missingId;
      }

      id = R.id.rate_parent_view;
      LinearLayout rateParentView = ViewBindings.findChildViewById(rootView, id);
      if (rateParentView == null) {
        break missingId;
      }

      id = R.id.resume_view;
      ImageView resumeView = ViewBindings.findChildViewById(rootView, id);
      if (resumeView == null) {
        break missingId;
      }

      id = R.id.setting_view;
      ImageView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.stop_view;
      // stop_view is cast to TouchLockView here; a different class throws ClassCastException
      // before any later lookup.
      TouchLockView stopView = ViewBindings.findChildViewById(rootView, id);
      if (stopView == null) {
        break missingId;
      }

      id = R.id.touch_lock_view;
      // Searching only under rootView keeps this lookup from matching the same id in another
      // inflated layout.
      TouchLockView touchLockView = ViewBindings.findChildViewById(rootView, id);
      if (touchLockView == null) {
        break missingId;
      }

      id = R.id.tv_distance_number;
      TextView tvDistanceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceNumber == null) {
        break missingId;
      }

      id = R.id.tv_duration_number;
      TextView tvDurationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationNumber == null) {
        break missingId;
      }

      id = R.id.tv_joule_number;
      TextView tvJouleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvJouleNumber == null) {
        break missingId;
      }

      // tv_rate_custom is looked up before tvRateOne because lookups follow field order, not id
      // spelling.
      id = R.id.tv_rate_custom;
      ShapeTextView tvRateCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCustom == null) {
        break missingId;
      }

      // Other layouts spell the rate ids tv_rate_one style; these tvRateOne ids are separate
      // resources with their own values.
      id = R.id.tvRateOne;
      ShapeTextView tvRateOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRateOne == null) {
        break missingId;
      }

      id = R.id.tvRateThree;
      ShapeTextView tvRateThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRateThree == null) {
        break missingId;
      }

      id = R.id.tvRateTwo;
      ShapeTextView tvRateTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTwo == null) {
        break missingId;
      }

      id = R.id.tv_step_number;
      // Comes after the rate ids because the fields run alphabetically by name: tvRateTwo, then
      // tvStepNumber.
      TextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStepNumber == null) {
        break missingId;
      }

      id = R.id.tv_target_type;
      TextView tvTargetType = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetType == null) {
        break missingId;
      }

      id = R.id.tv_target_unit;
      TextView tvTargetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetUnit == null) {
        break missingId;
      }

      // Last lookup; getting past it means all twenty-eight views exist.
      id = R.id.tv_target_view;
      TextView tvTargetView = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetView == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of activity_run_slow is not a
      // ConstraintLayout, this throws ClassCastException.
      return new ActivityRunSlowBinding((ConstraintLayout) rootView, bannerView, changeRecyclerView,
          distanceParentView, durationParentView, jouleParentView, lockFullView, lockView,
          pauseView, percentLockView, percentStopView, percentView, rateMoreView, rateParentView,
          resumeView, settingView, stopView, touchLockView, tvDistanceNumber, tvDurationNumber,
          tvJouleNumber, tvRateCustom, tvRateOne, tvRateThree, tvRateTwo, tvStepNumber,
          tvTargetType, tvTargetUnit, tvTargetView);
    }
    // getResourceName expands the id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The only exit besides the return, so no binding is ever built with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
