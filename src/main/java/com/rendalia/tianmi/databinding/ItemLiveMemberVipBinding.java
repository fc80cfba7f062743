/*
 * Binds the item_live_member_vip layout to its ConstraintLayout root and five children found by
 * id. The field set matches ItemLiveMemberBinding, but the views come from a different layout
 * resource. inflate creates the tree and passes its root to bind, which returns an instance only
 * when all five ids resolve. Otherwise bind throws with the name of the first missing id.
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

public final class ItemLiveMemberVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarDecor;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final TextView nickname;

  private ItemLiveMemberVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarDecor, @NonNull View divider, @NonNull ImageView gender,
      @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarDecor = avatarDecor;
    this.divider = divider;
    this.gender = gender;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMemberVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMemberVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is left to the check below, so
    // the returned view stays the layout root.
    View root = inflater.inflate(R.layout.item_live_member_vip, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMemberVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    // Checked in the order avatar, avatar_decor, divider, gender, nickname. If only nickname is
    // absent, the first four succeed, id becomes R.id.nickname, and the break reports that name.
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

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast still throws if the root is not
      // a ConstraintLayout.
      return new ItemLiveMemberVipBinding((ConstraintLayout) rootView, avatar, avatarDecor, divider,
          gender, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
