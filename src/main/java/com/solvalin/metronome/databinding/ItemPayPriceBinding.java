/*
 * Wraps one item_pay_price row, whose root is a ShapeLinearLayout, and exposes its four TextViews
 * as final fields. inflate builds the tree and delegates to bind; bind finds tv_price,
 * tv_price_details, tv_price_old and tv_price_title in that order, throws on the first one absent,
 * then casts the root and calls the private constructor. Because it only holds references, the
 * binding reflects whatever later code writes into those views.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.solvalin.metronome.R;

/**
 * Holds the views of item_pay_price. All view fields are non-null: bind either finds every required
 * view or throws.
 */
public final class ItemPayPriceBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; the declared type ShapeLinearLayout is what the cast in
   * bind requires of the layout's root element.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDetails;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvPriceTitle;

  private ItemPayPriceBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDetails, @NonNull TextView tvPriceOld,
      @NonNull TextView tvPriceTitle) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvPriceDetails = tvPriceDetails;
    this.tvPriceOld = tvPriceOld;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent, even with attachToParent false, gives the inflater a parent type for
   * building the root's layout params from its layout_ attributes.
   */
  @NonNull
  public static ItemPayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_pay_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayPriceBinding bind(@NonNull View rootView) {
    // Left unassigned here; each break comes right after an assignment, which is what lets the
    // code after the block read it.
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_details;
      TextView tvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetails == null) {
        break missingId;
      }

      id = R.id.tv_price_old;
      TextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of item_pay_price is not a ShapeLinearLayout,
      // this throws ClassCastException.
      return new ItemPayPriceBinding((ShapeLinearLayout) rootView, tvPrice, tvPriceDetails,
          tvPriceOld, tvPriceTitle);
    }
    // Maps the id that failed back to its resource name; for a missing tv_price_old this is the
    // full name ending in id/tv_price_old.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
