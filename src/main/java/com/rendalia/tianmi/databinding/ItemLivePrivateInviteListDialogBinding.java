/*
 * Binds the item_live_private_invite_list_dialog layout, holding the ConstraintLayout root and
 * five child views, one of them a RoundedImageView. inflate creates the view tree and delegates to
 * bind. bind resolves each child by id once and either returns a fully populated instance or
 * throws, so every public field of a returned instance is non-null.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLivePrivateInviteListDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView rose;

  @NonNull
  public final TextView roseNum;

  @NonNull
  public final TextView txtLivePrivateInvateAgree;

  /**
   * Reachable only through bind, after each of the five views was found.
   */
  private ItemLivePrivateInviteListDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView nickname, @NonNull ImageView rose,
      @NonNull TextView roseNum, @NonNull TextView txtLivePrivateInvateAgree) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickname = nickname;
    this.rose = rose;
    this.roseNum = roseNum;
    this.txtLivePrivateInvateAgree = txtLivePrivateInvateAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePrivateInviteListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePrivateInviteListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's layout params apply to the
    // root; the root is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_private_invite_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePrivateInviteListDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Lookups run in field order: avatar, nickname, rose, rose_num, then
    // txt_live_private_invate_agree. Only the first absent one is reported, even when several are
    // missing.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rose;
      ImageView rose = rootView.findViewById(id);
      if (rose == null) {
        break missingId;
      }

      id = R.id.rose_num;
      TextView roseNum = rootView.findViewById(id);
      if (roseNum == null) {
        break missingId;
      }

      // The id must match this exact name in the layout, as spelled, for the lookup to succeed.
      id = R.id.txt_live_private_invate_agree;
      TextView txtLivePrivateInvateAgree = rootView.findViewById(id);
      if (txtLivePrivateInvateAgree == null) {
        break missingId;
      }

      return new ItemLivePrivateInviteListDialogBinding((ConstraintLayout) rootView, avatar,
          nickname, rose, roseNum, txtLivePrivateInvateAgree);
    }
    // Reached only through a break above, where id still holds the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
