/*
 * Binds the item_search layout's twelve child views to typed fields. Both inflate overloads
 * inflate the layout and pass the new root to bind. bind looks up each id in declaration order,
 * and the first absent id ends the lookups with a NullPointerException naming it. Only when every
 * view is found does it call the private constructor. The result holds final references, and
 * getRoot returns the ConstraintLayout that bind received.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

/**
 * 搜索条目布局
 *
 */
public final class ItemSearchBinding implements ViewBinding {
  /**
   * Comes from the view passed to bind, cast to ConstraintLayout in bind's return statement, so
   * any other root type throws a ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatarBorder;

  @NonNull
  public final ImageView imBrand;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivFollow;

  /**
   * Bound as a LinearLayout rather than a plain View, so a different container type at this id
   * fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final ImageView living;

  @NonNull
  public final ImageView livingAnim;

  @NonNull
  public final ImageView livingCover;

  @NonNull
  public final ImageView livingShadow;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come from bind alone, after all twelve lookups have succeeded. Several
   * parameters share a type, so the argument order in bind must match this list.
   */
  private ItemSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBorder, @NonNull ImageView imBrand, @NonNull TextView info,
      @NonNull ImageView ivFollow, @NonNull LinearLayout lin, @NonNull ImageView living,
      @NonNull ImageView livingAnim, @NonNull ImageView livingCover, @NonNull ImageView livingShadow,
      @NonNull TextView tvId, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.imBrand = imBrand;
    this.info = info;
    this.ivFollow = ivFollow;
    this.lin = lin;
    this.living = living;
    this.livingAnim = livingAnim;
    this.livingCover = livingCover;
    this.livingShadow = livingShadow;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root, not the parent, for
    // bind to use. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the failed one. With
    // tv_id and tv_name both missing, the message names tv_id, which is searched first.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarBorder;
      ImageView avatarBorder = rootView.findViewById(id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.im_brand;
      ImageView imBrand = rootView.findViewById(id);
      if (imBrand == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      ImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.living;
      ImageView living = rootView.findViewById(id);
      if (living == null) {
        break missingId;
      }

      id = R.id.livingAnim;
      ImageView livingAnim = rootView.findViewById(id);
      if (livingAnim == null) {
        break missingId;
      }

      id = R.id.livingCover;
      ImageView livingCover = rootView.findViewById(id);
      if (livingCover == null) {
        break missingId;
      }

      id = R.id.livingShadow;
      ImageView livingShadow = rootView.findViewById(id);
      if (livingShadow == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSearchBinding((ConstraintLayout) rootView, avatar, avatarBorder, imBrand, info,
          ivFollow, lin, living, livingAnim, livingCover, livingShadow, tvId, tvName);
    }
    // getResourceName expands the failed id into its full package:type/entry name, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
