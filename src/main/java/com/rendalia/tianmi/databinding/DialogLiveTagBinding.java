/*
 * Gives typed access to the dialog_live_tag layout: an image and a FlexboxLayout under a
 * FrameLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * fails on the first absent id, so no half-filled binding is built.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.google.android.flexbox.FlexboxLayout;

public final class DialogLiveTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final FlexboxLayout menus;

  private DialogLiveTagBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTag,
      @NonNull FlexboxLayout menus) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.menus = menus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_live_tag, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveTagBinding bind(@NonNull View rootView) {
    int id;
    // A missing view sets id and breaks out to the throw below.
    missingId: {
      ImageView ivTag = (ImageView) rootView.findViewById(R.id.iv_tag);
      if (ivTag == null) {
        id = R.id.iv_tag;
        break missingId;
      }

      FlexboxLayout menus = (FlexboxLayout) rootView.findViewById(R.id.menus);
      if (menus == null) {
        id = R.id.menus;
        break missingId;
      }

      // The root must be a FrameLayout here, or the cast throws ClassCastException.
      return new DialogLiveTagBinding((FrameLayout) rootView, ivTag, menus);
    }
    // Names the missing id, such as one ending in id/iv_tag, in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
