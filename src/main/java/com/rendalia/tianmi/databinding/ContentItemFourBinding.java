/*
 * Maps the content_item_four layout onto typed view references. inflate builds the tree from that
 * layout and passes its root to bind. bind looks up twenty required children by id and hands them,
 * with the root, to the private constructor. The first lookup that returns null ends the search,
 * so either every field is filled or no instance is made and a NullPointerException names the
 * missing id. An instance holds only these final references.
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

public final class ContentItemFourBinding implements ViewBinding {
  /**
   * Filled by casting the view passed to bind, so a layout whose root is not a ConstraintLayout
   * fails in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The twenty public fields repeat one pattern for slots 1 to 4. bg and imgv are ImageViews,
   * content is a ConstraintLayout, and count and name are TextViews. Each is found in bind under
   * the snake_case id of the same name, such as bg_four_item_1 for bgFourItem1.
   */
  @NonNull
  public final ImageView bgFourItem1;

  @NonNull
  public final ImageView bgFourItem2;

  @NonNull
  public final ImageView bgFourItem3;

  @NonNull
  public final ImageView bgFourItem4;

  @NonNull
  public final ConstraintLayout contentFourItem1;

  @NonNull
  public final ConstraintLayout contentFourItem2;

  @NonNull
  public final ConstraintLayout contentFourItem3;

  @NonNull
  public final ConstraintLayout contentFourItem4;

  @NonNull
  public final ImageView imgvFourItem1;

  @NonNull
  public final ImageView imgvFourItem2;

  @NonNull
  public final ImageView imgvFourItem3;

  @NonNull
  public final ImageView imgvFourItem4;

  @NonNull
  public final TextView tvFourItemCount1;

  @NonNull
  public final TextView tvFourItemCount2;

  @NonNull
  public final TextView tvFourItemCount3;

  @NonNull
  public final TextView tvFourItemCount4;

  @NonNull
  public final TextView tvFourItemName1;

  @NonNull
  public final TextView tvFourItemName2;

  @NonNull
  public final TextView tvFourItemName3;

  @NonNull
  public final TextView tvFourItemName4;

  private ContentItemFourBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgFourItem1,
      @NonNull ImageView bgFourItem2, @NonNull ImageView bgFourItem3,
      @NonNull ImageView bgFourItem4, @NonNull ConstraintLayout contentFourItem1,
      @NonNull ConstraintLayout contentFourItem2, @NonNull ConstraintLayout contentFourItem3,
      @NonNull ConstraintLayout contentFourItem4, @NonNull ImageView imgvFourItem1,
      @NonNull ImageView imgvFourItem2, @NonNull ImageView imgvFourItem3,
      @NonNull ImageView imgvFourItem4, @NonNull TextView tvFourItemCount1,
      @NonNull TextView tvFourItemCount2, @NonNull TextView tvFourItemCount3,
      @NonNull TextView tvFourItemCount4, @NonNull TextView tvFourItemName1,
      @NonNull TextView tvFourItemName2, @NonNull TextView tvFourItemName3,
      @NonNull TextView tvFourItemName4) {
    this.rootView = rootView;
    this.bgFourItem1 = bgFourItem1;
    this.bgFourItem2 = bgFourItem2;
    this.bgFourItem3 = bgFourItem3;
    this.bgFourItem4 = bgFourItem4;
    this.contentFourItem1 = contentFourItem1;
    this.contentFourItem2 = contentFourItem2;
    this.contentFourItem3 = contentFourItem3;
    this.contentFourItem4 = contentFourItem4;
    this.imgvFourItem1 = imgvFourItem1;
    this.imgvFourItem2 = imgvFourItem2;
    this.imgvFourItem3 = imgvFourItem3;
    this.imgvFourItem4 = imgvFourItem4;
    this.tvFourItemCount1 = tvFourItemCount1;
    this.tvFourItemCount2 = tvFourItemCount2;
    this.tvFourItemCount3 = tvFourItemCount3;
    this.tvFourItemCount4 = tvFourItemCount4;
    this.tvFourItemName1 = tvFourItemName1;
    this.tvFourItemName2 = tvFourItemName2;
    this.tvFourItemName3 = tvFourItemName3;
    this.tvFourItemName4 = tvFourItemName4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater makes no layout params for the root from a container;
   * use the three-argument form when the container is known.
   */
  @NonNull
  public static ContentItemFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so it returns the layout root itself rather than the
   * parent, which is what bind needs. A given parent still supplies layout params, and the root is
   * added by addView afterwards. attachToParent true with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ContentItemFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_item_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so if a child id is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById in the order bg 1–4, content 1–4, imgv
   * 1–4, count 1–4, name 1–4. Only the first failure is reported: if imgv_four_item_2 and
   * tv_four_item_name_4 are both absent, the search stops at imgv_four_item_2, the tenth lookup,
   * and the other is never checked.
   */
  @NonNull
  public static ContentItemFourBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so after a break id holds exactly the id that was not
    // found. The block ends in a return, so the code after it runs only through a break.
    missingId: {
      id = R.id.bg_four_item_1;
      // findViewById is generic, so a child with the right id but another view class fails here
      // with a ClassCastException, not with the missing-view exception.
      ImageView bgFourItem1 = rootView.findViewById(id);
      if (bgFourItem1 == null) {
        break missingId;
      }

      id = R.id.bg_four_item_2;
      ImageView bgFourItem2 = rootView.findViewById(id);
      if (bgFourItem2 == null) {
        break missingId;
      }

      id = R.id.bg_four_item_3;
      ImageView bgFourItem3 = rootView.findViewById(id);
      if (bgFourItem3 == null) {
        break missingId;
      }

      id = R.id.bg_four_item_4;
      ImageView bgFourItem4 = rootView.findViewById(id);
      if (bgFourItem4 == null) {
        break missingId;
      }

      id = R.id.content_four_item_1;
      ConstraintLayout contentFourItem1 = rootView.findViewById(id);
      if (contentFourItem1 == null) {
        break missingId;
      }

      id = R.id.content_four_item_2;
      ConstraintLayout contentFourItem2 = rootView.findViewById(id);
      if (contentFourItem2 == null) {
        break missingId;
      }

      id = R.id.content_four_item_3;
      ConstraintLayout contentFourItem3 = rootView.findViewById(id);
      if (contentFourItem3 == null) {
        break missingId;
      }

      id = R.id.content_four_item_4;
      ConstraintLayout contentFourItem4 = rootView.findViewById(id);
      if (contentFourItem4 == null) {
        break missingId;
      }

      id = R.id.imgv_four_item_1;
      ImageView imgvFourItem1 = rootView.findViewById(id);
      if (imgvFourItem1 == null) {
        break missingId;
      }

      id = R.id.imgv_four_item_2;
      ImageView imgvFourItem2 = rootView.findViewById(id);
      if (imgvFourItem2 == null) {
        break missingId;
      }

      id = R.id.imgv_four_item_3;
      ImageView imgvFourItem3 = rootView.findViewById(id);
      if (imgvFourItem3 == null) {
        break missingId;
      }

      id = R.id.imgv_four_item_4;
      ImageView imgvFourItem4 = rootView.findViewById(id);
      if (imgvFourItem4 == null) {
        break missingId;
      }

      id = R.id.tv_four_item_count_1;
      TextView tvFourItemCount1 = rootView.findViewById(id);
      if (tvFourItemCount1 == null) {
        break missingId;
      }

      id = R.id.tv_four_item_count_2;
      TextView tvFourItemCount2 = rootView.findViewById(id);
      if (tvFourItemCount2 == null) {
        break missingId;
      }

      id = R.id.tv_four_item_count_3;
      TextView tvFourItemCount3 = rootView.findViewById(id);
      if (tvFourItemCount3 == null) {
        break missingId;
      }

      id = R.id.tv_four_item_count_4;
      TextView tvFourItemCount4 = rootView.findViewById(id);
      if (tvFourItemCount4 == null) {
        break missingId;
      }

      id = R.id.tv_four_item_name_1;
      TextView tvFourItemName1 = rootView.findViewById(id);
      if (tvFourItemName1 == null) {
        break missingId;
      }

      id = R.id.tv_four_item_name_2;
      TextView tvFourItemName2 = rootView.findViewById(id);
      if (tvFourItemName2 == null) {
        break missingId;
      }

      id = R.id.tv_four_item_name_3;
      TextView tvFourItemName3 = rootView.findViewById(id);
      if (tvFourItemName3 == null) {
        break missingId;
      }

      id = R.id.tv_four_item_name_4;
      TextView tvFourItemName4 = rootView.findViewById(id);
      if (tvFourItemName4 == null) {
        break missingId;
      }

      return new ContentItemFourBinding((ConstraintLayout) rootView, bgFourItem1, bgFourItem2,
          bgFourItem3, bgFourItem4, contentFourItem1, contentFourItem2, contentFourItem3,
          contentFourItem4, imgvFourItem1, imgvFourItem2, imgvFourItem3, imgvFourItem4,
          tvFourItemCount1, tvFourItemCount2, tvFourItemCount3, tvFourItemCount4, tvFourItemName1,
          tvFourItemName2, tvFourItemName3, tvFourItemName4);
    }
    // getResourceName gives the id as package:type/entry, so the message ends like
    // id/tv_four_item_name_3. It throws Resources.NotFoundException if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
