/*
 * Binds R.layout.item_dynamic_follow_live, which holds three images, a name text view and two
 * WaveView instances under a ConstraintLayout root. inflate creates the tree and calls bind. bind
 * looks up each child by ID in field order and returns the binding only when all six are found;
 * otherwise it throws naming the first missing one. getRoot exposes the top ConstraintLayout for
 * use as a list item or container child.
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
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.home.feeds.tools.WaveView;

public final class ItemDynamicFollowLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final ImageView imgvWhite;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final WaveView waveViewLive;

  @NonNull
  public final WaveView waveViewMedia;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private ItemDynamicFollowLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView frame,
      @NonNull ImageView imgvWhite, @NonNull ImageView iv, @NonNull TextView tvName,
      @NonNull WaveView waveViewLive, @NonNull WaveView waveViewMedia) {
    this.rootView = rootView;
    this.frame = frame;
    this.imgvWhite = imgvWhite;
    this.iv = iv;
    this.tvName = tvName;
    this.waveViewLive = waveViewLive;
    this.waveViewMedia = waveViewMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicFollowLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicFollowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives this layout's root. The parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_dynamic_follow_live, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicFollowLiveBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here with id still set to that view's ID, which the throw below
    // turns into a readable name.
    missingId: {
      id = R.id.frame;
      ImageView frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.imgv_white;
      ImageView imgvWhite = rootView.findViewById(id);
      if (imgvWhite == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.wave_view_live;
      // Assigning to WaveView casts the found view, so a view of another class under this ID
      // throws ClassCastException rather than reporting a missing ID.
      WaveView waveViewLive = rootView.findViewById(id);
      if (waveViewLive == null) {
        break missingId;
      }

      id = R.id.wave_view_media;
      WaveView waveViewMedia = rootView.findViewById(id);
      if (waveViewMedia == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new ItemDynamicFollowLiveBinding((ConstraintLayout) rootView, frame, imgvWhite, iv,
          tvName, waveViewLive, waveViewMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
