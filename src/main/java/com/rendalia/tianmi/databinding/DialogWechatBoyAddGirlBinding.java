/*
 * Maps dialog_wechat_boy_add_girl onto typed fields: two image views and four text views under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind resolves each child in the order
 * the fields are declared and hands them all to the private constructor together. If any child is
 * missing, nothing is built, and the exception names that child's id.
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

/**
 * Each public field is final and set once in the constructor, so callers can read views from it
 * without null checks.
 */
@SuppressWarnings("ALL")
public final class DialogWechatBoyAddGirlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView bottomTip;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView info;

  private DialogWechatBoyAddGirlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView bottomTip, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull TextView expireTime, @NonNull TextView info) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bottomTip = bottomTip;
    this.close = close;
    this.confirm = confirm;
    this.expireTime = expireTime;
    this.info = info;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatBoyAddGirlBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to a dialog that sets the returned root as its content, because nothing is attached
    // and no parent params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatBoyAddGirlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false lets the returned root be the layout's own root
    // view rather than the parent, which bind needs in order to search beneath it.
    View root = inflater.inflate(R.layout.dialog_wechat_boy_add_girl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatBoyAddGirlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order only decides which id is reported when several views are missing; the
      // views found are the same whatever the order.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottomTip;
      TextView bottomTip = ViewBindings.findChildViewById(rootView, id);
      if (bottomTip == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.expireTime;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      return new DialogWechatBoyAddGirlBinding((ConstraintLayout) rootView, avatar, bottomTip,
          close, confirm, expireTime, info);
    }
    // This line is reached only through a break, so id is the resource id of a lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
