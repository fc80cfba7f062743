/*
 * Binds a layout inflated into a caller's parent, exposing a ConstraintLayout, two TextViews and
 * two ImageViews. inflate requires a non-null parent, adds the content to it and binds against
 * that parent, which becomes the root that getRoot returns. bind looks up five ids in field order
 * and throws on the first missing one, naming its resource. The container and info ids come from
 * other libraries' R classes.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

import java.util.Objects;

public final class LayoutLiveAnimLevelTypeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView levelTypeLevel;

  @NonNull
  public final ImageView lvIcon;

  @NonNull
  public final ImageView star;

  private LayoutLiveAnimLevelTypeBinding(@NonNull View rootView,
      @NonNull ConstraintLayout container, @NonNull TextView info,
      @NonNull TextView levelTypeLevel, @NonNull ImageView lvIcon, @NonNull ImageView star) {
    this.rootView = rootView;
    this.container = container;
    this.info = info;
    this.levelTypeLevel = levelTypeLevel;
    this.lvIcon = lvIcon;
    this.star = star;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAnimLevelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, this overload attaches the inflated content to it.
    inflater.inflate(R.layout.layout_live_anim_level_type, parent);
    // The parent serves as root, so every lookup searches its entire subtree.
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveAnimLevelTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // These first two ids come from other libraries' R classes; the layout must declare them.
      ConstraintLayout container = rootView.findViewById(com.faceunity.R.id.container);
      if (container == null) {
        id = com.faceunity.R.id.container;
        break missingId;
      }

      TextView info = rootView.findViewById(com.lihang.R.id.info);
      if (info == null) {
        id = com.lihang.R.id.info;
        break missingId;
      }

      TextView levelTypeLevel = rootView.findViewById(R.id.levelTypeLevel);
      if (levelTypeLevel == null) {
        id = R.id.levelTypeLevel;
        break missingId;
      }

      ImageView lvIcon = rootView.findViewById(R.id.lvIcon);
      if (lvIcon == null) {
        id = R.id.lvIcon;
        break missingId;
      }

      ImageView star = rootView.findViewById(R.id.star);
      if (star == null) {
        id = R.id.star;
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new LayoutLiveAnimLevelTypeBinding(rootView, container, info, levelTypeLevel, lvIcon,
          star);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
