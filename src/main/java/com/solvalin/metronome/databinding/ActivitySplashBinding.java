/*
 * Wraps an inflated activity_splash layout, whose root is a ConstraintLayout, in a typed reference
 * to its advert FrameLayout. inflate hands the new root to bind, which looks up advert and either
 * builds the binding or throws naming the missing id.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.metronome.R;

/**
 * Holds the views of activity_splash. All view fields are non-null: bind either finds every
 * required view or throws.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one required child; bind fails if no FrameLayout with id advert is found under the root.
   */
  @NonNull
  public final FrameLayout advert;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout advert) {
    this.rootView = rootView;
    this.advert = advert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so no container is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.advert;
      // The typed assignment also checks the view's class: a view under advert that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout advert = ViewBindings.findChildViewById(rootView, id);
      if (advert == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of activity_splash is not a ConstraintLayout,
      // this throws ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, advert);
    }
    // With only one lookup, id can only be R.id.advert when this runs; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
