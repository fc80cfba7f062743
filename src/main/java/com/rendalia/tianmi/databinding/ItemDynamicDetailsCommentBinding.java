/*
 * Binds item_dynamic_details_comment, a ConstraintLayout holding six required children: a nested
 * ConstraintLayout, a HeadFrameView and four TextViews. bind resolves them in the order written in
 * its body and hands them to the private constructor. If any child is missing, bind throws a
 * NullPointerException naming that id instead of returning a partial binding. The inflate
 * overloads only build the tree and delegate to bind.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.HeadFrameView;

/** Binding for item_dynamic_details_comment. */
public final class ItemDynamicDetailsCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This ConstraintLayout is nested inside the root and is distinct from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout conDynamicDetailsComment;

  @NonNull
  public final HeadFrameView imgDynamicDetailsCommentOne;

  @NonNull
  public final TextView tvConent;

  @NonNull
  public final TextView txtDynamicDetailsCommentContentOne;

  @NonNull
  public final TextView txtDynamicDetailsCommentNameOne;

  @NonNull
  public final TextView txtDynamicDetailsCommentTimeOne;

  private ItemDynamicDetailsCommentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conDynamicDetailsComment, @NonNull HeadFrameView imgDynamicDetailsCommentOne, @NonNull TextView tvConent, @NonNull TextView txtDynamicDetailsCommentContentOne, @NonNull TextView txtDynamicDetailsCommentNameOne, @NonNull TextView txtDynamicDetailsCommentTimeOne) {
    this.rootView = rootView;
    this.conDynamicDetailsComment = conDynamicDetailsComment;
    this.imgDynamicDetailsCommentOne = imgDynamicDetailsCommentOne;
    this.tvConent = tvConent;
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
  public static ItemDynamicDetailsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDetailsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamic_details_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDetailsCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.conDynamicDetailsComment;
      // If the root is not a ViewGroup, or has no descendant with this id, the result is null and
      // control jumps past the block.
      ConstraintLayout conDynamicDetailsComment = ViewBindings.findChildViewById(rootView, id);
      if (conDynamicDetailsComment == null) {
        break missingId;
      }

      id = R.id.imgDynamicDetailsCommentOne;
      // The generic lookup casts to HeadFrameView at this assignment. A view of another class
      // under this id therefore throws ClassCastException rather than returning null.
      HeadFrameView imgDynamicDetailsCommentOne = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicDetailsCommentOne == null) {
        break missingId;
      }

      // The id is R.id.tv_conent, with an underscore, while the field is tvConent. A search for
      // either spelling alone will miss the other.
      id = R.id.tv_conent;
      TextView tvConent = ViewBindings.findChildViewById(rootView, id);
      if (tvConent == null) {
        break missingId;
      }

      id = R.id.txtDynamicDetailsCommentContentOne;
      TextView txtDynamicDetailsCommentContentOne = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicDetailsCommentContentOne == null) {
        break missingId;
      }

      id = R.id.txtDynamicDetailsCommentNameOne;
      TextView txtDynamicDetailsCommentNameOne = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicDetailsCommentNameOne == null) {
        break missingId;
      }

      id = R.id.txtDynamicDetailsCommentTimeOne;
      TextView txtDynamicDetailsCommentTimeOne = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicDetailsCommentTimeOne == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two TextView arguments would still compile but would bind the wrong views.
      return new ItemDynamicDetailsCommentBinding((ConstraintLayout) rootView, conDynamicDetailsComment, imgDynamicDetailsCommentOne, tvConent, txtDynamicDetailsCommentContentOne, txtDynamicDetailsCommentNameOne, txtDynamicDetailsCommentTimeOne);
    }
    // For example, if the first four lookups succeed and txtDynamicDetailsCommentNameOne is
    // absent, id equals R.id.txtDynamicDetailsCommentNameOne here. The message names that id, and
    // the time view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
