/*
 * Binds the item_rank layout's views to typed fields, so callers reach each child without doing
 * their own lookups. Both inflate overloads inflate the layout and pass the new root to bind. bind
 * looks up thirteen child ids in a fixed order and calls the private constructor only after every
 * lookup succeeds. An absent id stops the lookups and throws a NullPointerException naming that
 * id. The finished object holds only final references, and getRoot returns the same view that bind
 * received.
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

/**
 * 排行条目布局
 *
 */
public final class ItemRankBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, which casts it to ConstraintLayout. A root of any other type
   * fails there with a ClassCastException, and this field is never set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBorder;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ImageView coinsImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView follow;

  @NonNull
  public final TextView imgvFinanceLevelVh;

  @NonNull
  public final ImageView living;

  @NonNull
  public final ImageView livingAnim;

  @NonNull
  public final ImageView livingCover;

  @NonNull
  public final ImageView livingShadow;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView rankPos;

  /**
   * Private, so instances come from bind alone, and only after all thirteen lookups have returned
   * non-null. The body just stores the references it is given.
   */
  private ItemRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBorder, @NonNull TextView coins, @NonNull ImageView coinsImage,
      @NonNull View divider, @NonNull ImageView follow, @NonNull TextView imgvFinanceLevelVh,
      @NonNull ImageView living, @NonNull ImageView livingAnim, @NonNull ImageView livingCover,
      @NonNull ImageView livingShadow, @NonNull TextView nickname, @NonNull TextView rankPos) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.coins = coins;
    this.coinsImage = coinsImage;
    this.divider = divider;
    this.follow = follow;
    this.imgvFinanceLevelVh = imgvFinanceLevelVh;
    this.living = living;
    this.livingAnim = livingAnim;
    this.livingCover = livingCover;
    this.livingShadow = livingShadow;
    this.nickname = nickname;
    this.rankPos = rankPos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. With true, inflate would return the
    // parent instead of the layout root that bind must cast. Passing the parent still lets it
    // supply the root's layout params.
    View root = inflater.inflate(R.layout.item_rank, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id still names
    // the view that was not found. The cast of rootView happens at the return, after all lookups,
    // so a missing child is reported before a wrong root type.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBorder;
      ImageView avatarBorder = rootView.findViewById(id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.coins;
      TextView coins = rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coinsImage;
      ImageView coinsImage = rootView.findViewById(id);
      if (coinsImage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.follow;
      ImageView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.imgv_finance_level_vh;
      TextView imgvFinanceLevelVh = rootView.findViewById(id);
      if (imgvFinanceLevelVh == null) {
        break missingId;
      }

      id = R.id.living;
      ImageView living = rootView.findViewById(id);
      if (living == null) {
        break missingId;
      }

      id = R.id.livingAnim;
      ImageView livingAnim = rootView.findViewById(id);
      if (livingAnim == null) {
        break missingId;
      }

      id = R.id.livingCover;
      ImageView livingCover = rootView.findViewById(id);
      if (livingCover == null) {
        break missingId;
      }

      id = R.id.livingShadow;
      ImageView livingShadow = rootView.findViewById(id);
      if (livingShadow == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rankPos;
      TextView rankPos = rootView.findViewById(id);
      if (rankPos == null) {
        break missingId;
      }

      return new ItemRankBinding((ConstraintLayout) rootView, avatar, avatarBorder, coins,
          coinsImage, divider, follow, imgvFinanceLevelVh, living, livingAnim, livingCover,
          livingShadow, nickname, rankPos);
    }
    // getResourceName turns the failed id into its full package:type/entry name. For example, if
    // rankPos is absent, the last lookup breaks with id set to R.id.rankPos, and the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
