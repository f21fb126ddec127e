/*
 * Binds the activity_train layout: a LinearLayout root with two ShapeTextView children and an
 * included title layout. inflate builds the tree and hands it to bind, which resolves the three
 * ids in order and throws a NullPointerException naming the first one that is missing.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;

public final class ActivityTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view with id titleView, so title children are reached through
   * it rather than through this class.
   */
  @NonNull
  public final TitleLayoutBinding titleView;

  @NonNull
  public final ShapeTextView trainBeatView;

  @NonNull
  public final ShapeTextView trainElectricView;

  private ActivityTrainBinding(@NonNull LinearLayout rootView, @NonNull TitleLayoutBinding titleView,
      @NonNull ShapeTextView trainBeatView, @NonNull ShapeTextView trainElectricView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.trainBeatView = trainBeatView;
    this.trainElectricView = trainElectricView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the layout's own root reaches bind; the root is added to the parent by
   * hand only when attachToParent is true.
   */
  @NonNull
  public static ActivityTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // titleView is resolved first, so a layout that lacks it reports titleView even if both text
      // views are missing too.
      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title wrapper is built before the remaining lookups, so any exception it throws comes
      // ahead of a missing train_beat_view or train_electric_view.
      TitleLayoutBinding binding_titleView = TitleLayoutBinding.bind(titleView);

      id = R.id.train_beat_view;
      ShapeTextView trainBeatView = ViewBindings.findChildViewById(rootView, id);
      if (trainBeatView == null) {
        break missingId;
      }

      id = R.id.train_electric_view;
      ShapeTextView trainElectricView = ViewBindings.findChildViewById(rootView, id);
      if (trainElectricView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all lookups have succeeded.
      return new ActivityTrainBinding((LinearLayout) rootView, binding_titleView, trainBeatView,
          trainElectricView);
    }
    // Converts the failing id into its resource name so the exception message shows a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
