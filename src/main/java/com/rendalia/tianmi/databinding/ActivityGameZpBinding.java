/*
 * Binds the activity_game_zp layout to typed fields: three app widgets, GameZPLayout,
 * GameZpResultLayout and GameZPTipLayout, plus four views kept as plain View. inflate builds the
 * view tree and passes its root to bind. bind can also be called on its own to wrap a tree built
 * elsewhere. bind looks up the seven ids in a fixed order and stops at the first missing one, so
 * the exception names a single id even when several are absent.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.game.zp.widgets.GameZPLayout;
import com.rendalia.tianmi.main.game.zp.widgets.GameZPTipLayout;
import com.rendalia.tianmi.main.game.zp.widgets.GameZpResultLayout;

/** Binding for activity_game_zp. */
public final class ActivityGameZpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameZPLayout gameView;

  @NonNull
  public final GameZpResultLayout layRewardResult;

  /**
   * more, rank, todayResult and zpContent are stored as View, so any subtype-specific call needs a
   * cast by the caller.
   */
  @NonNull
  public final View more;

  @NonNull
  public final View rank;

  @NonNull
  public final GameZPTipLayout tipView;

  @NonNull
  public final View todayResult;

  @NonNull
  public final View zpContent;

  private ActivityGameZpBinding(@NonNull ConstraintLayout rootView, @NonNull GameZPLayout gameView, @NonNull GameZpResultLayout layRewardResult, @NonNull View more, @NonNull View rank, @NonNull GameZPTipLayout tipView, @NonNull View todayResult, @NonNull View zpContent) {
    this.rootView = rootView;
    this.gameView = gameView;
    this.layRewardResult = layRewardResult;
    this.more = more;
    this.rank = rank;
    this.tipView = tipView;
    this.todayResult = todayResult;
    this.zpContent = zpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameZpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // own layout size attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameZpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_game_zp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameZpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gameView;
      // The lookup searches below rootView, and the assignment casts the result to GameZPLayout. A
      // view with this id but a different class therefore fails with ClassCastException.
      GameZPLayout gameView = ViewBindings.findChildViewById(rootView, id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.layRewardResult;
      GameZpResultLayout layRewardResult = ViewBindings.findChildViewById(rootView, id);
      if (layRewardResult == null) {
        break missingId;
      }

      id = R.id.more;
      View more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rank;
      View rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.tipView;
      GameZPTipLayout tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.todayResult;
      View todayResult = ViewBindings.findChildViewById(rootView, id);
      if (todayResult == null) {
        break missingId;
      }

      id = R.id.zpContent;
      View zpContent = ViewBindings.findChildViewById(rootView, id);
      if (zpContent == null) {
        break missingId;
      }

      // Reached only after all seven lookups pass. The root is cast to ConstraintLayout, so the
      // layout's root element must be one.
      return new ActivityGameZpBinding((ConstraintLayout) rootView, gameView, layRewardResult, more, rank, tipView, todayResult, zpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resolved name. For example, a layout without
    // tipView gives a message ending in id/tipView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
