/*
 * Wraps one inflated item_live_pk_search layout and holds direct references to its
 * ConstraintLayout root and ten child views. An instance comes from inflate, which builds the view
 * tree and hands its root to bind, or from bind called on a view that already exists. bind looks
 * up every child by id once, so later code reads fields instead of repeating findViewById. A
 * missing child stops construction with a NullPointerException that names its id.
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

import com.rendalia.tianmi.R;

public final class ItemLivePkSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot typed as
   * ConstraintLayout.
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
  public final TextView invite;

  @NonNull
  public final ImageView invited;

  @NonNull
  public final ImageView living;

  @NonNull
  public final ImageView livingAnim;

  @NonNull
  public final ImageView livingCover;

  @NonNull
  public final ImageView livingShadow;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemLivePkSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatarBorder, @NonNull ImageView imBrand, @NonNull TextView info,
      @NonNull TextView invite, @NonNull ImageView invited, @NonNull ImageView living,
      @NonNull ImageView livingAnim, @NonNull ImageView livingCover,
      @NonNull ImageView livingShadow) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarBorder = avatarBorder;
    this.imBrand = imBrand;
    this.info = info;
    this.invite = invite;
    this.invited = invited;
    this.living = living;
    this.livingAnim = livingAnim;
    this.livingCover = livingCover;
    this.livingShadow = livingShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with no parent and no attachment, so no container
    // supplies the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivePkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root rather than parent, which bind
    // needs; parent still supplies layout params, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.item_live_pk_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivePkSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, so control reaches the
    // throw below only when a view is missing.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; if
      // only info is absent, for example, id equals R.id.info at the throw.
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_border;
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

      id = R.id.invite;
      TextView invite = rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.invited;
      ImageView invited = rootView.findViewById(id);
      if (invited == null) {
        break missingId;
      }

      id = R.id.living;
      ImageView living = rootView.findViewById(id);
      if (living == null) {
        break missingId;
      }

      id = R.id.living_anim;
      ImageView livingAnim = rootView.findViewById(id);
      if (livingAnim == null) {
        break missingId;
      }

      id = R.id.living_cover;
      ImageView livingCover = rootView.findViewById(id);
      if (livingCover == null) {
        break missingId;
      }

      id = R.id.living_shadow;
      ImageView livingShadow = rootView.findViewById(id);
      if (livingShadow == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemLivePkSearchBinding((ConstraintLayout) rootView, avatar, avatarBorder, imBrand,
          info, invite, invited, living, livingAnim, livingCover, livingShadow);
    }
    // getResourceName gives the full name of the id, such as one ending in id/living_cover, so the
    // message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
