/*
 * Wraps the dialog_guard_buy_confirm layout in an object whose public final fields point at eight
 * of its child views. Both inflate overloads build the view tree and end in bind. bind finds each
 * child by id and calls the private constructor only when all eight are present, so no field of an
 * instance is null. A layout lacking one of those ids throws in bind rather than failing later
 * when a field is read.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class DialogGuardBuyConfirmBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and handed out only by getRoot, as the ViewBinding
   * interface asks.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout menus;

  @NonNull
  public final TextView txtGuardBuyCancel;

  @NonNull
  public final View txtGuardBuyCancelLine;

  @NonNull
  public final TextView txtGuardBuyConfirm;

  @NonNull
  public final TextView txtGuardBuyContent;

  @NonNull
  public final TextView txtGuardBuyPrice;

  @NonNull
  public final TextView txtGuardBuyTitle;

  private DialogGuardBuyConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull ConstraintLayout menus, @NonNull TextView txtGuardBuyCancel,
      @NonNull View txtGuardBuyCancelLine, @NonNull TextView txtGuardBuyConfirm,
      @NonNull TextView txtGuardBuyContent, @NonNull TextView txtGuardBuyPrice,
      @NonNull TextView txtGuardBuyTitle) {
    this.rootView = rootView;
    this.line = line;
    this.menus = menus;
    this.txtGuardBuyCancel = txtGuardBuyCancel;
    this.txtGuardBuyCancelLine = txtGuardBuyCancelLine;
    this.txtGuardBuyConfirm = txtGuardBuyConfirm;
    this.txtGuardBuyContent = txtGuardBuyContent;
    this.txtGuardBuyPrice = txtGuardBuyPrice;
    this.txtGuardBuyTitle = txtGuardBuyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuardBuyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params for, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuardBuyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because the inflater would then
    // return the parent rather than the layout root that bind needs. Attaching is done by addView
    // below.
    View root = inflater.inflate(R.layout.dialog_guard_buy_confirm, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView, so
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardBuyConfirmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow a fixed order. If txtGuardBuyConfirm and txtGuardBuyTitle were both absent,
    // id still holds R.id.txtGuardBuyConfirm at the break, so only that name is reported and
    // txtGuardBuyPrice and txtGuardBuyTitle are not searched.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.menus;
      ConstraintLayout menus = rootView.findViewById(id);
      if (menus == null) {
        break missingId;
      }

      id = R.id.txtGuardBuyCancel;
      TextView txtGuardBuyCancel = rootView.findViewById(id);
      if (txtGuardBuyCancel == null) {
        break missingId;
      }

      id = R.id.txtGuardBuyCancelLine;
      View txtGuardBuyCancelLine = rootView.findViewById(id);
      if (txtGuardBuyCancelLine == null) {
        break missingId;
      }

      id = R.id.txtGuardBuyConfirm;
      TextView txtGuardBuyConfirm = rootView.findViewById(id);
      if (txtGuardBuyConfirm == null) {
        break missingId;
      }

      id = R.id.txtGuardBuyContent;
      TextView txtGuardBuyContent = rootView.findViewById(id);
      if (txtGuardBuyContent == null) {
        break missingId;
      }

      id = R.id.txtGuardBuyPrice;
      TextView txtGuardBuyPrice = rootView.findViewById(id);
      if (txtGuardBuyPrice == null) {
        break missingId;
      }

      id = R.id.txtGuardBuyTitle;
      TextView txtGuardBuyTitle = rootView.findViewById(id);
      if (txtGuardBuyTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all eight views exist.
      return new DialogGuardBuyConfirmBinding((ConstraintLayout) rootView, line, menus,
          txtGuardBuyCancel, txtGuardBuyCancelLine, txtGuardBuyConfirm, txtGuardBuyContent,
          txtGuardBuyPrice, txtGuardBuyTitle);
    }
    // Reached only through a break, with id set to the missing view; getResourceName turns that
    // int into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
