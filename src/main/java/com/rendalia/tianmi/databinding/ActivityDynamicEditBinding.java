/*
 * Binds the activity_dynamic_edit layout, whose root is a FrameLayout rather than a
 * ConstraintLayout. The binding holds thirty-one required children as public final fields,
 * including the app's LoadingView and a RoundedImageView from an image library. bind looks up
 * every child by id in declaration order and constructs the binding only when none is null. The
 * first missing id is reported by resource name in a NullPointerException. The inflate overloads
 * only produce a view tree and hand it to bind, so bind is the single place where the layout's
 * contents are checked.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.dialog.loading.LoadingView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityDynamicEditBinding implements ViewBinding {
  /**
   * Root type is FrameLayout here, and getRoot returns this narrower type so callers can treat it
   * as a FrameLayout without casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final ConstraintLayout clOther;

  @NonNull
  public final ConstraintLayout conDynamicRecordVideo;

  @NonNull
  public final ConstraintLayout conEditdynamicVideo;

  @NonNull
  public final ConstraintLayout conLoading;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView imgDynamicDelVideo;

  /**
   * Declared as RoundedImageView, so the layout element for img_editdynamic_video must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgEditdynamicVideo;

  @NonNull
  public final ImageView imgEditdynamicVideoPlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationStatus;

  @NonNull
  public final ImageView ivTopic;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Typed as the app's LoadingView, so the view found under R.id.loading must be an instance of
   * it.
   */
  @NonNull
  public final LoadingView loading;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * recyclerView and rvTopic are two separate RecyclerViews resolved through distinct ids, so each
   * needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLocation;

  /**
   * Fields typed as plain View, such as vEmpty, vLine and vSelectLocation, accept any element
   * class in the layout, because no narrower cast is applied.
   */
  @NonNull
  public final View vEmpty;

  @NonNull
  public final View vEmpty1;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vSelectLocation;

  @NonNull
  public final View viewTopBg;

  /**
   * The constructor is private, and bind is its only caller. bind passes the arguments in the same
   * order as the parameter list, so adding a view means updating the fields, this signature and
   * the call in bind together.
   */
  private ActivityDynamicEditBinding(@NonNull FrameLayout rootView, @NonNull Button btnPublish,
      @NonNull ConstraintLayout clOther, @NonNull ConstraintLayout conDynamicRecordVideo,
      @NonNull ConstraintLayout conEditdynamicVideo, @NonNull ConstraintLayout conLoading,
      @NonNull EditText edtContent, @NonNull ImageView imgDynamicDelVideo,
      @NonNull RoundedImageView imgEditdynamicVideo, @NonNull ImageView imgEditdynamicVideoPlay,
      @NonNull ImageView ivBack, @NonNull ImageView ivLocation, @NonNull ImageView ivLocationStatus,
      @NonNull ImageView ivTopic, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llLocation, @NonNull LoadingView loading,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlDelete, @NonNull RecyclerView rvTopic,
      @NonNull NestedScrollView scrollView, @NonNull TextView textProgress,
      @NonNull TextView tvDelete, @NonNull TextView tvLocation, @NonNull View vEmpty,
      @NonNull View vEmpty1, @NonNull View vLine, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vSelectLocation, @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.clOther = clOther;
    this.conDynamicRecordVideo = conDynamicRecordVideo;
    this.conEditdynamicVideo = conEditdynamicVideo;
    this.conLoading = conLoading;
    this.edtContent = edtContent;
    this.imgDynamicDelVideo = imgDynamicDelVideo;
    this.imgEditdynamicVideo = imgEditdynamicVideo;
    this.imgEditdynamicVideoPlay = imgEditdynamicVideoPlay;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivLocationStatus = ivLocationStatus;
    this.ivTopic = ivTopic;
    this.llContainer = llContainer;
    this.llLocation = llLocation;
    this.loading = loading;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlDelete = rlDelete;
    this.rvTopic = rvTopic;
    this.scrollView = scrollView;
    this.textProgress = textProgress;
    this.tvDelete = tvDelete;
    this.tvLocation = tvLocation;
    this.vEmpty = vEmpty;
    this.vEmpty1 = vEmpty1;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vSelectLocation = vSelectLocation;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, after it has been cast.
    return rootView;
  }

  @NonNull
  public static ActivityDynamicEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no parent-derived layout
    // params and stays unattached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the returned view is the layout root that bind expects.
    // Passing the parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_dynamic_edit, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing, the root has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block to the throw after it. Only a tree in
    // which all thirty-one ids resolve reaches the return.
    missingId: {
      id = R.id.btn_publish;
      Button btnPublish = rootView.findViewById(id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.cl_other;
      ConstraintLayout clOther = rootView.findViewById(id);
      if (clOther == null) {
        break missingId;
      }

      id = R.id.con_dynamic_record_video;
      ConstraintLayout conDynamicRecordVideo = rootView.findViewById(id);
      if (conDynamicRecordVideo == null) {
        break missingId;
      }

      id = R.id.con_editdynamic_video;
      ConstraintLayout conEditdynamicVideo = rootView.findViewById(id);
      if (conEditdynamicVideo == null) {
        break missingId;
      }

      id = R.id.con_loading;
      ConstraintLayout conLoading = rootView.findViewById(id);
      if (conLoading == null) {
        break missingId;
      }

      id = R.id.edtContent;
      EditText edtContent = rootView.findViewById(id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.img_dynamic_del_video;
      ImageView imgDynamicDelVideo = rootView.findViewById(id);
      if (imgDynamicDelVideo == null) {
        break missingId;
      }

      id = R.id.img_editdynamic_video;
      // findViewById returns the generic type, so a mismatched element class fails at this
      // assignment rather than at the null check.
      RoundedImageView imgEditdynamicVideo = rootView.findViewById(id);
      if (imgEditdynamicVideo == null) {
        break missingId;
      }

      id = R.id.img_editdynamic_video_play;
      ImageView imgEditdynamicVideoPlay = rootView.findViewById(id);
      if (imgEditdynamicVideoPlay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_location_status;
      ImageView ivLocationStatus = rootView.findViewById(id);
      if (ivLocationStatus == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      ImageView ivTopic = rootView.findViewById(id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.loading;
      // A LoadingView found under this id passes, but an element of any other class under the same
      // id throws ClassCastException here.
      LoadingView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The recyclerView and scrollView ids are camel-case resource names, while most others are
      // snake-case. The lookup must use the exact R.id name defined by the layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rv_topic;
      RecyclerView rvTopic = rootView.findViewById(id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textProgress;
      TextView textProgress = rootView.findViewById(id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      // The run of plain-View lookups from v_empty to view_top_bg needs only non-null results,
      // since View is the widest type.
      id = R.id.v_empty;
      View vEmpty = rootView.findViewById(id);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.v_empty1;
      View vEmpty1 = rootView.findViewById(id);
      if (vEmpty1 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_select_location;
      View vSelectLocation = rootView.findViewById(id);
      if (vSelectLocation == null) {
        break missingId;
      }

      id = R.id.view_top_bg;
      View viewTopBg = rootView.findViewById(id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. A layout whose top element is changed to another
      // class fails here even when every child is present.
      return new ActivityDynamicEditBinding((FrameLayout) rootView, btnPublish, clOther,
          conDynamicRecordVideo, conEditdynamicVideo, conLoading, edtContent, imgDynamicDelVideo,
          imgEditdynamicVideo, imgEditdynamicVideoPlay, ivBack, ivLocation, ivLocationStatus,
          ivTopic, llContainer, llLocation, loading, progressBar, recyclerView, rlDelete, rvTopic,
          scrollView, textProgress, tvDelete, tvLocation, vEmpty, vEmpty1, vLine, vLine1, vLine2,
          vSelectLocation, viewTopBg);
    }
    // Example: with every view found up to iv_topic but llContainer absent, id holds
    // R.id.llContainer at the break, so the message ends with id/llContainer. Later missing ids
    // are not reported in the same call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
