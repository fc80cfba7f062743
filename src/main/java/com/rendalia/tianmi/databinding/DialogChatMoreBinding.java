/*
 * Maps the dialog_chat_more layout onto typed references. inflate builds it and passes the root to
 * bind, which needs six TextViews and five plain Views, all found by id. The first missing id
 * stops bind with a NullPointerException naming it.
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

public final class DialogChatMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six txtChatMore fields are found under ids spelled exactly like the fields, such as
   * R.id.txtChatMoreBlack, and must be TextViews or the lookup throws a ClassCastException.
   */
  @NonNull
  public final TextView txtChatMoreBlack;

  @NonNull
  public final TextView txtChatMoreCancel;

  @NonNull
  public final TextView txtChatMoreClear;

  @NonNull
  public final TextView txtChatMoreFollow;

  @NonNull
  public final TextView txtChatMoreInfo;

  @NonNull
  public final TextView txtChatMoreReport;

  /**
   * The vLine fields are typed as plain View, so any view class with these ids satisfies bind;
   * only their presence is checked.
   */
  @NonNull
  public final View vLineFive;

  @NonNull
  public final View vLineFour;

  @NonNull
  public final View vLineOne;

  @NonNull
  public final View vLineThree;

  @NonNull
  public final View vLineTwo;

  /**
   * Private; bind calls it only after all eleven lookups returned non-null views.
   */
  private DialogChatMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtChatMoreBlack, @NonNull TextView txtChatMoreCancel,
      @NonNull TextView txtChatMoreClear, @NonNull TextView txtChatMoreFollow,
      @NonNull TextView txtChatMoreInfo, @NonNull TextView txtChatMoreReport,
      @NonNull View vLineFive, @NonNull View vLineFour, @NonNull View vLineOne,
      @NonNull View vLineThree, @NonNull View vLineTwo) {
    this.rootView = rootView;
    this.txtChatMoreBlack = txtChatMoreBlack;
    this.txtChatMoreCancel = txtChatMoreCancel;
    this.txtChatMoreClear = txtChatMoreClear;
    this.txtChatMoreFollow = txtChatMoreFollow;
    this.txtChatMoreInfo = txtChatMoreInfo;
    this.txtChatMoreReport = txtChatMoreReport;
    this.vLineFive = vLineFive;
    this.vLineFour = vLineFour;
    this.vLineOne = vLineOne;
    this.vLineThree = vLineThree;
    this.vLineTwo = vLineTwo;
  }

  /**
   * Returns the root given to bind; bind's cast requires it to be a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so it returns the layout root; a given parent only supplies
   * layout params before addView. attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static DialogChatMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chat_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field-name order rather than number order: the six TextViews, then vLineFive,
   * vLineFour, vLineOne, vLineThree, vLineTwo. If vLineOne and vLineFour are both absent, the
   * message names vLineFour, the eighth lookup.
   */
  @NonNull
  public static DialogChatMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.txtChatMoreBlack;
      TextView txtChatMoreBlack = rootView.findViewById(id);
      if (txtChatMoreBlack == null) {
        break missingId;
      }

      id = R.id.txtChatMoreCancel;
      TextView txtChatMoreCancel = rootView.findViewById(id);
      if (txtChatMoreCancel == null) {
        break missingId;
      }

      id = R.id.txtChatMoreClear;
      TextView txtChatMoreClear = rootView.findViewById(id);
      if (txtChatMoreClear == null) {
        break missingId;
      }

      id = R.id.txtChatMoreFollow;
      TextView txtChatMoreFollow = rootView.findViewById(id);
      if (txtChatMoreFollow == null) {
        break missingId;
      }

      id = R.id.txtChatMoreInfo;
      TextView txtChatMoreInfo = rootView.findViewById(id);
      if (txtChatMoreInfo == null) {
        break missingId;
      }

      id = R.id.txtChatMoreReport;
      TextView txtChatMoreReport = rootView.findViewById(id);
      if (txtChatMoreReport == null) {
        break missingId;
      }

      id = R.id.vLineFive;
      View vLineFive = rootView.findViewById(id);
      if (vLineFive == null) {
        break missingId;
      }

      id = R.id.vLineFour;
      View vLineFour = rootView.findViewById(id);
      if (vLineFour == null) {
        break missingId;
      }

      id = R.id.vLineOne;
      View vLineOne = rootView.findViewById(id);
      if (vLineOne == null) {
        break missingId;
      }

      id = R.id.vLineThree;
      View vLineThree = rootView.findViewById(id);
      if (vLineThree == null) {
        break missingId;
      }

      id = R.id.vLineTwo;
      View vLineTwo = rootView.findViewById(id);
      if (vLineTwo == null) {
        break missingId;
      }

      return new DialogChatMoreBinding((ConstraintLayout) rootView, txtChatMoreBlack,
          txtChatMoreCancel, txtChatMoreClear, txtChatMoreFollow, txtChatMoreInfo,
          txtChatMoreReport, vLineFive, vLineFour, vLineOne, vLineThree, vLineTwo);
    }
    // getResourceName gives package:type/entry, such as a string ending in id/vLineFour; an id
    // with no name throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
