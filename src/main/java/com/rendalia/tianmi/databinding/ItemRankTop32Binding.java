/*
 * Binds the item_rank_top3_2 layout's 39 child views to typed fields, most of them in sets of
 * three that share a name and end in 1, 2 or 3. Both inflate overloads inflate the layout and pass
 * the new root to bind. bind looks up every id in declaration order and builds the object only if
 * all are found. The first absent id ends the lookups with a NullPointerException naming it. After
 * construction nothing changes, and getRoot returns the ConstraintLayout that bind received.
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

/**
 * 排行top3条目
 *
 */
public final class ItemRankTop32Binding implements ViewBinding {
  /**
   * Set from the view bind receives, cast to ConstraintLayout in bind's return statement. Any
   * other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields whose names end in 1, 2 and 3 form parallel sets, one view per numbered slot in each
   * group. Code that fills a slot has to use the same suffix across every group, or data lands in
   * another slot's views.
   */
  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  @NonNull
  public final ImageView avatarBorder1;

  @NonNull
  public final ImageView avatarBorder2;

  @NonNull
  public final ImageView avatarBorder3;

  /**
   * Besides the avatar and avatarBorder views that the single-row layout also binds, each slot
   * here has a separate frame view.
   */
  @NonNull
  public final ImageView avatarFrame1;

  @NonNull
  public final ImageView avatarFrame2;

  @NonNull
  public final ImageView avatarFrame3;

  @NonNull
  public final TextView coins1;

  @NonNull
  public final TextView coins2;

  @NonNull
  public final TextView coins3;

  @NonNull
  public final ImageView coinsImage1;

  @NonNull
  public final ImageView coinsImage2;

  @NonNull
  public final ImageView coinsImage3;

  /**
   * Bound as TextView, because bind assigns the found view to a TextView local. The layout must
   * declare a TextView, or a subclass of it, at this id, or that assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final TextView imgvFinanceLevelTop1;

  @NonNull
  public final TextView imgvFinanceLevelTop2;

  @NonNull
  public final TextView imgvFinanceLevelTop3;

  /**
   * Each slot has three living views: the plain one, Anim and Cover. Unlike the item_rank and
   * item_search bindings, this one binds no livingShadow view.
   */
  @NonNull
  public final ImageView living1;

  @NonNull
  public final ImageView living1Anim;

  @NonNull
  public final ImageView living1Cover;

  @NonNull
  public final ImageView living2;

  @NonNull
  public final ImageView living2Anim;

  @NonNull
  public final ImageView living2Cover;

  @NonNull
  public final ImageView living3;

  @NonNull
  public final ImageView living3Anim;

  @NonNull
  public final ImageView living3Cover;

  @NonNull
  public final TextView nickname1;

  @NonNull
  public final TextView nickname2;

  @NonNull
  public final TextView nickname3;

  /**
   * The Bg and Follow views put the slot number after "top" instead of at the end of the name, but
   * they use the same 1 to 3 numbering as the other groups.
   */
  @NonNull
  public final ImageView top1Bg;

  @NonNull
  public final ImageView top1Follow;

  @NonNull
  public final ImageView top2Bg;

  @NonNull
  public final ImageView top2Follow;

  @NonNull
  public final ImageView top3Bg;

  @NonNull
  public final ImageView top3Follow;

  @NonNull
  public final ImageView topIcon1;

  @NonNull
  public final ImageView topIcon2;

  @NonNull
  public final ImageView topIcon3;

  /**
   * Takes the root plus 39 views, in the same order as the fields are declared. Most parameters
   * share a type, so swapping two of the same type still compiles and silently binds the wrong
   * view. Any change must keep this list and the argument list in bind in step.
   */
  private ItemRankTop32Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar1,
      @NonNull ImageView avatar2, @NonNull ImageView avatar3, @NonNull ImageView avatarBorder1,
      @NonNull ImageView avatarBorder2, @NonNull ImageView avatarBorder3,
      @NonNull ImageView avatarFrame1, @NonNull ImageView avatarFrame2,
      @NonNull ImageView avatarFrame3, @NonNull TextView coins1, @NonNull TextView coins2,
      @NonNull TextView coins3, @NonNull ImageView coinsImage1, @NonNull ImageView coinsImage2,
      @NonNull ImageView coinsImage3, @NonNull TextView imgvFinanceLevelTop1,
      @NonNull TextView imgvFinanceLevelTop2, @NonNull TextView imgvFinanceLevelTop3,
      @NonNull ImageView living1, @NonNull ImageView living1Anim, @NonNull ImageView living1Cover,
      @NonNull ImageView living2, @NonNull ImageView living2Anim, @NonNull ImageView living2Cover,
      @NonNull ImageView living3, @NonNull ImageView living3Anim, @NonNull ImageView living3Cover,
      @NonNull TextView nickname1, @NonNull TextView nickname2, @NonNull TextView nickname3,
      @NonNull ImageView top1Bg, @NonNull ImageView top1Follow, @NonNull ImageView top2Bg,
      @NonNull ImageView top2Follow, @NonNull ImageView top3Bg, @NonNull ImageView top3Follow,
      @NonNull ImageView topIcon1, @NonNull ImageView topIcon2, @NonNull ImageView topIcon3) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatarBorder1 = avatarBorder1;
    this.avatarBorder2 = avatarBorder2;
    this.avatarBorder3 = avatarBorder3;
    this.avatarFrame1 = avatarFrame1;
    this.avatarFrame2 = avatarFrame2;
    this.avatarFrame3 = avatarFrame3;
    this.coins1 = coins1;
    this.coins2 = coins2;
    this.coins3 = coins3;
    this.coinsImage1 = coinsImage1;
    this.coinsImage2 = coinsImage2;
    this.coinsImage3 = coinsImage3;
    this.imgvFinanceLevelTop1 = imgvFinanceLevelTop1;
    this.imgvFinanceLevelTop2 = imgvFinanceLevelTop2;
    this.imgvFinanceLevelTop3 = imgvFinanceLevelTop3;
    this.living1 = living1;
    this.living1Anim = living1Anim;
    this.living1Cover = living1Cover;
    this.living2 = living2;
    this.living2Anim = living2Anim;
    this.living2Cover = living2Cover;
    this.living3 = living3;
    this.living3Anim = living3Anim;
    this.living3Cover = living3Cover;
    this.nickname1 = nickname1;
    this.nickname2 = nickname2;
    this.nickname3 = nickname3;
    this.top1Bg = top1Bg;
    this.top1Follow = top1Follow;
    this.top2Bg = top2Bg;
    this.top2Follow = top2Follow;
    this.top3Bg = top3Bg;
    this.top3Follow = top3Follow;
    this.topIcon1 = topIcon1;
    this.topIcon2 = topIcon2;
    this.topIcon3 = topIcon3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankTop32Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankTop32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent,
    // which bind needs for its lookups and its cast. The parent, when given, still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_rank_top3_2, parent, false);
    // A null parent together with attachToParent set to true throws on addView, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankTop32Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each search and left untouched by a break, so after the block it
    // holds the id that failed. Lookups stop at the first absent id. If both avatar2 and nickname1
    // are missing, the message names avatar2, because it comes earlier in this order.
    missingId: {
      id = R.id.avatar1;
      ImageView avatar1 = rootView.findViewById(id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageView avatar2 = rootView.findViewById(id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      ImageView avatar3 = rootView.findViewById(id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.avatarBorder1;
      ImageView avatarBorder1 = rootView.findViewById(id);
      if (avatarBorder1 == null) {
        break missingId;
      }

      id = R.id.avatarBorder2;
      ImageView avatarBorder2 = rootView.findViewById(id);
      if (avatarBorder2 == null) {
        break missingId;
      }

      id = R.id.avatarBorder3;
      ImageView avatarBorder3 = rootView.findViewById(id);
      if (avatarBorder3 == null) {
        break missingId;
      }

      id = R.id.avatarFrame1;
      ImageView avatarFrame1 = rootView.findViewById(id);
      if (avatarFrame1 == null) {
        break missingId;
      }

      id = R.id.avatarFrame2;
      ImageView avatarFrame2 = rootView.findViewById(id);
      if (avatarFrame2 == null) {
        break missingId;
      }

      id = R.id.avatarFrame3;
      ImageView avatarFrame3 = rootView.findViewById(id);
      if (avatarFrame3 == null) {
        break missingId;
      }

      id = R.id.coins1;
      TextView coins1 = rootView.findViewById(id);
      if (coins1 == null) {
        break missingId;
      }

      id = R.id.coins2;
      TextView coins2 = rootView.findViewById(id);
      if (coins2 == null) {
        break missingId;
      }

      id = R.id.coins3;
      TextView coins3 = rootView.findViewById(id);
      if (coins3 == null) {
        break missingId;
      }

      id = R.id.coinsImage1;
      ImageView coinsImage1 = rootView.findViewById(id);
      if (coinsImage1 == null) {
        break missingId;
      }

      id = R.id.coinsImage2;
      ImageView coinsImage2 = rootView.findViewById(id);
      if (coinsImage2 == null) {
        break missingId;
      }

      id = R.id.coinsImage3;
      ImageView coinsImage3 = rootView.findViewById(id);
      if (coinsImage3 == null) {
        break missingId;
      }

      id = R.id.imgv_finance_level_top1;
      TextView imgvFinanceLevelTop1 = rootView.findViewById(id);
      if (imgvFinanceLevelTop1 == null) {
        break missingId;
      }

      id = R.id.imgv_finance_level_top2;
      TextView imgvFinanceLevelTop2 = rootView.findViewById(id);
      if (imgvFinanceLevelTop2 == null) {
        break missingId;
      }

      id = R.id.imgv_finance_level_top3;
      TextView imgvFinanceLevelTop3 = rootView.findViewById(id);
      if (imgvFinanceLevelTop3 == null) {
        break missingId;
      }

      // The nine living lookups run slot by slot: living1, living1Anim and living1Cover first,
      // then the same three for slot 2 and for slot 3.
      id = R.id.living1;
      ImageView living1 = rootView.findViewById(id);
      if (living1 == null) {
        break missingId;
      }

      id = R.id.living1Anim;
      ImageView living1Anim = rootView.findViewById(id);
      if (living1Anim == null) {
        break missingId;
      }

      id = R.id.living1Cover;
      ImageView living1Cover = rootView.findViewById(id);
      if (living1Cover == null) {
        break missingId;
      }

      id = R.id.living2;
      ImageView living2 = rootView.findViewById(id);
      if (living2 == null) {
        break missingId;
      }

      id = R.id.living2Anim;
      ImageView living2Anim = rootView.findViewById(id);
      if (living2Anim == null) {
        break missingId;
      }

      id = R.id.living2Cover;
      ImageView living2Cover = rootView.findViewById(id);
      if (living2Cover == null) {
        break missingId;
      }

      id = R.id.living3;
      ImageView living3 = rootView.findViewById(id);
      if (living3 == null) {
        break missingId;
      }

      id = R.id.living3Anim;
      ImageView living3Anim = rootView.findViewById(id);
      if (living3Anim == null) {
        break missingId;
      }

      id = R.id.living3Cover;
      ImageView living3Cover = rootView.findViewById(id);
      if (living3Cover == null) {
        break missingId;
      }

      id = R.id.nickname1;
      TextView nickname1 = rootView.findViewById(id);
      if (nickname1 == null) {
        break missingId;
      }

      id = R.id.nickname2;
      TextView nickname2 = rootView.findViewById(id);
      if (nickname2 == null) {
        break missingId;
      }

      id = R.id.nickname3;
      TextView nickname3 = rootView.findViewById(id);
      if (nickname3 == null) {
        break missingId;
      }

      id = R.id.top1Bg;
      ImageView top1Bg = rootView.findViewById(id);
      if (top1Bg == null) {
        break missingId;
      }

      id = R.id.top1Follow;
      ImageView top1Follow = rootView.findViewById(id);
      if (top1Follow == null) {
        break missingId;
      }

      id = R.id.top2Bg;
      ImageView top2Bg = rootView.findViewById(id);
      if (top2Bg == null) {
        break missingId;
      }

      id = R.id.top2Follow;
      ImageView top2Follow = rootView.findViewById(id);
      if (top2Follow == null) {
        break missingId;
      }

      id = R.id.top3Bg;
      ImageView top3Bg = rootView.findViewById(id);
      if (top3Bg == null) {
        break missingId;
      }

      id = R.id.top3Follow;
      ImageView top3Follow = rootView.findViewById(id);
      if (top3Follow == null) {
        break missingId;
      }

      id = R.id.topIcon1;
      ImageView topIcon1 = rootView.findViewById(id);
      if (topIcon1 == null) {
        break missingId;
      }

      id = R.id.topIcon2;
      ImageView topIcon2 = rootView.findViewById(id);
      if (topIcon2 == null) {
        break missingId;
      }

      id = R.id.topIcon3;
      ImageView topIcon3 = rootView.findViewById(id);
      if (topIcon3 == null) {
        break missingId;
      }

      // Reached only when all 39 lookups have returned non-null. The cast of rootView comes after
      // the lookups, so a root of the wrong type with a missing child reports the missing child,
      // not the cast.
      return new ItemRankTop32Binding((ConstraintLayout) rootView, avatar1, avatar2, avatar3,
          avatarBorder1, avatarBorder2, avatarBorder3, avatarFrame1, avatarFrame2, avatarFrame3,
          coins1, coins2, coins3, coinsImage1, coinsImage2, coinsImage3, imgvFinanceLevelTop1,
          imgvFinanceLevelTop2, imgvFinanceLevelTop3, living1, living1Anim, living1Cover, living2,
          living2Anim, living2Cover, living3, living3Anim, living3Cover, nickname1, nickname2,
          nickname3, top1Bg, top1Follow, top2Bg, top2Follow, top3Bg, top3Follow, topIcon1,
          topIcon2, topIcon3);
    }
    // getResourceName expands the failed id into its full package:type/entry name. For example, a
    // missing topIcon3 gives a message ending in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
