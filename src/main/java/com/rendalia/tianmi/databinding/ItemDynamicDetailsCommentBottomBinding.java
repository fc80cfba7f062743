/*
 * Wraps R.layout.item_dynamic_details_comment_bottom and exposes its seven named children: two
 * containers, a left view, an image and three text views. inflate produces the tree and hands the
 * root to bind. bind checks each ID in turn and builds the binding only when all are present;
 * otherwise it throws naming the first absent one. The Single and Top bindings look up the same
 * seven IDs, each against its own layout.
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

public final class ItemDynamicDetailsCommentBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDynamicDetailsComment;

  @NonNull
  public final ConstraintLayout conDynamicDetailsCommentOne;

  @NonNull
  public final View conDynamicDetailsLeft;

  @NonNull
  public final ImageView imgDynamicDetailsCommentOne;

  @NonNull
  public final TextView txtDynamicDetailsCommentContentOne;

  @NonNull
  public final TextView txtDynamicDetailsCommentNameOne;

  @NonNull
  public final TextView txtDynamicDetailsCommentTimeOne;

  /**
   * Private, so instances come only through bind after every lookup has succeeded.
   */
  private ItemDynamicDetailsCommentBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDynamicDetailsComment,
      @NonNull ConstraintLayout conDynamicDetailsCommentOne, @NonNull View conDynamicDetailsLeft,
      @NonNull ImageView imgDynamicDetailsCommentOne,
      @NonNull TextView txtDynamicDetailsCommentContentOne,
      @NonNull TextView txtDynamicDetailsCommentNameOne,
      @NonNull TextView txtDynamicDetailsCommentTimeOne) {
    this.rootView = rootView;
    this.conDynamicDetailsComment = conDynamicDetailsComment;
    this.conDynamicDetailsCommentOne = conDynamicDetailsCommentOne;
    this.conDynamicDetailsLeft = conDynamicDetailsLeft;
    this.imgDynamicDetailsCommentOne = imgDynamicDetailsCommentOne;
    this.txtDynamicDetailsCommentContentOne = txtDynamicDetailsCommentContentOne;
    this.txtDynamicDetailsCommentNameOne = txtDynamicDetailsCommentNameOne;
    this.txtDynamicDetailsCommentTimeOne = txtDynamicDetailsCommentTimeOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDetailsCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so the root has no parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDetailsCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attaching is done by the addView below,
    // so bind always receives the layout's own root view; a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.item_dynamic_details_comment_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDetailsCommentBottomBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks here to the shared throw below. id is assigned before each lookup,
    // so it identifies the one that failed.
    missingId: {
      id = R.id.con_dynamic_details_comment;
      ConstraintLayout conDynamicDetailsComment = rootView.findViewById(id);
      if (conDynamicDetailsComment == null) {
        break missingId;
      }

      // The IDs mix naming styles, with snake case on the first and camelCase here, and each must
      // match the layout's declared ID exactly or this lookup returns null.
      id = R.id.conDynamicDetailsCommentOne;
      ConstraintLayout conDynamicDetailsCommentOne = rootView.findViewById(id);
      if (conDynamicDetailsCommentOne == null) {
        break missingId;
      }

      id = R.id.conDynamicDetailsLeft;
      // Typed as plain View, so any view class with this ID satisfies the lookup.
      View conDynamicDetailsLeft = rootView.findViewById(id);
      if (conDynamicDetailsLeft == null) {
        break missingId;
      }

      id = R.id.img_dynamic_details_commentOne;
      ImageView imgDynamicDetailsCommentOne = rootView.findViewById(id);
      if (imgDynamicDetailsCommentOne == null) {
        break missingId;
      }

      id = R.id.txt_dynamic_details_comment_contentOne;
      TextView txtDynamicDetailsCommentContentOne = rootView.findViewById(id);
      if (txtDynamicDetailsCommentContentOne == null) {
        break missingId;
      }

      id = R.id.txt_dynamic_details_comment_nameOne;
      TextView txtDynamicDetailsCommentNameOne = rootView.findViewById(id);
      if (txtDynamicDetailsCommentNameOne == null) {
        break missingId;
      }

      id = R.id.txt_dynamic_details_comment_timeOne;
      TextView txtDynamicDetailsCommentTimeOne = rootView.findViewById(id);
      if (txtDynamicDetailsCommentTimeOne == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout, even though every child was found.
      return new ItemDynamicDetailsCommentBottomBinding((ConstraintLayout) rootView,
          conDynamicDetailsComment, conDynamicDetailsCommentOne, conDynamicDetailsLeft,
          imgDynamicDetailsCommentOne, txtDynamicDetailsCommentContentOne,
          txtDynamicDetailsCommentNameOne, txtDynamicDetailsCommentTimeOne);
    }
    // getResourceName turns the failing int ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
