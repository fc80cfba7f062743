/*
 * Binds the dialog_join_private_pay layout to six child views: a ConstraintLayout, an ImageView
 * and four TextViews. Both inflate overloads lead into bind. bind finds each view by id and builds
 * the instance only when all six are present, so every field is non-null.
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

public final class DialogJoinPrivatePayBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conCancel;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView txtDiamod;

  @NonNull
  public final TextView txtPay;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  private DialogJoinPrivatePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conCancel, @NonNull ImageView imgCancel,
      @NonNull TextView txtDiamod, @NonNull TextView txtPay, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.conCancel = conCancel;
    this.imgCancel = imgCancel;
    this.txtDiamod = txtDiamod;
    this.txtPay = txtPay;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJoinPrivatePayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root comes back detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJoinPrivatePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_join_private_pay, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJoinPrivatePayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported. With conCancel and txtPay both absent,
    // the message names conCancel, and nothing after it is searched.
    missingId: {
      id = R.id.conCancel;
      ConstraintLayout conCancel = rootView.findViewById(id);
      if (conCancel == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      // findViewById's result type is inferred from the variable, so a view with this id that is
      // not an ImageView throws ClassCastException here instead of breaking out.
      ImageView imgCancel = rootView.findViewById(id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.txtDiamod;
      TextView txtDiamod = rootView.findViewById(id);
      if (txtDiamod == null) {
        break missingId;
      }

      id = R.id.txtPay;
      TextView txtPay = rootView.findViewById(id);
      if (txtPay == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogJoinPrivatePayBinding((ConstraintLayout) rootView, conCancel, imgCancel,
          txtDiamod, txtPay, txtSubTitle, txtTitle);
    }
    // Reached only by a break; id identifies the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
