/*
 * Binds view_free_chatup_user into a required parent that serves as root, exposing avatar, a
 * FreeChatupLikeView and the nickname text. inflate rejects a null parent, adds the layout's views
 * to it and binds the parent. bind looks up avatar, likeView and nickname in that order and throws
 * a NullPointerException naming the first absent one.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.chatup.free.FreeChatupLikeView;
import java.util.Objects;

/** Binding for view_free_chatup_user. */
public final class ViewFreeChatupUserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * Declared with the custom FreeChatupLikeView type, so bind's lookup must return that class or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final FreeChatupLikeView likeView;

  @NonNull
  public final TextView nickname;

  private ViewFreeChatupUserBinding(@NonNull View rootView, @NonNull ImageView avatar, @NonNull FreeChatupLikeView likeView, @NonNull TextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.likeView = likeView;
    this.nickname = nickname;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeChatupUserBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with the message parent before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // Attaches the views to parent because a non-null root is passed.
    inflater.inflate(R.layout.view_free_chatup_user, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFreeChatupUserBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and left unchanged on a break. If likeView and nickname were
    // both absent, likeView's id is the one reported.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.likeView;
      FreeChatupLikeView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      // Reached only with all three views present; the root is stored as the bound View without a
      // cast.
      return new ViewFreeChatupUserBinding(rootView, avatar, likeView, nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
