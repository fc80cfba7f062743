/*
 * Binds a layout inflated into a caller's parent, exposing an avatar ImageView, a ConstraintLayout
 * and two TextViews. inflate needs a non-null parent, adds the content to it and binds against it,
 * so getRoot returns that parent. bind checks the four ids in field order, and the first one it
 * cannot find ends the call with an exception naming it.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

import java.util.Objects;

public final class LayoutLiveAnimWelcomeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView nickname;

  private LayoutLiveAnimWelcomeBinding(@NonNull View rootView, @NonNull ImageView avatar,
      @NonNull ConstraintLayout container, @NonNull TextView info, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.container = container;
    this.info = info;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAnimWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The content is attached to parent because a non-null root is passed.
    inflater.inflate(R.layout.layout_live_anim_welcome, parent);
    // Binding against the parent means its whole subtree is searched for the four ids.
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveAnimWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      ConstraintLayout container = rootView.findViewById(com.faceunity.R.id.container);
      if (container == null) {
        id = com.faceunity.R.id.container;
        break missingId;
      }

      TextView info = rootView.findViewById(com.lihang.R.id.info);
      if (info == null) {
        id = com.lihang.R.id.info;
        break missingId;
      }

      TextView nickname = rootView.findViewById(R.id.nickname);
      if (nickname == null) {
        id = R.id.nickname;
        break missingId;
      }

      // Only reached when avatar, container, info and nickname were all found.
      return new LayoutLiveAnimWelcomeBinding(rootView, avatar, container, info, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
