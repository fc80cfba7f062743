/*
 * Binds the activity_dynamic_detail layout, whose ConstraintLayout root is exposed both as the
 * private root and as the public clRoot field. bind resolves thirteen children by id in a fixed
 * order and throws on the first one that is missing. The v_loading child is an included layout, so
 * it is wrapped in its own LayoutRecyclerLoadingBinding before being stored. Construction goes
 * through inflate, which always calls bind, or through bind directly on an already inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.CustomHeadImageView;

public final class ActivityDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * clRoot refers to the same object as rootView, because bind assigns it from the cast root
   * rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout conHead;

  @NonNull
  public final ConstraintLayout conName;

  @NonNull
  public final ConstraintLayout conReportWai;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final CustomHeadImageView ivHead;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtDynamicDetailsChat;

  @NonNull
  public final View vHeadBg;

  /**
   * vLoading holds a nested binding object, not a View. Reach the included layout's root through
   * its getRoot.
   */
  @NonNull
  public final LayoutRecyclerLoadingBinding vLoading;

  /**
   * The constructor is private, so the only path to an instance is bind, which has already
   * rejected any null child.
   */
  private ActivityDynamicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout conHead, @NonNull ConstraintLayout conName,
      @NonNull ConstraintLayout conReportWai, @NonNull ImageView ivBack,
      @NonNull ImageView ivGender, @NonNull CustomHeadImageView ivHead,
      @NonNull RecyclerView recycleView, @NonNull TextView tvNickname, @NonNull TextView tvTime,
      @NonNull TextView txtDynamicDetailsChat, @NonNull View vHeadBg,
      @NonNull LayoutRecyclerLoadingBinding vLoading) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.clRoot = clRoot;
    this.conHead = conHead;
    this.conName = conName;
    this.conReportWai = conReportWai;
    this.ivBack = ivBack;
    this.ivGender = ivGender;
    this.ivHead = ivHead;
    this.recycleView = recycleView;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.txtDynamicDetailsChat = txtDynamicDetailsChat;
    this.vHeadBg = vHeadBg;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is unattached and lacks parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives this layout's root, not the parent. The
    // parent, if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block. Only a complete set of children reaches the
    // return at its end.
    missingId: {
      id = R.id.cl_head;
      ConstraintLayout clHead = rootView.findViewById(id);
      if (clHead == null) {
        break missingId;
      }

      // clRoot needs no lookup or null check because it is the root itself. The cast fails with
      // ClassCastException if the root is some other class.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.conHead;
      ConstraintLayout conHead = rootView.findViewById(id);
      if (conHead == null) {
        break missingId;
      }

      id = R.id.conName;
      ConstraintLayout conName = rootView.findViewById(id);
      if (conName == null) {
        break missingId;
      }

      id = R.id.conReportWai;
      ConstraintLayout conReportWai = rootView.findViewById(id);
      if (conReportWai == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CustomHeadImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txtDynamicDetailsChat;
      TextView txtDynamicDetailsChat = rootView.findViewById(id);
      if (txtDynamicDetailsChat == null) {
        break missingId;
      }

      id = R.id.v_head_bg;
      View vHeadBg = rootView.findViewById(id);
      if (vHeadBg == null) {
        break missingId;
      }

      // v_loading is looked up as a plain View, because it is only the entry point of the included
      // layout.
      id = R.id.v_loading;
      View vLoading = rootView.findViewById(id);
      if (vLoading == null) {
        break missingId;
      }
      // The nested bind runs only after v_loading is found, so a missing v_loading is reported
      // here by name before any inner lookup happens.
      LayoutRecyclerLoadingBinding binding_vLoading = LayoutRecyclerLoadingBinding.bind(vLoading);

      return new ActivityDynamicDetailBinding((ConstraintLayout) rootView, clHead, clRoot, conHead,
          conName, conReportWai, ivBack, ivGender, ivHead, recycleView, tvNickname, tvTime,
          txtDynamicDetailsChat, vHeadBg, binding_vLoading);
    }
    // Example: with cl_head present and conHead absent, the break happens while id is
    // R.id.conHead, so the message names id/conHead even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
