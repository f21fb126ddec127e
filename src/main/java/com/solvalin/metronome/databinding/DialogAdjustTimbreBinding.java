/*
 * Wraps an inflated dialog_adjust_timbre layout in typed references to its volume controls: a
 * nested ConstraintLayout, five SeekBars, check, close and play icons, and paired add and reduce
 * icons. Both inflate overloads pass the root to bind, which looks up all nineteen children by id
 * in field order. It calls the private constructor only when every one is present. A single absent
 * id stops the search and becomes the message of the thrown exception. Nothing here reads or
 * writes seek bar progress; callers use the public fields for that.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.metronome.R;

/**
 * Holds the views of dialog_adjust_timbre. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class DialogAdjustTimbreBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayout; the cast in bind is what guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container nested under the root and typed as ConstraintLayout, so the view under
   * cl_volume_other must be one.
   */
  @NonNull
  public final ConstraintLayout clVolumeOther;

  @NonNull
  public final ImageView dialogCheck;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ImageView playView;

  /**
   * The four numbered seek bars use the ids sb_volume1 to sb_volume4, with no underscore before
   * the digit, unlike the icon ids below; the id strings in bind must match the layout exactly.
   */
  @NonNull
  public final SeekBar sbVolume1;

  @NonNull
  public final SeekBar sbVolume2;

  @NonNull
  public final SeekBar sbVolume3;

  @NonNull
  public final SeekBar sbVolume4;

  /**
   * Separate from the four numbered bars; bind looks it up under sb_volume_sys right after them.
   */
  @NonNull
  public final SeekBar sbVolumeSys;

  /**
   * The unnumbered add and reduce icons pair with the _2, _3 and _4 ids; the first of each set has
   * no suffix rather than _1.
   */
  @NonNull
  public final ImageView volumeAdd;

  @NonNull
  public final ImageView volumeAdd2;

  @NonNull
  public final ImageView volumeAdd3;

  @NonNull
  public final ImageView volumeAdd4;

  @NonNull
  public final ImageView volumeReduce;

  @NonNull
  public final ImageView volumeReduce2;

  @NonNull
  public final ImageView volumeReduce3;

  @NonNull
  public final ImageView volumeReduce4;

  /**
   * A further add and reduce pair, under volume_sum_add and volume_sum_reduce, looked up last.
   */
  @NonNull
  public final ImageView volumeSumAdd;

  @NonNull
  public final ImageView volumeSumReduce;

  /**
   * Parameters arrive in the order bind passes them; since thirteen are ImageViews, swapping two
   * in that call still compiles and would attach each field to the wrong icon.
   */
  private DialogAdjustTimbreBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clVolumeOther, @NonNull ImageView dialogCheck,
      @NonNull ImageView dialogClose, @NonNull ImageView playView, @NonNull SeekBar sbVolume1,
      @NonNull SeekBar sbVolume2, @NonNull SeekBar sbVolume3, @NonNull SeekBar sbVolume4,
      @NonNull SeekBar sbVolumeSys, @NonNull ImageView volumeAdd, @NonNull ImageView volumeAdd2,
      @NonNull ImageView volumeAdd3, @NonNull ImageView volumeAdd4, @NonNull ImageView volumeReduce,
      @NonNull ImageView volumeReduce2, @NonNull ImageView volumeReduce3,
      @NonNull ImageView volumeReduce4, @NonNull ImageView volumeSumAdd,
      @NonNull ImageView volumeSumReduce) {
    this.rootView = rootView;
    this.clVolumeOther = clVolumeOther;
    this.dialogCheck = dialogCheck;
    this.dialogClose = dialogClose;
    this.playView = playView;
    this.sbVolume1 = sbVolume1;
    this.sbVolume2 = sbVolume2;
    this.sbVolume3 = sbVolume3;
    this.sbVolume4 = sbVolume4;
    this.sbVolumeSys = sbVolumeSys;
    this.volumeAdd = volumeAdd;
    this.volumeAdd2 = volumeAdd2;
    this.volumeAdd3 = volumeAdd3;
    this.volumeAdd4 = volumeAdd4;
    this.volumeReduce = volumeReduce;
    this.volumeReduce2 = volumeReduce2;
    this.volumeReduce3 = volumeReduce3;
    this.volumeReduce4 = volumeReduce4;
    this.volumeSumAdd = volumeSumAdd;
    this.volumeSumReduce = volumeSumReduce;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdjustTimbreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the dialog root gets no LayoutParams from a container at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdjustTimbreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_adjust_timbre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shared by both inflate paths, so they fail in the same way on a layout that lacks a view.
    return bind(root);
  }

  @NonNull
  public static DialogAdjustTimbreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.cl_volume_other;
      ConstraintLayout clVolumeOther = ViewBindings.findChildViewById(rootView, id);
      if (clVolumeOther == null) {
        break missingId;
      }

      id = R.id.dialog_check;
      ImageView dialogCheck = ViewBindings.findChildViewById(rootView, id);
      if (dialogCheck == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      // The five SeekBar lookups run one after another; each assignment is also a class check, so
      // a view of another class under these ids throws ClassCastException instead of breaking.
      id = R.id.sb_volume1;
      SeekBar sbVolume1 = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume1 == null) {
        break missingId;
      }

      id = R.id.sb_volume2;
      SeekBar sbVolume2 = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume2 == null) {
        break missingId;
      }

      id = R.id.sb_volume3;
      SeekBar sbVolume3 = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume3 == null) {
        break missingId;
      }

      id = R.id.sb_volume4;
      SeekBar sbVolume4 = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume4 == null) {
        break missingId;
      }

      id = R.id.sb_volume_sys;
      SeekBar sbVolumeSys = ViewBindings.findChildViewById(rootView, id);
      if (sbVolumeSys == null) {
        break missingId;
      }

      id = R.id.volume_add;
      ImageView volumeAdd = ViewBindings.findChildViewById(rootView, id);
      if (volumeAdd == null) {
        break missingId;
      }

      id = R.id.volume_add_2;
      ImageView volumeAdd2 = ViewBindings.findChildViewById(rootView, id);
      if (volumeAdd2 == null) {
        break missingId;
      }

      // Example: if volume_add_3 is absent, the eleven lookups above succeed, this twelfth one
      // breaks with id equal to R.id.volume_add_3, the remaining seven are skipped, and the
      // message names volume_add_3.
      id = R.id.volume_add_3;
      ImageView volumeAdd3 = ViewBindings.findChildViewById(rootView, id);
      if (volumeAdd3 == null) {
        break missingId;
      }

      id = R.id.volume_add_4;
      ImageView volumeAdd4 = ViewBindings.findChildViewById(rootView, id);
      if (volumeAdd4 == null) {
        break missingId;
      }

      id = R.id.volume_reduce;
      ImageView volumeReduce = ViewBindings.findChildViewById(rootView, id);
      if (volumeReduce == null) {
        break missingId;
      }

      id = R.id.volume_reduce_2;
      ImageView volumeReduce2 = ViewBindings.findChildViewById(rootView, id);
      if (volumeReduce2 == null) {
        break missingId;
      }

      id = R.id.volume_reduce_3;
      ImageView volumeReduce3 = ViewBindings.findChildViewById(rootView, id);
      if (volumeReduce3 == null) {
        break missingId;
      }

      id = R.id.volume_reduce_4;
      ImageView volumeReduce4 = ViewBindings.findChildViewById(rootView, id);
      if (volumeReduce4 == null) {
        break missingId;
      }

      id = R.id.volume_sum_add;
      ImageView volumeSumAdd = ViewBindings.findChildViewById(rootView, id);
      if (volumeSumAdd == null) {
        break missingId;
      }

      id = R.id.volume_sum_reduce;
      ImageView volumeSumReduce = ViewBindings.findChildViewById(rootView, id);
      if (volumeSumReduce == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of dialog_adjust_timbre is not a LinearLayout,
      // this throws ClassCastException.
      return new DialogAdjustTimbreBinding((LinearLayout) rootView, clVolumeOther, dialogCheck,
          dialogClose, playView, sbVolume1, sbVolume2, sbVolume3, sbVolume4, sbVolumeSys, volumeAdd,
          volumeAdd2, volumeAdd3, volumeAdd4, volumeReduce, volumeReduce2, volumeReduce3,
          volumeReduce4, volumeSumAdd, volumeSumReduce);
    }
    // Reached only by a break, so id always holds the failing lookup's id here; the local variable
    // shares the label's name without conflict.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
