/*
 * Wraps the inflated fragment_mine_girl layout and hands callers typed, non-null references to 49
 * of its views, so they need no findViewById calls of their own. Control runs one way. Either
 * inflate overload turns the layout resource into a view tree and passes it to bind. bind walks
 * that tree, looking up each required ID in a fixed order. Only when every lookup succeeds does it
 * pass all results to the private constructor. The object holds nothing but final references set
 * once, so it stays tied to the tree it was bound to and never sees a view swapped into that tree
 * later.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.rendalia.tianmi.R;

/** Binding for fragment_mine_girl. */
public final class FragmentMineGirlBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind. It is kept private and exposed only through getRoot, which
   * can return it as a ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once by the constructor. None is ever null once an
   * instance exists, because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final FrameLayout bannerDot;

  @NonNull
  public final ViewPager bannerViewPager;

  @NonNull
  public final View conMineGirlBeauty;

  @NonNull
  public final View conMineGirlCertification;

  /**
   * Declared as TextView, unlike most con-prefixed fields, which are plain View, so callers can
   * set its text without a cast. The field name matches the R.id name used for it in bind.
   */
  @NonNull
  public final TextView conMineGirlCertificationStaus;

  @NonNull
  public final View conMineGirlHead;

  @NonNull
  public final View conMineGirlHelp;

  @NonNull
  public final View conMineGirlInvite;

  @NonNull
  public final View conMineGirlLevel;

  @NonNull
  public final View conMineGirlPersonalization;

  @NonNull
  public final View conMineGirlPicture;

  @NonNull
  public final View conMineGirlProfit;

  @NonNull
  public final View conMineGirlSayHi;

  @NonNull
  public final View conMineGirlScore;

  @NonNull
  public final View conMineGirlSetting;

  @NonNull
  public final View conMineGirlShare;

  @NonNull
  public final View conMineGirlTask;

  @NonNull
  public final View conMineGirlVideo;

  @NonNull
  public final View conMineGirlVideoPrice;

  @NonNull
  public final View conMineGirlVoiceSignature;

  @NonNull
  public final View conMineGirlWallet;

  @NonNull
  public final View contactUs;

  /**
   * Held as a plain View, so adding children or other ViewGroup calls on it need a cast.
   */
  @NonNull
  public final View container;

  /**
   * One of the TextView fields; the flag text is set through it directly, while most neighbouring
   * entries expose only View methods.
   */
  @NonNull
  public final TextView firstRechargeFlag;

  @NonNull
  public final View fitsSys;

  /**
   * Held only as View despite the img prefix, so no ImageView methods are available on it without
   * a cast.
   */
  @NonNull
  public final View imgMineGirlEdit;

  @NonNull
  public final ImageView imgMineGirlHead;

  /**
   * Despite the img prefix this is a TextView, matching the type bind looks it up as.
   */
  @NonNull
  public final TextView imgMineGirlVideoStatus;

  @NonNull
  public final View interactive;

  @NonNull
  public final ImageView pendImageView;

  @NonNull
  public final View rechargeCharm;

  /**
   * scrollView and topImage are both NestedScrollView instances under different IDs, so scroll
   * handling must be attached to the right one.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView serviceQQ;

  @NonNull
  public final View standardBannerLayout;

  @NonNull
  public final NestedScrollView topImage;

  @NonNull
  public final TextView txtMineGirlFansNum;

  @NonNull
  public final TextView txtMineGirlFeedsNum;

  @NonNull
  public final TextView txtMineGirlFollowNum;

  @NonNull
  public final TextView txtMineGirlID;

  @NonNull
  public final TextView txtMineGirlNickname;

  @NonNull
  public final TextView txtMineGirlNicknamnFlag;

  @NonNull
  public final TextView txtMineGirlVisitorNum;

  @NonNull
  public final View vMineGirlCopyId;

  @NonNull
  public final View vMineGirlFans;

  @NonNull
  public final View vMineGirlFeeds;

  @NonNull
  public final View vMineGirlFollow;

  @NonNull
  public final View vMineGirlVisitor;

  @NonNull
  public final View vipLayout;

  @NonNull
  public final TextView vipState;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees each argument
   * was found in the tree. Arguments map one-to-one onto the fields in declaration order.
   */
  private FragmentMineGirlBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerDot, @NonNull ViewPager bannerViewPager, @NonNull View conMineGirlBeauty, @NonNull View conMineGirlCertification, @NonNull TextView conMineGirlCertificationStaus, @NonNull View conMineGirlHead, @NonNull View conMineGirlHelp, @NonNull View conMineGirlInvite, @NonNull View conMineGirlLevel, @NonNull View conMineGirlPersonalization, @NonNull View conMineGirlPicture, @NonNull View conMineGirlProfit, @NonNull View conMineGirlSayHi, @NonNull View conMineGirlScore, @NonNull View conMineGirlSetting, @NonNull View conMineGirlShare, @NonNull View conMineGirlTask, @NonNull View conMineGirlVideo, @NonNull View conMineGirlVideoPrice, @NonNull View conMineGirlVoiceSignature, @NonNull View conMineGirlWallet, @NonNull View contactUs, @NonNull View container, @NonNull TextView firstRechargeFlag, @NonNull View fitsSys, @NonNull View imgMineGirlEdit, @NonNull ImageView imgMineGirlHead, @NonNull TextView imgMineGirlVideoStatus, @NonNull View interactive, @NonNull ImageView pendImageView, @NonNull View rechargeCharm, @NonNull NestedScrollView scrollView, @NonNull TextView serviceQQ, @NonNull View standardBannerLayout, @NonNull NestedScrollView topImage, @NonNull TextView txtMineGirlFansNum, @NonNull TextView txtMineGirlFeedsNum, @NonNull TextView txtMineGirlFollowNum, @NonNull TextView txtMineGirlID, @NonNull TextView txtMineGirlNickname, @NonNull TextView txtMineGirlNicknamnFlag, @NonNull TextView txtMineGirlVisitorNum, @NonNull View vMineGirlCopyId, @NonNull View vMineGirlFans, @NonNull View vMineGirlFeeds, @NonNull View vMineGirlFollow, @NonNull View vMineGirlVisitor, @NonNull View vipLayout, @NonNull TextView vipState) {
    this.rootView = rootView;
    this.bannerDot = bannerDot;
    this.bannerViewPager = bannerViewPager;
    this.conMineGirlBeauty = conMineGirlBeauty;
    this.conMineGirlCertification = conMineGirlCertification;
    this.conMineGirlCertificationStaus = conMineGirlCertificationStaus;
    this.conMineGirlHead = conMineGirlHead;
    this.conMineGirlHelp = conMineGirlHelp;
    this.conMineGirlInvite = conMineGirlInvite;
    this.conMineGirlLevel = conMineGirlLevel;
    this.conMineGirlPersonalization = conMineGirlPersonalization;
    this.conMineGirlPicture = conMineGirlPicture;
    this.conMineGirlProfit = conMineGirlProfit;
    this.conMineGirlSayHi = conMineGirlSayHi;
    this.conMineGirlScore = conMineGirlScore;
    this.conMineGirlSetting = conMineGirlSetting;
    this.conMineGirlShare = conMineGirlShare;
    this.conMineGirlTask = conMineGirlTask;
    this.conMineGirlVideo = conMineGirlVideo;
    this.conMineGirlVideoPrice = conMineGirlVideoPrice;
    this.conMineGirlVoiceSignature = conMineGirlVoiceSignature;
    this.conMineGirlWallet = conMineGirlWallet;
    this.contactUs = contactUs;
    this.container = container;
    this.firstRechargeFlag = firstRechargeFlag;
    this.fitsSys = fitsSys;
    this.imgMineGirlEdit = imgMineGirlEdit;
    this.imgMineGirlHead = imgMineGirlHead;
    this.imgMineGirlVideoStatus = imgMineGirlVideoStatus;
    this.interactive = interactive;
    this.pendImageView = pendImageView;
    this.rechargeCharm = rechargeCharm;
    this.scrollView = scrollView;
    this.serviceQQ = serviceQQ;
    this.standardBannerLayout = standardBannerLayout;
    this.topImage = topImage;
    this.txtMineGirlFansNum = txtMineGirlFansNum;
    this.txtMineGirlFeedsNum = txtMineGirlFeedsNum;
    this.txtMineGirlFollowNum = txtMineGirlFollowNum;
    this.txtMineGirlID = txtMineGirlID;
    this.txtMineGirlNickname = txtMineGirlNickname;
    this.txtMineGirlNicknamnFlag = txtMineGirlNicknamnFlag;
    this.txtMineGirlVisitorNum = txtMineGirlVisitorNum;
    this.vMineGirlCopyId = vMineGirlCopyId;
    this.vMineGirlFans = vMineGirlFans;
    this.vMineGirlFeeds = vMineGirlFeeds;
    this.vMineGirlFollow = vMineGirlFollow;
    this.vMineGirlVisitor = vMineGirlVisitor;
    this.vipLayout = vipLayout;
    this.vipState = vipState;
  }

  /**
   * Returns the same object bind received; for a binding made by inflate, that is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. With a null parent the inflater has no container to
   * build layout parameters for, so the root element's layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentMineGirlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when a container is known. The parent is handed to the inflater so the root
   * gets layout parameters made for that parent, and attachToParent decides whether it is also
   * added to it.
   */
  @NonNull
  public static FragmentMineGirlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. With true the inflater would return the parent instead of
    // the layout root, and bind needs the layout root to search its children and cast it.
    View root = inflater.inflate(R.layout.fragment_mine_girl, parent, false);
    // Adding the view here, after inflation, keeps root pointing at the inflated layout while
    // still placing it in the parent when asked. A caller passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an ID is missing the exception is thrown after the view
    // has already joined the parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one from inflate, such as a root the framework has already
   * inflated. The root must contain all 49 IDs beneath it and be a ConstraintLayout; otherwise the
   * method throws rather than returning a partial binding.
   */
  @NonNull
  public static FragmentMineGirlBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can read which ID was being looked
    // up when the block was left.
    int id;
    // Labeled block used as a single exit for every failed lookup. Each break skips the remaining
    // lookups and the return, and lands on the code that reports the missing ID.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing view
      // is reported. For example, if bannerDot is present but bannerViewPager is absent, id is
      // left at R.id.bannerViewPager and no later ID is tried.
      id = R.id.bannerDot;
      // ViewBindings.findChildViewById searches beneath rootView and returns the match as the
      // variable's type. A view with this ID but of another class therefore fails with
      // ClassCastException here rather than reaching the break.
      FrameLayout bannerDot = ViewBindings.findChildViewById(rootView, id);
      if (bannerDot == null) {
        break missingId;
      }

      // Every step below repeats the same pattern: set id first, look it up, break on null.
      // Setting id before the lookup is what lets the error name the right view.
      id = R.id.bannerViewPager;
      ViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.conMineGirlBeauty;
      View conMineGirlBeauty = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlBeauty == null) {
        break missingId;
      }

      id = R.id.conMineGirlCertification;
      View conMineGirlCertification = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlCertification == null) {
        break missingId;
      }

      id = R.id.conMineGirlCertificationStaus;
      TextView conMineGirlCertificationStaus = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlCertificationStaus == null) {
        break missingId;
      }

      id = R.id.conMineGirlHead;
      View conMineGirlHead = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlHead == null) {
        break missingId;
      }

      id = R.id.conMineGirlHelp;
      View conMineGirlHelp = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlHelp == null) {
        break missingId;
      }

      id = R.id.conMineGirlInvite;
      View conMineGirlInvite = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlInvite == null) {
        break missingId;
      }

      id = R.id.conMineGirlLevel;
      View conMineGirlLevel = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlLevel == null) {
        break missingId;
      }

      id = R.id.conMineGirlPersonalization;
      View conMineGirlPersonalization = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlPersonalization == null) {
        break missingId;
      }

      id = R.id.conMineGirlPicture;
      View conMineGirlPicture = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlPicture == null) {
        break missingId;
      }

      id = R.id.conMineGirlProfit;
      View conMineGirlProfit = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlProfit == null) {
        break missingId;
      }

      id = R.id.conMineGirlSayHi;
      View conMineGirlSayHi = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlSayHi == null) {
        break missingId;
      }

      id = R.id.conMineGirlScore;
      View conMineGirlScore = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlScore == null) {
        break missingId;
      }

      id = R.id.conMineGirlSetting;
      View conMineGirlSetting = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlSetting == null) {
        break missingId;
      }

      id = R.id.conMineGirlShare;
      View conMineGirlShare = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlShare == null) {
        break missingId;
      }

      id = R.id.conMineGirlTask;
      View conMineGirlTask = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlTask == null) {
        break missingId;
      }

      id = R.id.conMineGirlVideo;
      View conMineGirlVideo = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlVideo == null) {
        break missingId;
      }

      id = R.id.conMineGirlVideoPrice;
      View conMineGirlVideoPrice = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlVideoPrice == null) {
        break missingId;
      }

      id = R.id.conMineGirlVoiceSignature;
      View conMineGirlVoiceSignature = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlVoiceSignature == null) {
        break missingId;
      }

      id = R.id.conMineGirlWallet;
      View conMineGirlWallet = ViewBindings.findChildViewById(rootView, id);
      if (conMineGirlWallet == null) {
        break missingId;
      }

      id = R.id.contactUs;
      View contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.firstRechargeFlag;
      TextView firstRechargeFlag = ViewBindings.findChildViewById(rootView, id);
      if (firstRechargeFlag == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      View fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.imgMineGirlEdit;
      View imgMineGirlEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgMineGirlEdit == null) {
        break missingId;
      }

      // One of only two ImageView lookups, alongside pendImageView; most other entries need only
      // View.
      id = R.id.imgMineGirlHead;
      ImageView imgMineGirlHead = ViewBindings.findChildViewById(rootView, id);
      if (imgMineGirlHead == null) {
        break missingId;
      }

      id = R.id.imgMineGirlVideoStatus;
      TextView imgMineGirlVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgMineGirlVideoStatus == null) {
        break missingId;
      }

      id = R.id.interactive;
      View interactive = ViewBindings.findChildViewById(rootView, id);
      if (interactive == null) {
        break missingId;
      }

      id = R.id.pendImageView;
      ImageView pendImageView = ViewBindings.findChildViewById(rootView, id);
      if (pendImageView == null) {
        break missingId;
      }

      id = R.id.rechargeCharm;
      View rechargeCharm = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCharm == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.serviceQQ;
      TextView serviceQQ = ViewBindings.findChildViewById(rootView, id);
      if (serviceQQ == null) {
        break missingId;
      }

      id = R.id.standardBannerLayout;
      View standardBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardBannerLayout == null) {
        break missingId;
      }

      // Looked up as NestedScrollView, the same class as scrollView, so a layout change to another
      // class would fail this assignment with ClassCastException.
      id = R.id.topImage;
      NestedScrollView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.txtMineGirlFansNum;
      TextView txtMineGirlFansNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMineGirlFansNum == null) {
        break missingId;
      }

      id = R.id.txtMineGirlFeedsNum;
      TextView txtMineGirlFeedsNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMineGirlFeedsNum == null) {
        break missingId;
      }

      id = R.id.txtMineGirlFollowNum;
      TextView txtMineGirlFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMineGirlFollowNum == null) {
        break missingId;
      }

      id = R.id.txtMineGirlID;
      TextView txtMineGirlID = ViewBindings.findChildViewById(rootView, id);
      if (txtMineGirlID == null) {
        break missingId;
      }

      id = R.id.txtMineGirlNickname;
      TextView txtMineGirlNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtMineGirlNickname == null) {
        break missingId;
      }

      id = R.id.txtMineGirlNicknamnFlag;
      TextView txtMineGirlNicknamnFlag = ViewBindings.findChildViewById(rootView, id);
      if (txtMineGirlNicknamnFlag == null) {
        break missingId;
      }

      id = R.id.txtMineGirlVisitorNum;
      TextView txtMineGirlVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMineGirlVisitorNum == null) {
        break missingId;
      }

      id = R.id.vMineGirlCopyId;
      View vMineGirlCopyId = ViewBindings.findChildViewById(rootView, id);
      if (vMineGirlCopyId == null) {
        break missingId;
      }

      id = R.id.vMineGirlFans;
      View vMineGirlFans = ViewBindings.findChildViewById(rootView, id);
      if (vMineGirlFans == null) {
        break missingId;
      }

      id = R.id.vMineGirlFeeds;
      View vMineGirlFeeds = ViewBindings.findChildViewById(rootView, id);
      if (vMineGirlFeeds == null) {
        break missingId;
      }

      id = R.id.vMineGirlFollow;
      View vMineGirlFollow = ViewBindings.findChildViewById(rootView, id);
      if (vMineGirlFollow == null) {
        break missingId;
      }

      id = R.id.vMineGirlVisitor;
      View vMineGirlVisitor = ViewBindings.findChildViewById(rootView, id);
      if (vMineGirlVisitor == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      View vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 49 views were found.
      id = R.id.vipState;
      TextView vipState = ViewBindings.findChildViewById(rootView, id);
      if (vipState == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has succeeded. A root of
      // another type therefore throws ClassCastException, not the missing-ID error, and only once
      // all children exist.
      return new FragmentMineGirlBinding((ConstraintLayout) rootView, bannerDot, bannerViewPager, conMineGirlBeauty, conMineGirlCertification, conMineGirlCertificationStaus, conMineGirlHead, conMineGirlHelp, conMineGirlInvite, conMineGirlLevel, conMineGirlPersonalization, conMineGirlPicture, conMineGirlProfit, conMineGirlSayHi, conMineGirlScore, conMineGirlSetting, conMineGirlShare, conMineGirlTask, conMineGirlVideo, conMineGirlVideoPrice, conMineGirlVoiceSignature, conMineGirlWallet, contactUs, container, firstRechargeFlag, fitsSys, imgMineGirlEdit, imgMineGirlHead, imgMineGirlVideoStatus, interactive, pendImageView, rechargeCharm, scrollView, serviceQQ, standardBannerLayout, topImage, txtMineGirlFansNum, txtMineGirlFeedsNum, txtMineGirlFollowNum, txtMineGirlID, txtMineGirlNickname, txtMineGirlNicknamnFlag, txtMineGirlVisitorNum, vMineGirlCopyId, vMineGirlFans, vMineGirlFeeds, vMineGirlFollow, vMineGirlVisitor, vipLayout, vipState);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, for example one ending in id/bannerViewPager, so the message is
    // readable. It throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need not catch it, and a layout that lacks a
    // view fails at bind time instead of later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
