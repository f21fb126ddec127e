/*
 * Maps activity_run_change_details to typed fields: an input, a RecyclerView, three fixed and one
 * custom option each for rate and duration, two icons, a total text, confirm and delete buttons
 * and a title bar. inflate creates the root and optionally attaches it, then bind looks up every
 * view under that root and passes all of them to the private constructor in one step. Several
 * fields are ShapeTextView or ShapeEditText, so the layout must hold those exact classes at the
 * matching ids. Field names follow the ids in camel case, e.g. tv_duration_custom gives
 * tvDurationCustom.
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

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.solvalin.metronome.R;

/**
 * Holds the views of activity_run_change_details. All view fields are non-null: bind either finds
 * every required view or throws.
 */
public final class ActivityRunChangeDetailsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView deleteView;

  @NonNull
  public final ImageView durationMoreView;

  /**
   * Typed as ShapeEditText, so the layout must declare that class, not a plain EditText, at
   * input_name_view.
   */
  @NonNull
  public final ShapeEditText inputNameView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ImageView rateMoreView;

  @NonNull
  public final TextView sumDurationView;

  /**
   * A binding of the included title layout rather than a view, so its own views are its fields.
   */
  @NonNull
  public final TitleLayoutBinding titleView;

  @NonNull
  public final ShapeTextView tvConfirm;

  @NonNull
  public final ShapeTextView tvDurationCustom;

  @NonNull
  public final ShapeTextView tvDurationOne;

  @NonNull
  public final ShapeTextView tvDurationThree;

  @NonNull
  public final ShapeTextView tvDurationTwo;

  @NonNull
  public final ShapeTextView tvRateCustom;

  @NonNull
  public final ShapeTextView tvRateOne;

  @NonNull
  public final ShapeTextView tvRateThree;

  @NonNull
  public final ShapeTextView tvRateTwo;

  /**
   * Private constructor; only bind calls it, after all sixteen lookups succeed.
   */
  private ActivityRunChangeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView deleteView, @NonNull ImageView durationMoreView,
      @NonNull ShapeEditText inputNameView, @NonNull RecyclerView mRecyclerView,
      @NonNull ImageView rateMoreView, @NonNull TextView sumDurationView,
      @NonNull TitleLayoutBinding titleView, @NonNull ShapeTextView tvConfirm,
      @NonNull ShapeTextView tvDurationCustom, @NonNull ShapeTextView tvDurationOne,
      @NonNull ShapeTextView tvDurationThree, @NonNull ShapeTextView tvDurationTwo,
      @NonNull ShapeTextView tvRateCustom, @NonNull ShapeTextView tvRateOne,
      @NonNull ShapeTextView tvRateThree, @NonNull ShapeTextView tvRateTwo) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.durationMoreView = durationMoreView;
    this.inputNameView = inputNameView;
    this.mRecyclerView = mRecyclerView;
    this.rateMoreView = rateMoreView;
    this.sumDurationView = sumDurationView;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvDurationCustom = tvDurationCustom;
    this.tvDurationOne = tvDurationOne;
    this.tvDurationThree = tvDurationThree;
    this.tvDurationTwo = tvDurationTwo;
    this.tvRateCustom = tvRateCustom;
    this.tvRateOne = tvRateOne;
    this.tvRateThree = tvRateThree;
    this.tvRateTwo = tvRateTwo;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout, so callers can use it as one without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams until it is added somewhere.
   */
  @NonNull
  public static ActivityRunChangeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent, even when not attaching, turns the root's layout_ attributes into LayoutParams
   * for that parent.
   */
  @NonNull
  public static ActivityRunChangeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the binding wraps the layout's own root, then attaches by
    // hand when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_run_change_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRunChangeDetailsBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the code after it still sees the id that failed.
    int id;
    // Lookups run in field order and id holds the one being tried, so the exception names the
    // first missing view.
    missingId: {
      id = R.id.delete_view;
      // The lookup is generic and the cast happens at this assignment, so another class at
      // delete_view throws ClassCastException here.
      ShapeTextView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.duration_more_view;
      ImageView durationMoreView = ViewBindings.findChildViewById(rootView, id);
      if (durationMoreView == null) {
        break missingId;
      }

      id = R.id.input_name_view;
      ShapeEditText inputNameView = ViewBindings.findChildViewById(rootView, id);
      if (inputNameView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // The same id is also used by another layout's binding; only views under rootView are
      // searched, so the two never mix.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.rate_more_view;
      ImageView rateMoreView = ViewBindings.findChildViewById(rootView, id);
      if (rateMoreView == null) {
        break missingId;
      }

      id = R.id.sum_duration_view;
      TextView sumDurationView = ViewBindings.findChildViewById(rootView, id);
      if (sumDurationView == null) {
        break missingId;
      }

      id = R.id.title_view;
      // Kept as a plain View since an include's root type is not fixed here; the binding is built
      // from it next.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The included title_layout is bound here, so a view missing inside it fails before the
      // lookups that follow.
      TitleLayoutBinding binding_titleView = TitleLayoutBinding.bind(titleView);

      id = R.id.tv_confirm;
      ShapeTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_duration_custom;
      ShapeTextView tvDurationCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationCustom == null) {
        break missingId;
      }

      id = R.id.tv_duration_one;
      ShapeTextView tvDurationOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationOne == null) {
        break missingId;
      }

      id = R.id.tv_duration_three;
      ShapeTextView tvDurationThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationThree == null) {
        break missingId;
      }

      id = R.id.tv_duration_two;
      ShapeTextView tvDurationTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTwo == null) {
        break missingId;
      }

      id = R.id.tv_rate_custom;
      ShapeTextView tvRateCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvRateCustom == null) {
        break missingId;
      }

      id = R.id.tv_rate_one;
      ShapeTextView tvRateOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRateOne == null) {
        break missingId;
      }

      id = R.id.tv_rate_three;
      ShapeTextView tvRateThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRateThree == null) {
        break missingId;
      }

      id = R.id.tv_rate_two;
      ShapeTextView tvRateTwo = ViewBindings.findChildViewById(rootView, id);
      // The last lookup; reaching the return means every field was found.
      if (tvRateTwo == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the root of activity_run_change_details is not a
      // LinearLayout, this throws ClassCastException.
      return new ActivityRunChangeDetailsBinding((LinearLayout) rootView, deleteView,
          durationMoreView, inputNameView, mRecyclerView, rateMoreView, sumDurationView,
          binding_titleView, tvConfirm, tvDurationCustom, tvDurationOne, tvDurationThree,
          tvDurationTwo, tvRateCustom, tvRateOne, tvRateThree, tvRateTwo);
    }
    // getResourceName turns the int into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The only other way out of bind, so a binding is never returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
