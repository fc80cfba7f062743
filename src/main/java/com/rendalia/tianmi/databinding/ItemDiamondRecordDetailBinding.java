/*
 * Wraps the item_diamond_record_detail layout, a ConstraintLayout root with a count text view and
 * a type text view. Both inflate overloads go through bind, which finds tv_detail_count and then
 * tv_detail_type and throws for whichever is first absent.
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

public final class ItemDiamondRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDetailCount;

  @NonNull
  public final TextView tvDetailType;

  private ItemDiamondRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDetailCount, @NonNull TextView tvDetailType) {
    this.rootView = rootView;
    this.tvDetailCount = tvDetailCount;
    this.tvDetailType = tvDetailType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_diamond_record_detail, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent; the add happens here because inflate was told not to
      // attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondRecordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_detail_count;
      TextView tvDetailCount = rootView.findViewById(id);
      if (tvDetailCount == null) {
        break missingId;
      }

      id = R.id.tv_detail_type;
      TextView tvDetailType = rootView.findViewById(id);
      if (tvDetailType == null) {
        break missingId;
      }

      // Both children are known non-null here; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemDiamondRecordDetailBinding((ConstraintLayout) rootView, tvDetailCount,
          tvDetailType);
    }
    // If both children are missing, only tv_detail_count is reported, because the first failed
    // lookup breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
