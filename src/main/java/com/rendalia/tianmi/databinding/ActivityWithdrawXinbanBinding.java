/*
 * Turns the activity_withdraw_xinban layout into a typed holder of its views. inflate builds the
 * view tree from the layout and hands its root to bind. bind looks up each required child by id
 * and either returns a holder whose final fields point at those views or throws, naming the first
 * id it could not find. Callers can use inflate, or call bind on a tree they already have. On both
 * paths the root must be a ConstraintLayout, because bind casts it.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ActivityWithdrawXinbanBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot, so the whole tree can be
   * added to a container without another lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor from a lookup that succeeded in bind, so none
   * is null on a returned instance; the fields reference the views in the bound tree itself.
   */
  @NonNull
  public final ConstraintLayout conWithDrawNewAliPay;

  @NonNull
  public final ConstraintLayout conWithDrawNewBalance;

  @NonNull
  public final ConstraintLayout conWithDrawNewBalanceL;

  @NonNull
  public final ConstraintLayout conWithDrawNewBalanceR;

  @NonNull
  public final ConstraintLayout conWithDrawNewBank;

  @NonNull
  public final ConstraintLayout conWithDrawNewInput;

  @NonNull
  public final EditText etWithDrawNum;

  @NonNull
  public final ImageView imgWithDrawAliPay;

  @NonNull
  public final ImageView imgWithDrawBank;

  @NonNull
  public final ImageView imgWithDrawCheck;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtBalanceCan;

  @NonNull
  public final TextView txtGoRealname;

  @NonNull
  public final TextView txtNoRealname;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWithDrawCheck;

  @NonNull
  public final TextView txtWithDrawTip;

  @NonNull
  public final TextView txtWithDrawTitle;

  @NonNull
  public final TextView txtWithDrawTouSu;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself only stores references and checks nothing.
   */
  private ActivityWithdrawXinbanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conWithDrawNewAliPay, @NonNull ConstraintLayout conWithDrawNewBalance,
      @NonNull ConstraintLayout conWithDrawNewBalanceL, @NonNull ConstraintLayout conWithDrawNewBalanceR,
      @NonNull ConstraintLayout conWithDrawNewBank, @NonNull ConstraintLayout conWithDrawNewInput,
      @NonNull EditText etWithDrawNum, @NonNull ImageView imgWithDrawAliPay,
      @NonNull ImageView imgWithDrawBank, @NonNull ImageView imgWithDrawCheck,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle,
      @NonNull TextView txtBalance, @NonNull TextView txtBalanceCan, @NonNull TextView txtGoRealname,
      @NonNull TextView txtNoRealname, @NonNull TextView txtTitle, @NonNull TextView txtWithDrawCheck,
      @NonNull TextView txtWithDrawTip, @NonNull TextView txtWithDrawTitle,
      @NonNull TextView txtWithDrawTouSu) {
    this.rootView = rootView;
    this.conWithDrawNewAliPay = conWithDrawNewAliPay;
    this.conWithDrawNewBalance = conWithDrawNewBalance;
    this.conWithDrawNewBalanceL = conWithDrawNewBalanceL;
    this.conWithDrawNewBalanceR = conWithDrawNewBalanceR;
    this.conWithDrawNewBank = conWithDrawNewBank;
    this.conWithDrawNewInput = conWithDrawNewInput;
    this.etWithDrawNum = etWithDrawNum;
    this.imgWithDrawAliPay = imgWithDrawAliPay;
    this.imgWithDrawBank = imgWithDrawBank;
    this.imgWithDrawCheck = imgWithDrawCheck;
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.txtBalance = txtBalance;
    this.txtBalanceCan = txtBalanceCan;
    this.txtGoRealname = txtGoRealname;
    this.txtNoRealname = txtNoRealname;
    this.txtTitle = txtTitle;
    this.txtWithDrawCheck = txtWithDrawCheck;
    this.txtWithDrawTip = txtWithDrawTip;
    this.txtWithDrawTitle = txtWithDrawTitle;
    this.txtWithDrawTouSu = txtWithDrawTouSu;
  }

  /**
   * Returns the same root that bind received and cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawXinbanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without any parent's layout params and left detached,
    // so the caller must attach getRoot() or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawXinbanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutInflater returns the layout's own root rather
    // than the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_withdraw_xinban, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null parent
    // for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawXinbanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below while id still holds that
    // lookup's id, and only a full run of lookups reaches the return inside. For example, if the
    // five container lookups succeed but conWithDrawNewInput is missing, id is
    // R.id.conWithDrawNewInput at the break, and etWithDrawNum and the later views are never
    // searched.
    missingId: {
      id = R.id.conWithDrawNewAliPay;
      // findViewById checks rootView itself and then its descendants, returning the first match or
      // null.
      ConstraintLayout conWithDrawNewAliPay = rootView.findViewById(id);
      if (conWithDrawNewAliPay == null) {
        break missingId;
      }

      id = R.id.conWithDrawNewBalance;
      ConstraintLayout conWithDrawNewBalance = rootView.findViewById(id);
      if (conWithDrawNewBalance == null) {
        break missingId;
      }

      id = R.id.conWithDrawNewBalanceL;
      ConstraintLayout conWithDrawNewBalanceL = rootView.findViewById(id);
      if (conWithDrawNewBalanceL == null) {
        break missingId;
      }

      id = R.id.conWithDrawNewBalanceR;
      ConstraintLayout conWithDrawNewBalanceR = rootView.findViewById(id);
      if (conWithDrawNewBalanceR == null) {
        break missingId;
      }

      id = R.id.conWithDrawNewBank;
      ConstraintLayout conWithDrawNewBank = rootView.findViewById(id);
      if (conWithDrawNewBank == null) {
        break missingId;
      }

      id = R.id.conWithDrawNewInput;
      ConstraintLayout conWithDrawNewInput = rootView.findViewById(id);
      if (conWithDrawNewInput == null) {
        break missingId;
      }

      id = R.id.etWithDrawNum;
      // The result is assigned straight to EditText; a view with this id of an unrelated class
      // throws ClassCastException here rather than producing the missing-view message.
      EditText etWithDrawNum = rootView.findViewById(id);
      if (etWithDrawNum == null) {
        break missingId;
      }

      id = R.id.imgWithDrawAliPay;
      ImageView imgWithDrawAliPay = rootView.findViewById(id);
      if (imgWithDrawAliPay == null) {
        break missingId;
      }

      id = R.id.imgWithDrawBank;
      ImageView imgWithDrawBank = rootView.findViewById(id);
      if (imgWithDrawBank == null) {
        break missingId;
      }

      id = R.id.imgWithDrawCheck;
      ImageView imgWithDrawCheck = rootView.findViewById(id);
      if (imgWithDrawCheck == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is bound as a plain ConstraintLayout, so it is only a container here, not a
      // toolbar widget.
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = rootView.findViewById(id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtBalanceCan;
      TextView txtBalanceCan = rootView.findViewById(id);
      if (txtBalanceCan == null) {
        break missingId;
      }

      id = R.id.txtGoRealname;
      TextView txtGoRealname = rootView.findViewById(id);
      if (txtGoRealname == null) {
        break missingId;
      }

      id = R.id.txtNoRealname;
      TextView txtNoRealname = rootView.findViewById(id);
      if (txtNoRealname == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtWithDrawCheck;
      TextView txtWithDrawCheck = rootView.findViewById(id);
      if (txtWithDrawCheck == null) {
        break missingId;
      }

      id = R.id.txtWithDrawTip;
      TextView txtWithDrawTip = rootView.findViewById(id);
      if (txtWithDrawTip == null) {
        break missingId;
      }

      id = R.id.txtWithDrawTitle;
      TextView txtWithDrawTitle = rootView.findViewById(id);
      if (txtWithDrawTitle == null) {
        break missingId;
      }

      id = R.id.txtWithDrawTouSu;
      TextView txtWithDrawTouSu = rootView.findViewById(id);
      if (txtWithDrawTouSu == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass; a root of another class throws
      // ClassCastException here instead.
      return new ActivityWithdrawXinbanBinding((ConstraintLayout) rootView,
          conWithDrawNewAliPay, conWithDrawNewBalance, conWithDrawNewBalanceL, conWithDrawNewBalanceR,
          conWithDrawNewBank, conWithDrawNewInput, etWithDrawNum, imgWithDrawAliPay, imgWithDrawBank,
          imgWithDrawCheck, ivBack, toolbar, tvTitle, txtBalance, txtBalanceCan, txtGoRealname,
          txtNoRealname, txtTitle, txtWithDrawCheck, txtWithDrawTip, txtWithDrawTitle,
          txtWithDrawTouSu);
    }
    // getResourceName returns the package:type/entry form, so a missing txtTitle gives a message
    // ending in ":id/txtTitle", which is easier to trace than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind; callers receive
    // either a complete holder or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
