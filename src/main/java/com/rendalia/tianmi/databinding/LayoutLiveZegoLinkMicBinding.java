/*
 * Holds typed references to the thirteen views of the link-mic layout and creates them in one of
 * two ways: by inflating the layout straight into a caller's parent, or by searching an existing
 * view tree. inflate adds the layout's children to the parent and then passes the parent itself to
 * bind, so the binding's root is that parent and not a view the layout created. bind looks up
 * every ID in a fixed order. It either returns a binding with all fields set, or throws on the
 * first ID it cannot find, so no instance ever holds a null view.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

import java.util.Objects;

public final class LayoutLiveZegoLinkMicBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view reached bind; after inflate that is the
   * caller's parent group, not a root of a known class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView avatarConnecting;

  @NonNull
  public final View border;

  @NonNull
  public final ProgressBar linkLoading;

  @NonNull
  public final FrameLayout linkRender;

  @NonNull
  public final TextView memberId;

  @NonNull
  public final ConstraintLayout menu;

  @NonNull
  public final ImageView menuClose;

  @NonNull
  public final ImageView menuSwitchCamera;

  @NonNull
  public final ImageView menuToCamera;

  @NonNull
  public final ImageView menuToVoice;

  @NonNull
  public final TextView stateConnecting;

  @NonNull
  public final ImageView voiceAvatar;

  @NonNull
  public final ImageView voiceBackground;

  /**
   * Private, so the only way to get an instance in this file is through bind, which has already
   * checked every argument for null.
   */
  private LayoutLiveZegoLinkMicBinding(@NonNull View rootView, @NonNull ImageView avatarConnecting,
      @NonNull View border, @NonNull ProgressBar linkLoading, @NonNull FrameLayout linkRender,
      @NonNull TextView memberId, @NonNull ConstraintLayout menu, @NonNull ImageView menuClose,
      @NonNull ImageView menuSwitchCamera, @NonNull ImageView menuToCamera,
      @NonNull ImageView menuToVoice, @NonNull TextView stateConnecting,
      @NonNull ImageView voiceAvatar, @NonNull ImageView voiceBackground) {
    this.rootView = rootView;
    this.avatarConnecting = avatarConnecting;
    this.border = border;
    this.linkLoading = linkLoading;
    this.linkRender = linkRender;
    this.memberId = memberId;
    this.menu = menu;
    this.menuClose = menuClose;
    this.menuSwitchCamera = menuSwitchCamera;
    this.menuToCamera = menuToCamera;
    this.menuToVoice = menuToVoice;
    this.stateConnecting = stateConnecting;
    this.voiceAvatar = voiceAvatar;
    this.voiceBackground = voiceBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveZegoLinkMicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent here, failing with the message "parent", because the inflate call and
    // the lookups below both need a real parent to work on.
    Objects.requireNonNull(parent, "parent");
    // Given a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent, so the view this returns is ignored and the lookups run against parent.
    inflater.inflate(R.layout.layout_live_zego_link_mic, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveZegoLinkMicBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so that after a failed lookup the code below the
    // block knows which ID was absent.
    int id;
    // Labeled block: any failed lookup breaks straight to the throw, skipping the constructor; the
    // block never finishes normally because it ends in a return.
    missingId: {
      id = R.id.avatar_connecting;
      ImageView avatarConnecting = rootView.findViewById(id);
      if (avatarConnecting == null) {
        break missingId;
      }

      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.link_loading;
      ProgressBar linkLoading = rootView.findViewById(id);
      if (linkLoading == null) {
        break missingId;
      }

      id = R.id.link_render;
      FrameLayout linkRender = rootView.findViewById(id);
      if (linkRender == null) {
        break missingId;
      }

      id = R.id.member_id;
      TextView memberId = rootView.findViewById(id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.menu;
      ConstraintLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.menu_close;
      ImageView menuClose = rootView.findViewById(id);
      if (menuClose == null) {
        break missingId;
      }

      id = R.id.menu_switch_camera;
      ImageView menuSwitchCamera = rootView.findViewById(id);
      if (menuSwitchCamera == null) {
        break missingId;
      }

      id = R.id.menu_to_camera;
      ImageView menuToCamera = rootView.findViewById(id);
      if (menuToCamera == null) {
        break missingId;
      }

      id = R.id.menu_to_voice;
      ImageView menuToVoice = rootView.findViewById(id);
      if (menuToVoice == null) {
        break missingId;
      }

      id = R.id.stateConnecting;
      TextView stateConnecting = rootView.findViewById(id);
      if (stateConnecting == null) {
        break missingId;
      }

      id = R.id.voice_avatar;
      ImageView voiceAvatar = rootView.findViewById(id);
      if (voiceAvatar == null) {
        break missingId;
      }

      id = R.id.voice_background;
      ImageView voiceBackground = rootView.findViewById(id);
      if (voiceBackground == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new LayoutLiveZegoLinkMicBinding(rootView, avatarConnecting, border, linkLoading,
          linkRender, memberId, menu, menuClose, menuSwitchCamera, menuToCamera, menuToVoice,
          stateConnecting, voiceAvatar, voiceBackground);
    }
    // Example: if avatar_connecting and border are found but link_loading is not, id still holds
    // R.id.link_loading, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
