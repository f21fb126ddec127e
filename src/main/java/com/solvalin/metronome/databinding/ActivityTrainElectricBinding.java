/*
 * Binds the activity_train_electric layout: a LinearLayout root with an ImageView, two
 * RecyclerViews and an included title layout. inflate builds the tree and passes its root to bind,
 * which checks four ids in order and throws a NullPointerException naming the first one that is
 * missing.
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

public final class ActivityTrainElectricBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * Looked up in bind through R.id.speedReccyclerView, spelled the same way, so renaming the id in
   * the layout means updating that reference as well.
   */
  @NonNull
  public final RecyclerView speedReccyclerView;

  /**
   * A nested binding built from the view with id titleView rather than the view itself.
   */
  @NonNull
  public final TitleLayoutBinding titleView;

  /**
   * mRecyclerView and speedReccyclerView share a type, so swapping their arguments here or in bind
   * would still compile and bind each list to the other's field.
   */
  private ActivityTrainElectricBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView speedReccyclerView,
      @NonNull TitleLayoutBinding titleView) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.mRecyclerView = mRecyclerView;
    this.speedReccyclerView = speedReccyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainElectricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so that bind gets the layout's own root, and adds that root to the parent
   * by hand only when attachToParent is true.
   */
  @NonNull
  public static ActivityTrainElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_electric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainElectricBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // iv_play is checked first, so if it is absent it is reported before either list is looked
      // up.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.speedReccyclerView;
      RecyclerView speedReccyclerView = ViewBindings.findChildViewById(rootView, id);
      if (speedReccyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title wrapper is built last, so any exception it throws can only happen once the three
      // other views have been found.
      TitleLayoutBinding binding_titleView = TitleLayoutBinding.bind(titleView);

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityTrainElectricBinding((LinearLayout) rootView, ivPlay, mRecyclerView,
          speedReccyclerView, binding_titleView);
    }
    // Resolves the failing id to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
