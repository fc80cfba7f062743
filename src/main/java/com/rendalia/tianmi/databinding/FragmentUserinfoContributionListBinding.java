/*
 * Wraps the contribution-list layout, whose root is a ConstraintLayout, in an object that holds
 * typed references to nine child views plus the root. Callers either inflate the layout through
 * one of the two inflate methods or pass an already inflated view to bind. Both paths end in bind,
 * which looks up each child once and hands them to the private constructor. The public fields are
 * therefore final and set only at construction, and bind fails at once if any required child is
 * absent.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentUserinfoContributionListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot so callers cannot replace it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final TextView liveContributeCoinsNum;

  @NonNull
  public final RoundedImageView liveContributeHead;

  @NonNull
  public final TextView liveContributeName;

  @NonNull
  public final TextView liveContributeNum;

  @NonNull
  public final ImageView liveContributeSex;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final TextView tvLevel;

  private FragmentUserinfoContributionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomCl, @NonNull TextView liveContributeCoinsNum,
      @NonNull RoundedImageView liveContributeHead, @NonNull TextView liveContributeName,
      @NonNull TextView liveContributeNum, @NonNull ImageView liveContributeSex,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
      @NonNull TextView tvLevel) {
    this.rootView = rootView;
    this.bottomCl = bottomCl;
    this.liveContributeCoinsNum = liveContributeCoinsNum;
    this.liveContributeHead = liveContributeHead;
    this.liveContributeName = liveContributeName;
    this.liveContributeNum = liveContributeNum;
    this.liveContributeSex = liveContributeSex;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvLevel = tvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserinfoContributionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is inflated without a parent's layout
    // parameters and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserinfoContributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. A given parent still
    // lets the inflater build layout parameters for the root, and the separate addView below does
    // the attaching, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_userinfo_contribution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserinfoContributionListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup first records its ID in id, so a break leaves id naming the view just missed.
    // Checks run in field order, so when both bottom_cl and tv_level are missing only bottom_cl is
    // reported.
    missingId: {
      id = R.id.bottom_cl;
      ConstraintLayout bottomCl = rootView.findViewById(R.id.bottom_cl);
      if (bottomCl == null) {
        break missingId;
      }

      id = R.id.live_contribute_coins_num;
      TextView liveContributeCoinsNum = rootView.findViewById(R.id.live_contribute_coins_num);
      if (liveContributeCoinsNum == null) {
        break missingId;
      }

      id = R.id.live_contribute_head;
      RoundedImageView liveContributeHead = rootView.findViewById(R.id.live_contribute_head);
      if (liveContributeHead == null) {
        break missingId;
      }

      id = R.id.live_contribute_name;
      TextView liveContributeName = rootView.findViewById(R.id.live_contribute_name);
      if (liveContributeName == null) {
        break missingId;
      }

      id = R.id.live_contribute_num;
      TextView liveContributeNum = rootView.findViewById(R.id.live_contribute_num);
      if (liveContributeNum == null) {
        break missingId;
      }

      id = R.id.live_contribute_sex;
      ImageView liveContributeSex = rootView.findViewById(R.id.live_contribute_sex);
      if (liveContributeSex == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the layout's root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentUserinfoContributionListBinding((ConstraintLayout) rootView, bottomCl,
          liveContributeCoinsNum, liveContributeHead, liveContributeName, liveContributeNum,
          liveContributeSex, recyclerView, refreshLayout, tvLevel);
    }
    // Turns the numeric ID into its full resource name for the message, so a missing tv_level
    // yields a name ending in id/tv_level rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
