/*
 * Wraps the views of the dialog_wallet_commen_dialog layout in final, non-null fields for a
 * RelativeLayout-rooted dialog. The caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. bind finds the six child views in a fixed
 * order and builds the binding only when all of them exist; otherwise it throws with the resource
 * name of the first missing one. getRoot returns the top RelativeLayout.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class DialogWalletCommenDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cil;

  @NonNull
  public final TextView tvCommonDialogCancelBg;

  @NonNull
  public final TextView walletCommenDialogContent;

  @NonNull
  public final TextView walletCommenDialogFalse;

  @NonNull
  public final TextView walletCommenDialogTitle;

  @NonNull
  public final TextView walletCommenDialogTrue;

  /**
   * Reachable only from bind, so every argument is a view that was actually found in the layout.
   */
  private DialogWalletCommenDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cil, @NonNull TextView tvCommonDialogCancelBg,
      @NonNull TextView walletCommenDialogContent, @NonNull TextView walletCommenDialogFalse,
      @NonNull TextView walletCommenDialogTitle, @NonNull TextView walletCommenDialogTrue) {
    this.rootView = rootView;
    this.cil = cil;
    this.tvCommonDialogCancelBg = tvCommonDialogCancelBg;
    this.walletCommenDialogContent = walletCommenDialogContent;
    this.walletCommenDialogFalse = walletCommenDialogFalse;
    this.walletCommenDialogTitle = walletCommenDialogTitle;
    this.walletCommenDialogTrue = walletCommenDialogTrue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletCommenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletCommenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the value returned here is
    // always the layout root and not the parent.
    View root = inflater.inflate(R.layout.dialog_wallet_commen_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletCommenDialogBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // The lookup order is fixed, and id is overwritten before each search so that a break leaves
      // it pointing at the view that failed. If cil exists but tv_common_dialog_cancel_bg does
      // not, id ends as R.id.tv_common_dialog_cancel_bg and the four later views are not searched.
      id = R.id.cil;
      ConstraintLayout cil = rootView.findViewById(id);
      if (cil == null) {
        break missingId;
      }

      id = R.id.tv_common_dialog_cancel_bg;
      TextView tvCommonDialogCancelBg = rootView.findViewById(id);
      if (tvCommonDialogCancelBg == null) {
        break missingId;
      }

      id = R.id.wallet_commen_dialog_content;
      TextView walletCommenDialogContent = rootView.findViewById(id);
      if (walletCommenDialogContent == null) {
        break missingId;
      }

      id = R.id.wallet_commen_dialog_false;
      TextView walletCommenDialogFalse = rootView.findViewById(id);
      if (walletCommenDialogFalse == null) {
        break missingId;
      }

      id = R.id.wallet_commen_dialog_title;
      TextView walletCommenDialogTitle = rootView.findViewById(id);
      if (walletCommenDialogTitle == null) {
        break missingId;
      }

      id = R.id.wallet_commen_dialog_true;
      TextView walletCommenDialogTrue = rootView.findViewById(id);
      if (walletCommenDialogTrue == null) {
        break missingId;
      }

      // The view passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogWalletCommenDialogBinding((RelativeLayout) rootView, cil,
          tvCommonDialogCancelBg, walletCommenDialogContent, walletCommenDialogFalse,
          walletCommenDialogTitle, walletCommenDialogTrue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of the id left by the break, not its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
