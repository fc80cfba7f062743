/*
 * Binds the fragment_live_zego_link_mic layout: a plain View, a LinearLayout and three
 * LiveZegoLinkMicView instances, all under a ConstraintLayout root. Both inflate overloads inflate
 * the layout and then call bind. bind looks up each ID in turn, throws on the first one it cannot
 * find, and otherwise builds the binding through the private constructor.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.see.video.links.LiveZegoLinkMicView;

public final class FragmentLiveZegoLinkMicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View fakeMic;

  @NonNull
  public final LinearLayout layLinkMic;

  @NonNull
  public final LiveZegoLinkMicView link1;

  @NonNull
  public final LiveZegoLinkMicView link2;

  /**
   * This field is not found by ID. bind assigns the root itself, so renderLinkMicDecor and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout renderLinkMicDecor;

  @NonNull
  public final LiveZegoLinkMicView selfLink;

  private FragmentLiveZegoLinkMicBinding(@NonNull ConstraintLayout rootView, @NonNull View fakeMic,
      @NonNull LinearLayout layLinkMic, @NonNull LiveZegoLinkMicView link1,
      @NonNull LiveZegoLinkMicView link2, @NonNull ConstraintLayout renderLinkMicDecor,
      @NonNull LiveZegoLinkMicView selfLink) {
    this.rootView = rootView;
    this.fakeMic = fakeMic;
    this.layLinkMic = layLinkMic;
    this.link1 = link1;
    this.link2 = link2;
    this.renderLinkMicDecor = renderLinkMicDecor;
    this.selfLink = selfLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveZegoLinkMicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and the caller must place getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveZegoLinkMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind always receives the bare root. When attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_live_zego_link_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveZegoLinkMicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fakeMic;
      View fakeMic = rootView.findViewById(id);
      if (fakeMic == null) {
        break missingId;
      }

      id = R.id.layLinkMic;
      LinearLayout layLinkMic = rootView.findViewById(id);
      if (layLinkMic == null) {
        break missingId;
      }

      id = R.id.link1;
      LiveZegoLinkMicView link1 = rootView.findViewById(id);
      if (link1 == null) {
        break missingId;
      }

      id = R.id.link2;
      LiveZegoLinkMicView link2 = rootView.findViewById(id);
      if (link2 == null) {
        break missingId;
      }

      // The decor container is the root itself, so no findViewById call or null check is needed.
      // The cast throws if the layout's root is some other type.
      ConstraintLayout renderLinkMicDecor = (ConstraintLayout) rootView;

      id = R.id.selfLink;
      LiveZegoLinkMicView selfLink = rootView.findViewById(id);
      if (selfLink == null) {
        break missingId;
      }

      return new FragmentLiveZegoLinkMicBinding((ConstraintLayout) rootView, fakeMic, layLinkMic,
          link1, link2, renderLinkMicDecor, selfLink);
    }
    // Reached only through a break; id still holds the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
