/*
 * Binds the fragment_today_live layout, exposing its root, a title container, four label
 * TextViews, a RecyclerView, a RefreshLayout and a count TextView. inflate builds the tree and
 * passes it to bind. bind looks up the eight ids in a fixed order, throws naming the first one
 * missing, and otherwise builds the binding through the private constructor. It uses the same ids
 * and types as FragmentTodaySignBinding, except that its count view is tv_today_live_count rather
 * than tv_today_sign_count.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.RefreshLayout;

public final class FragmentTodayLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the id content_today_sign_title even in this live layout, so both the live and the sign
   * bindings expect the same container id.
   */
  @NonNull
  public final ConstraintLayout contentTodaySignTitle;

  @NonNull
  public final TextView labelDetail;

  @NonNull
  public final TextView labelLiveStatus;

  @NonNull
  public final TextView labelStreamerId;

  @NonNull
  public final TextView labelStreamerNickname;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the app's own RefreshLayout widget, so the layout must use that class for
   * refreshLayout or the assignment in bind fails with a cast error.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTodayLiveCount;

  /**
   * Private, so instances come only from bind, after all eight views have been found.
   */
  private FragmentTodayLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentTodaySignTitle, @NonNull TextView labelDetail,
      @NonNull TextView labelLiveStatus, @NonNull TextView labelStreamerId,
      @NonNull TextView labelStreamerNickname, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView tvTodayLiveCount) {
    this.rootView = rootView;
    this.contentTodaySignTitle = contentTodaySignTitle;
    this.labelDetail = labelDetail;
    this.labelLiveStatus = labelLiveStatus;
    this.labelStreamerId = labelStreamerId;
    this.labelStreamerNickname = labelStreamerNickname;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTodayLiveCount = tvTodayLiveCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only shapes layout params; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_today_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any break leaves the block with id set to the failed lookup. For example, if the first five
    // views are found but recyclerView is not, the exception names recyclerView.
    missingId: {
      id = R.id.content_today_sign_title;
      ConstraintLayout contentTodaySignTitle = rootView.findViewById(id);
      if (contentTodaySignTitle == null) {
        break missingId;
      }

      id = R.id.label_detail;
      TextView labelDetail = rootView.findViewById(id);
      if (labelDetail == null) {
        break missingId;
      }

      id = R.id.label_live_status;
      TextView labelLiveStatus = rootView.findViewById(id);
      if (labelLiveStatus == null) {
        break missingId;
      }

      id = R.id.label_streamer_id;
      TextView labelStreamerId = rootView.findViewById(id);
      if (labelStreamerId == null) {
        break missingId;
      }

      id = R.id.label_streamer_nickname;
      TextView labelStreamerNickname = rootView.findViewById(id);
      if (labelStreamerNickname == null) {
        break missingId;
      }

      // The recyclerView and refreshLayout ids match those in FragmentUserDailytaskBinding, so the
      // two layouts can share code that uses these ids.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Checked last, so if only this count view is missing, every earlier lookup has already
      // succeeded before the throw.
      id = R.id.tv_today_live_count;
      TextView tvTodayLiveCount = rootView.findViewById(id);
      if (tvTodayLiveCount == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a different root class
      // throws ClassCastException here even when every child lookup succeeded.
      return new FragmentTodayLiveBinding((ConstraintLayout) rootView, contentTodaySignTitle,
          labelDetail, labelLiveStatus, labelStreamerId, labelStreamerNickname, recyclerView,
          refreshLayout, tvTodayLiveCount);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.rendalia.tianmi:id/tv_today_live_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
