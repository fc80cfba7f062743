/*
 * Binds the item_picture_pager layout: a RelativeLayout root containing one
 * CusImageWidgetsTouchCustomLayout. inflate creates the tree and bind resolves that single child.
 * When the child is absent, bind fails with a NullPointerException that names its id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.imagegallery.CusImageWidgetsTouchCustomLayout;

public final class ItemPicturePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusImageWidgetsTouchCustomLayout ivTouchImage;

  private ItemPicturePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull CusImageWidgetsTouchCustomLayout ivTouchImage) {
    this.rootView = rootView;
    this.ivTouchImage = ivTouchImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicturePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicturePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the inflated root, which bind
    // expects, rather than the parent.
    View root = inflater.inflate(R.layout.item_picture_pager, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicturePagerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_touch_image;
      CusImageWidgetsTouchCustomLayout ivTouchImage = rootView.findViewById(id);
      if (ivTouchImage == null) {
        break missingId;
      }

      // The root cast runs after the child is found, so a root that is not a RelativeLayout fails
      // with ClassCastException instead.
      return new ItemPicturePagerBinding((RelativeLayout) rootView, ivTouchImage);
    }
    // Only iv_touch_image can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
