/*
 * Holds typed references to the fragment_all_streamer layout: a header row of label TextViews, a
 * count TextView, a RecyclerView and a RefreshLayout, all under a ConstraintLayout root. The
 * inflate methods turn the layout resource into views and pass the root to bind. bind resolves
 * each child by id and builds the binding only when all eight exist; otherwise it throws with the
 * name of the first missing id. Fields are final, so a binding always refers to the views it was
 * built from.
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

public final class FragmentAllStreamerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAllStreamerCount;

  /**
   * Only bind calls this, after confirming that all eight views are non-null.
   */
  private FragmentAllStreamerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentTodaySignTitle, @NonNull TextView labelDetail,
      @NonNull TextView labelLiveStatus, @NonNull TextView labelStreamerId,
      @NonNull TextView labelStreamerNickname, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView tvAllStreamerCount) {
    this.rootView = rootView;
    this.contentTodaySignTitle = contentTodaySignTitle;
    this.labelDetail = labelDetail;
    this.labelLiveStatus = labelLiveStatus;
    this.labelStreamerId = labelStreamerId;
    this.labelStreamerNickname = labelStreamerNickname;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvAllStreamerCount = tvAllStreamerCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllStreamerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are left for whoever later adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllStreamerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call so the return value is the root view; the optional
    // attach is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_all_streamer, parent, false);
    // parent is dereferenced when attachToParent is true, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllStreamerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error can name it.
    int id;
    missingId: {
      // id is reassigned before every lookup, and findViewById searches the root and its
      // descendants. If label_live_status were missing, the lookup would break with id equal to
      // R.id.label_live_status, and the five views after it would not be searched.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The assignment casts the found view to RefreshLayout, so a view of another class under
      // this id throws ClassCastException rather than taking the missing-view path.
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_streamer_count;
      TextView tvAllStreamerCount = rootView.findViewById(id);
      if (tvAllStreamerCount == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentAllStreamerBinding((ConstraintLayout) rootView, contentTodaySignTitle,
          labelDetail, labelLiveStatus, labelStreamerId, labelStreamerNickname, recyclerView,
          refreshLayout, tvAllStreamerCount);
    }
    // Reached only after a break; the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
