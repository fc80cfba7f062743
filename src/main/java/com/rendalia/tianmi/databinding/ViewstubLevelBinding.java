/*
 * Binds the viewstub_level layout, a ConstraintLayout root holding two parallel groups, finance
 * and member, each made of level and back containers plus several text views. The inflate
 * overloads inflate the layout detached and call bind, and bind can also take a root inflated
 * elsewhere. bind resolves twelve child views in a fixed order, and the constructor stores them,
 * so every field is non-null for the binding's lifetime.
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

public final class ViewstubLevelBinding implements ViewBinding {
  /**
   * The root is the ConstraintLayout returned by getRoot(); it is kept private and separate from
   * the twelve public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Finance and member fields mirror each other one for one: back and level containers, a back
   * label, and text views for back, label and level.
   */
  @NonNull
  public final ConstraintLayout financeBack;

  @NonNull
  public final ConstraintLayout financeLevel;

  @NonNull
  public final TextView labelFinanceBack;

  @NonNull
  public final TextView labelMemberBack;

  @NonNull
  public final ConstraintLayout memberBack;

  @NonNull
  public final ConstraintLayout memberLevel;

  @NonNull
  public final TextView tvFinanceBack;

  @NonNull
  public final TextView tvFinanceLabel;

  @NonNull
  public final TextView tvFinanceLevel;

  @NonNull
  public final TextView tvMemberBack;

  @NonNull
  public final TextView tvMemberLabel;

  @NonNull
  public final TextView tvMemberLevel;

  /**
   * Private, so instances come only from bind, which has confirmed every argument is non-null
   * before calling it.
   */
  private ViewstubLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout financeBack, @NonNull ConstraintLayout financeLevel,
      @NonNull TextView labelFinanceBack, @NonNull TextView labelMemberBack,
      @NonNull ConstraintLayout memberBack, @NonNull ConstraintLayout memberLevel,
      @NonNull TextView tvFinanceBack, @NonNull TextView tvFinanceLabel,
      @NonNull TextView tvFinanceLevel, @NonNull TextView tvMemberBack,
      @NonNull TextView tvMemberLabel, @NonNull TextView tvMemberLevel) {
    this.rootView = rootView;
    this.financeBack = financeBack;
    this.financeLevel = financeLevel;
    this.labelFinanceBack = labelFinanceBack;
    this.labelMemberBack = labelMemberBack;
    this.memberBack = memberBack;
    this.memberLevel = memberLevel;
    this.tvFinanceBack = tvFinanceBack;
    this.tvFinanceLabel = tvFinanceLabel;
    this.tvFinanceLevel = tvFinanceLevel;
    this.tvMemberBack = tvMemberBack;
    this.tvMemberLabel = tvMemberLabel;
    this.tvMemberLevel = tvMemberLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned on its own for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.viewstub_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubLevelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow alphabetical id order, finance_back through tv_member_level, not the grouping
    // of the fields; a layout lacking both member_back and tv_finance_back reports member_back,
    // since it is checked fifth and tv_finance_back seventh.
    missingId: {
      id = R.id.finance_back;
      ConstraintLayout financeBack = rootView.findViewById(id);
      if (financeBack == null) {
        break missingId;
      }

      id = R.id.finance_level;
      ConstraintLayout financeLevel = rootView.findViewById(id);
      if (financeLevel == null) {
        break missingId;
      }

      id = R.id.label_finance_back;
      TextView labelFinanceBack = rootView.findViewById(id);
      if (labelFinanceBack == null) {
        break missingId;
      }

      id = R.id.label_member_back;
      TextView labelMemberBack = rootView.findViewById(id);
      if (labelMemberBack == null) {
        break missingId;
      }

      id = R.id.member_back;
      ConstraintLayout memberBack = rootView.findViewById(id);
      if (memberBack == null) {
        break missingId;
      }

      id = R.id.member_level;
      ConstraintLayout memberLevel = rootView.findViewById(id);
      if (memberLevel == null) {
        break missingId;
      }

      id = R.id.tv_finance_back;
      TextView tvFinanceBack = rootView.findViewById(id);
      if (tvFinanceBack == null) {
        break missingId;
      }

      id = R.id.tv_finance_label;
      TextView tvFinanceLabel = rootView.findViewById(id);
      if (tvFinanceLabel == null) {
        break missingId;
      }

      id = R.id.tv_finance_level;
      TextView tvFinanceLevel = rootView.findViewById(id);
      if (tvFinanceLevel == null) {
        break missingId;
      }

      id = R.id.tv_member_back;
      TextView tvMemberBack = rootView.findViewById(id);
      if (tvMemberBack == null) {
        break missingId;
      }

      id = R.id.tv_member_label;
      TextView tvMemberLabel = rootView.findViewById(id);
      if (tvMemberLabel == null) {
        break missingId;
      }

      id = R.id.tv_member_level;
      TextView tvMemberLevel = rootView.findViewById(id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order, and the root cast runs only
      // after all twelve lookups succeed.
      return new ViewstubLevelBinding((ConstraintLayout) rootView, financeBack, financeLevel,
          labelFinanceBack, labelMemberBack, memberBack, memberLevel, tvFinanceBack, tvFinanceLabel,
          tvFinanceLevel, tvMemberBack, tvMemberLabel, tvMemberLevel);
    }
    // Reached only through a break, so id holds the one missing view; getResourceName gives its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
