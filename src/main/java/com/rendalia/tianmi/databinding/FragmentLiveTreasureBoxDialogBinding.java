/*
 * Gives typed, non-null references to the views of the fragment_live_treasure_box_dialog layout:
 * one Button, six ImageViews, five LinearLayouts and five TextViews under a ConstraintLayout root.
 * Callers either inflate the layout through one of the two inflate methods, both of which end in
 * bind, or pass an already inflated root straight to bind. bind resolves every required view ID
 * before the private constructor runs. As a result, a returned binding has all seventeen view
 * fields filled, and a layout that lacks any of them fails at bind time rather than at first use.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class FragmentLiveTreasureBoxDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetTreasure;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ImageView ivLevel2;

  @NonNull
  public final ImageView ivLevel3;

  @NonNull
  public final ImageView ivTeasureBox;

  @NonNull
  public final LinearLayout llCurrentCount;

  @NonNull
  public final LinearLayout llNextTreasureCount;

  @NonNull
  public final LinearLayout llTreasureLevel1;

  @NonNull
  public final LinearLayout llTreasureLevel2;

  @NonNull
  public final LinearLayout llTreasureLevel3;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNextTimer;

  @NonNull
  public final TextView tvNextTreasure;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument; the
   * constructor just stores the references.
   */
  private FragmentLiveTreasureBoxDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetTreasure, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivLevel1, @NonNull ImageView ivLevel2, @NonNull ImageView ivLevel3,
      @NonNull ImageView ivTeasureBox, @NonNull LinearLayout llCurrentCount,
      @NonNull LinearLayout llNextTreasureCount, @NonNull LinearLayout llTreasureLevel1,
      @NonNull LinearLayout llTreasureLevel2, @NonNull LinearLayout llTreasureLevel3,
      @NonNull TextView tvCurrent, @NonNull TextView tvHint, @NonNull TextView tvNextTimer,
      @NonNull TextView tvNextTreasure, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnGetTreasure = btnGetTreasure;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.ivLevel3 = ivLevel3;
    this.ivTeasureBox = ivTeasureBox;
    this.llCurrentCount = llCurrentCount;
    this.llNextTreasureCount = llNextTreasureCount;
    this.llTreasureLevel1 = llTreasureLevel1;
    this.llTreasureLevel2 = llTreasureLevel2;
    this.llTreasureLevel3 = llTreasureLevel3;
    this.tvCurrent = tvCurrent;
    this.tvHint = tvHint;
    this.tvNextTimer = tvNextTimer;
    this.tvNextTreasure = tvNextTreasure;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTreasureBoxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTreasureBoxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams of the
    // parent's type. Attaching is always deferred here (false) and done below, so the same bind
    // path runs whether or not the caller attaches.
    View root = inflater.inflate(R.layout.fragment_live_treasure_box_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTreasureBoxDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the ID of the failing lookup survives the break
    // and can be reported after it.
    int id;
    missingId: {
      id = R.id.btn_get_treasure;
      Button btnGetTreasure = rootView.findViewById(id);
      if (btnGetTreasure == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_level1;
      ImageView ivLevel1 = rootView.findViewById(id);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_level2;
      ImageView ivLevel2 = rootView.findViewById(id);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_level3;
      ImageView ivLevel3 = rootView.findViewById(id);
      if (ivLevel3 == null) {
        break missingId;
      }

      id = R.id.iv_teasure_box;
      ImageView ivTeasureBox = rootView.findViewById(id);
      if (ivTeasureBox == null) {
        break missingId;
      }

      id = R.id.ll_current_count;
      LinearLayout llCurrentCount = rootView.findViewById(id);
      if (llCurrentCount == null) {
        break missingId;
      }

      id = R.id.ll_next_treasure_count;
      LinearLayout llNextTreasureCount = rootView.findViewById(id);
      if (llNextTreasureCount == null) {
        break missingId;
      }

      id = R.id.ll_treasure_level1;
      LinearLayout llTreasureLevel1 = rootView.findViewById(id);
      if (llTreasureLevel1 == null) {
        break missingId;
      }

      id = R.id.ll_treasure_level2;
      LinearLayout llTreasureLevel2 = rootView.findViewById(id);
      if (llTreasureLevel2 == null) {
        break missingId;
      }

      id = R.id.ll_treasure_level3;
      LinearLayout llTreasureLevel3 = rootView.findViewById(id);
      if (llTreasureLevel3 == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = rootView.findViewById(id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The resource ID here is tvNext_timer, mixing camel case with an underscore, while the
      // field is tvNextTimer. Searching the layout XML for the field name will not find this view.
      id = R.id.tvNext_timer;
      TextView tvNextTimer = rootView.findViewById(id);
      if (tvNextTimer == null) {
        break missingId;
      }

      id = R.id.tvNext_treasure;
      TextView tvNextTreasure = rootView.findViewById(id);
      if (tvNextTreasure == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, so bind must be given this layout's own root.
      return new FragmentLiveTreasureBoxDialogBinding((ConstraintLayout) rootView, btnGetTreasure,
          ivBg, ivClose, ivLevel1, ivLevel2, ivLevel3, ivTeasureBox, llCurrentCount,
          llNextTreasureCount, llTreasureLevel1, llTreasureLevel2, llTreasureLevel3, tvCurrent,
          tvHint, tvNextTimer, tvNextTreasure, tvTimer);
    }
    // Turns the numeric ID into its resource name, so the message names the view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. For example, if both iv_close and
    // tv_hint are absent, the message names only iv_close.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
