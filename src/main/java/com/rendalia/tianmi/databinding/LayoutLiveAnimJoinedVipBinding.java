/*
 * Binds a layout inflated into a caller-supplied parent that holds an SVGAImageView, the app's
 * CustomHeadImageView, a background ImageView, two TextViews and a ConstraintLayout. inflate
 * requires a non-null parent, adds the content to it and calls bind on that parent, so getRoot
 * returns the parent. bind resolves six ids in field order and stops at the first missing one with
 * an exception naming it. The container and info ids are taken from other libraries' R classes,
 * not the app's.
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
import com.rendalia.tianmi.widgets.CustomHeadImageView;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.Objects;

public final class LayoutLiveAnimJoinedVipBinding implements ViewBinding {
  /**
   * Typed as View because it is the parent passed to inflate or whatever view was given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SVGAImageView animView;

  @NonNull
  public final CustomHeadImageView avatar;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final TextView coming;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView info;

  private LayoutLiveAnimJoinedVipBinding(@NonNull View rootView, @NonNull SVGAImageView animView,
      @NonNull CustomHeadImageView avatar, @NonNull ImageView backgroundView,
      @NonNull TextView coming, @NonNull ConstraintLayout container, @NonNull TextView info) {
    this.rootView = rootView;
    this.animView = animView;
    this.avatar = avatar;
    this.backgroundView = backgroundView;
    this.coming = coming;
    this.container = container;
    this.info = info;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAnimJoinedVipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException labelled "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // A non-null parent makes this call attach the layout's content to it.
    inflater.inflate(R.layout.layout_live_anim_joined_vip, parent);
    // bind searches the whole parent, so the views must be reachable from it by id.
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveAnimJoinedVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup is assigned straight to SVGAImageView, so the view declared with this id must
      // be of that type.
      SVGAImageView animView = rootView.findViewById(R.id.animView);
      if (animView == null) {
        id = R.id.animView;
        break missingId;
      }

      CustomHeadImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }

      ImageView backgroundView = rootView.findViewById(R.id.backgroundView);
      if (backgroundView == null) {
        id = R.id.backgroundView;
        break missingId;
      }

      TextView coming = rootView.findViewById(R.id.coming);
      if (coming == null) {
        id = R.id.coming;
        break missingId;
      }

      // container and info come from other libraries' R classes; a layout without those ids fails
      // here.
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

      // The arguments follow the constructor's parameter order, which matches the field order.
      return new LayoutLiveAnimJoinedVipBinding(rootView, animView, avatar, backgroundView, coming,
          container, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
