/*
 * Binds the fragment_today_sign layout to typed references for its root, a title container, four
 * labels, a list, a refresh wrapper and a count TextView. The flow is the same as in the other
 * bindings: inflate builds the tree and passes it to bind, and bind checks eight ids in order and
 * throws naming the first one absent. Its fields and lookups match FragmentTodayLiveBinding except
 * for the final count view, tv_today_sign_count. This lets both screens share the same header and
 * list ids.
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

public final class FragmentTodaySignBinding implements ViewBinding {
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

  /**
   * Declared as the app's RefreshLayout widget; a layout that uses any other class for this id
   * makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTodaySignCount;

  /**
   * Private, and reached only through bind, which passes the views in the same order it looked
   * them up.
   */
  private FragmentTodaySignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentTodaySignTitle, @NonNull TextView labelDetail,
      @NonNull TextView labelLiveStatus, @NonNull TextView labelStreamerId,
      @NonNull TextView labelStreamerNickname, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView tvTodaySignCount) {
    this.rootView = rootView;
    this.contentTodaySignTitle = contentTodaySignTitle;
    this.labelDetail = labelDetail;
    this.labelLiveStatus = labelLiveStatus;
    this.labelStreamerId = labelStreamerId;
    this.labelStreamerNickname = labelStreamerNickname;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTodaySignCount = tvTodaySignCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodaySignBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to be resolved against
    // until the root is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodaySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root itself; the optional
    // attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_today_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodaySignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the return and falls to the throw. If, say, label_streamer_id is missing, the
    // three lookups before it have succeeded and id equals R.id.label_streamer_id.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the same refreshLayout id used by the other list bindings, so it resolves to the
      // same kind of view in each layout.
      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Differs from the live binding only in this id. If a layout uses the live count id instead,
      // bind fails here after all the other lookups pass.
      id = R.id.tv_today_sign_count;
      TextView tvTodaySignCount = rootView.findViewById(id);
      if (tvTodaySignCount == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new FragmentTodaySignBinding((ConstraintLayout) rootView, contentTodaySignTitle,
          labelDetail, labelLiveStatus, labelStreamerId, labelStreamerNickname, recyclerView,
          refreshLayout, tvTodaySignCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
