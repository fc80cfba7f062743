/*
 * Gives typed access to the views of the fragment_live_end_audience layout. Either inflate
 * overload inflates it and passes its root to bind, which looks up each required view by id in a
 * fixed order. The root itself serves as liveEndDecor, so that field and getRoot return the same
 * object. The first missing view aborts binding with a NullPointerException naming its resource
 * id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class FragmentLiveEndAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView endCover;

  @NonNull
  public final ConstraintLayout layOwnerInfo;

  /**
   * The root view itself, not a looked-up child; it shares identity with rootView.
   */
  @NonNull
  public final ConstraintLayout liveEndDecor;

  @NonNull
  public final ImageView ownerAvatar;

  @NonNull
  public final ProgressBar roomsLoading;

  @NonNull
  public final TextView similar;

  @NonNull
  public final RecyclerView similarRooms;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvLiveEnd;

  /**
   * Private, so instances come only from bind with every argument already checked for null.
   */
  private FragmentLiveEndAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView endCover, @NonNull ConstraintLayout layOwnerInfo,
      @NonNull ConstraintLayout liveEndDecor, @NonNull ImageView ownerAvatar,
      @NonNull ProgressBar roomsLoading, @NonNull TextView similar,
      @NonNull RecyclerView similarRooms, @NonNull TextView tvBack, @NonNull TextView tvFollow,
      @NonNull TextView tvLiveEnd) {
    this.rootView = rootView;
    this.endCover = endCover;
    this.layOwnerInfo = layOwnerInfo;
    this.liveEndDecor = liveEndDecor;
    this.ownerAvatar = ownerAvatar;
    this.roomsLoading = roomsLoading;
    this.similar = similar;
    this.similarRooms = similarRooms;
    this.tvBack = tvBack;
    this.tvFollow = tvFollow;
    this.tvLiveEnd = tvLiveEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveEndAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false, the parent only shapes the root's LayoutParams. Attaching happens
   * through addView only when attachToParent is true, and then the parent must not be null.
   */
  @NonNull
  public static FragmentLiveEndAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_end_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root whose subtree holds every listed id; the lookups search the
   * root and all its descendants.
   */
  @NonNull
  public static FragmentLiveEndAudienceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the id that failed is still readable after the break.
    int id;
    missingId: {
      id = R.id.end_cover;
      ImageView endCover = rootView.findViewById(id);
      if (endCover == null) {
        break missingId;
      }

      id = R.id.layOwnerInfo;
      ConstraintLayout layOwnerInfo = rootView.findViewById(id);
      if (layOwnerInfo == null) {
        break missingId;
      }

      // The cast runs after the end_cover and layOwnerInfo lookups. If the root is of another type
      // and end_cover is missing, the NullPointerException is thrown before this cast can raise a
      // ClassCastException.
      ConstraintLayout liveEndDecor = (ConstraintLayout) rootView;

      id = R.id.owner_avatar;
      ImageView ownerAvatar = rootView.findViewById(id);
      if (ownerAvatar == null) {
        break missingId;
      }

      id = R.id.rooms_loading;
      ProgressBar roomsLoading = rootView.findViewById(id);
      if (roomsLoading == null) {
        break missingId;
      }

      id = R.id.similar;
      TextView similar = rootView.findViewById(id);
      if (similar == null) {
        break missingId;
      }

      id = R.id.similar_rooms;
      RecyclerView similarRooms = rootView.findViewById(id);
      if (similarRooms == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvLiveEnd;
      TextView tvLiveEnd = rootView.findViewById(id);
      if (tvLiveEnd == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded, so every field is non-null.
      return new FragmentLiveEndAudienceBinding((ConstraintLayout) rootView, endCover, layOwnerInfo,
          liveEndDecor, ownerAvatar, roomsLoading, similar, similarRooms, tvBack, tvFollow,
          tvLiveEnd);
    }
    // For example, a layout lacking tvFollow but holding every view before it in lookup order
    // leaves id at R.id.tvFollow, whose full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
