/*
 * Binding for the payment layout. inflate creates R.layout.activity_pay, and bind fetches nine
 * required children by id: aliPayView and wxPayView with imgChooseAli and imgChooseWx, the price
 * RecyclerView, readView, the included toolbar, tvPay and tvVipStatus. They are stored in public
 * final fields, so code using the screen does not have to search by id again. The first absent id
 * stops binding with a NullPointerException carrying its resource name. Otherwise the constructor
 * gets all the views and the root cast to LinearLayout.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aliPayView;

  @NonNull
  public final ImageView imgChooseAli;

  @NonNull
  public final ImageView imgChooseWx;

  @NonNull
  public final RecyclerView priceRecyclerView;

  @NonNull
  public final TextView readView;

  @NonNull
  public final TitleLayoutBinding toolbar;

  @NonNull
  public final ShapeTextView tvPay;

  @NonNull
  public final ShapeTextView tvVipStatus;

  @NonNull
  public final LinearLayout wxPayView;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aliPayView,
      @NonNull ImageView imgChooseAli, @NonNull ImageView imgChooseWx,
      @NonNull RecyclerView priceRecyclerView, @NonNull TextView readView,
      @NonNull TitleLayoutBinding toolbar, @NonNull ShapeTextView tvPay,
      @NonNull ShapeTextView tvVipStatus, @NonNull LinearLayout wxPayView) {
    this.rootView = rootView;
    this.aliPayView = aliPayView;
    this.imgChooseAli = imgChooseAli;
    this.imgChooseWx = imgChooseWx;
    this.priceRecyclerView = priceRecyclerView;
    this.readView = readView;
    this.toolbar = toolbar;
    this.tvPay = tvPay;
    this.tvVipStatus = tvVipStatus;
    this.wxPayView = wxPayView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view to parent only when asked; the returned binding always
    // wraps the inflated root, never the parent.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups follow one pattern: set id, search under rootView, break on null; a view
    // with the same id outside rootView is not picked up.
    missingId: {
      id = R.id.ali_pay_view;
      LinearLayout aliPayView = ViewBindings.findChildViewById(rootView, id);
      if (aliPayView == null) {
        break missingId;
      }

      id = R.id.img_choose_ali;
      ImageView imgChooseAli = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseAli == null) {
        break missingId;
      }

      id = R.id.img_choose_wx;
      ImageView imgChooseWx = ViewBindings.findChildViewById(rootView, id);
      if (imgChooseWx == null) {
        break missingId;
      }

      id = R.id.price_recycler_view;
      RecyclerView priceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (priceRecyclerView == null) {
        break missingId;
      }

      id = R.id.read_view;
      TextView readView = ViewBindings.findChildViewById(rootView, id);
      if (readView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar's inner views are reached through this nested binding rather than through separate
      // fields on this class.
      TitleLayoutBinding binding_toolbar = TitleLayoutBinding.bind(toolbar);

      id = R.id.tv_pay;
      ShapeTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_vip_status;
      ShapeTextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      // A binding is built only after all nine views resolve; e.g. a layout missing only
      // tv_vip_status throws naming tv_vip_status, and wx_pay_view is never looked up.
      id = R.id.wx_pay_view;
      LinearLayout wxPayView = ViewBindings.findChildViewById(rootView, id);
      if (wxPayView == null) {
        break missingId;
      }

      return new ActivityPayBinding((LinearLayout) rootView, aliPayView, imgChooseAli, imgChooseWx,
          priceRecyclerView, readView, binding_toolbar, tvPay, tvVipStatus, wxPayView);
    }
    // The message uses the resource name rather than the raw integer, so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
