/*
 * Binds the four child views of the item_chatroom_member_send_gift layout to typed fields: three
 * ImageViews and one TextView. Either inflate overload creates the tree and passes it to bind.
 * bind looks the views up in order and builds the binding only when every one exists and the root
 * is a ConstraintLayout.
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

public final class ItemChatroomMemberSendGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final ImageView imgvCheckStatus;

  @NonNull
  public final TextView name;

  /**
   * Private; bind calls it only once all four lookups have returned views.
   */
  private ItemChatroomMemberSendGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView gender, @NonNull ImageView imgvCheckStatus,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.gender = gender;
    this.imgvCheckStatus = imgvCheckStatus;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomMemberSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form leaves the root without container layout params; the caller must place
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomMemberSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's own top view; parent, when
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.item_chatroom_member_send_gift, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomMemberSendGiftBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = rootView.findViewById(R.id.gender);
      if (gender == null) {
        break missingId;
      }

      id = R.id.imgv_check_status;
      ImageView imgvCheckStatus = rootView.findViewById(R.id.imgv_check_status);
      if (imgvCheckStatus == null) {
        break missingId;
      }

      // The name ID is taken from the io.rong.imlib R class, unlike the three IDs above, which use
      // the app's own R.
      id = io.rong.imlib.R.id.name;
      TextView name = rootView.findViewById(io.rong.imlib.R.id.name);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemChatroomMemberSendGiftBinding((ConstraintLayout) rootView, avatar, gender,
          imgvCheckStatus, name);
    }
    // If only imgv_check_status is absent, avatar and gender are found, id stays at
    // R.id.imgv_check_status, and the name lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
