/*
 * Binds item_train_electric_child, a FrameLayout root around one ShapeView named view. inflate
 * creates the layout and may add it to a parent by hand. bind takes any inflated root, finds the
 * ShapeView by id, and returns a holder whose two references never change. getRoot hands back the
 * FrameLayout, which is the view to add to a parent.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.solvalin.metronome.R;

/**
 * Holds the views of item_train_electric_child. All view fields are non-null: bind either finds
 * every required view or throws.
 */
public final class ItemTrainElectricChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeView view;

  private ItemTrainElectricChildBinding(@NonNull FrameLayout rootView, @NonNull ShapeView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainElectricChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no LayoutParams are generated from the root's layout_ attributes; the
    // three-argument form keeps them when a parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainElectricChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_train_electric_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainElectricChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.view;
      // The search covers only views below rootView, so the FrameLayout root is never the match,
      // even if it carried R.id.view.
      ShapeView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of item_train_electric_child is not a
      // FrameLayout, this throws ClassCastException.
      return new ItemTrainElectricChildBinding((FrameLayout) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
