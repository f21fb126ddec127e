/*
 * Provides typed access to the close button, list and tab bar of dialog_select_timbre. Either
 * inflate leads to bind, which resolves each id below the root before the private constructor
 * runs. A binding exists only when all three views were found; the class keeps no state beyond
 * those references and configures none of them.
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

import com.google.android.material.tabs.TabLayout;
import com.solvalin.metronome.R;

/**
 * Holds the views of dialog_select_timbre. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class DialogSelectTimbreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The Material TabLayout; no tabs or listeners are set here, so the holder of the binding must
   * set them up.
   */
  @NonNull
  public final TabLayout tablayout;

  private DialogSelectTimbreBinding(@NonNull LinearLayout rootView, @NonNull ImageView dialogClose,
      @NonNull RecyclerView mRecyclerView, @NonNull TabLayout tablayout) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.mRecyclerView = mRecyclerView;
    this.tablayout = tablayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectTimbreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectTimbreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_select_timbre, parent, false);
    if (attachToParent) {
      // Appends the root as parent's last child, after inflation has already given it layout
      // params from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectTimbreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      // dialog_close is also an id in dialog_select_beat and dialog_setting; the search covers
      // only descendants of this rootView, so those layouts never affect it.
      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // If dialog_close and mRecyclerView resolve but tablayout does not, id is R.id.tablayout at
      // the break and the message carries its resource name.
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of dialog_select_timbre is not a LinearLayout,
      // this throws ClassCastException.
      return new DialogSelectTimbreBinding((LinearLayout) rootView, dialogClose, mRecyclerView,
          tablayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
