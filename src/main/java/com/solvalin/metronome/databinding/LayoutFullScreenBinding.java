/*
 * Wraps the full-screen layout, whose root is a ConstraintLayout holding the lock SeekBar, so
 * callers reach both through typed fields. Both inflate overloads end in bind, which finds the
 * SeekBar under the given root and throws with the layout ID's resource name when it is absent.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.metronome.R;

public final class LayoutFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar seekbarLock;

  private LayoutFullScreenBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar seekbarLock) {
    this.rootView = rootView;
    this.seekbarLock = seekbarLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attaching is left to
    // addView so that bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seekbar_lock;
      SeekBar seekbarLock = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLock == null) {
        break missingId;
      }

      return new LayoutFullScreenBinding((ConstraintLayout) rootView, seekbarLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
