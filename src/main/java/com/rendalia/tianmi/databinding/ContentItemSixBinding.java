/*
 * Maps the content_item_six layout onto typed view references. inflate builds the tree from that
 * layout and passes its root to bind, which must find thirty required children by id before the
 * private constructor stores them. Lookups run one after another in a labeled block, and the first
 * null breaks out to a NullPointerException naming that id. Because of this, a returned binding
 * always has every field set, and a failed one leaves nothing behind. Instances keep no state
 * beyond these final references.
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

public final class ContentItemSixBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument, so the root of content_item_six must be a
   * ConstraintLayout or bind throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgItem1 to bgItem6 are the first six lookups in bind, under ids bg_item_1 to bg_item_6.
   */
  @NonNull
  public final ImageView bgItem1;

  @NonNull
  public final ImageView bgItem2;

  @NonNull
  public final ImageView bgItem3;

  @NonNull
  public final ImageView bgItem4;

  @NonNull
  public final ImageView bgItem5;

  @NonNull
  public final ImageView bgItem6;

  /**
   * contentItem1 to contentItem6 are lookups seven to twelve, under content_item_1 to
   * content_item_6.
   */
  @NonNull
  public final ConstraintLayout contentItem1;

  @NonNull
  public final ConstraintLayout contentItem2;

  @NonNull
  public final ConstraintLayout contentItem3;

  @NonNull
  public final ConstraintLayout contentItem4;

  @NonNull
  public final ConstraintLayout contentItem5;

  @NonNull
  public final ConstraintLayout contentItem6;

  /**
   * imgvItem1 to imgvItem6 are lookups thirteen to eighteen, under imgv_item_1 to imgv_item_6.
   */
  @NonNull
  public final ImageView imgvItem1;

  @NonNull
  public final ImageView imgvItem2;

  @NonNull
  public final ImageView imgvItem3;

  @NonNull
  public final ImageView imgvItem4;

  @NonNull
  public final ImageView imgvItem5;

  @NonNull
  public final ImageView imgvItem6;

  /**
   * tvItemCount1 to tvItemCount6 are lookups nineteen to twenty-four, under tv_item_count_1 to
   * tv_item_count_6.
   */
  @NonNull
  public final TextView tvItemCount1;

  @NonNull
  public final TextView tvItemCount2;

  @NonNull
  public final TextView tvItemCount3;

  @NonNull
  public final TextView tvItemCount4;

  @NonNull
  public final TextView tvItemCount5;

  @NonNull
  public final TextView tvItemCount6;

  /**
   * tvItemName1 to tvItemName6 are the last six lookups, twenty-five to thirty, so a missing name
   * view is reported only when all earlier ids were found.
   */
  @NonNull
  public final TextView tvItemName1;

  @NonNull
  public final TextView tvItemName2;

  @NonNull
  public final TextView tvItemName3;

  @NonNull
  public final TextView tvItemName4;

  @NonNull
  public final TextView tvItemName5;

  @NonNull
  public final TextView tvItemName6;

  /**
   * Reached only from bind, after all thirty lookups succeeded; the argument order must match the
   * call in bind exactly, since many parameters share a type and a swap would still compile.
   */
  private ContentItemSixBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgItem1,
      @NonNull ImageView bgItem2, @NonNull ImageView bgItem3, @NonNull ImageView bgItem4,
      @NonNull ImageView bgItem5, @NonNull ImageView bgItem6,
      @NonNull ConstraintLayout contentItem1, @NonNull ConstraintLayout contentItem2,
      @NonNull ConstraintLayout contentItem3, @NonNull ConstraintLayout contentItem4,
      @NonNull ConstraintLayout contentItem5, @NonNull ConstraintLayout contentItem6,
      @NonNull ImageView imgvItem1, @NonNull ImageView imgvItem2, @NonNull ImageView imgvItem3,
      @NonNull ImageView imgvItem4, @NonNull ImageView imgvItem5, @NonNull ImageView imgvItem6,
      @NonNull TextView tvItemCount1, @NonNull TextView tvItemCount2, @NonNull TextView tvItemCount3,
      @NonNull TextView tvItemCount4, @NonNull TextView tvItemCount5,
      @NonNull TextView tvItemCount6, @NonNull TextView tvItemName1, @NonNull TextView tvItemName2,
      @NonNull TextView tvItemName3, @NonNull TextView tvItemName4, @NonNull TextView tvItemName5,
      @NonNull TextView tvItemName6) {
    this.rootView = rootView;
    this.bgItem1 = bgItem1;
    this.bgItem2 = bgItem2;
    this.bgItem3 = bgItem3;
    this.bgItem4 = bgItem4;
    this.bgItem5 = bgItem5;
    this.bgItem6 = bgItem6;
    this.contentItem1 = contentItem1;
    this.contentItem2 = contentItem2;
    this.contentItem3 = contentItem3;
    this.contentItem4 = contentItem4;
    this.contentItem5 = contentItem5;
    this.contentItem6 = contentItem6;
    this.imgvItem1 = imgvItem1;
    this.imgvItem2 = imgvItem2;
    this.imgvItem3 = imgvItem3;
    this.imgvItem4 = imgvItem4;
    this.imgvItem5 = imgvItem5;
    this.imgvItem6 = imgvItem6;
    this.tvItemCount1 = tvItemCount1;
    this.tvItemCount2 = tvItemCount2;
    this.tvItemCount3 = tvItemCount3;
    this.tvItemCount4 = tvItemCount4;
    this.tvItemCount5 = tvItemCount5;
    this.tvItemCount6 = tvItemCount6;
    this.tvItemName1 = tvItemName1;
    this.tvItemName2 = tvItemName2;
    this.tvItemName3 = tvItemName3;
    this.tvItemName4 = tvItemName4;
    this.tvItemName5 = tvItemName5;
    this.tvItemName6 = tvItemName6;
  }

  /**
   * Returns the root reference given to bind; when inflate was not asked to attach, the caller
   * must add this view to a container itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ContentItemSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, so it returns the layout root rather than the parent. A
   * given parent only supplies layout params, and addView attaches afterwards. attachToParent true
   * with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static ContentItemSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_item_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing child id throws while the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants by id in five groups of six. Only the first missing view
   * is reported. For example, if imgv_item_5 is absent, the seventeenth lookup fails and the
   * sixteen views already found are dropped. Any later missing ids, such as tv_item_name_2, go
   * unchecked until the earlier one is present.
   */
  @NonNull
  public static ContentItemSixBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it holds exactly the
    // id whose lookup returned null. The block ends in a return, so execution falls past it only
    // through a break.
    missingId: {
      id = R.id.bg_item_1;
      // findViewById is generic, so a view found under this id but of another class fails on this
      // assignment with a ClassCastException.
      ImageView bgItem1 = rootView.findViewById(id);
      if (bgItem1 == null) {
        break missingId;
      }

      id = R.id.bg_item_2;
      ImageView bgItem2 = rootView.findViewById(id);
      if (bgItem2 == null) {
        break missingId;
      }

      id = R.id.bg_item_3;
      ImageView bgItem3 = rootView.findViewById(id);
      if (bgItem3 == null) {
        break missingId;
      }

      id = R.id.bg_item_4;
      ImageView bgItem4 = rootView.findViewById(id);
      if (bgItem4 == null) {
        break missingId;
      }

      id = R.id.bg_item_5;
      ImageView bgItem5 = rootView.findViewById(id);
      if (bgItem5 == null) {
        break missingId;
      }

      id = R.id.bg_item_6;
      ImageView bgItem6 = rootView.findViewById(id);
      if (bgItem6 == null) {
        break missingId;
      }

      id = R.id.content_item_1;
      ConstraintLayout contentItem1 = rootView.findViewById(id);
      if (contentItem1 == null) {
        break missingId;
      }

      id = R.id.content_item_2;
      ConstraintLayout contentItem2 = rootView.findViewById(id);
      if (contentItem2 == null) {
        break missingId;
      }

      id = R.id.content_item_3;
      ConstraintLayout contentItem3 = rootView.findViewById(id);
      if (contentItem3 == null) {
        break missingId;
      }

      id = R.id.content_item_4;
      ConstraintLayout contentItem4 = rootView.findViewById(id);
      if (contentItem4 == null) {
        break missingId;
      }

      id = R.id.content_item_5;
      ConstraintLayout contentItem5 = rootView.findViewById(id);
      if (contentItem5 == null) {
        break missingId;
      }

      id = R.id.content_item_6;
      ConstraintLayout contentItem6 = rootView.findViewById(id);
      if (contentItem6 == null) {
        break missingId;
      }

      id = R.id.imgv_item_1;
      ImageView imgvItem1 = rootView.findViewById(id);
      if (imgvItem1 == null) {
        break missingId;
      }

      id = R.id.imgv_item_2;
      ImageView imgvItem2 = rootView.findViewById(id);
      if (imgvItem2 == null) {
        break missingId;
      }

      id = R.id.imgv_item_3;
      ImageView imgvItem3 = rootView.findViewById(id);
      if (imgvItem3 == null) {
        break missingId;
      }

      id = R.id.imgv_item_4;
      ImageView imgvItem4 = rootView.findViewById(id);
      if (imgvItem4 == null) {
        break missingId;
      }

      id = R.id.imgv_item_5;
      ImageView imgvItem5 = rootView.findViewById(id);
      if (imgvItem5 == null) {
        break missingId;
      }

      id = R.id.imgv_item_6;
      ImageView imgvItem6 = rootView.findViewById(id);
      if (imgvItem6 == null) {
        break missingId;
      }

      id = R.id.tv_item_count_1;
      TextView tvItemCount1 = rootView.findViewById(id);
      if (tvItemCount1 == null) {
        break missingId;
      }

      id = R.id.tv_item_count_2;
      TextView tvItemCount2 = rootView.findViewById(id);
      if (tvItemCount2 == null) {
        break missingId;
      }

      id = R.id.tv_item_count_3;
      TextView tvItemCount3 = rootView.findViewById(id);
      if (tvItemCount3 == null) {
        break missingId;
      }

      id = R.id.tv_item_count_4;
      TextView tvItemCount4 = rootView.findViewById(id);
      if (tvItemCount4 == null) {
        break missingId;
      }

      id = R.id.tv_item_count_5;
      TextView tvItemCount5 = rootView.findViewById(id);
      if (tvItemCount5 == null) {
        break missingId;
      }

      id = R.id.tv_item_count_6;
      TextView tvItemCount6 = rootView.findViewById(id);
      if (tvItemCount6 == null) {
        break missingId;
      }

      id = R.id.tv_item_name_1;
      TextView tvItemName1 = rootView.findViewById(id);
      if (tvItemName1 == null) {
        break missingId;
      }

      id = R.id.tv_item_name_2;
      TextView tvItemName2 = rootView.findViewById(id);
      if (tvItemName2 == null) {
        break missingId;
      }

      id = R.id.tv_item_name_3;
      TextView tvItemName3 = rootView.findViewById(id);
      if (tvItemName3 == null) {
        break missingId;
      }

      id = R.id.tv_item_name_4;
      TextView tvItemName4 = rootView.findViewById(id);
      if (tvItemName4 == null) {
        break missingId;
      }

      id = R.id.tv_item_name_5;
      TextView tvItemName5 = rootView.findViewById(id);
      if (tvItemName5 == null) {
        break missingId;
      }

      id = R.id.tv_item_name_6;
      TextView tvItemName6 = rootView.findViewById(id);
      if (tvItemName6 == null) {
        break missingId;
      }

      // Every lookup has succeeded by here; the cast of rootView is the last check that can fail.
      return new ContentItemSixBinding((ConstraintLayout) rootView, bgItem1, bgItem2, bgItem3,
          bgItem4, bgItem5, bgItem6, contentItem1, contentItem2, contentItem3, contentItem4,
          contentItem5, contentItem6, imgvItem1, imgvItem2, imgvItem3, imgvItem4, imgvItem5,
          imgvItem6, tvItemCount1, tvItemCount2, tvItemCount3, tvItemCount4, tvItemCount5,
          tvItemCount6, tvItemName1, tvItemName2, tvItemName3, tvItemName4, tvItemName5,
          tvItemName6);
    }
    // getResourceName yields a package:type/entry string, so a failure at the seventeenth lookup
    // gives a message ending in id/imgv_item_5. An id with no resource name throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is caught, so the exception reaches the caller of bind or inflate with no binding
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
