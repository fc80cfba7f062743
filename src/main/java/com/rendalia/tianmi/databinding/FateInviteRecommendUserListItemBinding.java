/*
 * Binds one item of the fate_invite_recommend_user_list_item layout, holding an avatar image, a
 * hotFlag image and a nickname text. The inflate methods create the item and hand its root to
 * bind, which finds those three children by ID and throws on the first one absent, so every field
 * of a returned binding is non-null.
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

public final class FateInviteRecommendUserListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView hotFlag;

  @NonNull
  public final TextView nickname;

  private FateInviteRecommendUserListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull ImageView hotFlag, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.hotFlag = hotFlag;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FateInviteRecommendUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FateInviteRecommendUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and never attaches; attachment, when
    // requested, is the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fate_invite_recommend_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FateInviteRecommendUserListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With avatar present but hotFlag absent, the block breaks at the second check and id still
    // holds R.id.hotFlag, which is then reported; nickname is never looked up.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.hotFlag;
      ImageView hotFlag = ViewBindings.findChildViewById(rootView, id);
      if (hotFlag == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      return new FateInviteRecommendUserListItemBinding((ConstraintLayout) rootView, avatar, hotFlag,
          nickname);
    }
    // Converts the ID into its full resource name so the thrown message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
