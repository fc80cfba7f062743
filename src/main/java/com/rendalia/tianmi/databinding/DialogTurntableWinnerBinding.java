/*
 * Gives typed access to the ten child views of the dialog_turntable_winner layout. inflate builds
 * the tree and passes its root to bind, which looks up each child by id in the same order as the
 * fields. It either returns a binding holding all of them or throws for the first id it cannot
 * resolve. The root is kept privately and returned by getRoot as a ConstraintLayout.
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

public final class DialogTurntableWinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conWin;

  @NonNull
  public final ImageView imgBg;

  /**
   * imgBgHead is the only RoundedImageView here; the element with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgBgHead;

  @NonNull
  public final ImageView imgBgThree;

  @NonNull
  public final ImageView imgBgTwo;

  @NonNull
  public final ImageView imgDiamond;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvTxtOne;

  @NonNull
  public final TextView tvTxtTotal;

  @NonNull
  public final TextView txtWinnerContent;

  private DialogTurntableWinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conWin, @NonNull ImageView imgBg,
      @NonNull RoundedImageView imgBgHead, @NonNull ImageView imgBgThree,
      @NonNull ImageView imgBgTwo, @NonNull ImageView imgDiamond, @NonNull TextView tvCloseTime,
      @NonNull TextView tvTxtOne, @NonNull TextView tvTxtTotal,
      @NonNull TextView txtWinnerContent) {
    this.rootView = rootView;
    this.conWin = conWin;
    this.imgBg = imgBg;
    this.imgBgHead = imgBgHead;
    this.imgBgThree = imgBgThree;
    this.imgBgTwo = imgBgTwo;
    this.imgDiamond = imgDiamond;
    this.tvCloseTime = tvCloseTime;
    this.tvTxtOne = tvTxtOne;
    this.tvTxtTotal = tvTxtTotal;
    this.txtWinnerContent = txtWinnerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurntableWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurntableWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the
    // optional add follows separately.
    View root = inflater.inflate(R.layout.dialog_turntable_winner, parent, false);
    // A null parent combined with attachToParent set to true reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurntableWinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null: if imgBgTwo is missing, imgDiamond and the rest are never
    // searched, and the exception names imgBgTwo.
    missingId: {
      id = R.id.conWin;
      ConstraintLayout conWin = rootView.findViewById(id);
      if (conWin == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgBgHead;
      RoundedImageView imgBgHead = rootView.findViewById(id);
      if (imgBgHead == null) {
        break missingId;
      }

      id = R.id.imgBgThree;
      ImageView imgBgThree = rootView.findViewById(id);
      if (imgBgThree == null) {
        break missingId;
      }

      id = R.id.imgBgTwo;
      ImageView imgBgTwo = rootView.findViewById(id);
      if (imgBgTwo == null) {
        break missingId;
      }

      id = R.id.imgDiamond;
      ImageView imgDiamond = rootView.findViewById(id);
      if (imgDiamond == null) {
        break missingId;
      }

      id = R.id.tvCloseTime;
      TextView tvCloseTime = rootView.findViewById(id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = R.id.tvTxtOne;
      TextView tvTxtOne = rootView.findViewById(id);
      if (tvTxtOne == null) {
        break missingId;
      }

      id = R.id.tvTxtTotal;
      TextView tvTxtTotal = rootView.findViewById(id);
      if (tvTxtTotal == null) {
        break missingId;
      }

      id = R.id.txtWinnerContent;
      TextView txtWinnerContent = rootView.findViewById(id);
      if (txtWinnerContent == null) {
        break missingId;
      }

      // All ten views are known to be non-null here; the cast requires the root itself to be a
      // ConstraintLayout.
      return new DialogTurntableWinnerBinding((ConstraintLayout) rootView, conWin, imgBg, imgBgHead,
          imgBgThree, imgBgTwo, imgDiamond, tvCloseTime, tvTxtOne, tvTxtTotal, txtWinnerContent);
    }
    // The resource name is resolved from whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
