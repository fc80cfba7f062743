/*
 * Binds the item_user_dynamic layout into final public fields: a ConstraintLayout root holding
 * four RoundedImageViews, three LinearLayouts and four TextViews. bind looks up the eleven
 * children one by one, in the order the fields are declared, and stops at the first absent id, so
 * a binding exists only when every view is present. The root is stored twice, as rootView behind
 * getRoot and as the public clRoot field. Both reference the same object.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemUserDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root itself rather than by a lookup, so it
   * never triggers the missing-id path.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundedImageView iv1;

  @NonNull
  public final RoundedImageView iv2;

  @NonNull
  public final RoundedImageView iv3;

  @NonNull
  public final RoundedImageView iv4;

  @NonNull
  public final LinearLayout llImage1;

  @NonNull
  public final LinearLayout llImage2;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvPhotoCount;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvYear;

  /**
   * Parameter order must match the argument list in bind. Several neighbouring parameters share a
   * type, so a swap would still compile but wire the wrong views to the fields.
   */
  private ItemUserDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RoundedImageView iv1,
      @NonNull RoundedImageView iv2, @NonNull RoundedImageView iv3,
      @NonNull RoundedImageView iv4, @NonNull LinearLayout llImage1,
      @NonNull LinearLayout llImage2, @NonNull LinearLayout llRoot, @NonNull TextView tvMonthDay,
      @NonNull TextView tvPhotoCount, @NonNull TextView tvText, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.llImage1 = llImage1;
    this.llImage2 = llImage2;
    this.llRoot = llRoot;
    this.tvMonthDay = tvMonthDay;
    this.tvPhotoCount = tvPhotoCount;
    this.tvText = tvText;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDynamicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id check. No missing-id message is produced in that case.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run iv1 to iv4, then ll_image1, ll_image2 and ll_root, then the four text views.
      // If iv3 is absent, id is R.id.iv3 at the break and nothing after it is checked.
      id = R.id.iv1;
      RoundedImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      RoundedImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      RoundedImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      RoundedImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ll_image1;
      LinearLayout llImage1 = rootView.findViewById(id);
      if (llImage1 == null) {
        break missingId;
      }

      id = R.id.ll_image2;
      LinearLayout llImage2 = rootView.findViewById(id);
      if (llImage2 == null) {
        break missingId;
      }

      // ll_root is found by id like the other children. Since it must be a LinearLayout, it is a
      // separate view from the ConstraintLayout held as clRoot.
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_month_day;
      TextView tvMonthDay = rootView.findViewById(id);
      if (tvMonthDay == null) {
        break missingId;
      }

      id = R.id.tv_photo_count;
      TextView tvPhotoCount = rootView.findViewById(id);
      if (tvPhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // rootView and clRoot receive the same view: once cast again here, and once as the local
      // assigned at the top of the block.
      return new ItemUserDynamicBinding((ConstraintLayout) rootView, clRoot, iv1, iv2, iv3, iv4,
          llImage1, llImage2, llRoot, tvMonthDay, tvPhotoCount, tvText, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
