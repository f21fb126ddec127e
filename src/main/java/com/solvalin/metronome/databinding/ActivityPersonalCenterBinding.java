/*
 * Maps activity_personal_center to typed fields, so callers reach each row, image and text and the
 * title bar without searching the tree themselves. Both inflate overloads end in bind, which does
 * every lookup once and passes the results to the private constructor; after that nothing changes.
 * Each field name is its layout id in camel case, e.g. ll_checkUpdate gives llCheckUpdate. The
 * title bar is held as a TitleLayoutBinding built from the included layout, not as a plain view.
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

import com.solvalin.metronome.R;

/**
 * Holds the views of activity_personal_center. All view fields are non-null: bind either finds
 * every required view or throws.
 */
public final class ActivityPersonalCenterBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, typed as the layout's root LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final LinearLayout llOffLogin;

  @NonNull
  public final LinearLayout llOutLogin;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSuggestion;

  /**
   * The included title bar's inner views are fields of this nested binding.
   */
  @NonNull
  public final TitleLayoutBinding toolbar;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPersonalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVipEquity, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llGao,
      @NonNull LinearLayout llKefu, @NonNull LinearLayout llOffLogin,
      @NonNull LinearLayout llOutLogin, @NonNull LinearLayout llPrivacy,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llSuggestion,
      @NonNull TitleLayoutBinding toolbar, @NonNull ImageView userIcon, @NonNull TextView userName,
      @NonNull TextView vipTime) {
    this.rootView = rootView;
    this.ivVipEquity = ivVipEquity;
    this.llAgreement = llAgreement;
    this.llCheckUpdate = llCheckUpdate;
    this.llGao = llGao;
    this.llKefu = llKefu;
    this.llOffLogin = llOffLogin;
    this.llOutLogin = llOutLogin;
    this.llPrivacy = llPrivacy;
    this.llSetting = llSetting;
    this.llSuggestion = llSuggestion;
    this.toolbar = toolbar;
    this.userIcon = userIcon;
    this.userName = userName;
    this.vipTime = vipTime;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached view; the caller must add getRoot() to a parent or set it as content
   * itself.
   */
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent, even when not attaching, lets the root's layout_ attributes become
   * LayoutParams for it; with a null parent those attributes are dropped.
   */
  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path below can read the last id tried.
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.iv_vip_equity;
      // Searches only the views under rootView, so ids shared with other layouts cannot be picked
      // up from elsewhere.
      ImageView ivVipEquity = ViewBindings.findChildViewById(rootView, id);
      // A null here skips straight to the throw; no later lookup runs.
      if (ivVipEquity == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_checkUpdate;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_gao;
      LinearLayout llGao = ViewBindings.findChildViewById(rootView, id);
      if (llGao == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_off_login;
      LinearLayout llOffLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOffLogin == null) {
        break missingId;
      }

      id = R.id.ll_out_login;
      LinearLayout llOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOutLogin == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_suggestion;
      LinearLayout llSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestion == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Kept as a plain View because an include can have any root type; TitleLayoutBinding wraps
      // it next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included title_layout is bound here, so a view missing inside it fails before the
      // lookups that follow.
      TitleLayoutBinding binding_toolbar = TitleLayoutBinding.bind(toolbar);

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vip_time;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of activity_personal_center is not a
      // LinearLayout, this throws ClassCastException.
      return new ActivityPersonalCenterBinding((LinearLayout) rootView, ivVipEquity, llAgreement,
          llCheckUpdate, llGao, llKefu, llOffLogin, llOutLogin, llPrivacy, llSetting, llSuggestion,
          binding_toolbar, userIcon, userName, vipTime);
    }
    // getResourceName gives the full package:type/entry form, so the message carries the whole id
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // This is the only other exit, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
