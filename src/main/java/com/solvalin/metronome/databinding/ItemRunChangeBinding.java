/*
 * Wraps an item_run_change view tree rooted at a ShapeConstraintLayout and exposes btnDelete,
 * tvDuration, tvEdit and tvLevel as final fields. The two inflate methods both end in bind, and
 * bind can also wrap a tree that other code inflated. It resolves each id under the root in field
 * order, throws on the first missing one, and builds the binding through the private constructor
 * only after all four are found.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.solvalin.metronome.R;

/**
 * Holds the views of item_run_change. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class ItemRunChangeBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Typed ImageView: the view under R.id.btnDelete must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLevel;

  private ItemRunChangeBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView btnDelete, @NonNull TextView tvDuration, @NonNull TextView tvEdit,
      @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvDuration = tvDuration;
    this.tvEdit = tvEdit;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_ attributes are not turned into layout params during
   * inflation.
   */
  @NonNull
  public static ItemRunChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_run_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunChangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      // Ids are mixed case as declared (btnDelete and tvEdit beside tv_duration and tv_level);
      // lookups follow field order, so with btnDelete present and tv_duration missing the message
      // names tv_duration.
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of item_run_change is not a
      // ShapeConstraintLayout, this throws ClassCastException.
      return new ItemRunChangeBinding((ShapeConstraintLayout) rootView, btnDelete, tvDuration,
          tvEdit, tvLevel);
    }
    // Translates the int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
