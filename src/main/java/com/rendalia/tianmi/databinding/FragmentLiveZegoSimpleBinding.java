/*
 * Binds the fragment_live_zego_simple layout under a ConstraintLayout root. The layout holds two
 * TextureViews and several plain Views, four ProgressBars, the custom LivePkSeatView,
 * LivePkStartView and LivePkProgressView, three result images, and a number of text labels and
 * containers. Both inflate overloads end in bind. bind resolves thirty IDs in field order and
 * takes the root itself for layRenders, so a returned binding carries thirty-one non-null view
 * references. The first ID that cannot be found aborts bind with a NullPointerException naming
 * that ID.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.see.video.gank.widgets.LivePkProgressView;
import com.rendalia.tianmi.main.see.video.gank.widgets.LivePkSeatView;
import com.rendalia.tianmi.main.see.video.gank.widgets.LivePkStartView;

public final class FragmentLiveZegoSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animationLeft;

  @NonNull
  public final FrameLayout animationRight;

  @NonNull
  public final ImageView avatarOther;

  /**
   * Typed only as View, so callers get no view-specific API without a cast. Any view class the
   * layout declares under this ID satisfies the lookup.
   */
  @NonNull
  public final View center;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ProgressBar faceuLoading;

  @NonNull
  public final View fakeRenderLeft1;

  @NonNull
  public final View fakeRenderRight1;

  @NonNull
  public final View initBg;

  /**
   * Same object as rootView. bind assigns the root here instead of searching by ID, so any change
   * made through layRenders (visibility, children, constraints) is a change to getRoot().
   */
  @NonNull
  public final ConstraintLayout layRenders;

  @NonNull
  public final TextView nicknameOther;

  @NonNull
  public final ImageView otherPKAvatar;

  @NonNull
  public final ProgressBar otherPKLoading;

  /**
   * Declared as TextureView, so the layout must put a TextureView or a subclass under
   * otherPKRender. Otherwise the assignment in bind fails with ClassCastException rather than with
   * the missing-view exception.
   */
  @NonNull
  public final TextureView otherPKRender;

  @NonNull
  public final TextView otherValue;

  @NonNull
  public final TextView ourValue;

  @NonNull
  public final View pkBackground;

  @NonNull
  public final ConstraintLayout pkDetail;

  @NonNull
  public final LivePkSeatView pkSeats;

  @NonNull
  public final LivePkStartView pkStartView;

  @NonNull
  public final LivePkProgressView progress;

  @NonNull
  public final LinearLayout punishment;

  @NonNull
  public final TextView punishmentText;

  @NonNull
  public final TextureView realSelfRender;

  @NonNull
  public final ImageView resultDraw;

  @NonNull
  public final ImageView resultLeft;

  @NonNull
  public final ImageView resultRight;

  /**
   * Unlike otherPKRender and realSelfRender, this field and selfOwnerRender are typed as plain
   * View, so the layout is free to choose their concrete class.
   */
  @NonNull
  public final View selfOwnerPKRender;

  @NonNull
  public final View selfOwnerRender;

  @NonNull
  public final ProgressBar selfPKLoading;

  @NonNull
  public final ProgressBar simpleLoading;

  /**
   * Takes the root plus thirty-one views in field order. bind's call passes the root twice, once
   * as rootView and once as layRenders.
   */
  private FragmentLiveZegoSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout animationLeft, @NonNull FrameLayout animationRight,
      @NonNull ImageView avatarOther, @NonNull View center, @NonNull TextView countdown,
      @NonNull ProgressBar faceuLoading, @NonNull View fakeRenderLeft1,
      @NonNull View fakeRenderRight1, @NonNull View initBg, @NonNull ConstraintLayout layRenders,
      @NonNull TextView nicknameOther, @NonNull ImageView otherPKAvatar,
      @NonNull ProgressBar otherPKLoading, @NonNull TextureView otherPKRender,
      @NonNull TextView otherValue, @NonNull TextView ourValue, @NonNull View pkBackground,
      @NonNull ConstraintLayout pkDetail, @NonNull LivePkSeatView pkSeats,
      @NonNull LivePkStartView pkStartView, @NonNull LivePkProgressView progress,
      @NonNull LinearLayout punishment, @NonNull TextView punishmentText,
      @NonNull TextureView realSelfRender, @NonNull ImageView resultDraw,
      @NonNull ImageView resultLeft, @NonNull ImageView resultRight,
      @NonNull View selfOwnerPKRender, @NonNull View selfOwnerRender,
      @NonNull ProgressBar selfPKLoading, @NonNull ProgressBar simpleLoading) {
    this.rootView = rootView;
    this.animationLeft = animationLeft;
    this.animationRight = animationRight;
    this.avatarOther = avatarOther;
    this.center = center;
    this.countdown = countdown;
    this.faceuLoading = faceuLoading;
    this.fakeRenderLeft1 = fakeRenderLeft1;
    this.fakeRenderRight1 = fakeRenderRight1;
    this.initBg = initBg;
    this.layRenders = layRenders;
    this.nicknameOther = nicknameOther;
    this.otherPKAvatar = otherPKAvatar;
    this.otherPKLoading = otherPKLoading;
    this.otherPKRender = otherPKRender;
    this.otherValue = otherValue;
    this.ourValue = ourValue;
    this.pkBackground = pkBackground;
    this.pkDetail = pkDetail;
    this.pkSeats = pkSeats;
    this.pkStartView = pkStartView;
    this.progress = progress;
    this.punishment = punishment;
    this.punishmentText = punishmentText;
    this.realSelfRender = realSelfRender;
    this.resultDraw = resultDraw;
    this.resultLeft = resultLeft;
    this.resultRight = resultRight;
    this.selfOwnerPKRender = selfOwnerPKRender;
    this.selfOwnerRender = selfOwnerRender;
    this.selfPKLoading = selfPKLoading;
    this.simpleLoading = simpleLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveZegoSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveZegoSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the next step, so the parent only supplies the LayoutParams
    // type for the root.
    View root = inflater.inflate(R.layout.fragment_live_zego_simple, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveZegoSimpleBinding bind(@NonNull View rootView) {
    // Kept outside the block so the ID of the failed lookup is still known after the break.
    int id;
    missingId: {
      id = R.id.animation_left;
      FrameLayout animationLeft = rootView.findViewById(id);
      if (animationLeft == null) {
        break missingId;
      }

      id = R.id.animation_right;
      FrameLayout animationRight = rootView.findViewById(id);
      if (animationRight == null) {
        break missingId;
      }

      id = R.id.avatar_other;
      ImageView avatarOther = rootView.findViewById(id);
      if (avatarOther == null) {
        break missingId;
      }

      id = R.id.center;
      View center = rootView.findViewById(id);
      if (center == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = rootView.findViewById(id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.faceu_loading;
      ProgressBar faceuLoading = rootView.findViewById(id);
      if (faceuLoading == null) {
        break missingId;
      }

      // IDs in this layout mix snake_case (animation_left, self_owner_pk_render) and camelCase
      // (fakeRenderLeft1, otherPKRender), while every field is camelCase. The XML ID therefore has
      // to be matched exactly as written in R.id, not inferred from the field.
      id = R.id.fakeRenderLeft1;
      View fakeRenderLeft1 = rootView.findViewById(id);
      if (fakeRenderLeft1 == null) {
        break missingId;
      }

      id = R.id.fakeRenderRight1;
      View fakeRenderRight1 = rootView.findViewById(id);
      if (fakeRenderRight1 == null) {
        break missingId;
      }

      id = R.id.initBg;
      View initBg = rootView.findViewById(id);
      if (initBg == null) {
        break missingId;
      }

      // The root is taken as layRenders without a lookup or null check. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layRenders = (ConstraintLayout) rootView;

      id = R.id.nickname_other;
      TextView nicknameOther = rootView.findViewById(id);
      if (nicknameOther == null) {
        break missingId;
      }

      id = R.id.otherPKAvatar;
      ImageView otherPKAvatar = rootView.findViewById(id);
      if (otherPKAvatar == null) {
        break missingId;
      }

      id = R.id.otherPKLoading;
      ProgressBar otherPKLoading = rootView.findViewById(id);
      if (otherPKLoading == null) {
        break missingId;
      }

      id = R.id.otherPKRender;
      // findViewById is generic, so a view of the wrong class under this ID is caught by the
      // implicit cast at this assignment, not by the null check below it.
      TextureView otherPKRender = rootView.findViewById(id);
      if (otherPKRender == null) {
        break missingId;
      }

      id = R.id.otherValue;
      TextView otherValue = rootView.findViewById(id);
      if (otherValue == null) {
        break missingId;
      }

      id = R.id.ourValue;
      TextView ourValue = rootView.findViewById(id);
      if (ourValue == null) {
        break missingId;
      }

      id = R.id.pkBackground;
      View pkBackground = rootView.findViewById(id);
      if (pkBackground == null) {
        break missingId;
      }

      id = R.id.pkDetail;
      ConstraintLayout pkDetail = rootView.findViewById(id);
      if (pkDetail == null) {
        break missingId;
      }

      id = R.id.pkSeats;
      LivePkSeatView pkSeats = rootView.findViewById(id);
      if (pkSeats == null) {
        break missingId;
      }

      id = R.id.pkStartView;
      LivePkStartView pkStartView = rootView.findViewById(id);
      if (pkStartView == null) {
        break missingId;
      }

      id = R.id.progress;
      LivePkProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.punishment;
      LinearLayout punishment = rootView.findViewById(id);
      if (punishment == null) {
        break missingId;
      }

      id = R.id.punishmentText;
      TextView punishmentText = rootView.findViewById(id);
      if (punishmentText == null) {
        break missingId;
      }

      id = R.id.realSelfRender;
      TextureView realSelfRender = rootView.findViewById(id);
      if (realSelfRender == null) {
        break missingId;
      }

      id = R.id.resultDraw;
      ImageView resultDraw = rootView.findViewById(id);
      if (resultDraw == null) {
        break missingId;
      }

      id = R.id.resultLeft;
      ImageView resultLeft = rootView.findViewById(id);
      if (resultLeft == null) {
        break missingId;
      }

      id = R.id.resultRight;
      ImageView resultRight = rootView.findViewById(id);
      if (resultRight == null) {
        break missingId;
      }

      // The field capitalises PK (selfOwnerPKRender), while the ID is all lower case
      // (self_owner_pk_render).
      id = R.id.self_owner_pk_render;
      View selfOwnerPKRender = rootView.findViewById(id);
      if (selfOwnerPKRender == null) {
        break missingId;
      }

      id = R.id.self_owner_render;
      View selfOwnerRender = rootView.findViewById(id);
      if (selfOwnerRender == null) {
        break missingId;
      }

      id = R.id.self_pk_loading;
      ProgressBar selfPKLoading = rootView.findViewById(id);
      if (selfPKLoading == null) {
        break missingId;
      }

      id = R.id.simple_loading;
      ProgressBar simpleLoading = rootView.findViewById(id);
      if (simpleLoading == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view. The same root object is passed as
      // rootView here and was already passed as layRenders.
      return new FragmentLiveZegoSimpleBinding((ConstraintLayout) rootView, animationLeft,
          animationRight, avatarOther, center, countdown, faceuLoading, fakeRenderLeft1,
          fakeRenderRight1, initBg, layRenders, nicknameOther, otherPKAvatar, otherPKLoading,
          otherPKRender, otherValue, ourValue, pkBackground, pkDetail, pkSeats, pkStartView,
          progress, punishment, punishmentText, realSelfRender, resultDraw, resultLeft, resultRight,
          selfOwnerPKRender, selfOwnerRender, selfPKLoading, simpleLoading);
    }
    // Converts the numeric ID of the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the earliest missing view in lookup order is named. For example, with both countdown
    // and pkSeats missing, the message names only countdown, because countdown is looked up first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
