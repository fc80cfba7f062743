/*
 * Maps the item_girl_see_boy_recommend layout onto fourteen public view fields plus its
 * ConstraintLayout root. Callers either inflate the layout or pass an existing tree to bind. Both
 * paths end in bind, which checks each id in a fixed order and builds the binding only when all
 * fourteen are found. The fields are final, so they point at the same views for the binding's
 * lifetime. If a view is absent, bind throws a NullPointerException naming the first missing id,
 * and no binding is created.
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
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.closefriend.ScoreView1210;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemGirlSeeBoyRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout chatUpButton;

  @NonNull
  public final TextView chatUpButtonTv;

  @NonNull
  public final ConstraintLayout conNickname;

  /**
   * Looked up under the id flexbox_layout, so the field name and the resource name differ.
   */
  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ImageView imgFriendsBoyHead;

  @NonNull
  public final ImageView imgOnlineStatus;

  @NonNull
  public final ImageView isNewMemberImg;

  @NonNull
  public final TextView positionTv;

  @NonNull
  public final ScoreView1210 scoreView1210;

  /**
   * Looked up under the id tv_level.
   */
  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView txtFriendsBoyName;

  @NonNull
  public final TextView userAge;

  @NonNull
  public final ImageView vipFlag;

  /**
   * Private; bind passes the root and all fourteen children only after each lookup returned
   * non-null.
   */
  private ItemGirlSeeBoyRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ConstraintLayout chatUpButton,
      @NonNull TextView chatUpButtonTv, @NonNull ConstraintLayout conNickname,
      @NonNull FlexboxLayout flexboxLayout, @NonNull ImageView imgFriendsBoyHead,
      @NonNull ImageView imgOnlineStatus, @NonNull ImageView isNewMemberImg,
      @NonNull TextView positionTv, @NonNull ScoreView1210 scoreView1210,
      @NonNull TextView tvLevel, @NonNull TextView txtFriendsBoyName, @NonNull TextView userAge,
      @NonNull ImageView vipFlag) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.chatUpButton = chatUpButton;
    this.chatUpButtonTv = chatUpButtonTv;
    this.conNickname = conNickname;
    this.flexboxLayout = flexboxLayout;
    this.imgFriendsBoyHead = imgFriendsBoyHead;
    this.imgOnlineStatus = imgOnlineStatus;
    this.isNewMemberImg = isNewMemberImg;
    this.positionTv = positionTv;
    this.scoreView1210 = scoreView1210;
    this.tvLevel = tvLevel;
    this.txtFriendsBoyName = txtFriendsBoyName;
    this.userAge = userAge;
    this.vipFlag = vipFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's getRoot to ConstraintLayout, matching the cast made in bind.
    return rootView;
  }

  @NonNull
  public static ItemGirlSeeBoyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent: the root's layout params are inflated without a parent to
    // resolve against, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGirlSeeBoyRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call; the view is added by hand afterwards so that
    // bind still receives the item's own root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_girl_see_boy_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGirlSeeBoyRecommendBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Each break jumps past the constructor call to the code after the block, which is only
    // reached when a lookup failed.
    missingId: {
      id = R.id.bottomLayout;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at the assignment instead of yielding null.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.chatUpButton;
      ConstraintLayout chatUpButton = ViewBindings.findChildViewById(rootView, id);
      if (chatUpButton == null) {
        break missingId;
      }

      id = R.id.chatUpButtonTv;
      TextView chatUpButtonTv = ViewBindings.findChildViewById(rootView, id);
      if (chatUpButtonTv == null) {
        break missingId;
      }

      id = R.id.conNickname;
      ConstraintLayout conNickname = ViewBindings.findChildViewById(rootView, id);
      if (conNickname == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.imgFriendsBoyHead;
      ImageView imgFriendsBoyHead = ViewBindings.findChildViewById(rootView, id);
      if (imgFriendsBoyHead == null) {
        break missingId;
      }

      id = R.id.imgOnlineStatus;
      ImageView imgOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgOnlineStatus == null) {
        break missingId;
      }

      id = R.id.isNewMemberImg;
      ImageView isNewMemberImg = ViewBindings.findChildViewById(rootView, id);
      if (isNewMemberImg == null) {
        break missingId;
      }

      id = R.id.positionTv;
      TextView positionTv = ViewBindings.findChildViewById(rootView, id);
      if (positionTv == null) {
        break missingId;
      }

      // The field type matches the custom class expected in the layout; any other class under this
      // id fails the assignment.
      id = R.id.scoreView1210;
      ScoreView1210 scoreView1210 = ViewBindings.findChildViewById(rootView, id);
      if (scoreView1210 == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.txtFriendsBoyName;
      TextView txtFriendsBoyName = ViewBindings.findChildViewById(rootView, id);
      if (txtFriendsBoyName == null) {
        break missingId;
      }

      id = R.id.userAge;
      TextView userAge = ViewBindings.findChildViewById(rootView, id);
      if (userAge == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ItemGirlSeeBoyRecommendBinding((ConstraintLayout) rootView, bottomLayout,
          chatUpButton, chatUpButtonTv, conNickname, flexboxLayout, imgFriendsBoyHead,
          imgOnlineStatus, isNewMemberImg, positionTv, scoreView1210, tvLevel, txtFriendsBoyName,
          userAge, vipFlag);
    }
    // id holds the last id assigned before the break, so the message names exactly the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
