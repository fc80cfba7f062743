/*
 * Binds the item_guard_earn_head layout to sixteen child views plus its ConstraintLayout root. The
 * two inflate methods inflate that layout and hand the root to bind. bind searches the ids one by
 * one in a fixed order and stops at the first missing view. Only when all sixteen are found does
 * it call the private constructor, so every public field of a returned holder is non-null and
 * fixed for the holder's life. Three of the fields are nested ConstraintLayouts, three are
 * ImageViews, two are plain Views and the remaining eight are TextViews.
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

public final class ItemGuardEarnHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conGuardEarnHeadLeft;

  @NonNull
  public final ConstraintLayout conGuardEarnHeadRight;

  @NonNull
  public final ConstraintLayout conGuardEarnHeadTwo;

  @NonNull
  public final TextView txtGuardEarnHeadRecordTitle;

  /**
   * Typed ImageView even though its name starts with txt, like the Tomorrow and Total icon fields.
   * Callers must treat it as an image view.
   */
  @NonNull
  public final ImageView txtGuardEarnHeadTodayIcon;

  @NonNull
  public final TextView txtGuardEarnHeadTodayReceive;

  @NonNull
  public final TextView txtGuardEarnHeadTodayTitle;

  @NonNull
  public final TextView txtGuardEarnHeadTodayVal;

  @NonNull
  public final ImageView txtGuardEarnHeadTomorrowIcon;

  @NonNull
  public final TextView txtGuardEarnHeadTomorrowTitle;

  @NonNull
  public final TextView txtGuardEarnHeadTomorrowVal;

  @NonNull
  public final ImageView txtGuardEarnHeadTotalIcon;

  @NonNull
  public final TextView txtGuardEarnHeadTotalTitle;

  @NonNull
  public final TextView txtGuardEarnHeadTotalVal;

  /**
   * Declared as plain View, so only View methods are available without a cast. The same holds for
   * vGuardEarnHeadLineTwo.
   */
  @NonNull
  public final View vGuardEarnHeadLineOne;

  @NonNull
  public final View vGuardEarnHeadLineTwo;

  /**
   * Private, so instances come only from bind. Many parameters share the TextView type, so the
   * argument order in bind is the only thing tying each view to its field.
   */
  private ItemGuardEarnHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conGuardEarnHeadLeft,
      @NonNull ConstraintLayout conGuardEarnHeadRight,
      @NonNull ConstraintLayout conGuardEarnHeadTwo,
      @NonNull TextView txtGuardEarnHeadRecordTitle, @NonNull ImageView txtGuardEarnHeadTodayIcon,
      @NonNull TextView txtGuardEarnHeadTodayReceive,
      @NonNull TextView txtGuardEarnHeadTodayTitle, @NonNull TextView txtGuardEarnHeadTodayVal,
      @NonNull ImageView txtGuardEarnHeadTomorrowIcon,
      @NonNull TextView txtGuardEarnHeadTomorrowTitle,
      @NonNull TextView txtGuardEarnHeadTomorrowVal, @NonNull ImageView txtGuardEarnHeadTotalIcon,
      @NonNull TextView txtGuardEarnHeadTotalTitle, @NonNull TextView txtGuardEarnHeadTotalVal,
      @NonNull View vGuardEarnHeadLineOne, @NonNull View vGuardEarnHeadLineTwo) {
    this.rootView = rootView;
    this.conGuardEarnHeadLeft = conGuardEarnHeadLeft;
    this.conGuardEarnHeadRight = conGuardEarnHeadRight;
    this.conGuardEarnHeadTwo = conGuardEarnHeadTwo;
    this.txtGuardEarnHeadRecordTitle = txtGuardEarnHeadRecordTitle;
    this.txtGuardEarnHeadTodayIcon = txtGuardEarnHeadTodayIcon;
    this.txtGuardEarnHeadTodayReceive = txtGuardEarnHeadTodayReceive;
    this.txtGuardEarnHeadTodayTitle = txtGuardEarnHeadTodayTitle;
    this.txtGuardEarnHeadTodayVal = txtGuardEarnHeadTodayVal;
    this.txtGuardEarnHeadTomorrowIcon = txtGuardEarnHeadTomorrowIcon;
    this.txtGuardEarnHeadTomorrowTitle = txtGuardEarnHeadTomorrowTitle;
    this.txtGuardEarnHeadTomorrowVal = txtGuardEarnHeadTomorrowVal;
    this.txtGuardEarnHeadTotalIcon = txtGuardEarnHeadTotalIcon;
    this.txtGuardEarnHeadTotalTitle = txtGuardEarnHeadTotalTitle;
    this.txtGuardEarnHeadTotalVal = txtGuardEarnHeadTotalVal;
    this.vGuardEarnHeadLineOne = vGuardEarnHeadLineOne;
    this.vGuardEarnHeadLineTwo = vGuardEarnHeadLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuardEarnHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuardEarnHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root rather than the
    // parent. The parent is used only for layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_guard_earn_head, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true. The one-argument inflate
      // always passes null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuardEarnHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it still holds the id that failed.
    // For example, if the first five lookups succeed and txtGuardEarnHeadTodayReceive is absent,
    // the exception names that id and the ten later ids are never searched. Reordering these steps
    // changes which id is reported when several are missing.
    missingId: {
      id = R.id.conGuardEarnHeadLeft;
      ConstraintLayout conGuardEarnHeadLeft = rootView.findViewById(id);
      if (conGuardEarnHeadLeft == null) {
        break missingId;
      }

      id = R.id.conGuardEarnHeadRight;
      ConstraintLayout conGuardEarnHeadRight = rootView.findViewById(id);
      if (conGuardEarnHeadRight == null) {
        break missingId;
      }

      id = R.id.conGuardEarnHeadTwo;
      ConstraintLayout conGuardEarnHeadTwo = rootView.findViewById(id);
      if (conGuardEarnHeadTwo == null) {
        break missingId;
      }

      id = R.id.txtGuardEarnHeadRecordTitle;
      TextView txtGuardEarnHeadRecordTitle = rootView.findViewById(id);
      if (txtGuardEarnHeadRecordTitle == null) {
        break missingId;
      }

      // findViewById infers ImageView from the assignment, so a view with this id of a different
      // class throws ClassCastException instead of breaking out.
      id = R.id.txtGuardEarnHeadTodayIcon;
      ImageView txtGuardEarnHeadTodayIcon = rootView.findViewById(id);
      if (txtGuardEarnHeadTodayIcon == null) {
        break missingId;
      }

      id = R.id.txtGuardEarnHeadTodayReceive;
      TextView txtGuardEarnHeadTodayReceive = rootView.findViewById(id);
      if (txtGuardEarnHeadTodayReceive == null) {
        break missingId;
      }

      id = R.id.txtGuardEarnHeadTodayTitle;
      TextView txtGuardEarnHeadTodayTitle = rootView.findViewById(id);
      if (txtGuardEarnHeadTodayTitle == null) {
        break missingId;
      }

      id = R.id.txtGuardEarnHeadTodayVal;
      TextView txtGuardEarnHeadTodayVal = rootView.findViewById(id);
      if (txtGuardEarnHeadTodayVal == null) {
        break missingId;
      }

      id = R.id.txtGuardEarnHeadTomorrowIcon;
      ImageView txtGuardEarnHeadTomorrowIcon = rootView.findViewById(id);
      if (txtGuardEarnHeadTomorrowIcon == null) {
        break missingId;
      }

      id = R.id.txtGuardEarnHeadTomorrowTitle;
      TextView txtGuardEarnHeadTomorrowTitle = rootView.findViewById(id);
      if (txtGuardEarnHeadTomorrowTitle == null) {
        break missingId;
      }

      id = R.id.txtGuardEarnHeadTomorrowVal;
      TextView txtGuardEarnHeadTomorrowVal = rootView.findViewById(id);
      if (txtGuardEarnHeadTomorrowVal == null) {
        break missingId;
      }

      id = R.id.txtGuardEarnHeadTotalIcon;
      ImageView txtGuardEarnHeadTotalIcon = rootView.findViewById(id);
      if (txtGuardEarnHeadTotalIcon == null) {
        break missingId;
      }

      id = R.id.txtGuardEarnHeadTotalTitle;
      TextView txtGuardEarnHeadTotalTitle = rootView.findViewById(id);
      if (txtGuardEarnHeadTotalTitle == null) {
        break missingId;
      }

      id = R.id.txtGuardEarnHeadTotalVal;
      TextView txtGuardEarnHeadTotalVal = rootView.findViewById(id);
      if (txtGuardEarnHeadTotalVal == null) {
        break missingId;
      }

      id = R.id.vGuardEarnHeadLineOne;
      View vGuardEarnHeadLineOne = rootView.findViewById(id);
      if (vGuardEarnHeadLineOne == null) {
        break missingId;
      }

      id = R.id.vGuardEarnHeadLineTwo;
      View vGuardEarnHeadLineTwo = rootView.findViewById(id);
      if (vGuardEarnHeadLineTwo == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Swapping two TextView arguments
      // would still compile but wire each field to the wrong view. The cast to ConstraintLayout
      // throws ClassCastException if the layout root is some other type.
      return new ItemGuardEarnHeadBinding((ConstraintLayout) rootView, conGuardEarnHeadLeft,
          conGuardEarnHeadRight, conGuardEarnHeadTwo, txtGuardEarnHeadRecordTitle,
          txtGuardEarnHeadTodayIcon, txtGuardEarnHeadTodayReceive, txtGuardEarnHeadTodayTitle,
          txtGuardEarnHeadTodayVal, txtGuardEarnHeadTomorrowIcon, txtGuardEarnHeadTomorrowTitle,
          txtGuardEarnHeadTomorrowVal, txtGuardEarnHeadTotalIcon, txtGuardEarnHeadTotalTitle,
          txtGuardEarnHeadTotalVal, vGuardEarnHeadLineOne, vGuardEarnHeadLineTwo);
    }
    // This runs only after a break, so id is always one of the ids above and resolves to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
