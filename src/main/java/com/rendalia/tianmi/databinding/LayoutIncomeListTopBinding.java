/*
 * Holds direct references to the six views of the income list header layout, so callers use typed
 * fields instead of looking each view up themselves. Both inflate overloads end in bind, which
 * finds each required view under the given root by id in a fixed order. It either builds the
 * binding or throws, naming the first id it could not find. The constructor is private, so bind is
 * the only way an instance is made, and every public field is set once and cannot change.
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

public final class LayoutIncomeListTopBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to ConstraintLayout; it is reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conIncomeListTopRight;

  @NonNull
  public final ImageView imgIncomeListTopBg;

  @NonNull
  public final TextView txtIncomeListTopLeftTitle;

  @NonNull
  public final TextView txtIncomeListTopLeftVal;

  @NonNull
  public final TextView txtIncomeListTopRightDuiHuan;

  @NonNull
  public final TextView txtIncomeListTopRightTiXian;

  private LayoutIncomeListTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conIncomeListTopRight, @NonNull ImageView imgIncomeListTopBg,
      @NonNull TextView txtIncomeListTopLeftTitle, @NonNull TextView txtIncomeListTopLeftVal,
      @NonNull TextView txtIncomeListTopRightDuiHuan, @NonNull TextView txtIncomeListTopRightTiXian) {
    this.rootView = rootView;
    this.conIncomeListTopRight = conIncomeListTopRight;
    this.imgIncomeListTopBg = imgIncomeListTopBg;
    this.txtIncomeListTopLeftTitle = txtIncomeListTopLeftTitle;
    this.txtIncomeListTopLeftVal = txtIncomeListTopLeftVal;
    this.txtIncomeListTopRightDuiHuan = txtIncomeListTopRightDuiHuan;
    this.txtIncomeListTopRightTiXian = txtIncomeListTopRightTiXian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIncomeListTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated view comes back detached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIncomeListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater build layout params for
    // that parent's type without adding the view; the attach is done by hand below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_income_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIncomeListTopBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // A successful pass leaves through the return at the end of this block, so the code after it
    // runs only after a break. Lookups run in field order, so only the first missing view is
    // reported: if both imgIncomeListTopBg and txtIncomeListTopLeftVal are absent, the message
    // names imgIncomeListTopBg.
    missingId: {
      ConstraintLayout conIncomeListTopRight = rootView.findViewById(R.id.conIncomeListTopRight);
      if (conIncomeListTopRight == null) {
        id = R.id.conIncomeListTopRight;
        break missingId;
      }

      ImageView imgIncomeListTopBg = rootView.findViewById(R.id.imgIncomeListTopBg);
      if (imgIncomeListTopBg == null) {
        id = R.id.imgIncomeListTopBg;
        break missingId;
      }

      TextView txtIncomeListTopLeftTitle = rootView.findViewById(R.id.txtIncomeListTopLeftTitle);
      if (txtIncomeListTopLeftTitle == null) {
        id = R.id.txtIncomeListTopLeftTitle;
        break missingId;
      }

      TextView txtIncomeListTopLeftVal = rootView.findViewById(R.id.txtIncomeListTopLeftVal);
      if (txtIncomeListTopLeftVal == null) {
        id = R.id.txtIncomeListTopLeftVal;
        break missingId;
      }

      TextView txtIncomeListTopRightDuiHuan = rootView.findViewById(R.id.txtIncomeListTopRightDuiHuan);
      if (txtIncomeListTopRightDuiHuan == null) {
        id = R.id.txtIncomeListTopRightDuiHuan;
        break missingId;
      }

      TextView txtIncomeListTopRightTiXian = rootView.findViewById(R.id.txtIncomeListTopRightTiXian);
      if (txtIncomeListTopRightTiXian == null) {
        id = R.id.txtIncomeListTopRightTiXian;
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other view type fails this cast with a
      // ClassCastException after every lookup has passed.
      return new LayoutIncomeListTopBinding((ConstraintLayout) rootView, conIncomeListTopRight,
          imgIncomeListTopBg, txtIncomeListTopLeftTitle, txtIncomeListTopLeftVal,
          txtIncomeListTopRightDuiHuan, txtIncomeListTopRightTiXian);
    }
    // getResourceName gives the full "package:type/entry" form, so the message ends with something
    // like "com.rendalia.tianmi:id/conIncomeListTopRight" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
