/*
 * Binds the dialog_private_pic_novip layout: three plain View separators and four TextViews, all
 * under a ConstraintLayout root. The inflate overloads create the tree and call bind, which finds
 * the seven views one by one and builds the binding only if each exists. Otherwise bind throws a
 * NullPointerException naming the first missing id. The instance stores references only and sets
 * no listeners or text.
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

public final class DialogPrivatePicNovipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * lineDiamond, lineJoin and lineTitle are typed as plain View, so any view class under those ids
   * satisfies the binding.
   */
  @NonNull
  public final View lineDiamond;

  @NonNull
  public final View lineJoin;

  @NonNull
  public final View lineTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDiamondBuy;

  @NonNull
  public final TextView tvJoinVip;

  @NonNull
  public final TextView tvTitle;

  private DialogPrivatePicNovipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineDiamond, @NonNull View lineJoin, @NonNull View lineTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvDiamondBuy, @NonNull TextView tvJoinVip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lineDiamond = lineDiamond;
    this.lineJoin = lineJoin;
    this.lineTitle = lineTitle;
    this.tvCancel = tvCancel;
    this.tvDiamondBuy = tvDiamondBuy;
    this.tvJoinVip = tvJoinVip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivatePicNovipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivatePicNovipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach fixed to false; the explicit addView runs only when attachToParent is
    // true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_private_pic_novip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivatePicNovipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.line_diamond;
      View lineDiamond = rootView.findViewById(id);
      if (lineDiamond == null) {
        break missingId;
      }

      id = R.id.line_join;
      View lineJoin = rootView.findViewById(id);
      if (lineJoin == null) {
        break missingId;
      }

      id = R.id.line_title;
      View lineTitle = rootView.findViewById(id);
      if (lineTitle == null) {
        break missingId;
      }

      // Ids mix camelCase (tvCancel, tvTitle) and snake_case (tv_diamond_buy, tv_join_vip); the
      // lookups use them exactly as declared, while the fields are all camelCase.
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_diamond_buy;
      TextView tvDiamondBuy = rootView.findViewById(id);
      if (tvDiamondBuy == null) {
        break missingId;
      }

      id = R.id.tv_join_vip;
      TextView tvJoinVip = rootView.findViewById(id);
      if (tvJoinVip == null) {
        break missingId;
      }

      // Example: if only tvTitle is missing, the first six views are found and discarded, id is
      // R.id.tvTitle at the break, and the message names it.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow constructor order; the three View and four TextView parameters are
      // interchangeable to the compiler, so a reordering here would go undetected at build time.
      return new DialogPrivatePicNovipBinding((ConstraintLayout) rootView, lineDiamond, lineJoin,
          lineTitle, tvCancel, tvDiamondBuy, tvJoinVip, tvTitle);
    }
    // Resolving the id to its resource name makes the message readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
