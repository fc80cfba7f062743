/*
 * Binds the fragment_noble layout and gives typed, non-null access to its root and twenty-eight
 * named child views through public final fields. Callers either call inflate, which builds a new
 * view tree and passes it to bind, or pass an already inflated tree to bind directly. bind looks
 * up every id in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. Only when all lookups succeed does it call the private constructor, so any
 * instance that exists holds a reference to every view.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;
import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every field is assigned once in the constructor and never reassigned, so the references stay
 * tied to the single tree that was passed to bind.
 */
public final class FragmentNobleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBgVipTip;

  @NonNull
  public final ConstraintLayout conLeft;

  @NonNull
  public final ConstraintLayout conReceived;

  @NonNull
  public final ConstraintLayout conRight;

  @NonNull
  public final ImageView fit;

  @NonNull
  public final ImageView imBrand;

  @NonNull
  public final ImageView imgBgFreeReceiveTip;

  @NonNull
  public final ImageView imgBgFreeReceiveTip2;

  @NonNull
  public final ImageView imgBgHuangG;

  @NonNull
  public final ImageView imgFreeReceive;

  @NonNull
  public final ImageView ivFrame;

  /**
   * Typed as the library's RoundedImageView, so the layout must use that class for iv_head or the
   * assignment in bind fails with a cast error.
   */
  @NonNull
  public final RoundedImageView ivHead;

  /**
   * Declared as a plain View, so any view class carrying lay_user satisfies bind, but callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View layUser;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TabLayout tab;

  /**
   * Like layUser, typed as plain View, so bind accepts whatever view class the layout uses for
   * this id.
   */
  @NonNull
  public final View top;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtBgFreeTip;

  @NonNull
  public final TextView txtFreeReceive;

  @NonNull
  public final TextView txtFreeReceiveDot;

  @NonNull
  public final TextView txtNotReceiveDiamond;

  @NonNull
  public final TextView txtNotReceivedDays;

  @NonNull
  public final TextView txtReceivedDays;

  @NonNull
  public final TextView txtTodayReward;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance; the arguments arrive in the same order
   * as the lookups in bind.
   */
  private FragmentNobleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBgVipTip, @NonNull ConstraintLayout conLeft,
      @NonNull ConstraintLayout conReceived, @NonNull ConstraintLayout conRight,
      @NonNull ImageView fit, @NonNull ImageView imBrand, @NonNull ImageView imgBgFreeReceiveTip,
      @NonNull ImageView imgBgFreeReceiveTip2, @NonNull ImageView imgBgHuangG,
      @NonNull ImageView imgFreeReceive, @NonNull ImageView ivFrame,
      @NonNull RoundedImageView ivHead, @NonNull View layUser, @NonNull ProgressBar loading,
      @NonNull TabLayout tab, @NonNull View top, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTimeUnit, @NonNull TextView tvTitle,
      @NonNull TextView txtBgFreeTip, @NonNull TextView txtFreeReceive,
      @NonNull TextView txtFreeReceiveDot, @NonNull TextView txtNotReceiveDiamond,
      @NonNull TextView txtNotReceivedDays, @NonNull TextView txtReceivedDays,
      @NonNull TextView txtTodayReward, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.conBgVipTip = conBgVipTip;
    this.conLeft = conLeft;
    this.conReceived = conReceived;
    this.conRight = conRight;
    this.fit = fit;
    this.imBrand = imBrand;
    this.imgBgFreeReceiveTip = imgBgFreeReceiveTip;
    this.imgBgFreeReceiveTip2 = imgBgFreeReceiveTip2;
    this.imgBgHuangG = imgBgHuangG;
    this.imgFreeReceive = imgFreeReceive;
    this.ivFrame = ivFrame;
    this.ivHead = ivHead;
    this.layUser = layUser;
    this.loading = loading;
    this.tab = tab;
    this.top = top;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTimeUnit = tvTimeUnit;
    this.tvTitle = tvTitle;
    this.txtBgFreeTip = txtBgFreeTip;
    this.txtFreeReceive = txtFreeReceive;
    this.txtFreeReceiveDot = txtFreeReceiveDot;
    this.txtNotReceiveDiamond = txtNotReceiveDiamond;
    this.txtNotReceivedDays = txtNotReceivedDays;
    this.txtReceivedDays = txtReceivedDays;
    this.txtTodayReward = txtTodayReward;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call, namely the view that was handed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentNobleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are not applied until the view is added to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params; attachToRoot
    // stays false and any attaching happens in the explicit step below.
    View root = inflater.inflate(R.layout.fragment_noble, parent, false);
    // A true attachToParent requires a non-null parent, because addView on a null parent throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, and the result is the same either way because every
    // lookup starts from root, not from parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNobleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break skips the return at the end of the block and falls through to the throw, with id
    // still holding the failed lookup. For example, if con_bg_vip_tip is found but con_left is
    // not, id equals R.id.con_left at the break, and the message names con_left.
    missingId: {
      id = R.id.con_bg_vip_tip;
      // findViewById's generic result is cast to the declared type. If a view of a different class
      // has this id, the result is a ClassCastException, not the missing-view message.
      ConstraintLayout conBgVipTip = rootView.findViewById(id);
      if (conBgVipTip == null) {
        break missingId;
      }

      id = R.id.con_left;
      ConstraintLayout conLeft = rootView.findViewById(id);
      if (conLeft == null) {
        break missingId;
      }

      id = R.id.con_received;
      ConstraintLayout conReceived = rootView.findViewById(id);
      if (conReceived == null) {
        break missingId;
      }

      id = R.id.con_right;
      ConstraintLayout conRight = rootView.findViewById(id);
      if (conRight == null) {
        break missingId;
      }

      id = R.id.fit;
      ImageView fit = rootView.findViewById(id);
      if (fit == null) {
        break missingId;
      }

      id = R.id.im_brand;
      ImageView imBrand = rootView.findViewById(id);
      if (imBrand == null) {
        break missingId;
      }

      id = R.id.img_bg_free_receive_tip;
      ImageView imgBgFreeReceiveTip = rootView.findViewById(id);
      if (imgBgFreeReceiveTip == null) {
        break missingId;
      }

      id = R.id.img_bg_free_receive_tip2;
      ImageView imgBgFreeReceiveTip2 = rootView.findViewById(id);
      if (imgBgFreeReceiveTip2 == null) {
        break missingId;
      }

      id = R.id.img_bg_huangG;
      ImageView imgBgHuangG = rootView.findViewById(id);
      if (imgBgHuangG == null) {
        break missingId;
      }

      id = R.id.img_free_receive;
      ImageView imgFreeReceive = rootView.findViewById(id);
      if (imgFreeReceive == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = rootView.findViewById(id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // Looked up as a plain View, so this check fails only when the id is absent, never because
      // of the view's class.
      id = R.id.lay_user;
      View layUser = rootView.findViewById(id);
      if (layUser == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_unit;
      TextView tvTimeUnit = rootView.findViewById(id);
      if (tvTimeUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_bg_free_tip;
      TextView txtBgFreeTip = rootView.findViewById(id);
      if (txtBgFreeTip == null) {
        break missingId;
      }

      id = R.id.txt_free_receive;
      TextView txtFreeReceive = rootView.findViewById(id);
      if (txtFreeReceive == null) {
        break missingId;
      }

      id = R.id.txt_free_receive_dot;
      TextView txtFreeReceiveDot = rootView.findViewById(id);
      if (txtFreeReceiveDot == null) {
        break missingId;
      }

      id = R.id.txt_not_receive_diamond;
      TextView txtNotReceiveDiamond = rootView.findViewById(id);
      if (txtNotReceiveDiamond == null) {
        break missingId;
      }

      id = R.id.txt_not_received_days;
      TextView txtNotReceivedDays = rootView.findViewById(id);
      if (txtNotReceivedDays == null) {
        break missingId;
      }

      id = R.id.txt_received_days;
      TextView txtReceivedDays = rootView.findViewById(id);
      if (txtReceivedDays == null) {
        break missingId;
      }

      id = R.id.txt_today_reward;
      TextView txtTodayReward = rootView.findViewById(id);
      if (txtTodayReward == null) {
        break missingId;
      }

      // This is the last lookup, so a layout missing several of these ids reports only the
      // earliest one in this order.
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout. Binding any other root
      // class throws ClassCastException even when every child was found.
      return new FragmentNobleBinding((ConstraintLayout) rootView, conBgVipTip, conLeft, conReceived,
          conRight, fit, imBrand, imgBgFreeReceiveTip, imgBgFreeReceiveTip2, imgBgHuangG,
          imgFreeReceive, ivFrame, ivHead, layUser, loading, tab, top, tvName, tvTime, tvTimeUnit,
          tvTitle, txtBgFreeTip, txtFreeReceive, txtFreeReceiveDot, txtNotReceiveDiamond,
          txtNotReceivedDays, txtReceivedDays, txtTodayReward, viewPager);
    }
    // getResourceName returns the full package:type/entry form, for example
    // com.rendalia.tianmi:id/con_left, which makes it clear which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
