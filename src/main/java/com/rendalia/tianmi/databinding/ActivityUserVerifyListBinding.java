/*
 * Wraps the inflated user-verify-list layout and keeps final references to its root and fourteen
 * child views, so callers reach each view without repeated lookups. A caller either inflates the
 * layout through one of the two inflate overloads or passes an already inflated root to bind. Both
 * paths end in bind, which resolves every view once by id and passes them all to the private
 * constructor. The object is a fixed snapshot of one view tree, so a new inflation needs a new
 * binding.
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

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.AppToolbar;

public final class ActivityUserVerifyListBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot; it is typed as
   * ConstraintLayout because bind casts the given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * layPhoto, layReal and layVideo are held as plain View, so only View methods such as visibility
   * or click listeners are available on them without a cast.
   */
  @NonNull
  public final View layPhoto;

  @NonNull
  public final View layReal;

  @NonNull
  public final View layVideo;

  /**
   * photo, real and video each come with a Desc and a Status TextView that follow the same naming
   * pattern, and each one is resolved by its own id in bind.
   */
  @NonNull
  public final TextView photo;

  @NonNull
  public final TextView photoDesc;

  @NonNull
  public final TextView photoStatus;

  @NonNull
  public final TextView real;

  @NonNull
  public final TextView realDesc;

  @NonNull
  public final TextView realStatus;

  @NonNull
  public final TextView tip;

  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView video;

  @NonNull
  public final TextView videoDesc;

  @NonNull
  public final TextView videoStatus;

  private ActivityUserVerifyListBinding(@NonNull ConstraintLayout rootView, @NonNull View layPhoto,
      @NonNull View layReal, @NonNull View layVideo, @NonNull TextView photo,
      @NonNull TextView photoDesc, @NonNull TextView photoStatus, @NonNull TextView real,
      @NonNull TextView realDesc, @NonNull TextView realStatus, @NonNull TextView tip,
      @NonNull AppToolbar toolbar, @NonNull TextView video, @NonNull TextView videoDesc,
      @NonNull TextView videoStatus) {
    this.rootView = rootView;
    this.layPhoto = layPhoto;
    this.layReal = layReal;
    this.layVideo = layVideo;
    this.photo = photo;
    this.photoDesc = photoDesc;
    this.photoStatus = photoStatus;
    this.real = real;
    this.realDesc = realDesc;
    this.realStatus = realStatus;
    this.tip = tip;
    this.toolbar = toolbar;
    this.video = video;
    this.videoDesc = videoDesc;
    this.videoStatus = videoStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVerifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVerifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from the parent while still returning the layout's own root instead of the parent, which is
    // the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_user_verify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVerifyListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id whose lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the error path. Lookups run in field order, so if both layReal and tip are
    // absent, the message names layReal.
    missingId: {
      id = R.id.layPhoto;
      View layPhoto = rootView.findViewById(id);
      if (layPhoto == null) {
        break missingId;
      }

      id = R.id.layReal;
      View layReal = rootView.findViewById(id);
      if (layReal == null) {
        break missingId;
      }

      id = R.id.layVideo;
      View layVideo = rootView.findViewById(id);
      if (layVideo == null) {
        break missingId;
      }

      id = R.id.photo;
      TextView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photoDesc;
      TextView photoDesc = rootView.findViewById(id);
      if (photoDesc == null) {
        break missingId;
      }

      id = R.id.photoStatus;
      TextView photoStatus = rootView.findViewById(id);
      if (photoStatus == null) {
        break missingId;
      }

      id = R.id.real;
      TextView real = rootView.findViewById(id);
      if (real == null) {
        break missingId;
      }

      id = R.id.realDesc;
      TextView realDesc = rootView.findViewById(id);
      if (realDesc == null) {
        break missingId;
      }

      id = R.id.realStatus;
      TextView realStatus = rootView.findViewById(id);
      if (realStatus == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoDesc;
      TextView videoDesc = rootView.findViewById(id);
      if (videoDesc == null) {
        break missingId;
      }

      id = R.id.videoStatus;
      TextView videoStatus = rootView.findViewById(id);
      if (videoStatus == null) {
        break missingId;
      }

      return new ActivityUserVerifyListBinding((ConstraintLayout) rootView, layPhoto, layReal,
          layVideo, photo, photoDesc, photoStatus, real, realDesc, realStatus, tip, toolbar, video,
          videoDesc, videoStatus);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, so the message names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
