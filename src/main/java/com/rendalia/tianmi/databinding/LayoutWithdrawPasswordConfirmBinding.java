/*
 * Binds the layout_withdraw_password_confirm hierarchy, whose RelativeLayout root holds a
 * forgot-password text view, a PwdEditText and a close image. Both inflate overloads inflate the
 * layout detached and then call bind. bind looks up the three children in a fixed order and builds
 * the binding only if all are found; otherwise it throws, naming the first missing id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.money.withdraw.PwdEditText;

public final class LayoutWithdrawPasswordConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView forgetPwdTv;

  @NonNull
  public final PwdEditText passWordView;

  @NonNull
  public final ImageView withDrawConfirmClose;

  private LayoutWithdrawPasswordConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView forgetPwdTv, @NonNull PwdEditText passWordView,
      @NonNull ImageView withDrawConfirmClose) {
    this.rootView = rootView;
    this.forgetPwdTv = forgetPwdTv;
    this.passWordView = passWordView;
    this.withDrawConfirmClose = withDrawConfirmClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWithdrawPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWithdrawPasswordConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater uses parent only for layout params; the
    // manual addView keeps the returned root as the inflated view rather than parent. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_withdraw_password_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWithdrawPasswordConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run forget_pwd_tv, then passWordView, then withDraw_confirm_close; if the second and
    // third are both absent, the error names passWordView because the block exits at the first
    // null.
    missingId: {
      id = R.id.forget_pwd_tv;
      TextView forgetPwdTv = rootView.findViewById(id);
      if (forgetPwdTv == null) {
        break missingId;
      }

      id = R.id.passWordView;
      // findViewById is generic, so its result is cast to PwdEditText on assignment; a view with
      // this id of another type throws ClassCastException here instead of being reported as
      // missing.
      PwdEditText passWordView = rootView.findViewById(id);
      if (passWordView == null) {
        break missingId;
      }

      id = R.id.withDraw_confirm_close;
      ImageView withDrawConfirmClose = rootView.findViewById(id);
      if (withDrawConfirmClose == null) {
        break missingId;
      }

      return new LayoutWithdrawPasswordConfirmBinding((RelativeLayout) rootView, forgetPwdTv,
          passWordView, withDrawConfirmClose);
    }
    // getResourceName turns the saved id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
