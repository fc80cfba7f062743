/*
 * Holds typed references to the views of the dialog_turntable_loser layout, so callers reach each
 * one without looking it up again. Either inflate overload builds the view tree from that layout
 * and hands its root to bind. bind looks up all seventeen required child views by id in a fixed
 * order and passes them, with the root, to the private constructor. A view that cannot be found
 * stops the lookup and raises an exception naming its id, so a binding returned from bind holds a
 * found view in every field.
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

/**
 * Only bind can create an instance, because the constructor is private; the fields are final, so a
 * binding stays tied to the one view tree it was built from and a fresh inflation needs a fresh
 * binding.
 */
public final class DialogTurntableLoserBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout, kept private and handed out
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conLoser;

  @NonNull
  public final ConstraintLayout conReliveDiamond;

  @NonNull
  public final ConstraintLayout conReliveOne;

  /**
   * Declared as plain View, so whatever view class carries this id in the layout satisfies both
   * the lookup and the assignment in bind.
   */
  @NonNull
  public final View flag;

  @NonNull
  public final ImageView imgReliveBg;

  @NonNull
  public final ImageView imgReliveDiamond;

  @NonNull
  public final ImageView imgReliveDieBg;

  /**
   * Declared as RoundedImageView, as is imgReliveHead, so the element with this id must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final RoundedImageView imgReliveDieHead;

  @NonNull
  public final ImageView imgReliveDieHeadBg;

  @NonNull
  public final RoundedImageView imgReliveHead;

  @NonNull
  public final ImageView imgReliveHeadBg;

  @NonNull
  public final TextView tvReliveCost;

  @NonNull
  public final TextView tvReliveDieTime;

  @NonNull
  public final TextView tvReliveDieTip;

  @NonNull
  public final TextView tvRelivePrice;

  @NonNull
  public final TextView tvReliveSure;

  @NonNull
  public final TextView tvReliveTip;

  private DialogTurntableLoserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLoser, @NonNull ConstraintLayout conReliveDiamond,
      @NonNull ConstraintLayout conReliveOne, @NonNull View flag, @NonNull ImageView imgReliveBg,
      @NonNull ImageView imgReliveDiamond, @NonNull ImageView imgReliveDieBg,
      @NonNull RoundedImageView imgReliveDieHead, @NonNull ImageView imgReliveDieHeadBg,
      @NonNull RoundedImageView imgReliveHead, @NonNull ImageView imgReliveHeadBg,
      @NonNull TextView tvReliveCost, @NonNull TextView tvReliveDieTime,
      @NonNull TextView tvReliveDieTip, @NonNull TextView tvRelivePrice,
      @NonNull TextView tvReliveSure, @NonNull TextView tvReliveTip) {
    this.rootView = rootView;
    this.conLoser = conLoser;
    this.conReliveDiamond = conReliveDiamond;
    this.conReliveOne = conReliveOne;
    this.flag = flag;
    this.imgReliveBg = imgReliveBg;
    this.imgReliveDiamond = imgReliveDiamond;
    this.imgReliveDieBg = imgReliveDieBg;
    this.imgReliveDieHead = imgReliveDieHead;
    this.imgReliveDieHeadBg = imgReliveDieHeadBg;
    this.imgReliveHead = imgReliveHead;
    this.imgReliveHeadBg = imgReliveHeadBg;
    this.tvReliveCost = tvReliveCost;
    this.tvReliveDieTime = tvReliveDieTime;
    this.tvReliveDieTip = tvReliveDieTip;
    this.tvRelivePrice = tvRelivePrice;
    this.tvReliveSure = tvReliveSure;
    this.tvReliveTip = tvReliveTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurntableLoserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurntableLoserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is requested as false even when a parent is given. The parent is still used to
    // build the root's layout params, and the separate add below means bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_turntable_loser, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurntableLoserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the exception below. Lookups run in field order, so when several views are missing only
    // the first one in this order is reported.
    missingId: {
      // id is reassigned before every lookup, so after a break it still holds the id that was not
      // found.
      id = R.id.conLoser;
      ConstraintLayout conLoser = rootView.findViewById(id);
      if (conLoser == null) {
        break missingId;
      }

      id = R.id.conReliveDiamond;
      ConstraintLayout conReliveDiamond = rootView.findViewById(id);
      if (conReliveDiamond == null) {
        break missingId;
      }

      id = R.id.conReliveOne;
      ConstraintLayout conReliveOne = rootView.findViewById(id);
      if (conReliveOne == null) {
        break missingId;
      }

      id = R.id.flag;
      View flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.imgReliveBg;
      ImageView imgReliveBg = rootView.findViewById(id);
      if (imgReliveBg == null) {
        break missingId;
      }

      id = R.id.imgReliveDiamond;
      ImageView imgReliveDiamond = rootView.findViewById(id);
      if (imgReliveDiamond == null) {
        break missingId;
      }

      id = R.id.imgReliveDieBg;
      ImageView imgReliveDieBg = rootView.findViewById(id);
      if (imgReliveDieBg == null) {
        break missingId;
      }

      id = R.id.imgReliveDieHead;
      RoundedImageView imgReliveDieHead = rootView.findViewById(id);
      if (imgReliveDieHead == null) {
        break missingId;
      }

      id = R.id.imgReliveDieHeadBg;
      ImageView imgReliveDieHeadBg = rootView.findViewById(id);
      if (imgReliveDieHeadBg == null) {
        break missingId;
      }

      id = R.id.imgReliveHead;
      RoundedImageView imgReliveHead = rootView.findViewById(id);
      if (imgReliveHead == null) {
        break missingId;
      }

      id = R.id.imgReliveHeadBg;
      ImageView imgReliveHeadBg = rootView.findViewById(id);
      if (imgReliveHeadBg == null) {
        break missingId;
      }

      id = R.id.tvReliveCost;
      TextView tvReliveCost = rootView.findViewById(id);
      if (tvReliveCost == null) {
        break missingId;
      }

      id = R.id.tvReliveDieTime;
      TextView tvReliveDieTime = rootView.findViewById(id);
      if (tvReliveDieTime == null) {
        break missingId;
      }

      id = R.id.tvReliveDieTip;
      TextView tvReliveDieTip = rootView.findViewById(id);
      if (tvReliveDieTip == null) {
        break missingId;
      }

      id = R.id.tvRelivePrice;
      TextView tvRelivePrice = rootView.findViewById(id);
      if (tvRelivePrice == null) {
        break missingId;
      }

      id = R.id.tvReliveSure;
      TextView tvReliveSure = rootView.findViewById(id);
      if (tvReliveSure == null) {
        break missingId;
      }

      id = R.id.tvReliveTip;
      TextView tvReliveTip = rootView.findViewById(id);
      if (tvReliveTip == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException, and only after all seventeen lookups have succeeded.
      return new DialogTurntableLoserBinding((ConstraintLayout) rootView, conLoser,
          conReliveDiamond, conReliveOne, flag, imgReliveBg, imgReliveDiamond, imgReliveDieBg,
          imgReliveDieHead, imgReliveDieHeadBg, imgReliveHead, imgReliveHeadBg, tvReliveCost,
          tvReliveDieTime, tvReliveDieTip, tvRelivePrice, tvReliveSure, tvReliveTip);
    }
    // getResourceName turns the numeric id back into its package:type/entry form. For example, if
    // conReliveOne is absent, id was last set to R.id.conReliveOne and the message ends with
    // id/conReliveOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
