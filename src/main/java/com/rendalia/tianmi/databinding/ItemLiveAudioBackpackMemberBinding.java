/*
 * Binds the five child views of item_live_audio_backpack_member to typed fields. Both inflate
 * overloads inflate the layout and hand the root to bind. bind finds each view by id in turn and
 * throws a NullPointerException naming the first one that is absent, so every returned instance
 * has all its fields set.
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

public final class ItemLiveAudioBackpackMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBorder;

  @NonNull
  public final ImageView indexIcon;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final ImageView selected;

  private ItemLiveAudioBackpackMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView avatarBorder, @NonNull ImageView indexIcon,
      @NonNull TextView indexText, @NonNull ImageView selected) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.indexIcon = indexIcon;
    this.indexText = indexText;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAudioBackpackMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAudioBackpackMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout params for the root. Attaching is done separately
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_audio_backpack_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAudioBackpackMemberBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block, skipping the remaining lookups and the
    // return, and falls through to the throw.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBorder;
      ImageView avatarBorder = rootView.findViewById(R.id.avatarBorder);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.indexIcon;
      ImageView indexIcon = rootView.findViewById(R.id.indexIcon);
      if (indexIcon == null) {
        break missingId;
      }

      id = R.id.indexText;
      TextView indexText = rootView.findViewById(R.id.indexText);
      if (indexText == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is read from the com.lihang package's R class, so the
      // view in the layout must carry that id for the lookup to succeed.
      id = com.lihang.R.id.selected;
      ImageView selected = rootView.findViewById(com.lihang.R.id.selected);
      if (selected == null) {
        break missingId;
      }

      return new ItemLiveAudioBackpackMemberBinding((ConstraintLayout) rootView, avatar, avatarBorder,
          indexIcon, indexText, selected);
    }
    // Reached only through a break, so id is the id that just failed. getResourceName turns it
    // into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
