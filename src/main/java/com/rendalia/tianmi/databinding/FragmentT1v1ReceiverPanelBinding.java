/*
 * Wraps an inflated receiver panel layout and exposes 31 of its views as typed final fields, so
 * callers need no lookups of their own. The two inflate methods build the view tree from the
 * receiver panel layout and pass its root to bind. bind looks up every required child by ID in a
 * fixed order and only then calls the private constructor. If any child is missing, bind stops at
 * the first gap and throws with that ID's resource name, so a half-filled binding is never
 * returned.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.t1v1.panel.T1v1RechargeRemindView;

/**
 * Instances hold only view references, each set once in the constructor and read directly by
 * callers, so no view is looked up again after bind succeeds.
 */
public final class FragmentT1v1ReceiverPanelBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; it is the same object
   * that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView avatar;

  /**
   * Typed only as View, so callers get just the base View methods here, unlike the ImageView and
   * TextView fields beside it; gift is declared the same way.
   */
  @NonNull
  public final View beauty;

  @NonNull
  public final ImageView beautyImage;

  @NonNull
  public final TextView beautyText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ImageView follow;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final View gift;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftText;

  /**
   * Despite its prefix this is an ImageView, not a layout container; bind assigns it as one, so
   * any other view class under this ID would fail there.
   */
  @NonNull
  public final ImageView layBottom;

  @NonNull
  public final ConstraintLayout layDesc;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final ConstraintLayout layUser;

  @NonNull
  public final ConstraintLayout layWechat;

  @NonNull
  public final TextView linkedTime;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final TextView muteText;

  @NonNull
  public final TextView nickname;

  /**
   * Uses the app's own view type from the panel package, so the layout must declare that class, or
   * a subclass, under this ID for bind to succeed.
   */
  @NonNull
  public final T1v1RechargeRemindView rechargeRemind;

  @NonNull
  public final TextView remind;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final ImageView switchCameraImage;

  @NonNull
  public final TextView switchCameraText;

  @NonNull
  public final View wechatStateBg;

  @NonNull
  public final ImageView wechatStateImage;

  @NonNull
  public final TextView wechatStateText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private FragmentT1v1ReceiverPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView age, @NonNull ImageView avatar, @NonNull View beauty,
      @NonNull ImageView beautyImage, @NonNull TextView beautyText, @NonNull ImageView close,
      @NonNull TextView desc, @NonNull ImageView fitsSys, @NonNull ImageView follow,
      @NonNull ImageView gender, @NonNull View gift, @NonNull ImageView giftImage,
      @NonNull TextView giftText, @NonNull ImageView layBottom, @NonNull ConstraintLayout layDesc,
      @NonNull LinearLayout layInfo, @NonNull ConstraintLayout layUser,
      @NonNull ConstraintLayout layWechat, @NonNull TextView linkedTime, @NonNull ImageView mute,
      @NonNull ImageView muteImage, @NonNull TextView muteText, @NonNull TextView nickname,
      @NonNull T1v1RechargeRemindView rechargeRemind, @NonNull TextView remind,
      @NonNull ImageView switchCamera, @NonNull ImageView switchCameraImage,
      @NonNull TextView switchCameraText, @NonNull View wechatStateBg,
      @NonNull ImageView wechatStateImage, @NonNull TextView wechatStateText) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.beauty = beauty;
    this.beautyImage = beautyImage;
    this.beautyText = beautyText;
    this.close = close;
    this.desc = desc;
    this.fitsSys = fitsSys;
    this.follow = follow;
    this.gender = gender;
    this.gift = gift;
    this.giftImage = giftImage;
    this.giftText = giftText;
    this.layBottom = layBottom;
    this.layDesc = layDesc;
    this.layInfo = layInfo;
    this.layUser = layUser;
    this.layWechat = layWechat;
    this.linkedTime = linkedTime;
    this.mute = mute;
    this.muteImage = muteImage;
    this.muteText = muteText;
    this.nickname = nickname;
    this.rechargeRemind = rechargeRemind;
    this.remind = remind;
    this.switchCamera = switchCamera;
    this.switchCameraImage = switchCameraImage;
    this.switchCameraText = switchCameraText;
    this.wechatStateBg = wechatStateBg;
    this.wechatStateImage = wechatStateImage;
    this.wechatStateText = wechatStateText;
  }

  /**
   * Returns the root captured at bind time, the view to place or return as the panel's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's own layout_ attributes get no parent
   * to turn them into layout params, and the caller must add the view wherever it is shown.
   */
  @NonNull
  public static FragmentT1v1ReceiverPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentT1v1ReceiverPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes become matching layout params;
    // the false flag keeps the inflater from attaching it, which is done explicitly below instead.
    View root = inflater.inflate(R.layout.fragment_t1v1_receiver_panel, parent, false);
    // Attaching happens only on request; if attachToParent is true while parent is null, the
    // addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception comes after
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentT1v1ReceiverPanelBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup below breaks out of this block on null; falling through to its end means every
    // required view exists. Lookups run in field order, so the error names the first missing ID in
    // that order: if both desc and mute are absent, desc is reported.
    missingId: {
      id = R.id.age;
      // findChildViewById searches the root's descendants for the ID; its generic result is cast
      // to the local's type, so a view of another class under this ID throws ClassCastException
      // instead of taking the break.
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.beauty;
      View beauty = ViewBindings.findChildViewById(rootView, id);
      if (beauty == null) {
        break missingId;
      }

      id = R.id.beautyImage;
      ImageView beautyImage = ViewBindings.findChildViewById(rootView, id);
      if (beautyImage == null) {
        break missingId;
      }

      id = R.id.beautyText;
      TextView beautyText = ViewBindings.findChildViewById(rootView, id);
      if (beautyText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.follow;
      ImageView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gift;
      View gift = ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.giftImage;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.giftText;
      TextView giftText = ViewBindings.findChildViewById(rootView, id);
      if (giftText == null) {
        break missingId;
      }

      id = R.id.layBottom;
      ImageView layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layDesc;
      ConstraintLayout layDesc = ViewBindings.findChildViewById(rootView, id);
      if (layDesc == null) {
        break missingId;
      }

      id = R.id.layInfo;
      LinearLayout layInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.layUser;
      ConstraintLayout layUser = ViewBindings.findChildViewById(rootView, id);
      if (layUser == null) {
        break missingId;
      }

      id = R.id.layWechat;
      ConstraintLayout layWechat = ViewBindings.findChildViewById(rootView, id);
      if (layWechat == null) {
        break missingId;
      }

      id = R.id.linkedTime;
      TextView linkedTime = ViewBindings.findChildViewById(rootView, id);
      if (linkedTime == null) {
        break missingId;
      }

      id = R.id.mute;
      ImageView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.muteImage;
      ImageView muteImage = ViewBindings.findChildViewById(rootView, id);
      if (muteImage == null) {
        break missingId;
      }

      id = R.id.muteText;
      TextView muteText = ViewBindings.findChildViewById(rootView, id);
      if (muteText == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rechargeRemind;
      // The null check covers only absence; a different view class declared under this ID fails on
      // the cast at assignment, not here.
      T1v1RechargeRemindView rechargeRemind = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRemind == null) {
        break missingId;
      }

      id = R.id.remind;
      TextView remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      ImageView switchCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.switchCameraImage;
      ImageView switchCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraImage == null) {
        break missingId;
      }

      id = R.id.switchCameraText;
      TextView switchCameraText = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraText == null) {
        break missingId;
      }

      id = R.id.wechatStateBg;
      View wechatStateBg = ViewBindings.findChildViewById(rootView, id);
      if (wechatStateBg == null) {
        break missingId;
      }

      id = R.id.wechatStateImage;
      ImageView wechatStateImage = ViewBindings.findChildViewById(rootView, id);
      if (wechatStateImage == null) {
        break missingId;
      }

      id = R.id.wechatStateText;
      TextView wechatStateText = ViewBindings.findChildViewById(rootView, id);
      if (wechatStateText == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded; the root itself is cast to ConstraintLayout,
      // so a layout whose top element is of another type fails at this point.
      return new FragmentT1v1ReceiverPanelBinding((ConstraintLayout) rootView, age, avatar, beauty,
          beautyImage, beautyText, close, desc, fitsSys, follow, gender, gift, giftImage, giftText,
          layBottom, layDesc, layInfo, layUser, layWechat, linkedTime, mute, muteImage, muteText,
          nickname, rechargeRemind, remind, switchCamera, switchCameraImage, switchCameraText,
          wechatStateBg, wechatStateImage, wechatStateText);
    }
    // Turns the numeric ID left by the break into its full resource name, of the form
    // package:id/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means a required view is absent from the inflated layout; no
    // binding is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
