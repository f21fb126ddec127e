/*
 * Turns the dialog_login_agreement layout into a holder of typed view references. Both inflate
 * methods end in bind, which finds each required child by id and only then calls the private
 * constructor. Nothing else can construct the class, so an instance exists only when every view
 * was found. The binding keeps no other state, and its views belong to whatever hierarchy the root
 * is attached to.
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
 * Holds the views of dialog_login_agreement. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class DialogLoginAgreementBinding implements ViewBinding {
  /**
   * Private and typed as the layout's root class; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvAgrrment;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  private DialogLoginAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvAgrrment, @NonNull ShapeTextView tvCancel,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvAgrrment = tvAgrrment;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_login_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.tv_agrrment;
      // findChildViewById searches the descendants of rootView, never rootView itself. A view with
      // this id but another class makes this assignment throw ClassCastException instead of taking
      // the missing-id path.
      ShapeTextView tvAgrrment = ViewBindings.findChildViewById(rootView, id);
      if (tvAgrrment == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of dialog_login_agreement is not a
      // LinearLayout, this throws ClassCastException.
      return new DialogLoginAgreementBinding((LinearLayout) rootView, tvAgrrment, tvCancel,
          tvContent);
    }
    // Reached only through a break, with id naming the lookup that failed; getResourceName gives
    // it in the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
