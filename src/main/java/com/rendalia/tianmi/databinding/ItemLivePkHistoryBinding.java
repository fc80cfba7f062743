/*
 * Wraps the item_live_pk_history layout. inflate builds the view tree from the resource, and bind
 * looks up eight child views by id and passes them, with the root, to the private constructor.
 * Both inflate overloads end in bind, so every instance has passed the same checks: each child
 * exists and the root is a ConstraintLayout. The fields are final and set once.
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

import com.rendalia.tianmi.R;

public final class ItemLivePkHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView coins;

  @NonNull
  public final TextView coinsText;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final TextView level;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView pkResult;

  @NonNull
  public final TextView time;

  private ItemLivePkHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView coins, @NonNull TextView coinsText, @NonNull ImageView gender,
      @NonNull TextView level, @NonNull TextView nickname, @NonNull ImageView pkResult,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.coins = coins;
    this.coinsText = coinsText;
    this.gender = gender;
    this.level = level;
    this.nickname = nickname;
    this.pkResult = pkResult;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-built layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, and attaching is done by addView afterwards. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_live_pk_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePkHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If avatar is found but coins is not, id still holds R.id.coins when the block is left, so
    // the error names coins.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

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

      id = R.id.gender;
      ImageView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.pkResult;
      ImageView pkResult = rootView.findViewById(id);
      if (pkResult == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout, or this cast throws ClassCastException
      // even when all children were found.
      return new ItemLivePkHistoryBinding((ConstraintLayout) rootView, avatar, coins, coinsText,
          gender, level, nickname, pkResult, time);
    }
    // getResourceName gives a name such as com.rendalia.tianmi:id/coins for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
