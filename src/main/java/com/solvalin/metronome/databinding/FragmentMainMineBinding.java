/*
 * Binds the fragment_main_mine layout to 15 typed fields under a ConstraintLayout root: one
 * FrameLayout, ten LinearLayout rows, two ImageViews and two TextViews. The inflate methods create
 * the layout and defer to bind. bind resolves each ID in field order and returns a binding only if
 * every one is found; otherwise it throws at the first gap. The root passed to bind is what
 * getRoot later returns.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.metronome.R;

public final class FragmentMainMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as FrameLayout, so the view with this ID must be a FrameLayout or a subclass; bind
   * assigns it without checking.
   */
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ImageView ivVipEquity;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llGao;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llMeasure;

  /**
   * Distinct from llOutLogin below. Each is looked up separately, and both must be present for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout llOffLogin;

  @NonNull
  public final LinearLayout llOutLogin;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSuggestion;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipTime;

  /**
   * Reachable only through bind, so every argument has already been checked for null.
   */
  private FragmentMainMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull ImageView ivVipEquity,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llCheckUpdate,
      @NonNull LinearLayout llGao, @NonNull LinearLayout llKefu, @NonNull LinearLayout llMeasure,
      @NonNull LinearLayout llOffLogin, @NonNull LinearLayout llOutLogin,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llSuggestion, @NonNull ImageView userIcon, @NonNull TextView userName,
      @NonNull TextView vipTime) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.ivVipEquity = ivVipEquity;
    this.llAgreement = llAgreement;
    this.llCheckUpdate = llCheckUpdate;
    this.llGao = llGao;
    this.llKefu = llKefu;
    this.llMeasure = llMeasure;
    this.llOffLogin = llOffLogin;
    this.llOutLogin = llOutLogin;
    this.llPrivacy = llPrivacy;
    this.llSetting = llSetting;
    this.llSuggestion = llSuggestion;
    this.userIcon = userIcon;
    this.userName = userName;
    this.vipTime = vipTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no layout parameters and is returned unattached; the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which is the
    // argument bind needs. parent contributes only layout parameters.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, the break exits with the failing ID. For example, with
    // only userName absent, the first 13 lookups pass, id is R.id.userName, and vipTime is never
    // checked.
    missingId: {
      id = R.id.bannerView;
      // The search covers rootView's descendants but not rootView itself, and a null result is the
      // only sign of failure.
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.ivVipEquity;
      ImageView ivVipEquity = ViewBindings.findChildViewById(rootView, id);
      if (ivVipEquity == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.llCheckUpdate;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.llGao;
      LinearLayout llGao = ViewBindings.findChildViewById(rootView, id);
      if (llGao == null) {
        break missingId;
      }

      id = R.id.llKefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.llMeasure;
      LinearLayout llMeasure = ViewBindings.findChildViewById(rootView, id);
      if (llMeasure == null) {
        break missingId;
      }

      id = R.id.llOffLogin;
      LinearLayout llOffLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOffLogin == null) {
        break missingId;
      }

      id = R.id.llOutLogin;
      LinearLayout llOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOutLogin == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.llSuggestion;
      LinearLayout llSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestion == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipTime;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view. The cast requires rootView to be a
      // ConstraintLayout, otherwise a ClassCastException escapes instead of the missing-view
      // error.
      return new FragmentMainMineBinding((ConstraintLayout) rootView, bannerView, ivVipEquity,
          llAgreement, llCheckUpdate, llGao, llKefu, llMeasure, llOffLogin, llOutLogin, llPrivacy,
          llSetting, llSuggestion, userIcon, userName, vipTime);
    }
    // Only reached after a break. The resource name, such as com.solvalin.metronome:id/llPrivacy,
    // tells which ID the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException; only its message, which ends with the resource
    // name, says which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
