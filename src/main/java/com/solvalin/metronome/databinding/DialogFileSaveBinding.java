/*
 * Wraps an inflated dialog_file_save layout in typed references to a name input and to cancel and
 * save text views. inflate passes the new root to bind, which looks up the three children by id in
 * field order and constructs the binding only when all are found. The first one missing is named
 * in the exception.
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

import com.hjq.shape.view.ShapeEditText;
import com.solvalin.metronome.R;

/**
 * Holds the views of dialog_file_save. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class DialogFileSaveBinding implements ViewBinding {
  /**
   * Returned from getRoot as LinearLayout, the type that the cast in bind enforces.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  /**
   * Typed as ShapeEditText, so the view under dialog_name must be that class; an EditText of
   * another class there throws ClassCastException in bind.
   */
  @NonNull
  public final ShapeEditText dialogName;

  @NonNull
  public final TextView dialogSave;

  private DialogFileSaveBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull ShapeEditText dialogName, @NonNull TextView dialogSave) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogName = dialogName;
    this.dialogSave = dialogSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, for callers without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_file_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileSaveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      // Example: a layout with dialog_name and dialog_save but no dialog_cancel fails on this
      // first lookup, and the other two are not searched.
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_name;
      ShapeEditText dialogName = ViewBindings.findChildViewById(rootView, id);
      if (dialogName == null) {
        break missingId;
      }

      id = R.id.dialog_save;
      TextView dialogSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogSave == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of dialog_file_save is not a LinearLayout,
      // this throws ClassCastException.
      return new DialogFileSaveBinding((LinearLayout) rootView, dialogCancel, dialogName,
          dialogSave);
    }
    // Reached only by a break, with id still set to the failing lookup; getResourceName renders it
    // as a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
