/*
 * Binds the eleven views of layout_gq_hd_detail_top, eight ImageView and three TextView, after
 * inflating the layout into a supplied parent. The parent is both the container the views are
 * added to and the root bind searches, so getRoot returns it. bind checks the ids in alphabetical
 * order and stops at the first one it cannot find, throwing a NullPointerException that names it.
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
import java.util.Objects;

/** Binding for layout_gq_hd_detail_top. */
public final class LayoutGqHdDetailTopBinding implements ViewBinding {
  /**
   * Refers to the parent given to inflate or to the view handed to bind; it is never created by
   * this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView boyAvatar;

  @NonNull
  public final ImageView boyAvatarBorder;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView countBg;

  @NonNull
  public final ImageView countTextBg;

  @NonNull
  public final ImageView girlAvatar;

  @NonNull
  public final ImageView girlAvatarBorder;

  /**
   * The text fields are plain TextView, so only the standard text APIs are available on the
   * nickname and value views.
   */
  @NonNull
  public final TextView nicknameLeft;

  @NonNull
  public final TextView nicknameRight;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView valueCount;

  /**
   * Positional arguments mirror the field order. Several share ImageView, so a reordering here
   * would compile yet bind the wrong images.
   */
  private LayoutGqHdDetailTopBinding(@NonNull View rootView, @NonNull ImageView boyAvatar, @NonNull ImageView boyAvatarBorder, @NonNull ImageView centerImage, @NonNull ImageView countBg, @NonNull ImageView countTextBg, @NonNull ImageView girlAvatar, @NonNull ImageView girlAvatarBorder, @NonNull TextView nicknameLeft, @NonNull TextView nicknameRight, @NonNull ImageView topImage, @NonNull TextView valueCount) {
    this.rootView = rootView;
    this.boyAvatar = boyAvatar;
    this.boyAvatarBorder = boyAvatarBorder;
    this.centerImage = centerImage;
    this.countBg = countBg;
    this.countTextBg = countTextBg;
    this.girlAvatar = girlAvatar;
    this.girlAvatarBorder = girlAvatarBorder;
    this.nicknameLeft = nicknameLeft;
    this.nicknameRight = nicknameRight;
    this.topImage = topImage;
    this.valueCount = valueCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGqHdDetailTopBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the views are added straight into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_gq_hd_detail_top, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGqHdDetailTopBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup so that a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.boyAvatar;
      ImageView boyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (boyAvatar == null) {
        break missingId;
      }

      id = R.id.boyAvatarBorder;
      ImageView boyAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (boyAvatarBorder == null) {
        break missingId;
      }

      id = R.id.centerImage;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.countBg;
      ImageView countBg = ViewBindings.findChildViewById(rootView, id);
      if (countBg == null) {
        break missingId;
      }

      id = R.id.countTextBg;
      ImageView countTextBg = ViewBindings.findChildViewById(rootView, id);
      if (countTextBg == null) {
        break missingId;
      }

      id = R.id.girlAvatar;
      ImageView girlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (girlAvatar == null) {
        break missingId;
      }

      id = R.id.girlAvatarBorder;
      ImageView girlAvatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (girlAvatarBorder == null) {
        break missingId;
      }

      id = R.id.nicknameLeft;
      // findChildViewById is generic and the cast happens on assignment. A view with this id that
      // is not a TextView therefore throws ClassCastException here rather than reaching the
      // missing-view message.
      TextView nicknameLeft = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLeft == null) {
        break missingId;
      }

      id = R.id.nicknameRight;
      TextView nicknameRight = ViewBindings.findChildViewById(rootView, id);
      if (nicknameRight == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.valueCount;
      TextView valueCount = ViewBindings.findChildViewById(rootView, id);
      if (valueCount == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all fields are non-null.
      return new LayoutGqHdDetailTopBinding(rootView, boyAvatar, boyAvatarBorder, centerImage, countBg, countTextBg, girlAvatar, girlAvatarBorder, nicknameLeft, nicknameRight, topImage, valueCount);
    }
    // For example, if only topImage is absent, the ten earlier checks pass and the message ends
    // with the resource name of R.id.topImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
