/*
 * Binds the item_picture layout, whose root is a CusSquareViewLayoutWidgetsManager holding a
 * RoundedImageView. bind looks up the image by id. It exposes the root twice: privately as the
 * result of getRoot and publicly as squareLayoutItem.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.imagegallery.CusSquareViewLayoutWidgetsManager;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemPictureBinding implements ViewBinding {
  @NonNull
  private final CusSquareViewLayoutWidgetsManager rootView;

  @NonNull
  public final RoundedImageView iv;

  @NonNull
  public final CusSquareViewLayoutWidgetsManager squareLayoutItem;

  private ItemPictureBinding(@NonNull CusSquareViewLayoutWidgetsManager rootView,
      @NonNull RoundedImageView iv,
      @NonNull CusSquareViewLayoutWidgetsManager squareLayoutItem) {
    this.rootView = rootView;
    this.iv = iv;
    this.squareLayoutItem = squareLayoutItem;
  }

  @Override
  @NonNull
  public CusSquareViewLayoutWidgetsManager getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is deferred to the explicit addView.
    View root = inflater.inflate(R.layout.item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv;
      // findViewById searches the root and its descendants; a null result jumps to the error path.
      RoundedImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // Not a lookup: the root is reused, so this cast and the one below always yield the same
      // object.
      CusSquareViewLayoutWidgetsManager squareLayoutItem = (CusSquareViewLayoutWidgetsManager) rootView;

      return new ItemPictureBinding((CusSquareViewLayoutWidgetsManager) rootView, iv,
          squareLayoutItem);
    }
    // Reached only when iv is absent, so the message always carries the resource name of R.id.iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
