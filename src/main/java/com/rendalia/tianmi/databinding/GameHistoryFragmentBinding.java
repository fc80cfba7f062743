/*
 * Binds the game_history_fragment layout. Either inflate overload produces the view tree and
 * passes its root to bind. bind resolves each required child by ID and constructs the binding only
 * when all four exist, throwing for the first one that is missing. The references are final, so
 * one binding always points at one inflated tree.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.rendalia.tianmi.R;

/** Binding for game_history_fragment. */
public final class GameHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gameClose;

  @NonNull
  public final ViewPager rankViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  /**
   * Private, so every instance comes from bind and has four non-null children.
   */
  private GameHistoryFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View gameClose, @NonNull ViewPager rankViewPager, @NonNull TabLayout tabLayout, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.gameClose = gameClose;
    this.rankViewPager = rankViewPager;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are built from the root's layout_ attributes, and the caller
    // must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used here only to build the root's LayoutParams; addView below does the actual
    // attach and fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.game_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHistoryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view in
    // this fixed order: gameClose, rankViewPager, tabLayout, then titleView.
    missingId: {
      id = R.id.gameClose;
      View gameClose = ViewBindings.findChildViewById(rootView, id);
      if (gameClose == null) {
        break missingId;
      }

      id = R.id.rankViewPager;
      // A child with this ID that is not a ViewPager fails the implicit cast with
      // ClassCastException rather than reaching the null check.
      ViewPager rankViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rankViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new GameHistoryFragmentBinding((ConstraintLayout) rootView, gameClose, rankViewPager, tabLayout, titleView);
    }
    // Turns the failed ID into its package:type/entry name; for example, a message ending in
    // id/tabLayout when only the tab layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
