/*
 * Wraps an inflated fragment_main_train view tree in an object whose fields give direct, typed
 * access to its three identified views. Both inflate overloads end in bind, which looks each view
 * up under the root, casts the root and hands everything to the private constructor, so a binding
 * exists only when every lookup succeeded. The fields are final, so a binding points at the same
 * views for its whole life, and getRoot returns the tree's top view for a caller to display.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;

/**
 * Holds the views of fragment_main_train. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class FragmentMainTrainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ShapeTextView trainBeatView;

  @NonNull
  public final ShapeTextView trainElectricView;

  private FragmentMainTrainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerView,
      @NonNull ShapeTextView trainBeatView, @NonNull ShapeTextView trainElectricView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.trainBeatView = trainBeatView;
    this.trainElectricView = trainElectricView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent type from which to build layout params for
   * the root; the root's layout_width and layout_height attributes are ignored until some
   * container assigns its own.
   */
  @NonNull
  public static FragmentMainTrainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_main_train, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTrainBinding bind(@NonNull View rootView) {
    // Declared without a value: every break comes right after an assignment, so id is always set
    // when control reaches the resource lookup after the block.
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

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

      // The root is cast, not looked up: if the root of fragment_main_train is not a LinearLayout,
      // this throws ClassCastException.
      return new FragmentMainTrainBinding((LinearLayout) rootView, bannerView, trainBeatView,
          trainElectricView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
