/*
 * Wraps an inflated activity_runslow_report layout in typed references to its confirm button and
 * seven text views. Both inflate overloads hand the root to bind, which resolves each child by id
 * in a fixed order and constructs the binding only once all eight are found. The first absent id
 * ends the lookups and is reported in the thrown exception. The binding only locates views: it
 * sets no text, listeners or visibility on them.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;

/**
 * Holds the views of activity_runslow_report. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class ActivityRunslowReportBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the LinearLayout type of the layout's root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ShapeTextView, so the view under tv_confirm must be that class or a subclass; a
   * plain TextView there fails the typed assignment in bind with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvJoule;

  @NonNull
  public final TextView tvNoRecord;

  @NonNull
  public final TextView tvRunDuration;

  @NonNull
  public final TextView tvRunSum;

  @NonNull
  public final TextView tvShowView;

  @NonNull
  public final TextView tvStep;

  private ActivityRunslowReportBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvConfirm, @NonNull TextView tvDistance, @NonNull TextView tvJoule,
      @NonNull TextView tvNoRecord, @NonNull TextView tvRunDuration, @NonNull TextView tvRunSum,
      @NonNull TextView tvShowView, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvDistance = tvDistance;
    this.tvJoule = tvJoule;
    this.tvNoRecord = tvNoRecord;
    this.tvRunDuration = tvRunDuration;
    this.tvRunSum = tvRunSum;
    this.tvShowView = tvShowView;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunslowReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunslowReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_runslow_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding of an existing view share this one path, so both get the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityRunslowReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.tv_no_record;
      TextView tvNoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecord == null) {
        break missingId;
      }

      id = R.id.tv_run_duration;
      TextView tvRunDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRunDuration == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_run_sum, the first five lookups succeed, this sixth one
      // breaks with id set to R.id.tv_run_sum, and the exception names tv_run_sum; tv_show_view
      // and tv_step are never searched.
      id = R.id.tv_run_sum;
      TextView tvRunSum = ViewBindings.findChildViewById(rootView, id);
      if (tvRunSum == null) {
        break missingId;
      }

      id = R.id.tv_show_view;
      TextView tvShowView = ViewBindings.findChildViewById(rootView, id);
      if (tvShowView == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of activity_runslow_report is not a
      // LinearLayout, this throws ClassCastException.
      return new ActivityRunslowReportBinding((LinearLayout) rootView, tvConfirm, tvDistance,
          tvJoule, tvNoRecord, tvRunDuration, tvRunSum, tvShowView, tvStep);
    }
    // The local variable has the same name as the label without clashing, because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this line, so a successful bind always returns before it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
