/*
 * Wraps an inflated activity_runrate_details layout in typed references to its banner FrameLayout
 * and to the title section, which is itself wrapped in a TitleLayoutBinding. Both inflate
 * overloads end in bind, which looks up each required child by id and constructs the instance only
 * after every lookup succeeds, so a half-built binding is never returned.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.metronome.R;

/**
 * Holds the views of activity_runrate_details. All view fields are non-null: bind either finds
 * every required view or throws.
 */
public final class ActivityRunrateDetailsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the View return type of ViewBinding to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  /**
   * Holds a binding object, not a view: it is built from the view found under title_view rather
   * than holding that view directly.
   */
  @NonNull
  public final TitleLayoutBinding titleView;

  private ActivityRunrateDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerView, @NonNull TitleLayoutBinding titleView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunrateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build LayoutParams from, so the root's layout_
    // attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunrateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_runrate_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunrateDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.banner_view;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Typed as plain View, so this step checks only that title_view is present, not what class
      // it is.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The included title_layout is bound here, so a view missing inside it fails before the
      // lookups that follow.
      TitleLayoutBinding binding_titleView = TitleLayoutBinding.bind(titleView);

      // The root is cast, not looked up: if the root of activity_runrate_details is not a
      // LinearLayout, this throws ClassCastException.
      return new ActivityRunrateDetailsBinding((LinearLayout) rootView, bannerView,
          binding_titleView);
    }
    // Reached only through a break; getResourceName maps the int back to a name of the form
    // package:id/banner_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
