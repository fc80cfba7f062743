/*
 * Binds the item_group_income layout to four TextViews held in an immutable holder. Both inflate
 * methods inflate the layout and pass its root to bind. bind looks up each view by id, and fails
 * fast if any is absent, so callers never get a null field.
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

public final class ItemGroupIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvStreamerId;

  @NonNull
  public final TextView tvStreamerNickname;

  /**
   * Private, so every instance comes from bind after all four lookups have succeeded.
   */
  private ItemGroupIncomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDetail,@NonNull TextView tvLiveStatus,@NonNull TextView tvStreamerId,
      @NonNull TextView tvStreamerNickname) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvLiveStatus = tvLiveStatus;
    this.tvStreamerId = tvStreamerId;
    this.tvStreamerNickname = tvStreamerNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params. The
    // inflated root, not the parent, then reaches bind, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_group_income, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. The one-argument inflate passes false,
      // so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupIncomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first view not
    // found. For example, if tv_detail and tv_live_status resolve but tv_streamer_id does not, the
    // exception names tv_streamer_id and tv_streamer_nickname is never searched.
    missingId: {
      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_streamer_id;
      TextView tvStreamerId = rootView.findViewById(id);
      if (tvStreamerId == null) {
        break missingId;
      }

      id = R.id.tv_streamer_nickname;
      TextView tvStreamerNickname = rootView.findViewById(id);
      if (tvStreamerNickname == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // four lookups pass.
      return new ItemGroupIncomeBinding((ConstraintLayout) rootView, tvDetail, tvLiveStatus,
          tvStreamerId, tvStreamerNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
