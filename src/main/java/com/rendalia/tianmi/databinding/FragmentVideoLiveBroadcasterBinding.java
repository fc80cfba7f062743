/*
 * Binds the broadcaster-side live video layout, a FrameLayout root with eleven FrameLayout
 * containers, to typed final fields. Inflation goes through one of two inflate overloads and
 * always ends in bind. That method looks up each container by ID in field order and constructs the
 * binding only when every lookup returns a view. The first missing container ends the search and
 * is reported by resource name in a NullPointerException, so a partly matching layout never yields
 * a binding.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class FragmentVideoLiveBroadcasterBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; held privately, while every child container is a public final
   * field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adminDecorContainer;

  @NonNull
  public final FrameLayout animationDecorContainer;

  @NonNull
  public final FrameLayout chatDecorContainer;

  @NonNull
  public final FrameLayout gameDecorContainer;

  @NonNull
  public final FrameLayout liveEndDecorContainer;

  @NonNull
  public final FrameLayout panelDecorContainer;

  /**
   * The one container this layout requires that the audience binding in the same package does not
   * look up.
   */
  @NonNull
  public final FrameLayout preCreateContainer;

  @NonNull
  public final FrameLayout renderContainer;

  @NonNull
  public final FrameLayout renderLinkMicContainer;

  @NonNull
  public final FrameLayout roomInfoDecorContainer;

  @NonNull
  public final FrameLayout taskDecorContainer;

  private FragmentVideoLiveBroadcasterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adminDecorContainer, @NonNull FrameLayout animationDecorContainer,
      @NonNull FrameLayout chatDecorContainer, @NonNull FrameLayout gameDecorContainer,
      @NonNull FrameLayout liveEndDecorContainer, @NonNull FrameLayout panelDecorContainer,
      @NonNull FrameLayout preCreateContainer, @NonNull FrameLayout renderContainer,
      @NonNull FrameLayout renderLinkMicContainer, @NonNull FrameLayout roomInfoDecorContainer,
      @NonNull FrameLayout taskDecorContainer) {
    this.rootView = rootView;
    this.adminDecorContainer = adminDecorContainer;
    this.animationDecorContainer = animationDecorContainer;
    this.chatDecorContainer = chatDecorContainer;
    this.gameDecorContainer = gameDecorContainer;
    this.liveEndDecorContainer = liveEndDecorContainer;
    this.panelDecorContainer = panelDecorContainer;
    this.preCreateContainer = preCreateContainer;
    this.renderContainer = renderContainer;
    this.renderLinkMicContainer = renderLinkMicContainer;
    this.roomInfoDecorContainer = roomInfoDecorContainer;
    this.taskDecorContainer = taskDecorContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoLiveBroadcasterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoLiveBroadcasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root itself. With a non-null parent
    // the root still gets that parent's layout parameters, and attaching happens only in the
    // explicit addView step.
    View root = inflater.inflate(R.layout.fragment_video_live_broadcaster, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps bind working on the layout root; it relies on parent being
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoLiveBroadcasterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it holds exactly the
    // ID whose lookup returned null. Lookups run in field order, meaning with adminDecorContainer
    // and preCreateContainer both missing, adminDecorContainer is the one named.
    missingId: {
      id = R.id.adminDecorContainer;
      FrameLayout adminDecorContainer = rootView.findViewById(R.id.adminDecorContainer);
      if (adminDecorContainer == null) {
        break missingId;
      }

      id = R.id.animationDecorContainer;
      FrameLayout animationDecorContainer = rootView.findViewById(R.id.animationDecorContainer);
      if (animationDecorContainer == null) {
        break missingId;
      }

      id = R.id.chatDecorContainer;
      FrameLayout chatDecorContainer = rootView.findViewById(R.id.chatDecorContainer);
      if (chatDecorContainer == null) {
        break missingId;
      }

      id = R.id.gameDecorContainer;
      FrameLayout gameDecorContainer = rootView.findViewById(R.id.gameDecorContainer);
      if (gameDecorContainer == null) {
        break missingId;
      }

      id = R.id.liveEndDecorContainer;
      FrameLayout liveEndDecorContainer = rootView.findViewById(R.id.liveEndDecorContainer);
      if (liveEndDecorContainer == null) {
        break missingId;
      }

      id = R.id.panelDecorContainer;
      FrameLayout panelDecorContainer = rootView.findViewById(R.id.panelDecorContainer);
      if (panelDecorContainer == null) {
        break missingId;
      }

      id = R.id.preCreateContainer;
      // Same required-or-fail rule as every other container; there is no optional lookup in this
      // binding.
      FrameLayout preCreateContainer = rootView.findViewById(R.id.preCreateContainer);
      if (preCreateContainer == null) {
        break missingId;
      }

      id = R.id.renderContainer;
      FrameLayout renderContainer = rootView.findViewById(R.id.renderContainer);
      if (renderContainer == null) {
        break missingId;
      }

      id = R.id.renderLinkMicContainer;
      FrameLayout renderLinkMicContainer = rootView.findViewById(R.id.renderLinkMicContainer);
      if (renderLinkMicContainer == null) {
        break missingId;
      }

      id = R.id.roomInfoDecorContainer;
      FrameLayout roomInfoDecorContainer = rootView.findViewById(R.id.roomInfoDecorContainer);
      if (roomInfoDecorContainer == null) {
        break missingId;
      }

      id = R.id.taskDecorContainer;
      FrameLayout taskDecorContainer = rootView.findViewById(R.id.taskDecorContainer);
      if (taskDecorContainer == null) {
        break missingId;
      }

      // Reached only if all eleven containers were found; the cast demands a FrameLayout root and
      // throws ClassCastException otherwise.
      return new FragmentVideoLiveBroadcasterBinding((FrameLayout) rootView, adminDecorContainer,
          animationDecorContainer, chatDecorContainer, gameDecorContainer, liveEndDecorContainer,
          panelDecorContainer, preCreateContainer, renderContainer, renderLinkMicContainer,
          roomInfoDecorContainer, taskDecorContainer);
    }
    // Resolves the last recorded ID to its resource name so the exception names the missing
    // container, for example one ending in id/renderContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
