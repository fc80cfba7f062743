/*
 * Binds the item_guard_rank layout to two ImageViews and three TextViews. The inflate methods
 * inflate that layout and hand its root to bind. bind resolves the five ids in a fixed order and
 * returns a holder whose fields are all non-null, or throws, naming the first id it could not
 * find.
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

public final class ItemGuardRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id avatar. Snake-case ids such as avatar_decor and txt_guard_rank_num map to
   * the camel-case fields in bind.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarDecor;

  @NonNull
  public final TextView itemGuardRankNum;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView txtGuardRankNum;

  private ItemGuardRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarDecor, @NonNull TextView itemGuardRankNum,
      @NonNull TextView nickname, @NonNull TextView txtGuardRankNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarDecor = avatarDecor;
    this.itemGuardRankNum = itemGuardRankNum;
    this.nickname = nickname;
    this.txtGuardRankNum = txtGuardRankNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root comes back for bind. Attachment, when requested,
    // happens separately below.
    View root = inflater.inflate(R.layout.item_guard_rank, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order decides which id is reported. If avatar and avatar_decor resolve but
    // item_guard_rank_num is missing, id holds R.id.item_guard_rank_num at the break, and nickname
    // and txt_guard_rank_num are never searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_decor;
      ImageView avatarDecor = rootView.findViewById(id);
      if (avatarDecor == null) {
        break missingId;
      }

      id = R.id.item_guard_rank_num;
      TextView itemGuardRankNum = rootView.findViewById(id);
      if (itemGuardRankNum == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.txt_guard_rank_num;
      TextView txtGuardRankNum = rootView.findViewById(id);
      if (txtGuardRankNum == null) {
        break missingId;
      }

      // Three TextView arguments share a type, so their order must match the constructor. The
      // ConstraintLayout cast throws ClassCastException if the root is another type.
      return new ItemGuardRankBinding((ConstraintLayout) rootView, avatar, avatarDecor,
          itemGuardRankNum, nickname, txtGuardRankNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
