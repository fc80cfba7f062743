/*
 * Binds the item_popular layout, exposing eleven children of a ConstraintLayout root as typed
 * fields. bind resolves them one by one in field order, setting id before each lookup. It abandons
 * the sequence at the first absent view and reports that view's resource name. The constructor
 * only stores references, so the binding reflects the views as found at bind time. Both inflate
 * overloads end in bind.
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

public final class ItemPopularBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final View flag;

  @NonNull
  public final ImageView imgvCharm;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final TextView mic;

  @NonNull
  public final TextView pking;

  @NonNull
  public final ImageView rightTopIcon;

  @NonNull
  public final TextView roomTitle;

  @NonNull
  public final ImageView shadow;

  @NonNull
  public final TextView tvCharmCount;

  @NonNull
  public final TextView tvCharmRank;

  private ItemPopularBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull View flag, @NonNull ImageView imgvCharm, @NonNull TextView memberCount,
      @NonNull TextView mic, @NonNull TextView pking, @NonNull ImageView rightTopIcon,
      @NonNull TextView roomTitle, @NonNull ImageView shadow, @NonNull TextView tvCharmCount,
      @NonNull TextView tvCharmRank) {
    this.rootView = rootView;
    this.cover = cover;
    this.flag = flag;
    this.imgvCharm = imgvCharm;
    this.memberCount = memberCount;
    this.mic = mic;
    this.pking = pking;
    this.rightTopIcon = rightTopIcon;
    this.roomTitle = roomTitle;
    this.shadow = shadow;
    this.tvCharmCount = tvCharmCount;
    this.tvCharmRank = tvCharmRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root and not the parent;
    // attaching happens in the branch below.
    View root = inflater.inflate(R.layout.item_popular, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order. For example, if both mic and shadow were absent, only mic
      // would be reported, because the block is left at the first failure.
      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.flag;
      View flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.img_v_charm;
      // The assignment target fixes the expected type, so a view with this id but an incompatible
      // class fails with ClassCastException rather than the missing-view error.
      ImageView imgvCharm = rootView.findViewById(id);
      if (imgvCharm == null) {
        break missingId;
      }

      id = R.id.member_count;
      TextView memberCount = rootView.findViewById(id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.mic;
      TextView mic = rootView.findViewById(id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.pking;
      TextView pking = rootView.findViewById(id);
      if (pking == null) {
        break missingId;
      }

      id = R.id.right_top_icon;
      ImageView rightTopIcon = rootView.findViewById(id);
      if (rightTopIcon == null) {
        break missingId;
      }

      id = R.id.room_title;
      TextView roomTitle = rootView.findViewById(id);
      if (roomTitle == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_charm_count;
      TextView tvCharmCount = rootView.findViewById(id);
      if (tvCharmCount == null) {
        break missingId;
      }

      id = R.id.tv_charm_rank;
      TextView tvCharmRank = rootView.findViewById(id);
      if (tvCharmRank == null) {
        break missingId;
      }

      // The root cast comes last, when every child reference is already non-null.
      return new ItemPopularBinding((ConstraintLayout) rootView, cover, flag, imgvCharm,
          memberCount, mic, pking, rightTopIcon, roomTitle, shadow, tvCharmCount, tvCharmRank);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
