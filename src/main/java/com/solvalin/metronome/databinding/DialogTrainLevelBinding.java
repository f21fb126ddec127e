/*
 * Binds the dialog_train_level layout, whose root is a ConstraintLayout, to three ShapeTextView
 * fields. The inflate methods build the layout and hand its root to bind, which finds tv_complex,
 * tv_difficulty and tv_easily in that order. bind either returns a binding holding all three or
 * throws a NullPointerException naming the first ID not found.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;

public final class DialogTrainLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvComplex;

  @NonNull
  public final ShapeTextView tvDifficulty;

  @NonNull
  public final ShapeTextView tvEasily;

  private DialogTrainLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvComplex, @NonNull ShapeTextView tvDifficulty,
      @NonNull ShapeTextView tvEasily) {
    this.rootView = rootView;
    this.tvComplex = tvComplex;
    this.tvDifficulty = tvDifficulty;
    this.tvEasily = tvEasily;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the value returned is the layout root and not
    // parent; attachToParent is honoured afterwards by addView.
    View root = inflater.inflate(R.layout.dialog_train_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_complex;
      // findChildViewById returns whatever type the variable asks for, so a view with this ID that
      // is not a ShapeTextView fails here with a ClassCastException instead of returning null.
      ShapeTextView tvComplex = ViewBindings.findChildViewById(rootView, id);
      if (tvComplex == null) {
        break missingId;
      }

      id = R.id.tv_difficulty;
      ShapeTextView tvDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficulty == null) {
        break missingId;
      }

      id = R.id.tv_easily;
      ShapeTextView tvEasily = ViewBindings.findChildViewById(rootView, id);
      if (tvEasily == null) {
        break missingId;
      }

      return new DialogTrainLevelBinding((ConstraintLayout) rootView, tvComplex, tvDifficulty,
          tvEasily);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
