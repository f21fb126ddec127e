/*
 * Gives typed access to the syllable layout: its LinearLayout root and the SyllableBeatView inside
 * it. Inflation goes through bind, which looks up the one child by ID and throws with the ID's
 * resource name when it is missing.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.metronome.R;
import com.solvalin.metronome.view.widget.SyllableBeatView;

public final class LayoutSyllableViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SyllableBeatView syllableBeatView;

  @NonNull
  public final LinearLayout syllableView;

  private LayoutSyllableViewBinding(@NonNull LinearLayout rootView,
      @NonNull SyllableBeatView syllableBeatView, @NonNull LinearLayout syllableView) {
    this.rootView = rootView;
    this.syllableBeatView = syllableBeatView;
    this.syllableView = syllableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSyllableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSyllableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's root, so bind checks the
    // right tree; attaching, when asked, happens afterwards through addView.
    View root = inflater.inflate(R.layout.layout_syllable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSyllableViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.syllable_beat_view;
      SyllableBeatView syllableBeatView = ViewBindings.findChildViewById(rootView, id);
      if (syllableBeatView == null) {
        break missingId;
      }

      // The syllableView field is the root itself, cast again, so syllableView and getRoot()
      // return the same LinearLayout object.
      LinearLayout syllableView = (LinearLayout) rootView;

      return new LayoutSyllableViewBinding((LinearLayout) rootView, syllableBeatView,
          syllableView);
    }
    // Reached only through break, with id still holding the ID whose lookup failed, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
