/*
 * Inflates the first recharge layout and keeps references to its root, eight direct child views
 * and two included sub-layouts. bind finds each child by id, wraps the two included views in their
 * own binding classes, then passes everything to the private constructor. Callers reach nested
 * views through contentFourItems and contentSixItems rather than through fields here.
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

public final class FragmentFirstRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Holds a binding object, not a view. The included layout's root and children are reached
   * through it.
   */
  @NonNull
  public final ContentItemFourBinding contentFourItems;

  @NonNull
  public final ConstraintLayout contentItems;

  @NonNull
  public final ContentItemSixBinding contentSixItems;

  @NonNull
  public final ImageView imgvClose;

  @NonNull
  public final ImageView imgvMainBg;

  @NonNull
  public final ConstraintLayout title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private FragmentFirstRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ContentItemFourBinding contentFourItems,
      @NonNull ConstraintLayout contentItems, @NonNull ContentItemSixBinding contentSixItems,
      @NonNull ImageView imgvClose, @NonNull ImageView imgvMainBg, @NonNull ConstraintLayout title,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.contentFourItems = contentFourItems;
    this.contentItems = contentItems;
    this.contentSixItems = contentSixItems;
    this.imgvClose = imgvClose;
    this.imgvMainBg = imgvMainBg;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment, if requested, happens via addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_first_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break leaves it naming the first view not found.
    missingId: {
      id = R.id.btnConfirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.content_four_items;
      // Looked up as a plain View because only the included root is needed here.
      // ContentItemFourBinding.bind then maps that layout's own children, and if it throws, none
      // of the lookups after it run.
      View contentFourItems = rootView.findViewById(id);
      if (contentFourItems == null) {
        break missingId;
      }
      ContentItemFourBinding binding_contentFourItems = ContentItemFourBinding.bind(contentFourItems);

      id = R.id.content_items;
      ConstraintLayout contentItems = rootView.findViewById(id);
      if (contentItems == null) {
        break missingId;
      }

      id = R.id.content_six_items;
      View contentSixItems = rootView.findViewById(id);
      if (contentSixItems == null) {
        break missingId;
      }
      // The six-item include is wrapped the same way as the four-item one. Both wrappers are built
      // during this bind, so both included layouts must be present for any instance to exist.
      ContentItemSixBinding binding_contentSixItems = ContentItemSixBinding.bind(contentSixItems);

      id = R.id.imgv_close;
      ImageView imgvClose = rootView.findViewById(id);
      if (imgvClose == null) {
        break missingId;
      }

      id = R.id.imgv_main_bg;
      ImageView imgvMainBg = rootView.findViewById(id);
      if (imgvMainBg == null) {
        break missingId;
      }

      // This id comes from the com.lihang R class rather than the app's R, yet is expected on a
      // ConstraintLayout in this layout.
      id = com.lihang.R.id.title;
      ConstraintLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // The constructor receives the two child bindings in the positions of the included views,
      // not the raw views.
      return new FragmentFirstRechargeBinding((ConstraintLayout) rootView, btnConfirm,
          binding_contentFourItems, contentItems, binding_contentSixItems, imgvClose, imgvMainBg,
          title, tv1, tv2, tv3);
    }
    // For a missing tv_2, the message reads "Missing required view with ID: <package>:id/tv_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
