/*
 * Holds direct references to the views of the fragment_live_end_broadcaster layout in final
 * fields, so callers can reach them without repeated lookups. Both inflate overloads build the
 * view tree and hand it to bind. bind can also be called on its own with a root that is already
 * inflated. It looks up each required child by id, stops at the first null, and otherwise passes
 * every view to the private constructor. The root ConstraintLayout fills both rootView and
 * liveEndDecor, so one binding reflects one view tree for its whole life.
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

import com.rendalia.tianmi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentLiveEndBroadcasterBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object that bind also stores in
   * liveEndDecor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endCover;

  @NonNull
  public final RoundedImageView imgvPic;

  @NonNull
  public final ConstraintLayout liveEndDecor;

  @NonNull
  public final LinearLayout llEnd1;

  @NonNull
  public final LinearLayout llEnd2;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvLiveEnd;

  @NonNull
  public final TextView tvNewBeans;

  @NonNull
  public final TextView tvNewFans;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalViewers;

  @NonNull
  public final TextView tvUserName;

  private FragmentLiveEndBroadcasterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView endCover, @NonNull RoundedImageView imgvPic,
      @NonNull ConstraintLayout liveEndDecor, @NonNull LinearLayout llEnd1,
      @NonNull LinearLayout llEnd2, @NonNull TextView tvBack, @NonNull TextView tvLiveEnd,
      @NonNull TextView tvNewBeans, @NonNull TextView tvNewFans, @NonNull TextView tvTime,
      @NonNull TextView tvTotalViewers, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.endCover = endCover;
    this.imgvPic = imgvPic;
    this.liveEndDecor = liveEndDecor;
    this.llEnd1 = llEnd1;
    this.llEnd2 = llEnd2;
    this.tvBack = tvBack;
    this.tvLiveEnd = tvLiveEnd;
    this.tvNewBeans = tvNewBeans;
    this.tvNewFans = tvNewFans;
    this.tvTime = tvTime;
    this.tvTotalViewers = tvTotalViewers;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentLiveEndBroadcasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveEndBroadcasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_live_end_broadcaster, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if a view is missing the exception is thrown while the
    // root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveEndBroadcasterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before every lookup, so a break leaves it on the view that came back null. For
    // example, with both ll_end1 and ll_end2 absent, the ll_end1 check breaks first and only that
    // id is reported.
    missingId: {
      id = R.id.endCover;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type. A view with this id but an incompatible class therefore throws ClassCastException
      // instead of taking the missing-view path.
      ImageView endCover = rootView.findViewById(id);
      if (endCover == null) {
        break missingId;
      }

      id = R.id.imgv_pic;
      RoundedImageView imgvPic = rootView.findViewById(id);
      if (imgvPic == null) {
        break missingId;
      }

      // liveEndDecor is the root itself rather than the result of a lookup, so it is never the id
      // reported. A root that is not a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout liveEndDecor = (ConstraintLayout) rootView;

      id = R.id.ll_end1;
      LinearLayout llEnd1 = rootView.findViewById(id);
      if (llEnd1 == null) {
        break missingId;
      }

      id = R.id.ll_end2;
      LinearLayout llEnd2 = rootView.findViewById(id);
      if (llEnd2 == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvLiveEnd;
      TextView tvLiveEnd = rootView.findViewById(id);
      if (tvLiveEnd == null) {
        break missingId;
      }

      id = R.id.tv_new_beans;
      TextView tvNewBeans = rootView.findViewById(id);
      if (tvNewBeans == null) {
        break missingId;
      }

      id = R.id.tv_new_fans;
      TextView tvNewFans = rootView.findViewById(id);
      if (tvNewFans == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_viewers;
      TextView tvTotalViewers = rootView.findViewById(id);
      if (tvTotalViewers == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the same root object goes in twice, as
      // rootView and as liveEndDecor.
      return new FragmentLiveEndBroadcasterBinding((ConstraintLayout) rootView, endCover, imgvPic,
          liveEndDecor, llEnd1, llEnd2, tvBack, tvLiveEnd, tvNewBeans, tvNewFans, tvTime,
          tvTotalViewers, tvUserName);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with some fields null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
