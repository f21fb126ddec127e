/*
 * Maps dialog_select_beat to typed fields: two ImageViews and two of the app's WheelView widgets.
 * inflate builds the tree, bind searches below the root for each id in the declared order, and the
 * private constructor stores what was found. Because bind throws on the first missing id, a
 * constructed instance never has a null view.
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
import com.solvalin.metronome.view.widget.WheelView;

/**
 * Holds the views of dialog_select_beat. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class DialogSelectBeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogCheck;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final WheelView leftSelectView;

  /**
   * Looked up by R.id.rigthSelectView, so the field and the id spelling must stay in step.
   */
  @NonNull
  public final WheelView rigthSelectView;

  private DialogSelectBeatBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogCheck,
      @NonNull ImageView dialogClose, @NonNull WheelView leftSelectView,
      @NonNull WheelView rigthSelectView) {
    this.rootView = rootView;
    this.dialogCheck = dialogCheck;
    this.dialogClose = dialogClose;
    this.leftSelectView = leftSelectView;
    this.rigthSelectView = rigthSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBeatBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent; it is shown only after the caller adds it to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_select_beat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBeatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.dialog_check;
      // If dialog_check is absent, id is R.id.dialog_check at the break, and none of the other
      // three views are searched.
      ImageView dialogCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheck == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.leftSelectView;
      // The lookup result is cast to WheelView, so a plain view carrying this id throws
      // ClassCastException here.
      WheelView leftSelectView = ViewBindings.findChildViewById(rootView, id);
      if (leftSelectView == null) {
        break missingId;
      }

      id = R.id.rigthSelectView;
      WheelView rigthSelectView = ViewBindings.findChildViewById(rootView, id);
      if (rigthSelectView == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of dialog_select_beat is not a LinearLayout,
      // this throws ClassCastException.
      return new DialogSelectBeatBinding((LinearLayout) rootView, dialogCheck, dialogClose,
          leftSelectView, rigthSelectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a missing view, so error
    // handling must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
