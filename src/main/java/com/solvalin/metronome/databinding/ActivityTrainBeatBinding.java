/*
 * Gives typed access to the views of the activity_train_beat layout: four ShapeViews, two plain
 * Views, a ShapeTextView and an included title layout. inflate creates the tree from the layout
 * resource and passes its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind checks eight ids in the order the fields are declared, wraps the title view in its own
 * binding, and either returns a fully populated instance or throws a NullPointerException naming
 * the first missing id. All fields are final and set once, so the binding reflects the tree as it
 * was at bind time.
 */
package com.solvalin.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.solvalin.metronome.R;

public final class ActivityTrainBeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeView fourView;

  /**
   * Typed only as View, like lineTwoView, so any widget that carries this id satisfies the lookup;
   * no narrower cast is applied.
   */
  @NonNull
  public final View lineThreeView;

  @NonNull
  public final View lineTwoView;

  @NonNull
  public final ShapeView oneView;

  @NonNull
  public final ShapeTextView repeatView;

  @NonNull
  public final ShapeView threeView;

  /**
   * A nested binding for the included title, found through the id titleView rather than being the
   * raw view.
   */
  @NonNull
  public final TitleLayoutBinding titleView;

  @NonNull
  public final ShapeView twoView;

  private ActivityTrainBeatBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView fourView,
      @NonNull View lineThreeView, @NonNull View lineTwoView, @NonNull ShapeView oneView,
      @NonNull ShapeTextView repeatView, @NonNull ShapeView threeView,
      @NonNull TitleLayoutBinding titleView, @NonNull ShapeView twoView) {
    this.rootView = rootView;
    this.fourView = fourView;
    this.lineThreeView = lineThreeView;
    this.lineTwoView = lineTwoView;
    this.oneView = oneView;
    this.repeatView = repeatView;
    this.threeView = threeView;
    this.titleView = titleView;
    this.twoView = twoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainBeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's own root reaches bind, then attaches it
   * manually only if attachToParent is true.
   */
  @NonNull
  public static ActivityTrainBeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_beat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Assigning each lookup result to a typed local casts the found view, so a view with the right
   * id but the wrong class, such as a plain View where a ShapeView is expected, fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ActivityTrainBeatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The order of lookups decides the message: if both one_view and two_view are absent, one_view
    // is reported because it is checked first and the block is left at once.
    missingId: {
      id = R.id.four_view;
      ShapeView fourView = ViewBindings.findChildViewById(rootView, id);
      if (fourView == null) {
        break missingId;
      }

      id = R.id.line_three_view;
      View lineThreeView = ViewBindings.findChildViewById(rootView, id);
      if (lineThreeView == null) {
        break missingId;
      }

      id = R.id.line_two_view;
      View lineTwoView = ViewBindings.findChildViewById(rootView, id);
      if (lineTwoView == null) {
        break missingId;
      }

      id = R.id.one_view;
      ShapeView oneView = ViewBindings.findChildViewById(rootView, id);
      if (oneView == null) {
        break missingId;
      }

      id = R.id.repeat_view;
      ShapeTextView repeatView = ViewBindings.findChildViewById(rootView, id);
      if (repeatView == null) {
        break missingId;
      }

      id = R.id.three_view;
      ShapeView threeView = ViewBindings.findChildViewById(rootView, id);
      if (threeView == null) {
        break missingId;
      }

      id = R.id.titleView;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title wrapper is built before two_view is looked up, so any exception it throws comes
      // ahead of a missing two_view.
      TitleLayoutBinding binding_titleView = TitleLayoutBinding.bind(titleView);

      id = R.id.two_view;
      ShapeView twoView = ViewBindings.findChildViewById(rootView, id);
      if (twoView == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityTrainBeatBinding((ConstraintLayout) rootView, fourView, lineThreeView,
          lineTwoView, oneView, repeatView, threeView, binding_titleView, twoView);
    }
    // Resolves the numeric id to its resource name so that the exception message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
