/*
 * Wraps an item_select_item view tree with a LinearLayout root and exposes three ImageViews and
 * three TextViews as final fields. Both inflate methods end in bind, which can also wrap a tree
 * inflated by other code. bind finds imageType, item_delete, iv_play, tv_beat, tv_timbre and
 * tv_title in that order, throws on the first missing one, and only then casts the root and calls
 * the private constructor. getRoot returns the same root the binding was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.metronome.R;

/**
 * Holds the views of item_select_item. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class ItemSelectItemBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its LinearLayout type is what the cast in bind demands of
   * the layout's root element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageType;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvBeat;

  @NonNull
  public final TextView tvTimbre;

  @NonNull
  public final TextView tvTitle;

  private ItemSelectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageType,
      @NonNull ImageView itemDelete, @NonNull ImageView ivPlay, @NonNull TextView tvBeat,
      @NonNull TextView tvTimbre, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageType = imageType;
    this.itemDelete = itemDelete;
    this.ivPlay = ivPlay;
    this.tvBeat = tvBeat;
    this.tvTimbre = tvTimbre;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving a parent lets the inflater build layout params of the parent's type from the root's
   * layout_ attributes, even with attachToParent false.
   */
  @NonNull
  public static ItemSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectItemBinding bind(@NonNull View rootView) {
    // No initial value is needed: each break comes after an assignment, so the lookup after the
    // block reads a set id.
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      // The first id keeps its camel-case name imageType; with imageType present and tv_beat
      // missing, the scan stops at tv_beat, and tv_timbre and tv_title are not looked up.
      id = R.id.imageType;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_beat;
      TextView tvBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvBeat == null) {
        break missingId;
      }

      id = R.id.tv_timbre;
      TextView tvTimbre = ViewBindings.findChildViewById(rootView, id);
      if (tvTimbre == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of item_select_item is not a LinearLayout,
      // this throws ClassCastException.
      return new ItemSelectItemBinding((LinearLayout) rootView, imageType, itemDelete, ivPlay,
          tvBeat, tvTimbre, tvTitle);
    }
    // Yields the full resource name, ending in id/ and the entry name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
