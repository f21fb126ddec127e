/*
 * Builds typed references into the dialog_privacy_policy layout. inflate creates the tree and
 * hands it to bind, which checks btCancel, btSure and tvContent in turn. The binding is
 * constructed only when all three exist, so every instance holds non-null views, and the class
 * adds no state beyond those references.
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
 * Holds the views of dialog_privacy_policy. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btCancel;

  @NonNull
  public final ShapeTextView btSure;

  @NonNull
  public final TextView tvContent;

  /**
   * Called only from bind after all lookups succeed, so each final field is set exactly once and
   * never to null.
   */
  private DialogPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView btCancel, @NonNull ShapeTextView btSure, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSure = btSure;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, so inflate(inflater, parent, true) yields a root
    // that is already a child of parent.
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.bt_cancel;
      ShapeTextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      // The result of findChildViewById is cast to ShapeTextView here, so a different widget class
      // under bt_sure fails with ClassCastException rather than a missing-id error.
      ShapeTextView btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of dialog_privacy_policy is not a
      // LinearLayout, this throws ClassCastException.
      return new DialogPrivacyPolicyBinding((LinearLayout) rootView, btCancel, btSure, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a resource or state error, so
    // catch blocks must name that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
