/*
 * Gives typed access to the views of the item_dynamic_detail layout, whose ConstraintLayout root
 * is exposed both by getRoot and by the clRoot field. inflate builds the layout, optionally adds
 * it to a parent, and passes the root to bind. bind looks up every other child by id, in the order
 * the fields are declared, and constructs the holder only once all are found. The first absent
 * child stops binding with a NullPointerException carrying its resource name, so no instance has a
 * null field. Fields are final, so a holder stays tied to the one view tree it was bound to.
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
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.home.feeds.tools.CustomNumberIndicatorView;
import com.rendalia.tianmi.main.home.feeds.tools.UIndicator;
import com.rendalia.tianmi.main.personal.yotag.RecyclerNoWidgetsViewScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Immutable after construction: every view reference is a final public field that callers read
 * directly.
 */
public final class ItemDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself here, so clRoot and getRoot() are the
   * same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout conBottomMenu;

  @NonNull
  public final ConstraintLayout conDianzan;

  @NonNull
  public final ConstraintLayout conItemDynamicInfoLeft;

  @NonNull
  public final ConstraintLayout conItemDynamicInfoRight;

  @NonNull
  public final ConstraintLayout conLiulan;

  @NonNull
  public final ConstraintLayout conPinlun;

  @NonNull
  public final ConstraintLayout conWai;

  @NonNull
  public final ImageView imgvShadowFirst;

  @NonNull
  public final ImageView imgvShadowFourth;

  @NonNull
  public final ImageView imgvShadowSecond;

  @NonNull
  public final ImageView imgvShadowThird;

  /**
   * Project-specific view classes. Their ids must map to exactly these types, or subclasses, in
   * the layout, or the cast in bind throws.
   */
  @NonNull
  public final UIndicator indicator;

  @NonNull
  public final CustomNumberIndicatorView indicatorView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  /**
   * Typed TextView, so it carries text; bind casts the iv_like_count view to TextView.
   */
  @NonNull
  public final TextView ivLikeCount;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ConstraintLayout layoutImgvs;

  @NonNull
  public final ConstraintLayout layoutMedia;

  @NonNull
  public final ImageView personalInfoGiftRankArrow;

  /**
   * A container field, but bind finds it with the same findViewById on the root as its children,
   * not by searching inside it.
   */
  @NonNull
  public final ConstraintLayout personalInfoGiftRankCl;

  @NonNull
  public final RoundedImageView personalInfoGiftRankFirstRiv;

  @NonNull
  public final RoundedImageView personalInfoGiftRankFourthRiv;

  @NonNull
  public final ImageView personalInfoGiftRankMoreRiv;

  @NonNull
  public final RoundedImageView personalInfoGiftRankSecondRiv;

  @NonNull
  public final RoundedImageView personalInfoGiftRankThirdRiv;

  /**
   * Typed as RecyclerNoWidgetsViewScrollView. The rv_comment view must be that class, or a
   * subclass, for the cast in bind to pass.
   */
  @NonNull
  public final RecyclerNoWidgetsViewScrollView rvComment;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExpandComment;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSeen;

  @NonNull
  public final TextView tvTopicName;

  /**
   * Typed ImageView, so the tv_visited view in the layout must be an image view.
   */
  @NonNull
  public final ImageView tvVisited;

  /**
   * Plain View with no cast, so any view class satisfies this id.
   */
  @NonNull
  public final View vLine;

  /**
   * An androidx ViewPager. The layout must use that class, or a subclass, at vp_photo.
   */
  @NonNull
  public final ViewPager vpPhoto;

  /**
   * Private, with one argument per field in declaration order, and called only by bind after every
   * lookup succeeded. Adding a view means updating the fields, this signature, the assignments and
   * the call in bind together.
   */
  private ItemDynamicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout conBottomMenu,
      @NonNull ConstraintLayout conDianzan, @NonNull ConstraintLayout conItemDynamicInfoLeft,
      @NonNull ConstraintLayout conItemDynamicInfoRight, @NonNull ConstraintLayout conLiulan,
      @NonNull ConstraintLayout conPinlun, @NonNull ConstraintLayout conWai,
      @NonNull ImageView imgvShadowFirst, @NonNull ImageView imgvShadowFourth,
      @NonNull ImageView imgvShadowSecond, @NonNull ImageView imgvShadowThird,
      @NonNull UIndicator indicator, @NonNull CustomNumberIndicatorView indicatorView,
      @NonNull ImageView ivChat, @NonNull ImageView ivComment, @NonNull ImageView ivLike,
      @NonNull TextView ivLikeCount, @NonNull ImageView ivLive,
      @NonNull ConstraintLayout layoutImgvs, @NonNull ConstraintLayout layoutMedia,
      @NonNull ImageView personalInfoGiftRankArrow,
      @NonNull ConstraintLayout personalInfoGiftRankCl,
      @NonNull RoundedImageView personalInfoGiftRankFirstRiv,
      @NonNull RoundedImageView personalInfoGiftRankFourthRiv,
      @NonNull ImageView personalInfoGiftRankMoreRiv,
      @NonNull RoundedImageView personalInfoGiftRankSecondRiv,
      @NonNull RoundedImageView personalInfoGiftRankThirdRiv,
      @NonNull RecyclerNoWidgetsViewScrollView rvComment, @NonNull TextView tvAmount,
      @NonNull TextView tvComment, @NonNull TextView tvContent, @NonNull TextView tvExpandComment,
      @NonNull TextView tvLocation, @NonNull TextView tvSeen, @NonNull TextView tvTopicName,
      @NonNull ImageView tvVisited, @NonNull View vLine, @NonNull ViewPager vpPhoto) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.conBottomMenu = conBottomMenu;
    this.conDianzan = conDianzan;
    this.conItemDynamicInfoLeft = conItemDynamicInfoLeft;
    this.conItemDynamicInfoRight = conItemDynamicInfoRight;
    this.conLiulan = conLiulan;
    this.conPinlun = conPinlun;
    this.conWai = conWai;
    this.imgvShadowFirst = imgvShadowFirst;
    this.imgvShadowFourth = imgvShadowFourth;
    this.imgvShadowSecond = imgvShadowSecond;
    this.imgvShadowThird = imgvShadowThird;
    this.indicator = indicator;
    this.indicatorView = indicatorView;
    this.ivChat = ivChat;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivLikeCount = ivLikeCount;
    this.ivLive = ivLive;
    this.layoutImgvs = layoutImgvs;
    this.layoutMedia = layoutMedia;
    this.personalInfoGiftRankArrow = personalInfoGiftRankArrow;
    this.personalInfoGiftRankCl = personalInfoGiftRankCl;
    this.personalInfoGiftRankFirstRiv = personalInfoGiftRankFirstRiv;
    this.personalInfoGiftRankFourthRiv = personalInfoGiftRankFourthRiv;
    this.personalInfoGiftRankMoreRiv = personalInfoGiftRankMoreRiv;
    this.personalInfoGiftRankSecondRiv = personalInfoGiftRankSecondRiv;
    this.personalInfoGiftRankThirdRiv = personalInfoGiftRankThirdRiv;
    this.rvComment = rvComment;
    this.tvAmount = tvAmount;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvExpandComment = tvExpandComment;
    this.tvLocation = tvLocation;
    this.tvSeen = tvSeen;
    this.tvTopicName = tvTopicName;
    this.tvVisited = tvVisited;
    this.vLine = vLine;
    this.vpPhoto = vpPhoto;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers get
   * the layout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the inflated root itself rather than the
    // parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_dynamic_detail, parent, false);
    // Attaching happens after inflation. parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so the same id checks apply in both cases.
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every break jumps past the return to the throw below. The block cannot end any other way,
    // because its last statement returns.
    missingId: {
      // This cast runs before any id is assigned. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown here rather than the missing-view exception.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups follow the field order, which is sorted by id name. When several children are
      // missing, only the first in this order is reported. For example, if both con_wai and
      // tv_seen are absent, the message names con_wai.
      id = R.id.con_bottom_menu;
      ConstraintLayout conBottomMenu = (ConstraintLayout) rootView.findViewById(id);
      if (conBottomMenu == null) {
        break missingId;
      }

      id = R.id.con_dianzan;
      ConstraintLayout conDianzan = (ConstraintLayout) rootView.findViewById(id);
      if (conDianzan == null) {
        break missingId;
      }

      id = R.id.con_item_dynamic_info_left;
      ConstraintLayout conItemDynamicInfoLeft = (ConstraintLayout) rootView.findViewById(id);
      if (conItemDynamicInfoLeft == null) {
        break missingId;
      }

      id = R.id.con_item_dynamic_info_right;
      ConstraintLayout conItemDynamicInfoRight = (ConstraintLayout) rootView.findViewById(id);
      if (conItemDynamicInfoRight == null) {
        break missingId;
      }

      id = R.id.con_liulan;
      ConstraintLayout conLiulan = (ConstraintLayout) rootView.findViewById(id);
      if (conLiulan == null) {
        break missingId;
      }

      id = R.id.con_pinlun;
      ConstraintLayout conPinlun = (ConstraintLayout) rootView.findViewById(id);
      if (conPinlun == null) {
        break missingId;
      }

      id = R.id.con_wai;
      ConstraintLayout conWai = (ConstraintLayout) rootView.findViewById(id);
      if (conWai == null) {
        break missingId;
      }

      // The shadow images are looked up as first, fourth, second, third, following the sorted id
      // names rather than their numeric order.
      id = R.id.imgv_shadow_first;
      ImageView imgvShadowFirst = (ImageView) rootView.findViewById(id);
      if (imgvShadowFirst == null) {
        break missingId;
      }

      id = R.id.imgv_shadow_fourth;
      ImageView imgvShadowFourth = (ImageView) rootView.findViewById(id);
      if (imgvShadowFourth == null) {
        break missingId;
      }

      id = R.id.imgv_shadow_second;
      ImageView imgvShadowSecond = (ImageView) rootView.findViewById(id);
      if (imgvShadowSecond == null) {
        break missingId;
      }

      id = R.id.imgv_shadow_third;
      ImageView imgvShadowThird = (ImageView) rootView.findViewById(id);
      if (imgvShadowThird == null) {
        break missingId;
      }

      id = R.id.indicator;
      // findViewById searches rootView and all its descendants, so an id nested in an inner
      // container is still found. A match of the wrong class throws ClassCastException instead of
      // breaking to the missing-view path.
      UIndicator indicator = (UIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      // indicator and indicator_view are distinct ids, and both must exist for binding to succeed.
      CustomNumberIndicatorView indicatorView = (CustomNumberIndicatorView) rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = (ImageView) rootView.findViewById(id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = (ImageView) rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_like_count;
      // iv_like_count is cast to TextView; an ImageView at that id would throw ClassCastException,
      // not the missing-view exception.
      TextView ivLikeCount = (TextView) rootView.findViewById(id);
      if (ivLikeCount == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = (ImageView) rootView.findViewById(id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.layout_imgvs;
      ConstraintLayout layoutImgvs = (ConstraintLayout) rootView.findViewById(id);
      if (layoutImgvs == null) {
        break missingId;
      }

      id = R.id.layout_media;
      ConstraintLayout layoutMedia = (ConstraintLayout) rootView.findViewById(id);
      if (layoutMedia == null) {
        break missingId;
      }

      id = R.id.personal_info_gift_rank_arrow;
      ImageView personalInfoGiftRankArrow = (ImageView) rootView.findViewById(id);
      if (personalInfoGiftRankArrow == null) {
        break missingId;
      }

      id = R.id.personal_info_gift_rank_cl;
      ConstraintLayout personalInfoGiftRankCl = (ConstraintLayout) rootView.findViewById(id);
      if (personalInfoGiftRankCl == null) {
        break missingId;
      }

      id = R.id.personal_info_gift_rank_first_riv;
      // The ranked slots differ in type: first through fourth are RoundedImageView, while more_riv
      // is a plain ImageView.
      RoundedImageView personalInfoGiftRankFirstRiv = (RoundedImageView) rootView.findViewById(id);
      if (personalInfoGiftRankFirstRiv == null) {
        break missingId;
      }

      id = R.id.personal_info_gift_rank_fourth_riv;
      RoundedImageView personalInfoGiftRankFourthRiv = (RoundedImageView) rootView.findViewById(id);
      if (personalInfoGiftRankFourthRiv == null) {
        break missingId;
      }

      id = R.id.personal_info_gift_rank_more_riv;
      ImageView personalInfoGiftRankMoreRiv = (ImageView) rootView.findViewById(id);
      if (personalInfoGiftRankMoreRiv == null) {
        break missingId;
      }

      id = R.id.personal_info_gift_rank_second_riv;
      RoundedImageView personalInfoGiftRankSecondRiv = (RoundedImageView) rootView.findViewById(id);
      if (personalInfoGiftRankSecondRiv == null) {
        break missingId;
      }

      id = R.id.personal_info_gift_rank_third_riv;
      RoundedImageView personalInfoGiftRankThirdRiv = (RoundedImageView) rootView.findViewById(id);
      if (personalInfoGiftRankThirdRiv == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerNoWidgetsViewScrollView rvComment = (RecyclerNoWidgetsViewScrollView) rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_expand_comment;
      TextView tvExpandComment = (TextView) rootView.findViewById(id);
      if (tvExpandComment == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_seen;
      TextView tvSeen = (TextView) rootView.findViewById(id);
      if (tvSeen == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      TextView tvTopicName = (TextView) rootView.findViewById(id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tv_visited;
      ImageView tvVisited = (ImageView) rootView.findViewById(id);
      if (tvVisited == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp_photo;
      // This is the last lookup; reaching the return below means every required child was present.
      ViewPager vpPhoto = (ViewPager) rootView.findViewById(id);
      if (vpPhoto == null) {
        break missingId;
      }

      // rootView is cast a second time and passed twice, once as the private root and once as
      // clRoot.
      return new ItemDynamicDetailBinding((ConstraintLayout) rootView, clRoot, conBottomMenu,
          conDianzan, conItemDynamicInfoLeft, conItemDynamicInfoRight, conLiulan, conPinlun, conWai,
          imgvShadowFirst, imgvShadowFourth, imgvShadowSecond, imgvShadowThird, indicator,
          indicatorView, ivChat, ivComment, ivLike, ivLikeCount, ivLive, layoutImgvs, layoutMedia,
          personalInfoGiftRankArrow, personalInfoGiftRankCl, personalInfoGiftRankFirstRiv,
          personalInfoGiftRankFourthRiv, personalInfoGiftRankMoreRiv, personalInfoGiftRankSecondRiv,
          personalInfoGiftRankThirdRiv, rvComment, tvAmount, tvComment, tvContent, tvExpandComment,
          tvLocation, tvSeen, tvTopicName, tvVisited, vLine, vpPhoto);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // missing child by its full resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a holder with absent views.
    // The failure surfaces at bind, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
