/*
 * Wraps an inflated dialog_comment layout, rooted in a ConstraintLayout, in typed references to
 * three ShapeTextView buttons and a close icon. Both inflate overloads hand the root to bind. bind
 * finds each child by id in field order and builds the binding only if all four are present;
 * otherwise it throws with the first missing id.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;

/**
 * Holds the views of dialog_comment. All view fields are non-null: bind either finds every required
 * view or throws.
 */
public final class DialogCommentBinding implements ViewBinding {
  /**
   * Surfaced by getRoot with its ConstraintLayout type, matching the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView buyVip;

  @NonNull
  public final ImageView closeView;

  /**
   * The id is spelled goodCommnet in the layout, and the lookup in bind uses that exact spelling;
   * lookViode is the same.
   */
  @NonNull
  public final ShapeTextView goodCommnet;

  @NonNull
  public final ShapeTextView lookViode;

  private DialogCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView buyVip,
      @NonNull ImageView closeView, @NonNull ShapeTextView goodCommnet,
      @NonNull ShapeTextView lookViode) {
    this.rootView = rootView;
    this.buyVip = buyVip;
    this.closeView = closeView;
    this.goodCommnet = goodCommnet;
    this.lookViode = lookViode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation runs the same checks as binding an existing view.
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      // Ids in this layout are written in camelCase, so each R.id name here is identical to its
      // field name.
      id = R.id.buyVip;
      ShapeTextView buyVip = ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.closeView;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // Example: if goodCommnet is absent, buyVip and closeView are found first, id is
      // R.id.goodCommnet when the break runs, and lookViode is never searched.
      id = R.id.goodCommnet;
      ShapeTextView goodCommnet = ViewBindings.findChildViewById(rootView, id);
      if (goodCommnet == null) {
        break missingId;
      }

      id = R.id.lookViode;
      ShapeTextView lookViode = ViewBindings.findChildViewById(rootView, id);
      if (lookViode == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of dialog_comment is not a ConstraintLayout,
      // this throws ClassCastException.
      return new DialogCommentBinding((ConstraintLayout) rootView, buyVip, closeView, goodCommnet,
          lookViode);
    }
    // Only a break reaches here; getResourceName gives the message a readable name in place of the
    // int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
