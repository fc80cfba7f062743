/*
 * Binds the item_guard_rank_top layout to an ImageView, a RoundedImageView and four TextViews. The
 * inflate methods inflate that layout and pass its root to bind. bind resolves the six ids in
 * order and returns a holder only when every one is present, otherwise it throws with the first
 * missing id's name. All fields are final and set once by the private constructor.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGuardRankTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemGuardRankTopFrame;

  @NonNull
  public final TextView itemGuardRankTopGeneral;

  @NonNull
  public final TextView itemGuardRankTopGod;

  /**
   * Typed as RoundedImageView from the roundedimageview library, so the view with this id must be
   * that class or a subclass.
   */
  @NonNull
  public final RoundedImageView itemGuardRankTopHead;

  @NonNull
  public final TextView itemGuardRankTopNickName;

  @NonNull
  public final TextView itemGuardRankTopNum;

  /**
   * Private, so instances come only from bind. The four TextView parameters must be passed in this
   * exact order, since the compiler cannot tell them apart.
   */
  private ItemGuardRankTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemGuardRankTopFrame, @NonNull TextView itemGuardRankTopGeneral,
      @NonNull TextView itemGuardRankTopGod, @NonNull RoundedImageView itemGuardRankTopHead,
      @NonNull TextView itemGuardRankTopNickName, @NonNull TextView itemGuardRankTopNum) {
    this.rootView = rootView;
    this.itemGuardRankTopFrame = itemGuardRankTopFrame;
    this.itemGuardRankTopGeneral = itemGuardRankTopGeneral;
    this.itemGuardRankTopGod = itemGuardRankTopGod;
    this.itemGuardRankTopHead = itemGuardRankTopHead;
    this.itemGuardRankTopNickName = itemGuardRankTopNickName;
    this.itemGuardRankTopNum = itemGuardRankTopNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardRankTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardRankTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_guard_rank_top, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. The one-argument inflate passes
      // null with false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardRankTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its search, so a break reports the first view not found in this
    // order. For example, if the frame, General and God views resolve but itemGuardRankTopHead
    // does not, the message names that id and the last two are not searched.
    missingId: {
      id = R.id.itemGuardRankTopFrame;
      ImageView itemGuardRankTopFrame = rootView.findViewById(id);
      if (itemGuardRankTopFrame == null) {
        break missingId;
      }

      id = R.id.itemGuardRankTopGeneral;
      TextView itemGuardRankTopGeneral = rootView.findViewById(id);
      if (itemGuardRankTopGeneral == null) {
        break missingId;
      }

      id = R.id.itemGuardRankTopGod;
      TextView itemGuardRankTopGod = rootView.findViewById(id);
      if (itemGuardRankTopGod == null) {
        break missingId;
      }

      id = R.id.itemGuardRankTopHead;
      // The type comes from this assignment, so a view with this id that is not a RoundedImageView
      // throws ClassCastException rather than taking the missing-id path.
      RoundedImageView itemGuardRankTopHead = rootView.findViewById(id);
      if (itemGuardRankTopHead == null) {
        break missingId;
      }

      id = R.id.itemGuardRankTopNickName;
      TextView itemGuardRankTopNickName = rootView.findViewById(id);
      if (itemGuardRankTopNickName == null) {
        break missingId;
      }

      id = R.id.itemGuardRankTopNum;
      TextView itemGuardRankTopNum = rootView.findViewById(id);
      if (itemGuardRankTopNum == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, only
      // after all six lookups succeed.
      return new ItemGuardRankTopBinding((ConstraintLayout) rootView, itemGuardRankTopFrame,
          itemGuardRankTopGeneral, itemGuardRankTopGod, itemGuardRankTopHead,
          itemGuardRankTopNickName, itemGuardRankTopNum);
    }
    // Reached only through a break, so id always names a view that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
