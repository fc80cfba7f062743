/*
 * Binds a layout that is inflated directly into a caller's parent, making that parent the
 * binding's root. inflate rejects a null parent, adds the layout's content to it and then calls
 * bind on the parent, which looks up five views by id across the parent's subtree. The first view
 * that cannot be found stops binding with an exception naming its resource. The fields mirror
 * those of the broadcast layout's binding except that there is no rightIcon.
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

public final class LayoutLiveAnimGuardBinding implements ViewBinding {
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

  private LayoutLiveAnimGuardBinding(@NonNull View rootView, @NonNull ImageView backgroundView,
      @NonNull ConstraintLayout container, @NonNull ImageView icon, @NonNull ImageView iconBg,
      @NonNull TextMarqueeView infoBeen) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.container = container;
    this.icon = icon;
    this.iconBg = iconBg;
    this.infoBeen = infoBeen;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveAnimGuardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException labelled
    // "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent this overload attaches the inflated content to it.
    inflater.inflate(R.layout.layout_live_anim_guard, parent);
    // Binding against parent means lookups see every view under it, not just the ones just
    // inflated.
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveAnimGuardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      ImageView backgroundView = rootView.findViewById(R.id.backgroundView);
      if (backgroundView == null) {
        id = R.id.backgroundView;
        break missingId;
      }

      // These two ids come from other libraries' R classes rather than the app's own.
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

      // The root is stored as given, with no type check beyond being a View.
      return new LayoutLiveAnimGuardBinding(rootView, backgroundView, container, icon, iconBg,
          infoBeen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
