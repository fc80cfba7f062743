/*
 * Binds the 38 required views of the fragment_mine_boy layout to typed fields. Most are exposed
 * only as View; the rest are TextView, ImageView, FrameLayout, ViewPager or NestedScrollView.
 * inflate builds the layout and hands the root to bind, which looks up every id in field order,
 * keeps each found view in a local, and passes them all with the root to the private constructor.
 * The first id whose lookup returns null stops the whole bind with a NullPointerException naming
 * it, so a holder is only ever built with every view present. getRoot returns the top
 * ConstraintLayout.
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

/** Binding for fragment_mine_boy. */
public final class FragmentMineBoyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed FrameLayout, so callers can add or remove children on it directly. bind fails with a
   * ClassCastException if another type sits under this id.
   */
  @NonNull
  public final FrameLayout bannerDot;

  /**
   * Declared as ViewPager, so the layout must place a ViewPager or a subclass under this id.
   */
  @NonNull
  public final ViewPager bannerViewPager;

  /**
   * The con-prefixed entries are held only as View. bind checks that each id exists but not its
   * widget type, and callers get only View methods.
   */
  @NonNull
  public final View conMineBoyBeauty;

  @NonNull
  public final View conMineBoyHead;

  @NonNull
  public final View conMineBoyHelp;

  @NonNull
  public final View conMineBoyLevel;

  @NonNull
  public final View conMineBoyPersonalization;

  @NonNull
  public final View conMineBoyPicture;

  @NonNull
  public final View conMineBoyProfit;

  @NonNull
  public final View conMineBoySetting;

  @NonNull
  public final View conMineBoyShare;

  @NonNull
  public final View conMineBoyVoiceSignature;

  @NonNull
  public final View conMineBoyWallet;

  @NonNull
  public final View contactUs;

  @NonNull
  public final View container;

  /**
   * firstRechargeFlag, serviceQQ, the txt-prefixed entries and vipState are TextView, so text can
   * be set on them without a cast.
   */
  @NonNull
  public final TextView firstRechargeFlag;

  @NonNull
  public final View fitsSys;

  @NonNull
  public final View imgMineBoyEdit;

  /**
   * imgMineBoyHead and pendImageView are ImageView. imgMineBoyEdit above is only View, so the
   * layout may use any widget for it.
   */
  @NonNull
  public final ImageView imgMineBoyHead;

  @NonNull
  public final ImageView pendImageView;

  /**
   * A NestedScrollView, so callers can scroll it or query its scroll position through this field
   * without casting.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView serviceQQ;

  @NonNull
  public final View standardBannerLayout;

  @NonNull
  public final View topImage;

  @NonNull
  public final TextView txtMineBoyFansNum;

  @NonNull
  public final TextView txtMineBoyFeedsNum;

  @NonNull
  public final TextView txtMineBoyFollowNum;

  @NonNull
  public final TextView txtMineBoyID;

  @NonNull
  public final TextView txtMineBoyNickname;

  @NonNull
  public final TextView txtMineBoyVisitorNum;

  /**
   * The v-prefixed entries, vipFlag and vipLayout are held as plain View. Only their presence is
   * checked.
   */
  @NonNull
  public final View vMineBoyCopyId;

  @NonNull
  public final View vMineBoyFans;

  @NonNull
  public final View vMineBoyFeeds;

  @NonNull
  public final View vMineBoyFollow;

  @NonNull
  public final View vMineBoyVisitor;

  @NonNull
  public final View vipFlag;

  @NonNull
  public final View vipLayout;

  @NonNull
  public final TextView vipState;

  /**
   * Parameters are positional and many share the type View, so bind must pass the 38 views in
   * exactly this order. Swapping two View arguments would compile and silently bind the wrong
   * views.
   */
  private FragmentMineBoyBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerDot, @NonNull ViewPager bannerViewPager, @NonNull View conMineBoyBeauty, @NonNull View conMineBoyHead, @NonNull View conMineBoyHelp, @NonNull View conMineBoyLevel, @NonNull View conMineBoyPersonalization, @NonNull View conMineBoyPicture, @NonNull View conMineBoyProfit, @NonNull View conMineBoySetting, @NonNull View conMineBoyShare, @NonNull View conMineBoyVoiceSignature, @NonNull View conMineBoyWallet, @NonNull View contactUs, @NonNull View container, @NonNull TextView firstRechargeFlag, @NonNull View fitsSys, @NonNull View imgMineBoyEdit, @NonNull ImageView imgMineBoyHead, @NonNull ImageView pendImageView, @NonNull NestedScrollView scrollView, @NonNull TextView serviceQQ, @NonNull View standardBannerLayout, @NonNull View topImage, @NonNull TextView txtMineBoyFansNum, @NonNull TextView txtMineBoyFeedsNum, @NonNull TextView txtMineBoyFollowNum, @NonNull TextView txtMineBoyID, @NonNull TextView txtMineBoyNickname, @NonNull TextView txtMineBoyVisitorNum, @NonNull View vMineBoyCopyId, @NonNull View vMineBoyFans, @NonNull View vMineBoyFeeds, @NonNull View vMineBoyFollow, @NonNull View vMineBoyVisitor, @NonNull View vipFlag, @NonNull View vipLayout, @NonNull TextView vipState) {
    this.rootView = rootView;
    this.bannerDot = bannerDot;
    this.bannerViewPager = bannerViewPager;
    this.conMineBoyBeauty = conMineBoyBeauty;
    this.conMineBoyHead = conMineBoyHead;
    this.conMineBoyHelp = conMineBoyHelp;
    this.conMineBoyLevel = conMineBoyLevel;
    this.conMineBoyPersonalization = conMineBoyPersonalization;
    this.conMineBoyPicture = conMineBoyPicture;
    this.conMineBoyProfit = conMineBoyProfit;
    this.conMineBoySetting = conMineBoySetting;
    this.conMineBoyShare = conMineBoyShare;
    this.conMineBoyVoiceSignature = conMineBoyVoiceSignature;
    this.conMineBoyWallet = conMineBoyWallet;
    this.contactUs = contactUs;
    this.container = container;
    this.firstRechargeFlag = firstRechargeFlag;
    this.fitsSys = fitsSys;
    this.imgMineBoyEdit = imgMineBoyEdit;
    this.imgMineBoyHead = imgMineBoyHead;
    this.pendImageView = pendImageView;
    this.scrollView = scrollView;
    this.serviceQQ = serviceQQ;
    this.standardBannerLayout = standardBannerLayout;
    this.topImage = topImage;
    this.txtMineBoyFansNum = txtMineBoyFansNum;
    this.txtMineBoyFeedsNum = txtMineBoyFeedsNum;
    this.txtMineBoyFollowNum = txtMineBoyFollowNum;
    this.txtMineBoyID = txtMineBoyID;
    this.txtMineBoyNickname = txtMineBoyNickname;
    this.txtMineBoyVisitorNum = txtMineBoyVisitorNum;
    this.vMineBoyCopyId = vMineBoyCopyId;
    this.vMineBoyFans = vMineBoyFans;
    this.vMineBoyFeeds = vMineBoyFeeds;
    this.vMineBoyFollow = vMineBoyFollow;
    this.vMineBoyVisitor = vMineBoyVisitor;
    this.vipFlag = vipFlag;
    this.vipLayout = vipLayout;
    this.vipState = vipState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same object that bind cast and stored: the root of the inflated or supplied
    // layout.
    return rootView;
  }

  @NonNull
  public static FragmentMineBoyBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent and attach false. The returned root has no
    // layout params from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBoyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent, and
    // attaching by hand keeps the root as what bind receives. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine_boy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBoyBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before its lookup, so a break leaves id naming the first view not
    // found. For example, if only vipState is missing, the 37 earlier lookups succeed and the
    // message names vipState.
    missingId: {
      id = R.id.bannerDot;
      // The lookup is generic and takes its type from the declared local. A wrong widget type
      // under this id throws ClassCastException here rather than the missing-view exception.
      FrameLayout bannerDot = ViewBindings.findChildViewById(rootView, id);
      if (bannerDot == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      ViewPager bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.conMineBoyBeauty;
      View conMineBoyBeauty = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyBeauty == null) {
        break missingId;
      }

      id = R.id.conMineBoyHead;
      View conMineBoyHead = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyHead == null) {
        break missingId;
      }

      id = R.id.conMineBoyHelp;
      View conMineBoyHelp = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyHelp == null) {
        break missingId;
      }

      id = R.id.conMineBoyLevel;
      View conMineBoyLevel = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyLevel == null) {
        break missingId;
      }

      id = R.id.conMineBoyPersonalization;
      View conMineBoyPersonalization = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyPersonalization == null) {
        break missingId;
      }

      id = R.id.conMineBoyPicture;
      View conMineBoyPicture = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyPicture == null) {
        break missingId;
      }

      id = R.id.conMineBoyProfit;
      View conMineBoyProfit = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyProfit == null) {
        break missingId;
      }

      id = R.id.conMineBoySetting;
      View conMineBoySetting = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoySetting == null) {
        break missingId;
      }

      id = R.id.conMineBoyShare;
      View conMineBoyShare = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyShare == null) {
        break missingId;
      }

      id = R.id.conMineBoyVoiceSignature;
      View conMineBoyVoiceSignature = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyVoiceSignature == null) {
        break missingId;
      }

      id = R.id.conMineBoyWallet;
      View conMineBoyWallet = ViewBindings.findChildViewById(rootView, id);
      if (conMineBoyWallet == null) {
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

      // A TextView among View lookups. A type mismatch here throws ClassCastException, not the
      // missing-view exception.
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

      id = R.id.imgMineBoyEdit;
      View imgMineBoyEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgMineBoyEdit == null) {
        break missingId;
      }

      // The first of two ImageView checks. As with every typed lookup, a mismatch fails at
      // assignment before the null check is reached.
      id = R.id.imgMineBoyHead;
      ImageView imgMineBoyHead = ViewBindings.findChildViewById(rootView, id);
      if (imgMineBoyHead == null) {
        break missingId;
      }

      id = R.id.pendImageView;
      ImageView pendImageView = ViewBindings.findChildViewById(rootView, id);
      if (pendImageView == null) {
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

      // standardBannerLayout is held only as View, unlike bannerViewPager and bannerDot above. No
      // container methods are reachable through it without a cast.
      id = R.id.standardBannerLayout;
      View standardBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardBannerLayout == null) {
        break missingId;
      }

      id = R.id.topImage;
      View topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The txt-prefixed lookups run consecutively. A missing one stops bind before any of the
      // v-prefixed ids are checked.
      id = R.id.txtMineBoyFansNum;
      TextView txtMineBoyFansNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBoyFansNum == null) {
        break missingId;
      }

      id = R.id.txtMineBoyFeedsNum;
      TextView txtMineBoyFeedsNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBoyFeedsNum == null) {
        break missingId;
      }

      id = R.id.txtMineBoyFollowNum;
      TextView txtMineBoyFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBoyFollowNum == null) {
        break missingId;
      }

      id = R.id.txtMineBoyID;
      TextView txtMineBoyID = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBoyID == null) {
        break missingId;
      }

      id = R.id.txtMineBoyNickname;
      TextView txtMineBoyNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBoyNickname == null) {
        break missingId;
      }

      id = R.id.txtMineBoyVisitorNum;
      TextView txtMineBoyVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (txtMineBoyVisitorNum == null) {
        break missingId;
      }

      // Only one missing id is reported per call. If several views are absent, fixing the named
      // one lets a later call proceed to the next absent id.
      id = R.id.vMineBoyCopyId;
      View vMineBoyCopyId = ViewBindings.findChildViewById(rootView, id);
      if (vMineBoyCopyId == null) {
        break missingId;
      }

      id = R.id.vMineBoyFans;
      View vMineBoyFans = ViewBindings.findChildViewById(rootView, id);
      if (vMineBoyFans == null) {
        break missingId;
      }

      id = R.id.vMineBoyFeeds;
      View vMineBoyFeeds = ViewBindings.findChildViewById(rootView, id);
      if (vMineBoyFeeds == null) {
        break missingId;
      }

      id = R.id.vMineBoyFollow;
      View vMineBoyFollow = ViewBindings.findChildViewById(rootView, id);
      if (vMineBoyFollow == null) {
        break missingId;
      }

      id = R.id.vMineBoyVisitor;
      View vMineBoyVisitor = ViewBindings.findChildViewById(rootView, id);
      if (vMineBoyVisitor == null) {
        break missingId;
      }

      // vipFlag, vipLayout and vipState are the last three checks, so their absence is reported
      // only when every earlier id was found.
      id = R.id.vipFlag;
      View vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      id = R.id.vipLayout;
      View vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vipState;
      TextView vipState = ViewBindings.findChildViewById(rootView, id);
      if (vipState == null) {
        break missingId;
      }

      // Reached only when all 38 lookups succeeded, so every argument is non-null, as the @NonNull
      // fields require.
      return new FragmentMineBoyBinding((ConstraintLayout) rootView, bannerDot, bannerViewPager, conMineBoyBeauty, conMineBoyHead, conMineBoyHelp, conMineBoyLevel, conMineBoyPersonalization, conMineBoyPicture, conMineBoyProfit, conMineBoySetting, conMineBoyShare, conMineBoyVoiceSignature, conMineBoyWallet, contactUs, container, firstRechargeFlag, fitsSys, imgMineBoyEdit, imgMineBoyHead, pendImageView, scrollView, serviceQQ, standardBannerLayout, topImage, txtMineBoyFansNum, txtMineBoyFeedsNum, txtMineBoyFollowNum, txtMineBoyID, txtMineBoyNickname, txtMineBoyVisitorNum, vMineBoyCopyId, vMineBoyFans, vMineBoyFeeds, vMineBoyFollow, vMineBoyVisitor, vipFlag, vipLayout, vipState);
    }
    // Reached only through a break. getResourceName turns the stored id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
