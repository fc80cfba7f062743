/*
 * Binds the game_history_lucky_item layout, a row with a status text, a gift icon, a prize group,
 * time and title texts, and a count. inflate creates the row and passes its root to bind. bind
 * looks up all six children by ID and constructs the binding only when every one is found;
 * otherwise it throws, naming the first missing ID. The references are final and belong to that
 * one row.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for game_history_lucky_item. */
public final class GameHistoryLuckyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gamePrizeStatus;

  @NonNull
  public final ImageView prizeGiftIcon;

  /**
   * Typed as plain View, so only View methods such as visibility are available on it without a
   * cast.
   */
  @NonNull
  public final View prizeGroup;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * The capitalized name mirrors the layout ID GiftCount exactly.
   */
  @NonNull
  public final TextView GiftCount;

  private GameHistoryLuckyItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gamePrizeStatus, @NonNull ImageView prizeGiftIcon, @NonNull View prizeGroup, @NonNull TextView time, @NonNull TextView title, @NonNull TextView GiftCount) {
    // The fields are assigned in a different order from their declaration; this has no effect,
    // since each final field is written once before the constructor returns.
    this.GiftCount = GiftCount;
    this.rootView = rootView;
    this.gamePrizeStatus = gamePrizeStatus;
    this.prizeGiftIcon = prizeGiftIcon;
    this.prizeGroup = prizeGroup;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHistoryLuckyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built from the root's layout_ attributes, and attaching
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameHistoryLuckyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is fixed to false here; parent only shapes the root's LayoutParams, and the addView
    // below must have a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.game_history_lucky_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHistoryLuckyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its lookup, so the code after this block reports the first
    // failure in the order gamePrizeStatus, prizeGiftIcon, prizeGroup, time, title, GiftCount.
    missingId: {
      id = R.id.gamePrizeStatus;
      TextView gamePrizeStatus = ViewBindings.findChildViewById(rootView, id);
      if (gamePrizeStatus == null) {
        break missingId;
      }

      id = R.id.prizeGiftIcon;
      // A child with this ID of a non-ImageView class throws ClassCastException here instead of
      // being treated as missing.
      ImageView prizeGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (prizeGiftIcon == null) {
        break missingId;
      }

      id = R.id.prizeGroup;
      View prizeGroup = ViewBindings.findChildViewById(rootView, id);
      if (prizeGroup == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.GiftCount;
      TextView GiftCount = ViewBindings.findChildViewById(rootView, id);
      if (GiftCount == null) {
        break missingId;
      }

      // Only reached when all six views exist; the cast requires a ConstraintLayout root.
      return new GameHistoryLuckyItemBinding((ConstraintLayout) rootView, gamePrizeStatus, prizeGiftIcon, prizeGroup, time, title, GiftCount);
    }
    // For example, a missing prizeGroup produces a message ending in id/prizeGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
