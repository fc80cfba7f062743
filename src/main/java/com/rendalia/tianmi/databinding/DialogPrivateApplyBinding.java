/*
 * Binds the dialog_private_apply layout to nine typed fields, mixing plain TextViews, RTextViews
 * from the com.ruffian widget library and a plain View. The inflate overloads build the tree and
 * hand the root to bind, which looks up each view in a fixed order and constructs the binding only
 * when none is missing. The first absent id stops the lookups and is reported through a
 * NullPointerException, and the root must be a ConstraintLayout for the final cast to pass. The
 * binding sets no listeners or text itself.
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
import com.ruffian.library.widget.RTextView;

public final class DialogPrivateApplyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAdd;

  /**
   * btnCancel, btnSend and imgRose are typed RTextView while btnAdd and btnReduce are plain
   * TextViews, so the layout must use the matching classes under each id or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RTextView btnCancel;

  @NonNull
  public final TextView btnReduce;

  @NonNull
  public final RTextView btnSend;

  @NonNull
  public final RTextView imgRose;

  @NonNull
  public final TextView msgApply;

  @NonNull
  public final TextView titleApply;

  @NonNull
  public final TextView tvRoseCount;

  @NonNull
  public final View viewDivide;

  private DialogPrivateApplyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAdd,
      @NonNull RTextView btnCancel, @NonNull TextView btnReduce, @NonNull RTextView btnSend,
      @NonNull RTextView imgRose, @NonNull TextView msgApply, @NonNull TextView titleApply,
      @NonNull TextView tvRoseCount, @NonNull View viewDivide) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.btnReduce = btnReduce;
    this.btnSend = btnSend;
    this.imgRose = imgRose;
    this.msgApply = msgApply;
    this.titleApply = titleApply;
    this.tvRoseCount = tvRoseCount;
    this.viewDivide = viewDivide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_private_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateApplyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      // Example: if btn_cancel is missing, id holds R.id.btn_cancel at the break, btnAdd's
      // successful lookup is discarded, and the message names btn_cancel.
      id = R.id.btn_cancel;
      RTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_reduce;
      TextView btnReduce = rootView.findViewById(id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.btn_send;
      RTextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.img_rose;
      RTextView imgRose = rootView.findViewById(id);
      if (imgRose == null) {
        break missingId;
      }

      id = R.id.msg_apply;
      TextView msgApply = rootView.findViewById(id);
      if (msgApply == null) {
        break missingId;
      }

      id = R.id.title_apply;
      TextView titleApply = rootView.findViewById(id);
      if (titleApply == null) {
        break missingId;
      }

      id = R.id.tv_rose_count;
      TextView tvRoseCount = rootView.findViewById(id);
      if (tvRoseCount == null) {
        break missingId;
      }

      id = R.id.view_divide;
      View viewDivide = rootView.findViewById(id);
      if (viewDivide == null) {
        break missingId;
      }

      // All nine lookups succeeded; the arguments must follow the constructor's parameter order,
      // since several share the TextView or RTextView type and a swap would still compile.
      return new DialogPrivateApplyBinding((ConstraintLayout) rootView, btnAdd, btnCancel,
          btnReduce, btnSend, imgRose, msgApply, titleApply, tvRoseCount, viewDivide);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
