/*
 * Binds R.layout.fragment_diamond_draw_record_detail, exposing a back ImageView, a RecyclerView
 * inside the app's RefreshLayout, and a record-type TextView. inflate builds the tree and passes
 * the root to bind. bind finds the four children by ID in field order and throws naming the first
 * absent one. The IDs imgv_back, recyclerView and refreshLayout also appear in the list layout
 * bound in the next file; each binding searches only its own root, so the lookups do not collide.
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
import com.rendalia.tianmi.widgets.RefreshLayout;

public final class FragmentDiamondDrawRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvRecordType;

  /**
   * Private; bind calls it only after every lookup has returned non-null.
   */
  private FragmentDiamondDrawRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvBack, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView tvRecordType) {
    this.rootView = rootView;
    this.imgvBack = imgvBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvRecordType = tvRecordType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondDrawRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondDrawRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves the root's size attributes, and keeps
    // the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_diamond_draw_record_detail, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondDrawRecordDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break leaves id set to the failed lookup. For example, if only tv_record_type is missing,
    // the other three pass and the message names tv_record_type.
    missingId: {
      id = R.id.imgv_back;
      ImageView imgvBack = rootView.findViewById(id);
      if (imgvBack == null) {
        break missingId;
      }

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

      id = R.id.tv_record_type;
      TextView tvRecordType = rootView.findViewById(id);
      if (tvRecordType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentDiamondDrawRecordDetailBinding((ConstraintLayout) rootView, imgvBack,
          recyclerView, refreshLayout, tvRecordType);
    }
    // Gives the failing ID's package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
