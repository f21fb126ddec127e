/*
 * Holds typed references to the views of the activity_target_set layout, so callers do not have to
 * look views up by id again. Callers get an instance from inflate, which inflates the layout and
 * hands its root to bind, or they call bind directly on a tree inflated elsewhere. bind resolves
 * thirteen ids, wraps the one for title_view in a nested TitleLayoutBinding, and throws a
 * NullPointerException naming the first id it cannot find. After construction the instance only
 * returns the stored references and looks nothing up again.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;

public final class ActivityTargetSetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ConstraintLayout;
   * it is the same view that was passed to bind, cast when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ShapeEditText inputTargetView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ShapeTextView modeDistanceView;

  @NonNull
  public final ShapeTextView modeDurationView;

  @NonNull
  public final ShapeTextView modeJouleView;

  @NonNull
  public final ShapeLinearLayout rateView;

  /**
   * This is not a view but a nested binding built from the view with id title_view, so the title's
   * children are reached through that object's own fields.
   */
  @NonNull
  public final TitleLayoutBinding titleView;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetUnit;

  /**
   * Private, so each instance comes from bind, which has already confirmed every argument is
   * non-null; the constructor itself checks nothing.
   */
  private ActivityTargetSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull ShapeEditText inputTargetView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivReduce, @NonNull RecyclerView mRecyclerView,
      @NonNull ShapeTextView modeDistanceView, @NonNull ShapeTextView modeDurationView,
      @NonNull ShapeTextView modeJouleView, @NonNull ShapeLinearLayout rateView,
      @NonNull TitleLayoutBinding titleView, @NonNull ShapeTextView tvConfirm,
      @NonNull TextView tvTarget, @NonNull TextView tvTargetUnit) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.inputTargetView = inputTargetView;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.mRecyclerView = mRecyclerView;
    this.modeDistanceView = modeDistanceView;
    this.modeDurationView = modeDurationView;
    this.modeJouleView = modeJouleView;
    this.rateView = rateView;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvTarget = tvTarget;
    this.tvTargetUnit = tvTargetUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout parameters are not resolved against any container
   * and the root is left unattached; the caller must add it somewhere, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityTargetSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the call returns the layout's own root rather than
   * the parent, and the parent only supplies layout parameters; the root is then added to the
   * parent by hand, and only when attachToParent is true.
   */
  @NonNull
  public static ActivityTargetSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_target_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout; any other root type fails with
   * ClassCastException at the final cast, after every lookup has succeeded.
   */
  @NonNull
  public static ActivityTargetSetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id always holds the last id tried, so when control leaves this block by break, id is exactly
    // the one whose lookup returned null.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.input_target_view;
      ShapeEditText inputTargetView = ViewBindings.findChildViewById(rootView, id);
      if (inputTargetView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mode_distance_view;
      ShapeTextView modeDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (modeDistanceView == null) {
        break missingId;
      }

      id = R.id.mode_duration_view;
      ShapeTextView modeDurationView = ViewBindings.findChildViewById(rootView, id);
      if (modeDurationView == null) {
        break missingId;
      }

      id = R.id.mode_joule_view;
      ShapeTextView modeJouleView = ViewBindings.findChildViewById(rootView, id);
      if (modeJouleView == null) {
        break missingId;
      }

      id = R.id.rate_view;
      ShapeLinearLayout rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      // The included title is found as a plain View and then wrapped, so any exception thrown by
      // the inner bind propagates from here before tv_confirm and the ids after it are checked.
      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleView = TitleLayoutBinding.bind(titleView);

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_unit;
      TextView tvTargetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetUnit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ActivityTargetSetBinding((ConstraintLayout) rootView, bannerView, inputTargetView,
          ivAdd, ivReduce, mRecyclerView, modeDistanceView, modeDurationView, modeJouleView,
          rateView, binding_titleView, tvConfirm, tvTarget, tvTargetUnit);
    }
    // Turns the numeric id into its package:type/name resource name for the message, so a missing
    // tv_confirm is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
