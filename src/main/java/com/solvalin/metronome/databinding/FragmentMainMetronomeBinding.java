/*
 * Gives the metronome screen typed access to the fragment_main_metronome layout: a
 * ConstraintLayout root plus 26 descendant views, among them a FullScreenView and a
 * RotateControlView. Callers get an instance from one of the inflate methods, which build the
 * layout and then call bind, or they call bind themselves on a root they already have. bind looks
 * up every ID in the order the fields are declared and stops at the first one that is absent, so a
 * binding exists only when all 26 views are present. Nothing in the class changes after
 * construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvalin.metronome.R;
import com.solvalin.metronome.view.widget.FullScreenView;
import com.solvalin.metronome.view.widget.RotateControlView;

public final class FragmentMainMetronomeBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot. It is the same object that was
   * passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView countdownCloseView;

  @NonNull
  public final TextView countdownTitle;

  @NonNull
  public final ConstraintLayout countdownView;

  /**
   * Typed as FullScreenView, so the view with ID fullScreentView in the layout must be that class
   * or a subclass; otherwise bind fails with a ClassCastException at this lookup.
   */
  @NonNull
  public final FullScreenView fullScreentView;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final ImageView ivBpmAdd;

  @NonNull
  public final ImageView ivBpmReduce;

  @NonNull
  public final ImageView ivMenuLock;

  @NonNull
  public final ImageView ivMenuRecord;

  @NonNull
  public final ImageView ivMenuRole;

  @NonNull
  public final ImageView ivMenuSave;

  @NonNull
  public final ImageView ivMenuSetting;

  @NonNull
  public final ImageView ivMenuVoice;

  @NonNull
  public final LinearLayout llBars;

  /**
   * Declared as plain View, so any widget carrying ID menuCenter satisfies bind, and callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View menuCenter;

  /**
   * Likewise, the layout must hold a RotateControlView under this ID, because the lookup result is
   * assigned without a class check.
   */
  @NonNull
  public final RotateControlView rotateView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout selectBeat;

  @NonNull
  public final LinearLayout selectTimbre;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvBpmTitle;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSelectBeat;

  @NonNull
  public final TextView tvTimbre;

  /**
   * Private: instances come only from bind, which passes a view for every argument and never null.
   */
  private FragmentMainMetronomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appName, @NonNull ImageView countdownCloseView,
      @NonNull TextView countdownTitle, @NonNull ConstraintLayout countdownView,
      @NonNull FullScreenView fullScreentView, @NonNull ImageView imgPlay,
      @NonNull ImageView ivBpmAdd, @NonNull ImageView ivBpmReduce, @NonNull ImageView ivMenuLock,
      @NonNull ImageView ivMenuRecord, @NonNull ImageView ivMenuRole, @NonNull ImageView ivMenuSave,
      @NonNull ImageView ivMenuSetting, @NonNull ImageView ivMenuVoice,
      @NonNull LinearLayout llBars, @NonNull View menuCenter, @NonNull RotateControlView rotateView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout selectBeat,
      @NonNull LinearLayout selectTimbre, @NonNull LinearLayout titleView, @NonNull TextView tvBpm,
      @NonNull TextView tvBpmTitle, @NonNull TextView tvRecord, @NonNull TextView tvSelectBeat,
      @NonNull TextView tvTimbre) {
    this.rootView = rootView;
    this.appName = appName;
    this.countdownCloseView = countdownCloseView;
    this.countdownTitle = countdownTitle;
    this.countdownView = countdownView;
    this.fullScreentView = fullScreentView;
    this.imgPlay = imgPlay;
    this.ivBpmAdd = ivBpmAdd;
    this.ivBpmReduce = ivBpmReduce;
    this.ivMenuLock = ivMenuLock;
    this.ivMenuRecord = ivMenuRecord;
    this.ivMenuRole = ivMenuRole;
    this.ivMenuSave = ivMenuSave;
    this.ivMenuSetting = ivMenuSetting;
    this.ivMenuVoice = ivMenuVoice;
    this.llBars = llBars;
    this.menuCenter = menuCenter;
    this.rotateView = rotateView;
    this.scrollView = scrollView;
    this.selectBeat = selectBeat;
    this.selectTimbre = selectTimbre;
    this.titleView = titleView;
    this.tvBpm = tvBpm;
    this.tvBpmTitle = tvBpmTitle;
    this.tvRecord = tvRecord;
    this.tvSelectBeat = tvSelectBeat;
    this.tvTimbre = tvTimbre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The root gets no layout parameters from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentMainMetronomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMetronomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root rather than
    // parent. parent, when given, only supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_main_metronome, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true reaches this call and throws a
      // NullPointerException, so callers that attach must pass a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMetronomeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so when a lookup returns null and the break jumps
    // past the return, id still names that view. For example, if ivMenuLock and tvTimbre are both
    // missing, the block breaks at ivMenuLock, the ninth lookup, and the later views are never
    // searched.
    missingId: {
      id = R.id.appName;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, so an ID placed on the root would not be found.
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.countdownCloseView;
      ImageView countdownCloseView = ViewBindings.findChildViewById(rootView, id);
      if (countdownCloseView == null) {
        break missingId;
      }

      id = R.id.countdownTitle;
      TextView countdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (countdownTitle == null) {
        break missingId;
      }

      id = R.id.countdownView;
      // A nested ConstraintLayout. The assignment requires exactly that class or a subclass under
      // this ID in the layout.
      ConstraintLayout countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.fullScreentView;
      FullScreenView fullScreentView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreentView == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.ivBpmAdd;
      ImageView ivBpmAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivBpmAdd == null) {
        break missingId;
      }

      id = R.id.ivBpmReduce;
      ImageView ivBpmReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivBpmReduce == null) {
        break missingId;
      }

      id = R.id.ivMenuLock;
      ImageView ivMenuLock = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuLock == null) {
        break missingId;
      }

      id = R.id.ivMenuRecord;
      ImageView ivMenuRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuRecord == null) {
        break missingId;
      }

      id = R.id.ivMenuRole;
      ImageView ivMenuRole = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuRole == null) {
        break missingId;
      }

      id = R.id.ivMenuSave;
      ImageView ivMenuSave = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuSave == null) {
        break missingId;
      }

      id = R.id.ivMenuSetting;
      ImageView ivMenuSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuSetting == null) {
        break missingId;
      }

      id = R.id.ivMenuVoice;
      ImageView ivMenuVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuVoice == null) {
        break missingId;
      }

      // Looked up as R.id.ll_bars. The field name differs from the resource name, so searching the
      // layout for llBars will not find this view.
      id = R.id.ll_bars;
      LinearLayout llBars = ViewBindings.findChildViewById(rootView, id);
      if (llBars == null) {
        break missingId;
      }

      id = R.id.menuCenter;
      View menuCenter = ViewBindings.findChildViewById(rootView, id);
      if (menuCenter == null) {
        break missingId;
      }

      id = R.id.rotateView;
      RotateControlView rotateView = ViewBindings.findChildViewById(rootView, id);
      if (rotateView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectBeat;
      LinearLayout selectBeat = ViewBindings.findChildViewById(rootView, id);
      if (selectBeat == null) {
        break missingId;
      }

      id = R.id.selectTimbre;
      LinearLayout selectTimbre = ViewBindings.findChildViewById(rootView, id);
      if (selectTimbre == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvBpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tvBpmTitle;
      TextView tvBpmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmTitle == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvSelectBeat;
      TextView tvSelectBeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectBeat == null) {
        break missingId;
      }

      id = R.id.tvTimbre;
      TextView tvTimbre = ViewBindings.findChildViewById(rootView, id);
      if (tvTimbre == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeeded. The root cast needs the view passed to bind
      // to be a ConstraintLayout, or a ClassCastException is thrown instead of the missing-view
      // exception.
      return new FragmentMainMetronomeBinding((ConstraintLayout) rootView, appName,
          countdownCloseView, countdownTitle, countdownView, fullScreentView, imgPlay, ivBpmAdd,
          ivBpmReduce, ivMenuLock, ivMenuRecord, ivMenuRole, ivMenuSave, ivMenuSetting, ivMenuVoice,
          llBars, menuCenter, rotateView, scrollView, selectBeat, selectTimbre, titleView, tvBpm,
          tvBpmTitle, tvRecord, tvSelectBeat, tvTimbre);
    }
    // The message carries the resource name rather than the integer, for example
    // com.solvalin.metronome:id/tvBpm when tvBpm is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, and only the message text identifies which view was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
