/*
 * Binds the fifteen views of the PK start layout, laid out as matching left and right sets of
 * avatar, avatar border, background pieces, nickname and win text, plus two further images and a
 * cover. The cover is an app-defined BackgroundView. The inflate overloads inflate without
 * attaching, optionally add the root to parent, and hand it to bind. bind looks the views up in
 * declaration order and either builds a binding with every field set or throws naming the first ID
 * it could not find.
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
import com.rendalia.tianmi.main.see.video.gank.widgets.BackgroundView;

public final class LayoutPkStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarLeft;

  @NonNull
  public final ImageView avatarLeftBorder;

  @NonNull
  public final ImageView avatarRight;

  @NonNull
  public final ImageView avatarRightBorder;

  /**
   * The only field whose type is an app class rather than a platform widget; because findViewById
   * casts to the assigned type, a different view under bg_cover throws ClassCastException in bind.
   */
  @NonNull
  public final BackgroundView bgCover;

  @NonNull
  public final ImageView bgLeftCenter;

  @NonNull
  public final ImageView bgLeftLeft;

  @NonNull
  public final ImageView bgRightCenter;

  @NonNull
  public final ImageView bgRightRight;

  @NonNull
  public final TextView nicknameLeft;

  @NonNull
  public final TextView nicknameRight;

  @NonNull
  public final ImageView pkS;

  @NonNull
  public final ImageView pkV;

  @NonNull
  public final TextView winLeft;

  @NonNull
  public final TextView winRight;

  /**
   * Private, and reached only from bind after all fifteen lookups have succeeded, so each field is
   * non-null once set.
   */
  private LayoutPkStartBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarLeft,
      @NonNull ImageView avatarLeftBorder, @NonNull ImageView avatarRight,
      @NonNull ImageView avatarRightBorder, @NonNull BackgroundView bgCover,
      @NonNull ImageView bgLeftCenter, @NonNull ImageView bgLeftLeft,
      @NonNull ImageView bgRightCenter, @NonNull ImageView bgRightRight,
      @NonNull TextView nicknameLeft, @NonNull TextView nicknameRight, @NonNull ImageView pkS,
      @NonNull ImageView pkV, @NonNull TextView winLeft, @NonNull TextView winRight) {
    this.rootView = rootView;
    this.avatarLeft = avatarLeft;
    this.avatarLeftBorder = avatarLeftBorder;
    this.avatarRight = avatarRight;
    this.avatarRightBorder = avatarRightBorder;
    this.bgCover = bgCover;
    this.bgLeftCenter = bgLeftCenter;
    this.bgLeftLeft = bgLeftLeft;
    this.bgRightCenter = bgRightCenter;
    this.bgRightRight = bgRightRight;
    this.nicknameLeft = nicknameLeft;
    this.nicknameRight = nicknameRight;
    this.pkS = pkS;
    this.pkV = pkV;
    this.winLeft = winLeft;
    this.winRight = winRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose layout parameters come from the layout alone, since no parent is
    // supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the add happens through addView below; parent is still used to build
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_pk_start, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkStartBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so the code after the block can name whichever one
    // failed.
    int id;
    // Labeled block: each null lookup breaks to the throw below, skipping the constructor call,
    // and a successful pass returns from inside the block.
    missingId: {
      id = R.id.avatar_left;
      ImageView avatarLeft = rootView.findViewById(id);
      if (avatarLeft == null) {
        break missingId;
      }

      id = R.id.avatar_left_border;
      ImageView avatarLeftBorder = rootView.findViewById(id);
      if (avatarLeftBorder == null) {
        break missingId;
      }

      id = R.id.avatar_right;
      ImageView avatarRight = rootView.findViewById(id);
      if (avatarRight == null) {
        break missingId;
      }

      id = R.id.avatar_right_border;
      ImageView avatarRightBorder = rootView.findViewById(id);
      if (avatarRightBorder == null) {
        break missingId;
      }

      id = R.id.bg_cover;
      BackgroundView bgCover = rootView.findViewById(id);
      if (bgCover == null) {
        break missingId;
      }

      id = R.id.bg_left_center;
      ImageView bgLeftCenter = rootView.findViewById(id);
      if (bgLeftCenter == null) {
        break missingId;
      }

      id = R.id.bg_left_left;
      ImageView bgLeftLeft = rootView.findViewById(id);
      if (bgLeftLeft == null) {
        break missingId;
      }

      id = R.id.bg_right_center;
      ImageView bgRightCenter = rootView.findViewById(id);
      if (bgRightCenter == null) {
        break missingId;
      }

      id = R.id.bg_right_right;
      ImageView bgRightRight = rootView.findViewById(id);
      if (bgRightRight == null) {
        break missingId;
      }

      id = R.id.nickname_left;
      TextView nicknameLeft = rootView.findViewById(id);
      if (nicknameLeft == null) {
        break missingId;
      }

      id = R.id.nickname_right;
      TextView nicknameRight = rootView.findViewById(id);
      if (nicknameRight == null) {
        break missingId;
      }

      id = R.id.pk_s;
      ImageView pkS = rootView.findViewById(id);
      if (pkS == null) {
        break missingId;
      }

      id = R.id.pk_v;
      ImageView pkV = rootView.findViewById(id);
      if (pkV == null) {
        break missingId;
      }

      id = R.id.win_left;
      TextView winLeft = rootView.findViewById(id);
      if (winLeft == null) {
        break missingId;
      }

      id = R.id.win_right;
      TextView winRight = rootView.findViewById(id);
      if (winRight == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must be given the layout's root itself, not
      // a child or a wrapper.
      return new LayoutPkStartBinding((ConstraintLayout) rootView, avatarLeft, avatarLeftBorder, avatarRight, avatarRightBorder, bgCover, bgLeftCenter, bgLeftLeft, bgRightCenter, bgRightRight, nicknameLeft, nicknameRight, pkS, pkV, winLeft, winRight);
    }
    // Example: if the four avatar lookups succeed but bg_cover is not found, id holds
    // R.id.bg_cover and the message names it; later IDs are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
