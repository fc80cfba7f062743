/*
 * Binds the item_live_room_info_member layout, keeping its ConstraintLayout root, an avatar of
 * type CustomHeadImageView and the send_value TextView. bind looks up both children once, and
 * inflate calls bind after inflating. A missing child aborts with a NullPointerException rather
 * than yielding a partly filled binding.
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
import com.rendalia.tianmi.widgets.CustomHeadImageView;

public final class ItemLiveRoomInfoMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHeadImageView avatar;

  @NonNull
  public final TextView sendValue;

  private ItemLiveRoomInfoMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeadImageView avatar, @NonNull TextView sendValue) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.sendValue = sendValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomInfoMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomInfoMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_room_info_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomInfoMemberBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.avatar;
      // findViewById's result is cast to the declared type, so a view with this id that is not a
      // CustomHeadImageView fails with ClassCastException instead of breaking out.
      CustomHeadImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.send_value;
      TextView sendValue = rootView.findViewById(id);
      if (sendValue == null) {
        break missingId;
      }

      return new ItemLiveRoomInfoMemberBinding((ConstraintLayout) rootView, avatar, sendValue);
    }
    // When send_value is absent, for example, id is R.id.send_value here and the message ends with
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
