/*
 * Resolves the three ImageView children of dialog_runslow_setting. inflate creates the tree, bind
 * finds down_view, iv_close and light_view below the root, and the private constructor keeps them
 * with the root. Any absent id ends bind with an exception, so an instance always holds all three.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.metronome.R;

/**
 * Holds the views of dialog_runslow_setting. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class DialogRunslowSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * down_view is an ImageView here but a ConstraintLayout in fragment_main_run; each binding
   * searches only its own root, so the shared id never crosses layouts.
   */
  @NonNull
  public final ImageView downView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView lightView;

  /**
   * All three view parameters are ImageView, so the compiler cannot catch a swapped argument; the
   * order must match the constructor call in bind.
   */
  private DialogRunslowSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView downView,
      @NonNull ImageView ivClose, @NonNull ImageView lightView) {
    this.rootView = rootView;
    this.downView = downView;
    this.ivClose = ivClose;
    this.lightView = lightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRunslowSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRunslowSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_runslow_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, and the root is added after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRunslowSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.down_view;
      ImageView downView = ViewBindings.findChildViewById(rootView, id);
      if (downView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.light_view;
      ImageView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of dialog_runslow_setting is not a
      // LinearLayout, this throws ClassCastException.
      return new DialogRunslowSettingBinding((LinearLayout) rootView, downView, ivClose, lightView);
    }
    // id still holds the lookup that failed, for example R.id.light_view when the first two
    // succeeded, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
