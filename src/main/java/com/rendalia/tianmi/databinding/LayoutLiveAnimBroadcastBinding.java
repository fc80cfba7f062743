/*
 * Binds a layout whose children are inflated straight into a caller-supplied parent, so the parent
 * itself becomes the binding's root and getRoot returns it typed only as View. inflate demands a
 * non-null parent, adds the layout's content to it, then runs bind on that parent, which searches
 * the parent's whole subtree for six views by id. Any view not found ends binding with an
 * exception naming its resource. Three of the ids come from other libraries' R classes, and the
 * marquee text view is the app's own TextMarqueeView type.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.TextMarqueeView;

import java.util.Objects;

public final class LayoutLiveAnimBroadcastBinding implements ViewBinding {
  /**
   * Held as plain View because the root is whatever parent the content was inflated into, not a
   * view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBg;

  @NonNull
  public final TextMarqueeView infoBeen;

  @NonNull
  public final ImageView rightIcon;

  private LayoutLiveAnimBroadcastBinding(@NonNull View rootView,
      @NonNull ImageView backgroundView, @NonNull ConstraintLayout container,
      @NonNull ImageView icon, @NonNull ImageView iconBg, @NonNull TextMarqueeView infoBeen,
      @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.container = container;
    this.icon = icon;
    this.iconBg = iconBg;
    this.infoBeen = infoBeen;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAnimBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before anything is
    // inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent because parent is non-null; its
    // return value is not needed since bind works from parent.
    inflater.inflate(R.layout.layout_live_anim_broadcast, parent);
    // findViewById returns the first match in the parent's subtree, so views with the same ids
    // already present in parent would be bound ahead of the newly added ones.
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveAnimBroadcastBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The checks run in field order and stop at the first miss, so only one missing id is ever
    // reported.
    missingId: {
      ImageView backgroundView = rootView.findViewById(R.id.backgroundView);
      if (backgroundView == null) {
        id = R.id.backgroundView;
        break missingId;
      }

      // container and icon use ids from other libraries' R classes; the layout must declare those
      // ids for the lookups to succeed.
      ConstraintLayout container = rootView.findViewById(com.faceunity.R.id.container);
      if (container == null) {
        id = com.faceunity.R.id.container;
        break missingId;
      }

      ImageView icon = rootView.findViewById(com.lihang.R.id.icon);
      if (icon == null) {
        id = com.lihang.R.id.icon;
        break missingId;
      }

      ImageView iconBg = rootView.findViewById(R.id.iconBg);
      if (iconBg == null) {
        id = R.id.iconBg;
        break missingId;
      }

      TextMarqueeView infoBeen = rootView.findViewById(R.id.infoBeen);
      if (infoBeen == null) {
        id = R.id.infoBeen;
        break missingId;
      }

      ImageView rightIcon = rootView.findViewById(R.id.rightIcon);
      if (rightIcon == null) {
        id = R.id.rightIcon;
        break missingId;
      }

      // No cast is applied, so any View type is accepted as the root.
      return new LayoutLiveAnimBroadcastBinding(rootView, backgroundView, container, icon, iconBg,
          infoBeen, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
