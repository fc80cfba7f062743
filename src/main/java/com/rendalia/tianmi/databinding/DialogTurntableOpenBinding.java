/*
 * Wraps the dialog_turntable_open layout in a binding with fifteen typed child-view fields, two of
 * them AppCompatSpinner. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds every child by id, stops at the first one it cannot find, and otherwise passes the
 * root and all children to the private constructor. getRoot then returns the same root cast to
 * ConstraintLayout.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

/**
 * The fields are public and final, so callers read the views directly; none can be replaced after
 * bind has built the instance.
 */
public final class DialogTurntableOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conFee;

  @NonNull
  public final ConstraintLayout conModel;

  @NonNull
  public final ConstraintLayout conTopMenu;

  @NonNull
  public final ConstraintLayout conTurntableImJoin;

  @NonNull
  public final ImageView imgTurntableOpenCancel;

  @NonNull
  public final ImageView imgTurntableOpenDesc;

  @NonNull
  public final ImageView ivCheck;

  /**
   * The element with id sp_fee must be an AppCompatSpinner or a subclass; spMode has the same
   * requirement for sp_mode, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner spFee;

  @NonNull
  public final AppCompatSpinner spMode;

  @NonNull
  public final TextView tvDefaultFee;

  @NonNull
  public final TextView tvDefaultModel;

  @NonNull
  public final TextView tvTurntableHostJoin;

  @NonNull
  public final TextView tvTurntableJoinNum;

  @NonNull
  public final TextView tvTurntableName;

  @NonNull
  public final TextView txtStart;

  private DialogTurntableOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conFee, @NonNull ConstraintLayout conModel,
      @NonNull ConstraintLayout conTopMenu, @NonNull ConstraintLayout conTurntableImJoin,
      @NonNull ImageView imgTurntableOpenCancel, @NonNull ImageView imgTurntableOpenDesc,
      @NonNull ImageView ivCheck, @NonNull AppCompatSpinner spFee, @NonNull AppCompatSpinner spMode,
      @NonNull TextView tvDefaultFee, @NonNull TextView tvDefaultModel,
      @NonNull TextView tvTurntableHostJoin, @NonNull TextView tvTurntableJoinNum,
      @NonNull TextView tvTurntableName, @NonNull TextView txtStart) {
    this.rootView = rootView;
    this.conFee = conFee;
    this.conModel = conModel;
    this.conTopMenu = conTopMenu;
    this.conTurntableImJoin = conTurntableImJoin;
    this.imgTurntableOpenCancel = imgTurntableOpenCancel;
    this.imgTurntableOpenDesc = imgTurntableOpenDesc;
    this.ivCheck = ivCheck;
    this.spFee = spFee;
    this.spMode = spMode;
    this.tvDefaultFee = tvDefaultFee;
    this.tvDefaultModel = tvDefaultModel;
    this.tvTurntableHostJoin = tvTurntableHostJoin;
    this.tvTurntableJoinNum = tvTurntableJoinNum;
    this.tvTurntableName = tvTurntableName;
    this.txtStart = txtStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTurntableOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root carries no container layout params until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTurntableOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params at this point; adding to it happens below,
    // so bind gets the layout root whatever attachToParent is.
    View root = inflater.inflate(R.layout.dialog_turntable_open, parent, false);
    // A true attachToParent needs a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTurntableOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block to the exception after it, so the constructor is
    // reached only when every one of the fifteen views was found.
    missingId: {
      id = R.id.conFee;
      ConstraintLayout conFee = rootView.findViewById(id);
      if (conFee == null) {
        break missingId;
      }

      id = R.id.conModel;
      ConstraintLayout conModel = rootView.findViewById(id);
      if (conModel == null) {
        break missingId;
      }

      id = R.id.conTopMenu;
      ConstraintLayout conTopMenu = rootView.findViewById(id);
      if (conTopMenu == null) {
        break missingId;
      }

      id = R.id.conTurntableImJoin;
      ConstraintLayout conTurntableImJoin = rootView.findViewById(id);
      if (conTurntableImJoin == null) {
        break missingId;
      }

      id = R.id.imgTurntableOpenCancel;
      ImageView imgTurntableOpenCancel = rootView.findViewById(id);
      if (imgTurntableOpenCancel == null) {
        break missingId;
      }

      id = R.id.imgTurntableOpenDesc;
      ImageView imgTurntableOpenDesc = rootView.findViewById(id);
      if (imgTurntableOpenDesc == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      // The two spinner ids use underscores (sp_fee, sp_mode), unlike the field names spFee and
      // spMode; renaming the ids in the layout means changing these references too.
      id = R.id.sp_fee;
      AppCompatSpinner spFee = rootView.findViewById(id);
      if (spFee == null) {
        break missingId;
      }

      id = R.id.sp_mode;
      AppCompatSpinner spMode = rootView.findViewById(id);
      if (spMode == null) {
        break missingId;
      }

      id = R.id.tvDefaultFee;
      TextView tvDefaultFee = rootView.findViewById(id);
      if (tvDefaultFee == null) {
        break missingId;
      }

      id = R.id.tvDefaultModel;
      TextView tvDefaultModel = rootView.findViewById(id);
      if (tvDefaultModel == null) {
        break missingId;
      }

      id = R.id.tvTurntableHostJoin;
      TextView tvTurntableHostJoin = rootView.findViewById(id);
      if (tvTurntableHostJoin == null) {
        break missingId;
      }

      id = R.id.tvTurntableJoinNum;
      TextView tvTurntableJoinNum = rootView.findViewById(id);
      if (tvTurntableJoinNum == null) {
        break missingId;
      }

      id = R.id.tvTurntableName;
      TextView tvTurntableName = rootView.findViewById(id);
      if (tvTurntableName == null) {
        break missingId;
      }

      id = R.id.txtStart;
      TextView txtStart = rootView.findViewById(id);
      if (txtStart == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogTurntableOpenBinding((ConstraintLayout) rootView, conFee, conModel,
          conTopMenu, conTurntableImJoin, imgTurntableOpenCancel, imgTurntableOpenDesc, ivCheck,
          spFee, spMode, tvDefaultFee, tvDefaultModel, tvTurntableHostJoin, tvTurntableJoinNum,
          tvTurntableName, txtStart);
    }
    // id holds the last id looked up, so the message names the first missing view in lookup order;
    // for instance, if both conModel and txtStart are missing, only conModel is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
