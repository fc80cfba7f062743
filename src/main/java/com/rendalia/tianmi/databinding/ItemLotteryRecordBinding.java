/*
 * Binds the item_lottery_record layout: the ConstraintLayout root, two ConstraintLayout
 * containers, one ImageView and four TextViews. inflate turns the layout into a view tree and
 * hands the root to bind. bind finds the seven children by id in field order and builds the
 * instance only if all of them are found; otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class ItemLotteryRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These two containers use camel-case ids, conLotteryRecordLeft and conLotteryRecordRight, so
   * the layout ids must keep exactly that form for the R.id references below to resolve.
   */
  @NonNull
  public final ConstraintLayout conLotteryRecordLeft;

  @NonNull
  public final ConstraintLayout conLotteryRecordRight;

  @NonNull
  public final ImageView imgLotteryRecord;

  @NonNull
  public final TextView txtLotteryRecord;

  @NonNull
  public final TextView txtLotteryRecordDiamond;

  @NonNull
  public final TextView txtLotteryRecordNum;

  @NonNull
  public final TextView txtLotteryRecordTime;

  /**
   * Private; bind is the only caller, and it checks all seven views first.
   */
  private ItemLotteryRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLotteryRecordLeft,
      @NonNull ConstraintLayout conLotteryRecordRight, @NonNull ImageView imgLotteryRecord,
      @NonNull TextView txtLotteryRecord, @NonNull TextView txtLotteryRecordDiamond,
      @NonNull TextView txtLotteryRecordNum, @NonNull TextView txtLotteryRecordTime) {
    this.rootView = rootView;
    this.conLotteryRecordLeft = conLotteryRecordLeft;
    this.conLotteryRecordRight = conLotteryRecordRight;
    this.imgLotteryRecord = imgLotteryRecord;
    this.txtLotteryRecord = txtLotteryRecord;
    this.txtLotteryRecordDiamond = txtLotteryRecordDiamond;
    this.txtLotteryRecordNum = txtLotteryRecordNum;
    this.txtLotteryRecordTime = txtLotteryRecordTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLotteryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLotteryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root that bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.item_lottery_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLotteryRecordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw.
    missingId: {
      id = R.id.conLotteryRecordLeft;
      ConstraintLayout conLotteryRecordLeft = rootView.findViewById(id);
      if (conLotteryRecordLeft == null) {
        break missingId;
      }

      id = R.id.conLotteryRecordRight;
      ConstraintLayout conLotteryRecordRight = rootView.findViewById(id);
      if (conLotteryRecordRight == null) {
        break missingId;
      }

      // From here on the ids switch to snake case, so each field name differs from its id.
      id = R.id.img_lottery_record;
      ImageView imgLotteryRecord = rootView.findViewById(id);
      if (imgLotteryRecord == null) {
        break missingId;
      }

      id = R.id.txt_lottery_record;
      TextView txtLotteryRecord = rootView.findViewById(id);
      if (txtLotteryRecord == null) {
        break missingId;
      }

      id = R.id.txt_lottery_record_diamond;
      TextView txtLotteryRecordDiamond = rootView.findViewById(id);
      if (txtLotteryRecordDiamond == null) {
        break missingId;
      }

      id = R.id.txt_lottery_record_num;
      TextView txtLotteryRecordNum = rootView.findViewById(id);
      if (txtLotteryRecordNum == null) {
        break missingId;
      }

      id = R.id.txt_lottery_record_time;
      TextView txtLotteryRecordTime = rootView.findViewById(id);
      if (txtLotteryRecordTime == null) {
        break missingId;
      }

      // Every argument is non-null here; the cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new ItemLotteryRecordBinding((ConstraintLayout) rootView, conLotteryRecordLeft,
          conLotteryRecordRight, imgLotteryRecord, txtLotteryRecord, txtLotteryRecordDiamond,
          txtLotteryRecordNum, txtLotteryRecordTime);
    }
    // If only txt_lottery_record_time is missing, for example, the six earlier lookups pass and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
