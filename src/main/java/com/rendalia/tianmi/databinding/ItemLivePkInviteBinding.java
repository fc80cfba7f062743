/*
 * Wraps the item_live_pk_invite layout with nine required children: four ImageViews, four
 * TextViews and one plain View, underline. The inflate overloads build the tree and hand its root
 * to bind. bind checks each child by id, stops at the first that is missing and reports it by
 * resource name. Otherwise it builds the binding around the ConstraintLayout root, and the binding
 * does not change afterwards.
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

public final class ItemLivePkInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarDecor;

  @NonNull
  public final ImageView brand;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView invite;

  @NonNull
  public final ImageView invited;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView roomNoText;

  /**
   * Kept as View, so whatever widget carries this id is accepted without a narrowing cast.
   */
  @NonNull
  public final View underline;

  /**
   * Private; bind calls it only after all nine lookups succeeded, so no field is null.
   */
  private ItemLivePkInviteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarDecor, @NonNull ImageView brand, @NonNull TextView info,
      @NonNull TextView invite, @NonNull ImageView invited, @NonNull TextView nickname,
      @NonNull TextView roomNoText, @NonNull View underline) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarDecor = avatarDecor;
    this.brand = brand;
    this.info = info;
    this.invite = invite;
    this.invited = invited;
    this.nickname = nickname;
    this.roomNoText = roomNoText;
    this.underline = underline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the view is attached by addView below, so root stays the
    // inflated layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_pk_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePkInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups follow field order: avatar, avatar_decor, brand, info, invite, invited, nickname,
    // roomNoText, underline. If both brand and nickname are missing, brand is reported because it
    // is checked first.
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

      id = R.id.brand;
      ImageView brand = rootView.findViewById(id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.invited;
      // findViewById is generic, so a view with this id that is not an ImageView throws
      // ClassCastException on assignment rather than returning null.
      ImageView invited = rootView.findViewById(id);
      if (invited == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.roomNoText;
      TextView roomNoText = rootView.findViewById(id);
      if (roomNoText == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout fails this cast.
      return new ItemLivePkInviteBinding((ConstraintLayout) rootView, avatar, avatarDecor, brand,
          info, invite, invited, nickname, roomNoText, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
