/*
 * Binds the dialog_lottery_result layout: the root ConstraintLayout plus one image and two text
 * views found beneath it. The inflate overloads build the tree and defer to bind. bind constructs
 * the binding only after all three lookups succeed, and otherwise throws a NullPointerException
 * naming the first missing id. Unlike the other child fields, conLotteryResult is not looked up;
 * it is the root itself.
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

public final class DialogLotteryResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly under its layout id; this field and getRoot return
   * the identical view.
   */
  @NonNull
  public final ConstraintLayout conLotteryResult;

  @NonNull
  public final ImageView imgLotteryResult;

  @NonNull
  public final TextView txtLotteryResultOne;

  @NonNull
  public final TextView txtLotteryResultTwo;

  private DialogLotteryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conLotteryResult, @NonNull ImageView imgLotteryResult,
      @NonNull TextView txtLotteryResultOne, @NonNull TextView txtLotteryResultTwo) {
    this.rootView = rootView;
    this.conLotteryResult = conLotteryResult;
    this.imgLotteryResult = imgLotteryResult;
    this.txtLotteryResultOne = txtLotteryResultOne;
    this.txtLotteryResultTwo = txtLotteryResultTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_lottery_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLotteryResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      // No lookup and no null check: the root is cast directly, so a root that is not a
      // ConstraintLayout throws ClassCastException here, before any id is searched.
      ConstraintLayout conLotteryResult = (ConstraintLayout) rootView;

      // The first assignment to id comes here; since every break follows an assignment, id is
      // always set when the message is built.
      id = R.id.imgLotteryResult;
      ImageView imgLotteryResult = rootView.findViewById(id);
      if (imgLotteryResult == null) {
        break missingId;
      }

      id = R.id.txtLotteryResultOne;
      TextView txtLotteryResultOne = rootView.findViewById(id);
      if (txtLotteryResultOne == null) {
        break missingId;
      }

      id = R.id.txtLotteryResultTwo;
      TextView txtLotteryResultTwo = rootView.findViewById(id);
      if (txtLotteryResultTwo == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as conLotteryResult.
      return new DialogLotteryResultBinding((ConstraintLayout) rootView, conLotteryResult,
          imgLotteryResult, txtLotteryResultOne, txtLotteryResultTwo);
    }
    // Resolving the int id to its resource name makes the message identify the missing view, such
    // as one ending in id/txtLotteryResultTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
