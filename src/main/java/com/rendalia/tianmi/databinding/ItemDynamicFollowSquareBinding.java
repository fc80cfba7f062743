/*
 * Binds the item_dynamic_follow_square layout by giving typed, final references to its child
 * views, so callers use fields instead of repeated lookups. Both inflate overloads build the
 * layout and hand its root to bind. bind looks up every required id in a fixed order, stops at the
 * first one absent, and otherwise passes all found views to the private constructor. The finished
 * object never changes: each field is set once, and getRoot returns the ConstraintLayout at the
 * top of the layout. Callers that already hold an inflated view can call bind directly and skip
 * inflation.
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
import com.rendalia.tianmi.main.dynamic.widgets.PhotosContentView;
import com.rendalia.tianmi.widgets.CustomHeadImageView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. All 28 public view
 * fields are non-null once an instance exists, because bind refuses to construct one while any
 * lookup has failed.
 */
public final class ItemDynamicFollowSquareBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chat;

  @NonNull
  public final ConstraintLayout conBottomMenu;

  @NonNull
  public final ConstraintLayout conDianzan;

  @NonNull
  public final ConstraintLayout conHead;

  @NonNull
  public final ConstraintLayout conItemDynamicInfoLeft;

  @NonNull
  public final ConstraintLayout conItemDynamicInfoRight;

  @NonNull
  public final ConstraintLayout conLiulan;

  @NonNull
  public final ConstraintLayout conName;

  @NonNull
  public final ConstraintLayout conPinlun;

  @NonNull
  public final ConstraintLayout conReportBg;

  @NonNull
  public final ConstraintLayout conReportWai;

  /**
   * Declared with the app's CustomHeadImageView type, so if imgv_avatar holds a different view
   * class, bind fails with ClassCastException at the assignment rather than with the missing-view
   * message.
   */
  @NonNull
  public final CustomHeadImageView imgvAvatar;

  @NonNull
  public final ImageView imgvComment;

  @NonNull
  public final ImageView imgvCustomService;

  @NonNull
  public final ImageView imgvLike;

  @NonNull
  public final ImageView imgvSeen;

  @NonNull
  public final ImageView imgvSex;

  @NonNull
  public final ConstraintLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutImgvs;

  /**
   * Like imgvAvatar, typed to the app's PhotosContentView, so a view of another class under this
   * id makes bind throw ClassCastException.
   */
  @NonNull
  public final PhotosContentView photosContentView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSeen;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtDynamicFollowListChat;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   * The constructor just stores references and does no lookup or validation of its own.
   */
  private ItemDynamicFollowSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chat, @NonNull ConstraintLayout conBottomMenu,
      @NonNull ConstraintLayout conDianzan, @NonNull ConstraintLayout conHead,
      @NonNull ConstraintLayout conItemDynamicInfoLeft,
      @NonNull ConstraintLayout conItemDynamicInfoRight, @NonNull ConstraintLayout conLiulan,
      @NonNull ConstraintLayout conName, @NonNull ConstraintLayout conPinlun,
      @NonNull ConstraintLayout conReportBg, @NonNull ConstraintLayout conReportWai,
      @NonNull CustomHeadImageView imgvAvatar, @NonNull ImageView imgvComment,
      @NonNull ImageView imgvCustomService, @NonNull ImageView imgvLike, @NonNull ImageView imgvSeen,
      @NonNull ImageView imgvSex, @NonNull ConstraintLayout layoutAvatar,
      @NonNull ConstraintLayout layoutImgvs, @NonNull PhotosContentView photosContentView,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvLike,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvSeen,
      @NonNull TextView tvTime, @NonNull TextView txtDynamicFollowListChat) {
    this.rootView = rootView;
    this.chat = chat;
    this.conBottomMenu = conBottomMenu;
    this.conDianzan = conDianzan;
    this.conHead = conHead;
    this.conItemDynamicInfoLeft = conItemDynamicInfoLeft;
    this.conItemDynamicInfoRight = conItemDynamicInfoRight;
    this.conLiulan = conLiulan;
    this.conName = conName;
    this.conPinlun = conPinlun;
    this.conReportBg = conReportBg;
    this.conReportWai = conReportWai;
    this.imgvAvatar = imgvAvatar;
    this.imgvComment = imgvComment;
    this.imgvCustomService = imgvCustomService;
    this.imgvLike = imgvLike;
    this.imgvSeen = imgvSeen;
    this.imgvSex = imgvSex;
    this.layoutAvatar = layoutAvatar;
    this.layoutImgvs = layoutImgvs;
    this.photosContentView = photosContentView;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvSeen = tvSeen;
    this.tvTime = tvTime;
    this.txtDynamicFollowListChat = txtDynamicFollowListChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call. bind cast it to ConstraintLayout, so the layout's
    // top element must be that type.
    return rootView;
  }

  @NonNull
  public static ItemDynamicFollowSquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicFollowSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. The parent is used only to build
    // layout params, and attaching happens through addView below. That keeps root as the inflated
    // layout itself rather than the parent that inflate would return with attachToRoot true.
    View root = inflater.inflate(R.layout.item_dynamic_follow_square, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException, so
    // callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemDynamicFollowSquareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // id is assigned before each findViewById, so after any break it holds the id that failed.
    // Checks run in field order, so if both con_liulan and tv_time are absent, the message names
    // only con_liulan.
    missingId: {
      id = R.id.chat;
      // findViewById searches rootView and all of its descendants, and returns null when nothing
      // in that subtree carries the id.
      ImageView chat = rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.con_bottom_menu;
      ConstraintLayout conBottomMenu = rootView.findViewById(id);
      if (conBottomMenu == null) {
        break missingId;
      }

      id = R.id.con_dianzan;
      ConstraintLayout conDianzan = rootView.findViewById(id);
      if (conDianzan == null) {
        break missingId;
      }

      id = R.id.conHead;
      ConstraintLayout conHead = rootView.findViewById(id);
      if (conHead == null) {
        break missingId;
      }

      id = R.id.con_item_dynamic_info_left;
      ConstraintLayout conItemDynamicInfoLeft = rootView.findViewById(id);
      if (conItemDynamicInfoLeft == null) {
        break missingId;
      }

      id = R.id.con_item_dynamic_info_right;
      ConstraintLayout conItemDynamicInfoRight = rootView.findViewById(id);
      if (conItemDynamicInfoRight == null) {
        break missingId;
      }

      id = R.id.con_liulan;
      ConstraintLayout conLiulan = rootView.findViewById(id);
      if (conLiulan == null) {
        break missingId;
      }

      id = R.id.conName;
      ConstraintLayout conName = rootView.findViewById(id);
      if (conName == null) {
        break missingId;
      }

      id = R.id.con_pinlun;
      ConstraintLayout conPinlun = rootView.findViewById(id);
      if (conPinlun == null) {
        break missingId;
      }

      id = R.id.conReportBg;
      ConstraintLayout conReportBg = rootView.findViewById(id);
      if (conReportBg == null) {
        break missingId;
      }

      id = R.id.conReportWai;
      ConstraintLayout conReportWai = rootView.findViewById(id);
      if (conReportWai == null) {
        break missingId;
      }

      id = R.id.imgv_avatar;
      CustomHeadImageView imgvAvatar = rootView.findViewById(id);
      if (imgvAvatar == null) {
        break missingId;
      }

      id = R.id.imgv_comment;
      ImageView imgvComment = rootView.findViewById(id);
      if (imgvComment == null) {
        break missingId;
      }

      id = R.id.imgv_custom_service;
      ImageView imgvCustomService = rootView.findViewById(id);
      if (imgvCustomService == null) {
        break missingId;
      }

      id = R.id.imgv_like;
      ImageView imgvLike = rootView.findViewById(id);
      if (imgvLike == null) {
        break missingId;
      }

      id = R.id.imgv_seen;
      ImageView imgvSeen = rootView.findViewById(id);
      if (imgvSeen == null) {
        break missingId;
      }

      id = R.id.imgv_sex;
      ImageView imgvSex = rootView.findViewById(id);
      if (imgvSex == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      ConstraintLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_imgvs;
      ConstraintLayout layoutImgvs = rootView.findViewById(id);
      if (layoutImgvs == null) {
        break missingId;
      }

      id = R.id.photosContentView;
      PhotosContentView photosContentView = rootView.findViewById(id);
      if (photosContentView == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_seen;
      TextView tvSeen = rootView.findViewById(id);
      if (tvSeen == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_dynamic_follow_list_chat;
      TextView txtDynamicFollowListChat = rootView.findViewById(id);
      if (txtDynamicFollowListChat == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout; otherwise ClassCastException replaces the missing-view error.
      return new ItemDynamicFollowSquareBinding((ConstraintLayout) rootView, chat, conBottomMenu,
          conDianzan, conHead, conItemDynamicInfoLeft, conItemDynamicInfoRight, conLiulan, conName,
          conPinlun, conReportBg, conReportWai, imgvAvatar, imgvComment, imgvCustomService, imgvLike,
          imgvSeen, imgvSex, layoutAvatar, layoutImgvs, photosContentView, tvComment, tvContent,
          tvLike, tvLocation, tvName, tvSeen, tvTime, txtDynamicFollowListChat);
    }
    // Reachable only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive an object with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
