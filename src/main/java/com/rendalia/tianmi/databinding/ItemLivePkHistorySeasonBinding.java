/*
 * Wraps the item_live_pk_history_season layout, which binds twelve children. Ten are TextViews,
 * and two, info and line, are kept as plain View, so any widget type under those ids is accepted.
 * inflate creates the tree and always delegates to bind. bind requires all twelve to exist before
 * the private constructor stores them with the ConstraintLayout root. Nothing is mutable after
 * construction.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ItemLivePkHistorySeasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView coinsText;

  /**
   * Typed as View, so bind does no narrowing cast for this id; only the TextView fields can fail
   * with ClassCastException when their id names another widget.
   */
  @NonNull
  public final View info;

  @NonNull
  public final View line;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView win;

  @NonNull
  public final TextView winRate;

  @NonNull
  public final TextView winRateText;

  @NonNull
  public final TextView winText;

  /**
   * Reached only from bind, after every lookup succeeded.
   */
  private ItemLivePkHistorySeasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coins, @NonNull TextView coinsText, @NonNull View info, @NonNull View line,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView total,
      @NonNull TextView totalText, @NonNull TextView win, @NonNull TextView winRate,
      @NonNull TextView winRateText, @NonNull TextView winText) {
    this.rootView = rootView;
    this.coins = coins;
    this.coinsText = coinsText;
    this.info = info;
    this.line = line;
    this.time = time;
    this.title = title;
    this.total = total;
    this.totalText = totalText;
    this.win = win;
    this.winRate = winRate;
    this.winRateText = winRateText;
    this.winText = winText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePkHistorySeasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePkHistorySeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater, so root is the layout root
    // that bind needs. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_pk_history_season, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePkHistorySeasonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // There are twelve lookups in field order, and the first null breaks out with id still set to
    // that view's id. For example, if title is missing, id is R.id.title and the later ids are
    // never checked.
    missingId: {
      id = R.id.coins;
      TextView coins = rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coinsText;
      TextView coinsText = rootView.findViewById(id);
      if (coinsText == null) {
        break missingId;
      }

      id = R.id.info;
      View info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.totalText;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.win;
      TextView win = rootView.findViewById(id);
      if (win == null) {
        break missingId;
      }

      id = R.id.winRate;
      TextView winRate = rootView.findViewById(id);
      if (winRate == null) {
        break missingId;
      }

      id = R.id.winRateText;
      TextView winRateText = rootView.findViewById(id);
      if (winRateText == null) {
        break missingId;
      }

      id = R.id.winText;
      TextView winText = rootView.findViewById(id);
      if (winText == null) {
        break missingId;
      }

      // The root cast is done last, after all children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemLivePkHistorySeasonBinding((ConstraintLayout) rootView, coins, coinsText, info,
          line, time, title, total, totalText, win, winRate, winRateText, winText);
    }
    // Turns the int into a name like com.rendalia.tianmi:id/title, so the NullPointerException
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
