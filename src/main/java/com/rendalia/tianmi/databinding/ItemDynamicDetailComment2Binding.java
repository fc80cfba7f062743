/*
 * Wraps the comment-row layout R.layout.item_dynamic_detail_comment2 and holds direct references
 * to its named child views, so callers can read them without searching the tree. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up every required ID in a
 * fixed order. It either returns a fully populated binding or throws a NullPointerException that
 * names the first view it could not find. getRoot returns the top ConstraintLayout, which is also
 * exposed as clRoot.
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
import com.rendalia.tianmi.widgets.CustomHeadImageView;

public final class ItemDynamicDetailComment2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View deivderBottom;

  @NonNull
  public final ImageView imgvCustomService;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final CustomHeadImageView ivHead;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView tvSexAge;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so an instance can only come from bind, and bind has already checked that every view
   * is non-null.
   */
  private ItemDynamicDetailComment2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clDelete,
      @NonNull ConstraintLayout clRoot, @NonNull View deivderBottom,
      @NonNull ImageView imgvCustomService, @NonNull ImageView ivDelete,
      @NonNull CustomHeadImageView ivHead, @NonNull TextView tvComment, @NonNull TextView tvName,
      @NonNull ImageView tvSexAge, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clDelete = clDelete;
    this.clRoot = clRoot;
    this.deivderBottom = deivderBottom;
    this.imgvCustomService = imgvCustomService;
    this.ivDelete = ivDelete;
    this.ivHead = ivHead;
    this.tvComment = tvComment;
    this.tvName = tvName;
    this.tvSexAge = tvSexAge;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDetailComment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDetailComment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only supplies layout params for
    // the root, so bind receives the inflated root itself whether or not it is attached
    // afterwards.
    View root = inflater.inflate(R.layout.item_dynamic_detail_comment2, parent, false);
    // Attaching is done here by hand, so attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDetailComment2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path. id still holds
    // the last ID tried at that point, so the message names the first missing view; for example,
    // if cl_delete is absent, id equals R.id.cl_delete when the break happens.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_delete;
      ConstraintLayout clDelete = rootView.findViewById(id);
      if (clDelete == null) {
        break missingId;
      }

      // clRoot is the root view itself rather than a child lookup, so clRoot and getRoot() are the
      // same object. If the root is not a ConstraintLayout, this cast throws ClassCastException
      // before the remaining lookups run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.deivder_bottom;
      View deivderBottom = rootView.findViewById(id);
      if (deivderBottom == null) {
        break missingId;
      }

      id = R.id.imgv_custom_service;
      ImageView imgvCustomService = rootView.findViewById(id);
      if (imgvCustomService == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The generic findViewById result is cast on assignment, so a view with this ID but of
      // another type throws ClassCastException instead of taking the missing-ID path.
      CustomHeadImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex_age;
      // This ID is read as an ImageView, so the layout must declare an ImageView or subclass under
      // tv_sex_age.
      ImageView tvSexAge = rootView.findViewById(id);
      if (tvSexAge == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemDynamicDetailComment2Binding((ConstraintLayout) rootView, clContent, clDelete,
          clRoot, deivderBottom, imgvCustomService, ivDelete, ivHead, tvComment, tvName, tvSexAge,
          tvTime);
    }
    // Reached only after a lookup returned null. getResourceName gives the full package:type/entry
    // form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
