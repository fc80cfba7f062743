/*
 * Binds layout_dynamic_detail_top, whose root is a ConstraintLayout holding fifteen child views: a
 * head frame, text fields, comment and picture layouts, flags and buttons. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and pass the new root
 * to bind. bind resolves each child ID in turn and stops at the first missing one. Only after all
 * are found does it cast the root to ConstraintLayout and build the binding. Unlike the
 * parent-bound bindings, the root here is the layout's own view, so getRoot returns a
 * ConstraintLayout.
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
import com.rendalia.tianmi.main.dynamic.widgets.DynamicCommentsLayout;
import com.rendalia.tianmi.main.dynamic.widgets.PicturesLayout;
import com.rendalia.tianmi.widgets.HeadFrameView;

/** Binding for layout_dynamic_detail_top. */
public final class LayoutDynamicDetailTopBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind is the one place the
   * cast happens.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View chatUpButton;

  @NonNull
  public final TextView imgDynamicPopularComment;

  /**
   * Resolved as a HeadFrameView; a view of another type under this ID makes bind fail with
   * ClassCastException at the assignment, not with the missing-ID message.
   */
  @NonNull
  public final HeadFrameView imgDynamicPopularHead;

  @NonNull
  public final TextView imgDynamicPopularLike;

  @NonNull
  public final View imgDynamicPopularMore;

  /**
   * layComments and layPictures are custom layouts; bind only requires them to be present and does
   * not configure them.
   */
  @NonNull
  public final DynamicCommentsLayout layComments;

  @NonNull
  public final PicturesLayout layPictures;

  @NonNull
  public final View letterButton;

  @NonNull
  public final ImageView nobleLevelFlag;

  @NonNull
  public final TextView txtDynamicPopularAddressAndTime;

  @NonNull
  public final TextView txtDynamicPopularContent;

  @NonNull
  public final TextView txtDynamicPopularNickname;

  @NonNull
  public final TextView txtDynamicPopularSex;

  @NonNull
  public final View txtDynamicReal;

  @NonNull
  public final View vipFlag;

  private LayoutDynamicDetailTopBinding(@NonNull ConstraintLayout rootView, @NonNull View chatUpButton, @NonNull TextView imgDynamicPopularComment, @NonNull HeadFrameView imgDynamicPopularHead, @NonNull TextView imgDynamicPopularLike, @NonNull View imgDynamicPopularMore, @NonNull DynamicCommentsLayout layComments, @NonNull PicturesLayout layPictures, @NonNull View letterButton, @NonNull ImageView nobleLevelFlag, @NonNull TextView txtDynamicPopularAddressAndTime, @NonNull TextView txtDynamicPopularContent, @NonNull TextView txtDynamicPopularNickname, @NonNull TextView txtDynamicPopularSex, @NonNull View txtDynamicReal, @NonNull View vipFlag) {
    this.rootView = rootView;
    this.chatUpButton = chatUpButton;
    this.imgDynamicPopularComment = imgDynamicPopularComment;
    this.imgDynamicPopularHead = imgDynamicPopularHead;
    this.imgDynamicPopularLike = imgDynamicPopularLike;
    this.imgDynamicPopularMore = imgDynamicPopularMore;
    this.layComments = layComments;
    this.layPictures = layPictures;
    this.letterButton = letterButton;
    this.nobleLevelFlag = nobleLevelFlag;
    this.txtDynamicPopularAddressAndTime = txtDynamicPopularAddressAndTime;
    this.txtDynamicPopularContent = txtDynamicPopularContent;
    this.txtDynamicPopularNickname = txtDynamicPopularNickname;
    this.txtDynamicPopularSex = txtDynamicPopularSex;
    this.txtDynamicReal = txtDynamicReal;
    this.vipFlag = vipFlag;
  }

  /**
   * Returns the ConstraintLayout that was passed to bind, so callers can add it to a hierarchy
   * themselves when inflate was called with attachToParent false.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // while deferring the attach, so the addView below is the only place the view joins the
    // parent.
    View root = inflater.inflate(R.layout.layout_dynamic_detail_top, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicDetailTopBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared; id is updated before each one, so a break
    // carries the missing ID out of the block.
    missingId: {
      id = R.id.chatUpButton;
      View chatUpButton = ViewBindings.findChildViewById(rootView, id);
      if (chatUpButton == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularComment;
      TextView imgDynamicPopularComment = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularComment == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularHead;
      HeadFrameView imgDynamicPopularHead = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularHead == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularLike;
      TextView imgDynamicPopularLike = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularLike == null) {
        break missingId;
      }

      id = R.id.imgDynamicPopularMore;
      View imgDynamicPopularMore = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPopularMore == null) {
        break missingId;
      }

      id = R.id.layComments;
      DynamicCommentsLayout layComments = ViewBindings.findChildViewById(rootView, id);
      if (layComments == null) {
        break missingId;
      }

      id = R.id.layPictures;
      PicturesLayout layPictures = ViewBindings.findChildViewById(rootView, id);
      if (layPictures == null) {
        break missingId;
      }

      id = R.id.letterButton;
      View letterButton = ViewBindings.findChildViewById(rootView, id);
      if (letterButton == null) {
        break missingId;
      }

      id = R.id.nobleLevelFlag;
      ImageView nobleLevelFlag = ViewBindings.findChildViewById(rootView, id);
      if (nobleLevelFlag == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularAddressAndTime;
      TextView txtDynamicPopularAddressAndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularAddressAndTime == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularContent;
      TextView txtDynamicPopularContent = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularContent == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularNickname;
      TextView txtDynamicPopularNickname = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularNickname == null) {
        break missingId;
      }

      id = R.id.txtDynamicPopularSex;
      TextView txtDynamicPopularSex = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicPopularSex == null) {
        break missingId;
      }

      id = R.id.txtDynamicReal;
      View txtDynamicReal = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicReal == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      View vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a missing child is reported before a
      // wrong root type; a root that is not a ConstraintLayout throws ClassCastException here.
      return new LayoutDynamicDetailTopBinding((ConstraintLayout) rootView, chatUpButton, imgDynamicPopularComment, imgDynamicPopularHead, imgDynamicPopularLike, imgDynamicPopularMore, layComments, layPictures, letterButton, nobleLevelFlag, txtDynamicPopularAddressAndTime, txtDynamicPopularContent, txtDynamicPopularNickname, txtDynamicPopularSex, txtDynamicReal, vipFlag);
    }
    // Example: if layComments is absent, id holds R.id.layComments and the message ends with its
    // resource name, even when later views such as vipFlag are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
