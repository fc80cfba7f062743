/*
 * Binds five ImageView fields, image1 to image5, from the layout_live_panel_float_menu2 layout,
 * which inflate places directly into a caller-supplied container. The container itself becomes the
 * binding's root, so getRoot returns the caller's ViewGroup, and bind searches that whole
 * container for the five IDs. A missing ID stops the search and is reported by name in a
 * NullPointerException.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class LayoutLivePanelFloatMenu2Binding implements ViewBinding {
  /**
   * The caller's container when created through inflate; kept as a plain View so bind accepts any
   * root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  private LayoutLivePanelFloatMenu2Binding(@NonNull View rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePanelFloatMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard, because @NonNull alone does not stop a null argument; it throws with the
    // message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the layout's views to parent;
    // binding parent afterwards means lookups cover every child of parent, including any that
    // existed before.
    inflater.inflate(R.layout.layout_live_panel_float_menu2, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLivePanelFloatMenu2Binding bind(@NonNull View rootView) {
    int id;
    // The five images are found in order, and id is set before each lookup. If image4 is the only
    // one missing, the break leaves id at R.id.image4 and the exception names it.
    missingId: {
      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      ImageView image5 = rootView.findViewById(id);
      if (image5 == null) {
        break missingId;
      }

      // No cast is made, so the root may be any View type.
      return new LayoutLivePanelFloatMenu2Binding(rootView, image1, image2, image3, image4, image5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
