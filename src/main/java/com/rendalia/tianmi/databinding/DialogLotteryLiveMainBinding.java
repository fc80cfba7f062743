/*
 * Binds the views of the dialog_lottery_live_main layout to typed final fields, so callers reach
 * them without repeated findViewById calls. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up eighteen required views by id and hands them, with the
 * root cast to ConstraintLayout, to the private constructor. Because the constructor is reachable
 * only through bind, every binding that exists has all fields non-null; a missing view instead
 * ends bind with a NullPointerException that names the resource. The binding only stores
 * references and adds no listeners or state of its own.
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
import com.rendalia.tianmi.main.see.video.lottery.view.LotteryPanView;

public final class DialogLotteryLiveMainBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot; the child fields below
   * were all found by searching from it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conLotteryBody;

  @NonNull
  public final ConstraintLayout conLotteryTab;

  @NonNull
  public final ConstraintLayout conLotteryUi;

  @NonNull
  public final ConstraintLayout conTurnCenter;

  @NonNull
  public final View flag;

  @NonNull
  public final View flag2;

  @NonNull
  public final ImageView imageFriedGoland;

  @NonNull
  public final ImageView imgGameGostart;

  @NonNull
  public final ImageView imgLotteryRecord;

  @NonNull
  public final ImageView imgLotteryTitle;

  @NonNull
  public final TextView txtLotteryBalance;

  @NonNull
  public final TextView txtLotteryJfShop;

  @NonNull
  public final TextView txtLotteryRecharge;

  @NonNull
  public final TextView txtLotteryStart;

  @NonNull
  public final TextView txtLotteryStartFee;

  @NonNull
  public final TextView txtLotteryTabHigh;

  @NonNull
  public final TextView txtLotteryTabLow;

  /**
   * The only field of the app's own LotteryPanView type; the generic findViewById result is
   * assigned to it, so a view of another class under this id fails with ClassCastException during
   * bind.
   */
  @NonNull
  public final LotteryPanView wheelSurfFlowerView;

  /**
   * Private so that bind is the only way in; it stores each reference unchanged and performs no
   * checks, relying on bind having rejected nulls.
   */
  private DialogLotteryLiveMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLotteryBody, @NonNull ConstraintLayout conLotteryTab,
      @NonNull ConstraintLayout conLotteryUi, @NonNull ConstraintLayout conTurnCenter,
      @NonNull View flag, @NonNull View flag2, @NonNull ImageView imageFriedGoland,
      @NonNull ImageView imgGameGostart, @NonNull ImageView imgLotteryRecord,
      @NonNull ImageView imgLotteryTitle, @NonNull TextView txtLotteryBalance,
      @NonNull TextView txtLotteryJfShop, @NonNull TextView txtLotteryRecharge,
      @NonNull TextView txtLotteryStart, @NonNull TextView txtLotteryStartFee,
      @NonNull TextView txtLotteryTabHigh, @NonNull TextView txtLotteryTabLow,
      @NonNull LotteryPanView wheelSurfFlowerView) {
    this.rootView = rootView;
    this.conLotteryBody = conLotteryBody;
    this.conLotteryTab = conLotteryTab;
    this.conLotteryUi = conLotteryUi;
    this.conTurnCenter = conTurnCenter;
    this.flag = flag;
    this.flag2 = flag2;
    this.imageFriedGoland = imageFriedGoland;
    this.imgGameGostart = imgGameGostart;
    this.imgLotteryRecord = imgLotteryRecord;
    this.imgLotteryTitle = imgLotteryTitle;
    this.txtLotteryBalance = txtLotteryBalance;
    this.txtLotteryJfShop = txtLotteryJfShop;
    this.txtLotteryRecharge = txtLotteryRecharge;
    this.txtLotteryStart = txtLotteryStart;
    this.txtLotteryStartFee = txtLotteryStartFee;
    this.txtLotteryTabHigh = txtLotteryTabHigh;
    this.txtLotteryTabLow = txtLotteryTabLow;
    this.wheelSurfFlowerView = wheelSurfFlowerView;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryLiveMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have no container to resolve against, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryLiveMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets parent supply layout params for the root while attaching
    // stays under this method's control; when attachToParent is true, parent must not be null,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_lottery_live_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens in bind for both overloads, so a layout lacking a required id fails here,
    // after inflation has already succeeded.
    return bind(root);
  }

  @NonNull
  public static DialogLotteryLiveMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.conLotteryBody;
      ConstraintLayout conLotteryBody = rootView.findViewById(id);
      if (conLotteryBody == null) {
        break missingId;
      }

      // Example: if the layout has no conLotteryTab, this lookup returns null while id still
      // equals R.id.conLotteryTab, the block is left, and the remaining sixteen views are never
      // searched.
      id = R.id.conLotteryTab;
      ConstraintLayout conLotteryTab = rootView.findViewById(id);
      if (conLotteryTab == null) {
        break missingId;
      }

      id = R.id.conLotteryUi;
      ConstraintLayout conLotteryUi = rootView.findViewById(id);
      if (conLotteryUi == null) {
        break missingId;
      }

      id = R.id.conTurnCenter;
      ConstraintLayout conTurnCenter = rootView.findViewById(id);
      if (conTurnCenter == null) {
        break missingId;
      }

      id = R.id.flag;
      View flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.flag2;
      View flag2 = rootView.findViewById(id);
      if (flag2 == null) {
        break missingId;
      }

      id = R.id.image_fried_goland;
      ImageView imageFriedGoland = rootView.findViewById(id);
      if (imageFriedGoland == null) {
        break missingId;
      }

      id = R.id.img_game_gostart;
      ImageView imgGameGostart = rootView.findViewById(id);
      if (imgGameGostart == null) {
        break missingId;
      }

      id = R.id.img_lottery_record;
      ImageView imgLotteryRecord = rootView.findViewById(id);
      if (imgLotteryRecord == null) {
        break missingId;
      }

      id = R.id.imgLotteryTitle;
      ImageView imgLotteryTitle = rootView.findViewById(id);
      if (imgLotteryTitle == null) {
        break missingId;
      }

      id = R.id.txtLotteryBalance;
      TextView txtLotteryBalance = rootView.findViewById(id);
      if (txtLotteryBalance == null) {
        break missingId;
      }

      id = R.id.txtLotteryJfShop;
      TextView txtLotteryJfShop = rootView.findViewById(id);
      if (txtLotteryJfShop == null) {
        break missingId;
      }

      id = R.id.txtLotteryRecharge;
      TextView txtLotteryRecharge = rootView.findViewById(id);
      if (txtLotteryRecharge == null) {
        break missingId;
      }

      id = R.id.txtLotteryStart;
      TextView txtLotteryStart = rootView.findViewById(id);
      if (txtLotteryStart == null) {
        break missingId;
      }

      id = R.id.txtLotteryStartFee;
      TextView txtLotteryStartFee = rootView.findViewById(id);
      if (txtLotteryStartFee == null) {
        break missingId;
      }

      id = R.id.txtLotteryTabHigh;
      TextView txtLotteryTabHigh = rootView.findViewById(id);
      if (txtLotteryTabHigh == null) {
        break missingId;
      }

      id = R.id.txtLotteryTabLow;
      TextView txtLotteryTabLow = rootView.findViewById(id);
      if (txtLotteryTabLow == null) {
        break missingId;
      }

      id = R.id.wheelSurfFlowerView;
      LotteryPanView wheelSurfFlowerView = rootView.findViewById(id);
      if (wheelSurfFlowerView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout, even though every child was found.
      return new DialogLotteryLiveMainBinding((ConstraintLayout) rootView, conLotteryBody,
          conLotteryTab, conLotteryUi, conTurnCenter, flag, flag2, imageFriedGoland, imgGameGostart,
          imgLotteryRecord, imgLotteryTitle, txtLotteryBalance, txtLotteryJfShop, txtLotteryRecharge,
          txtLotteryStart, txtLotteryStartFee, txtLotteryTabHigh, txtLotteryTabLow,
          wheelSurfFlowerView);
    }
    // Only the first missing id is reported; getResourceName yields a package:type/entry string,
    // so a missing flag2 gives a message ending in id/flag2.
    String missingId = rootView.getResources().getResourceName(id);
    // Being unchecked, the NullPointerException forces no handling on callers, and a layout out of
    // step with this class surfaces at the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
