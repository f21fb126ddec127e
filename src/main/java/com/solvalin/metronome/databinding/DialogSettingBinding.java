/*
 * Gives typed access to the ten required views of dialog_setting, among them four
 * CustomAddReduceView, two WheelView and a SwitchCompat. inflate builds the tree and calls bind,
 * which resolves each id below the root in field order and then passes all ten to the private
 * constructor. A missing id aborts bind with an exception, so an instance never carries a null
 * view. The binding itself holds no state besides these references.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;
import com.solvalin.metronome.view.widget.CustomAddReduceView;
import com.solvalin.metronome.view.widget.WheelView;

/**
 * Holds the views of dialog_setting. All view fields are non-null: bind either finds every required
 * view or throws.
 */
public final class DialogSettingBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomAddReduceView addCustomView;

  @NonNull
  public final TextView calculateView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final CustomAddReduceView maxCustomView;

  @NonNull
  public final WheelView minView;

  @NonNull
  public final WheelView secondView;

  /**
   * The layout's only SwitchCompat; it is bound whatever its checked state, which this class never
   * reads.
   */
  @NonNull
  public final SwitchCompat smRegular;

  @NonNull
  public final CustomAddReduceView startCustomView;

  @NonNull
  public final ShapeTextView timbreStart;

  @NonNull
  public final CustomAddReduceView timeCustomView;

  /**
   * Four parameters are CustomAddReduceView and two are WheelView, so swapping same-typed
   * arguments compiles yet binds the wrong views; keep the order in step with the call in bind.
   */
  private DialogSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAddReduceView addCustomView, @NonNull TextView calculateView,
      @NonNull ImageView dialogClose, @NonNull CustomAddReduceView maxCustomView,
      @NonNull WheelView minView, @NonNull WheelView secondView, @NonNull SwitchCompat smRegular,
      @NonNull CustomAddReduceView startCustomView, @NonNull ShapeTextView timbreStart,
      @NonNull CustomAddReduceView timeCustomView) {
    this.rootView = rootView;
    this.addCustomView = addCustomView;
    this.calculateView = calculateView;
    this.dialogClose = dialogClose;
    this.maxCustomView = maxCustomView;
    this.minView = minView;
    this.secondView = secondView;
    this.smRegular = smRegular;
    this.startCustomView = startCustomView;
    this.timbreStart = timbreStart;
    this.timeCustomView = timeCustomView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root has no parent and no layout params derived
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      // findChildViewById looks only at descendants, and its result is cast to the declared type,
      // so a wrong class under an id throws ClassCastException rather than reaching the missing-id
      // report.
      id = R.id.addCustomView;
      CustomAddReduceView addCustomView = ViewBindings.findChildViewById(rootView, id);
      if (addCustomView == null) {
        break missingId;
      }

      id = R.id.calculateView;
      TextView calculateView = ViewBindings.findChildViewById(rootView, id);
      if (calculateView == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.maxCustomView;
      CustomAddReduceView maxCustomView = ViewBindings.findChildViewById(rootView, id);
      if (maxCustomView == null) {
        break missingId;
      }

      id = R.id.minView;
      WheelView minView = ViewBindings.findChildViewById(rootView, id);
      if (minView == null) {
        break missingId;
      }

      id = R.id.secondView;
      WheelView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // If the first six lookups succeed and sm_regular is absent, id equals R.id.sm_regular at
      // the break. startCustomView, timbreStart and timeCustomView are never searched, and the
      // message ends in id/sm_regular.
      id = R.id.sm_regular;
      SwitchCompat smRegular = ViewBindings.findChildViewById(rootView, id);
      if (smRegular == null) {
        break missingId;
      }

      id = R.id.startCustomView;
      CustomAddReduceView startCustomView = ViewBindings.findChildViewById(rootView, id);
      if (startCustomView == null) {
        break missingId;
      }

      id = R.id.timbre_start;
      ShapeTextView timbreStart = ViewBindings.findChildViewById(rootView, id);
      if (timbreStart == null) {
        break missingId;
      }

      id = R.id.timeCustomView;
      CustomAddReduceView timeCustomView = ViewBindings.findChildViewById(rootView, id);
      if (timeCustomView == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of dialog_setting is not a LinearLayout, this
      // throws ClassCastException.
      return new DialogSettingBinding((LinearLayout) rootView, addCustomView, calculateView,
          dialogClose, maxCustomView, minView, secondView, smRegular, startCustomView, timbreStart,
          timeCustomView);
    }
    // Converts the failed id to its resource name, in the form package:id/entry, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
