/*
 * Exposes five child views of item_system_normal_msg, an avatar ImageView, a msgContent View and
 * three TextViews, under a ConstraintLayout root. inflate creates the tree and bind looks up each
 * id, building the binding only when all are found and otherwise throwing with the missing id's
 * name.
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

/** Binding for item_system_normal_msg. */
public final class ItemSystemNormalMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * msgContent is a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View msgContent;

  @NonNull
  public final TextView tvMsgContent;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvReleaseTime;

  private ItemSystemNormalMsgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull View msgContent, @NonNull TextView tvMsgContent, @NonNull TextView tvMsgTitle, @NonNull TextView tvReleaseTime) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.msgContent = msgContent;
    this.tvMsgContent = tvMsgContent;
    this.tvMsgTitle = tvMsgTitle;
    this.tvReleaseTime = tvReleaseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNormalMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemNormalMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_system_normal_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNormalMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. The first missing id ends the search, and id keeps that id for
    // the exception message.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Field names here are camel case while the resource ids use underscores; for example, the
      // field msgContent is looked up by R.id.msg_content. Renaming an id in the layout means
      // changing it here too.
      id = R.id.msg_content;
      View msgContent = ViewBindings.findChildViewById(rootView, id);
      if (msgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_title;
      TextView tvMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTitle == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView tvReleaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the argument order must match the
      // constructor, since three of the arguments are TextViews.
      return new ItemSystemNormalMsgBinding((ConstraintLayout) rootView, avatar, msgContent, tvMsgContent, tvMsgTitle, tvReleaseTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
