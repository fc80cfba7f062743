/*
 * Binds one item of the fate_invite_boy_accept_user_list_item layout, with age, job, nickname and
 * sign texts, avatar, playVideo and realPersonFlag images, and a callButton text. The inflate
 * methods create the item and pass its root to bind, which resolves the eight children by ID and
 * keeps them in final fields; an absent ID makes bind throw, so a returned binding never holds
 * null.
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

public final class FateInviteBoyAcceptUserListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView callButton;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final ImageView realPersonFlag;

  @NonNull
  public final TextView sign;

  private FateInviteBoyAcceptUserListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView age, @NonNull ImageView avatar, @NonNull TextView callButton,
      @NonNull TextView job, @NonNull TextView nickname, @NonNull ImageView playVideo,
      @NonNull ImageView realPersonFlag, @NonNull TextView sign) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.callButton = callButton;
    this.job = job;
    this.nickname = nickname;
    this.playVideo = playVideo;
    this.realPersonFlag = realPersonFlag;
    this.sign = sign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FateInviteBoyAcceptUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached item with no layout parameters from a parent; the three-argument form with
    // a parent lets the inflater build layout parameters that match that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FateInviteBoyAcceptUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so bind gets the item's own root; when attachToParent is true the
    // item is added afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fate_invite_boy_accept_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FateInviteBoyAcceptUserListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check writes the next ID into id before the search, so id always names the view that
    // was not found; with only sign missing, seven lookups succeed and the eighth breaks out with
    // id equal to R.id.sign.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.callButton;
      TextView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.playVideo;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.realPersonFlag;
      ImageView realPersonFlag = ViewBindings.findChildViewById(rootView, id);
      if (realPersonFlag == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      // Runs only after all eight children were found; the cast still requires the layout's root
      // to be a ConstraintLayout, or a ClassCastException is thrown.
      return new FateInviteBoyAcceptUserListItemBinding((ConstraintLayout) rootView, age, avatar,
          callButton, job, nickname, playVideo, realPersonFlag, sign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
