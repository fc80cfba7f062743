package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binds the layout_dynamic_head layout, which holds an SVGAImageView for animated content and two
 * ImageViews under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * looks up the three ids in order and builds the binding, or throws with the first missing id's
 * name.
 */
public final class LayoutDynamicHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView imgDynamicHeadSvga;

  @NonNull
  public final ImageView imgDynamicHeadUrl;

  @NonNull
  public final ImageView imgStaticHeadUrl;

  /**
   * Called only by bind once all three views have been found.
   */
  private LayoutDynamicHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView imgDynamicHeadSvga, @NonNull ImageView imgDynamicHeadUrl,
      @NonNull ImageView imgStaticHeadUrl) {
    this.rootView = rootView;
    this.imgDynamicHeadSvga = imgDynamicHeadSvga;
    this.imgDynamicHeadUrl = imgDynamicHeadUrl;
    this.imgStaticHeadUrl = imgStaticHeadUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDynamicHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDynamicHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; with attachToParent true the root is added to parent here, so parent
    // cannot be null.
    View root = inflater.inflate(R.layout.layout_dynamic_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDynamicHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If imgDynamicHeadUrl is missing, id is left at R.id.imgDynamicHeadUrl and imgStaticHeadUrl
    // is skipped.
    missingId: {
      id = R.id.imgDynamicHeadSvga;
      SVGAImageView imgDynamicHeadSvga = rootView.findViewById(id);
      if (imgDynamicHeadSvga == null) {
        break missingId;
      }

      id = R.id.imgDynamicHeadUrl;
      ImageView imgDynamicHeadUrl = rootView.findViewById(id);
      if (imgDynamicHeadUrl == null) {
        break missingId;
      }

      id = R.id.imgStaticHeadUrl;
      ImageView imgStaticHeadUrl = rootView.findViewById(id);
      if (imgStaticHeadUrl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutDynamicHeadBinding((ConstraintLayout) rootView, imgDynamicHeadSvga,
          imgDynamicHeadUrl, imgStaticHeadUrl);
    }
    // Reports the missing id by its full resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
