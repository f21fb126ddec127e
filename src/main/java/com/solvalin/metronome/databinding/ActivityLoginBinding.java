/*
 * Binds the login layout. inflate creates the tree from R.layout.activity_login, and bind collects
 * eight children by id into final fields: aggreeView, the icon and background images, loginQq and
 * loginWx, readView, the included toolbar and the app name text. Lookups run in a fixed order and
 * stop at the first absent id. That id is reported in a NullPointerException, and no binding is
 * returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aggreeView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ShapeTextView loginQq;

  @NonNull
  public final ShapeTextView loginWx;

  @NonNull
  public final TextView readView;

  @NonNull
  public final TitleLayoutBinding toolbar;

  @NonNull
  public final TextView tvAppName;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aggreeView,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivBg, @NonNull ShapeTextView loginQq,
      @NonNull ShapeTextView loginWx, @NonNull TextView readView,
      @NonNull TitleLayoutBinding toolbar, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.aggreeView = aggreeView;
    this.ivAppIcon = ivAppIcon;
    this.ivBg = ivBg;
    this.loginQq = loginQq;
    this.loginWx = loginWx;
    this.readView = readView;
    this.toolbar = toolbar;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload that passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit that container; attaching
    // happens separately below, so the binding still wraps the inflated root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every view is required: on a null lookup, control jumps past the return to the error path,
    // with id holding the id of the failed lookup.
    missingId: {
      id = R.id.aggree_view;
      LinearLayout aggreeView = ViewBindings.findChildViewById(rootView, id);
      if (aggreeView == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.login_qq;
      ShapeTextView loginQq = ViewBindings.findChildViewById(rootView, id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_wx;
      ShapeTextView loginWx = ViewBindings.findChildViewById(rootView, id);
      if (loginWx == null) {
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
      // The toolbar is an included layout, so it is found as a plain View and then wrapped in
      // TitleLayoutBinding to expose its own children.
      TitleLayoutBinding binding_toolbar = TitleLayoutBinding.bind(toolbar);

      // Order only decides which missing id is reported first; e.g. if both toolbar and
      // tv_app_name are absent, the message names toolbar.
      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, aggreeView, ivAppIcon, ivBg, loginQq,
          loginWx, readView, binding_toolbar, tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when the inflated layout lacks a view this class expects, e.g. when an id has been
    // removed from activity_login.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
