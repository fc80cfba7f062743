/*
 * Binds R.layout.item_wechat_state, exposing its ConstraintLayout root and five children: accept
 * and refuse text views, an avatar image, and nickname and result text views. Both inflate methods
 * run through bind, which checks the five ids in field order and throws naming the first one not
 * found, so a returned instance never holds a null field.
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

public final class ItemWechatStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final TextView result;

  /**
   * Private, so it is reached only from bind, after every argument has been checked.
   */
  private ItemWechatStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accept,
      @NonNull ImageView avatar, @NonNull TextView nickname, @NonNull TextView refuse,
      @NonNull TextView result) {
    this.rootView = rootView;
    this.accept = accept;
    this.avatar = avatar;
    this.nickname = nickname;
    this.refuse = refuse;
    this.result = result;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWechatStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWechatStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout parameters fit parent; addView
    // follows only when attachToParent is true, and in that case a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_wechat_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if accept and avatar are found but nickname is not, id ends as R.id.nickname, the
   * block is left and the message reports that name; refuse and result are never looked up.
   */
  @NonNull
  public static ItemWechatStateBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException when the root is another
      // type.
      return new ItemWechatStateBinding((ConstraintLayout) rootView, accept, avatar, nickname,
          refuse, result);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
