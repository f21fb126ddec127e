/*
 * Holds typed references to the views of the dialog_tip layout: a LinearLayout root and six
 * descendant views found by ID. Either inflate method builds the layout and passes its root to
 * bind. bind looks up each child in turn and returns a binding only when all six are present;
 * otherwise it throws and names the first ID it could not find. The fields are final, so a binding
 * keeps the views it found when it was created.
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

import com.solvalin.metronome.R;

public final class DialogTipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout because bind
   * casts the root it is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogButton;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final View dialogCenterLine;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTip;

  private DialogTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogButton,
      @NonNull TextView dialogCancel, @NonNull View dialogCenterLine,
      @NonNull TextView dialogConfirm, @NonNull TextView dialogContent,
      @NonNull TextView dialogTip) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogCancel = dialogCancel;
    this.dialogCenterLine = dialogCenterLine;
    this.dialogConfirm = dialogConfirm;
    this.dialogContent = dialogContent;
    this.dialogTip = dialogTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for the root's layout
    // parameters while still returning the layout's own root, which bind needs; attaching is then
    // done by hand. With attachToParent true, parent must be non-null, or calling addView on it
    // fails with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break leaves it at the first missing view. For
    // example, if dialog_confirm is absent while the three views before it exist, the exception
    // names dialog_confirm even when dialog_tip is missing too.
    missingId: {
      id = R.id.dialog_button;
      LinearLayout dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_center_line;
      View dialogCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (dialogCenterLine == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_tip;
      TextView dialogTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogTip == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast requires the root passed to bind to
      // be a LinearLayout, otherwise a ClassCastException is thrown.
      return new DialogTipBinding((LinearLayout) rootView, dialogButton, dialogCancel,
          dialogCenterLine, dialogConfirm, dialogContent, dialogTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
