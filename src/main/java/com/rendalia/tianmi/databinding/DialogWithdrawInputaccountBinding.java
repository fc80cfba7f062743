/*
 * Binds the dialog_withdraw_inputaccount layout: one EditText, two TextViews and the
 * ConstraintLayout at the root. Callers use inflate, or bind on an existing root view. bind checks
 * that each child id is present and throws with the missing resource name otherwise. The root
 * field and getRoot return the same ConstraintLayout object.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class DialogWithdrawInputaccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etWithDrawNum;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtWithDrawTitle;

  private DialogWithdrawInputaccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etWithDrawNum, @NonNull ConstraintLayout root,
      @NonNull TextView txtConfirm, @NonNull TextView txtWithDrawTitle) {
    this.rootView = rootView;
    this.etWithDrawNum = etWithDrawNum;
    this.root = root;
    this.txtConfirm = txtConfirm;
    this.txtWithDrawTitle = txtWithDrawTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawInputaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawInputaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_withdraw_inputaccount, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawInputaccountBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // id always holds the id of the view being searched, so a break reports the right name.
      id = R.id.et_with_draw_num;
      EditText etWithDrawNum = rootView.findViewById(id);
      if (etWithDrawNum == null) {
        break missingId;
      }

      // root is the passed view itself, not a search result, so it needs no null check and does
      // not update id. If the view is not a ConstraintLayout, this cast throws ClassCastException
      // before the remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.txtConfirm;
      TextView txtConfirm = rootView.findViewById(id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txtWithDrawTitle;
      TextView txtWithDrawTitle = rootView.findViewById(id);
      if (txtWithDrawTitle == null) {
        break missingId;
      }

      return new DialogWithdrawInputaccountBinding((ConstraintLayout) rootView, etWithDrawNum, root,
          txtConfirm, txtWithDrawTitle);
    }
    // Resolves the id left by the break, for example R.id.txtConfirm when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
