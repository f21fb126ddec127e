/*
 * Provides typed references to the activity_train_drumst layout: twelve ShapeLinearLayout pads and
 * an included title layout under a LinearLayout root. inflate builds the tree and delegates to
 * bind, which checks thirteen ids and either constructs the binding or throws a
 * NullPointerException naming the first absent id. The pads are kept as separate fields, not as an
 * array, so any code that addresses them by number has to map each number to its field itself.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.solvalin.metronome.R;

public final class ActivityTrainDrumstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are declared in the string order of their names, so pad10View to pad12View come before
   * pad1View; the constructor parameters and the lookups in bind follow the same order, not
   * numeric order.
   */
  @NonNull
  public final ShapeLinearLayout pad10View;

  @NonNull
  public final ShapeLinearLayout pad11View;

  @NonNull
  public final ShapeLinearLayout pad12View;

  @NonNull
  public final ShapeLinearLayout pad1View;

  @NonNull
  public final ShapeLinearLayout pad2View;

  @NonNull
  public final ShapeLinearLayout pad3View;

  @NonNull
  public final ShapeLinearLayout pad4View;

  @NonNull
  public final ShapeLinearLayout pad5View;

  @NonNull
  public final ShapeLinearLayout pad6View;

  @NonNull
  public final ShapeLinearLayout pad7View;

  @NonNull
  public final ShapeLinearLayout pad8View;

  @NonNull
  public final ShapeLinearLayout pad9View;

  @NonNull
  public final TitleLayoutBinding titleView;

  /**
   * Every pad parameter has the same type, so the compiler cannot catch a swapped argument; bind
   * passes them in exactly this order (10, 11, 12, then 1 to 9), and reordering only one side
   * would silently bind pads to the wrong fields.
   */
  private ActivityTrainDrumstBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout pad10View, @NonNull ShapeLinearLayout pad11View,
      @NonNull ShapeLinearLayout pad12View, @NonNull ShapeLinearLayout pad1View,
      @NonNull ShapeLinearLayout pad2View, @NonNull ShapeLinearLayout pad3View,
      @NonNull ShapeLinearLayout pad4View, @NonNull ShapeLinearLayout pad5View,
      @NonNull ShapeLinearLayout pad6View, @NonNull ShapeLinearLayout pad7View,
      @NonNull ShapeLinearLayout pad8View, @NonNull ShapeLinearLayout pad9View,
      @NonNull TitleLayoutBinding titleView) {
    this.rootView = rootView;
    this.pad10View = pad10View;
    this.pad11View = pad11View;
    this.pad12View = pad12View;
    this.pad1View = pad1View;
    this.pad2View = pad2View;
    this.pad3View = pad3View;
    this.pad4View = pad4View;
    this.pad5View = pad5View;
    this.pad6View = pad6View;
    this.pad7View = pad7View;
    this.pad8View = pad8View;
    this.pad9View = pad9View;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainDrumstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind receives the layout's own root, then attaches that
   * root to the parent only when attachToParent is true.
   */
  @NonNull
  public static ActivityTrainDrumstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_drumst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to ShapeLinearLayout on assignment, so a view with a pad id but
   * another class fails with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static ActivityTrainDrumstBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run pad_10, pad_11 and pad_12, then pad_1 to pad_9, then titleView; if pad_1_view
    // and pad_10_view are both missing, the message names pad_10_view, because it is checked
    // first.
    missingId: {
      id = R.id.pad_10_view;
      ShapeLinearLayout pad10View = ViewBindings.findChildViewById(rootView, id);
      if (pad10View == null) {
        break missingId;
      }

      id = R.id.pad_11_view;
      ShapeLinearLayout pad11View = ViewBindings.findChildViewById(rootView, id);
      if (pad11View == null) {
        break missingId;
      }

      id = R.id.pad_12_view;
      ShapeLinearLayout pad12View = ViewBindings.findChildViewById(rootView, id);
      if (pad12View == null) {
        break missingId;
      }

      id = R.id.pad_1_view;
      ShapeLinearLayout pad1View = ViewBindings.findChildViewById(rootView, id);
      if (pad1View == null) {
        break missingId;
      }

      id = R.id.pad_2_view;
      ShapeLinearLayout pad2View = ViewBindings.findChildViewById(rootView, id);
      if (pad2View == null) {
        break missingId;
      }

      id = R.id.pad_3_view;
      ShapeLinearLayout pad3View = ViewBindings.findChildViewById(rootView, id);
      if (pad3View == null) {
        break missingId;
      }

      id = R.id.pad_4_view;
      ShapeLinearLayout pad4View = ViewBindings.findChildViewById(rootView, id);
      if (pad4View == null) {
        break missingId;
      }

      id = R.id.pad_5_view;
      ShapeLinearLayout pad5View = ViewBindings.findChildViewById(rootView, id);
      if (pad5View == null) {
        break missingId;
      }

      id = R.id.pad_6_view;
      ShapeLinearLayout pad6View = ViewBindings.findChildViewById(rootView, id);
      if (pad6View == null) {
        break missingId;
      }

      id = R.id.pad_7_view;
      ShapeLinearLayout pad7View = ViewBindings.findChildViewById(rootView, id);
      if (pad7View == null) {
        break missingId;
      }

      id = R.id.pad_8_view;
      ShapeLinearLayout pad8View = ViewBindings.findChildViewById(rootView, id);
      if (pad8View == null) {
        break missingId;
      }

      id = R.id.pad_9_view;
      ShapeLinearLayout pad9View = ViewBindings.findChildViewById(rootView, id);
      if (pad9View == null) {
        break missingId;
      }

      // The title is looked up last and wrapped in its own binding, so it is reported only when
      // all twelve pads are present.
      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      TitleLayoutBinding binding_titleView = TitleLayoutBinding.bind(titleView);

      // Reached only after all thirteen lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityTrainDrumstBinding((LinearLayout) rootView, pad10View, pad11View,
          pad12View, pad1View, pad2View, pad3View, pad4View, pad5View, pad6View, pad7View,
          pad8View, pad9View, binding_titleView);
    }
    // Resolves the failing numeric id to its resource name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
