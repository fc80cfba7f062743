/*
 * Binds the audience-side live video layout, a FrameLayout root holding ten FrameLayout
 * containers, a cover image and a loading ProgressBar, to typed final fields. Both inflate
 * overloads funnel into bind, which resolves every child by ID in a fixed order and builds the
 * binding through the private constructor only when all twelve are present. A missing child stops
 * the lookup at once and surfaces as a NullPointerException that carries the child's resource
 * name. All references are captured once, so later changes to the view tree, such as removing a
 * container, are not reflected in the fields.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class FragmentVideoLiveAudienceBinding implements ViewBinding {
  /**
   * The inflated root, typed as FrameLayout and returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adminDecorContainer;

  @NonNull
  public final FrameLayout animationDecorContainer;

  @NonNull
  public final FrameLayout chatDecorContainer;

  /**
   * The only ImageView in this binding; every other named child except initialLoading is a
   * FrameLayout container.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout gameDecorContainer;

  /**
   * ProgressBar looked up like the containers and required just as strictly; bind fails if the
   * layout lacks it.
   */
  @NonNull
  public final ProgressBar initialLoading;

  @NonNull
  public final FrameLayout liveEndDecorContainer;

  @NonNull
  public final FrameLayout panelDecorContainer;

  @NonNull
  public final FrameLayout renderContainer;

  @NonNull
  public final FrameLayout renderLinkMicContainer;

  @NonNull
  public final FrameLayout roomInfoDecorContainer;

  @NonNull
  public final FrameLayout taskDecorContainer;

  private FragmentVideoLiveAudienceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adminDecorContainer, @NonNull FrameLayout animationDecorContainer,
      @NonNull FrameLayout chatDecorContainer, @NonNull ImageView cover,
      @NonNull FrameLayout gameDecorContainer, @NonNull ProgressBar initialLoading,
      @NonNull FrameLayout liveEndDecorContainer, @NonNull FrameLayout panelDecorContainer,
      @NonNull FrameLayout renderContainer, @NonNull FrameLayout renderLinkMicContainer,
      @NonNull FrameLayout roomInfoDecorContainer, @NonNull FrameLayout taskDecorContainer) {
    this.rootView = rootView;
    this.adminDecorContainer = adminDecorContainer;
    this.animationDecorContainer = animationDecorContainer;
    this.chatDecorContainer = chatDecorContainer;
    this.cover = cover;
    this.gameDecorContainer = gameDecorContainer;
    this.initialLoading = initialLoading;
    this.liveEndDecorContainer = liveEndDecorContainer;
    this.panelDecorContainer = panelDecorContainer;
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
  public static FragmentVideoLiveAudienceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload; the view comes back unparented and without layout parameters taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoLiveAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false regardless of the flag, so the returned view is always the
    // layout root. Passing a non-null parent only influences the root's layout parameters until
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_video_live_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoLiveAudienceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still set
    // to the view that was not found. The order here decides which ID is reported when several are
    // missing: with cover and taskDecorContainer both absent, the message names cover.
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

      id = R.id.cover;
      // Typed as ImageView; a view with this ID of an incompatible type would fail with
      // ClassCastException at assignment, not with the missing-view error.
      ImageView cover = rootView.findViewById(R.id.cover);
      if (cover == null) {
        break missingId;
      }

      id = R.id.gameDecorContainer;
      FrameLayout gameDecorContainer = rootView.findViewById(R.id.gameDecorContainer);
      if (gameDecorContainer == null) {
        break missingId;
      }

      id = R.id.initialLoading;
      ProgressBar initialLoading = rootView.findViewById(R.id.initialLoading);
      if (initialLoading == null) {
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

      // All twelve lookups succeeded; the root cast requires the layout's top element to be a
      // FrameLayout.
      return new FragmentVideoLiveAudienceBinding((FrameLayout) rootView, adminDecorContainer,
          animationDecorContainer, chatDecorContainer, cover, gameDecorContainer, initialLoading,
          liveEndDecorContainer, panelDecorContainer, renderContainer, renderLinkMicContainer,
          roomInfoDecorContainer, taskDecorContainer);
    }
    // Reached only through a break; getResourceName converts the recorded integer ID into the
    // readable resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
