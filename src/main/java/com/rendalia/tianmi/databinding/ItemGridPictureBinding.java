/*
 * Binds the item_grid_picture layout, whose root is the app's CusSquareViewLayoutWidgetsManager.
 * The root holds a check image and a ShapeableImageView. inflate creates the layout and hands it
 * to bind. bind finds imgv_check and iv, reuses the root itself as squareLayoutItem, and builds
 * the binding. A missing child makes bind throw NullPointerException naming the first absent id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.imagegallery.CusSquareViewLayoutWidgetsManager;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGridPictureBinding implements ViewBinding {
  @NonNull
  private final CusSquareViewLayoutWidgetsManager rootView;

  @NonNull
  public final ImageView imgvCheck;

  @NonNull
  public final ShapeableImageView iv;

  /**
   * Refers to the same object that getRoot returns, since bind fills it by casting rootView rather
   * than by a lookup.
   */
  @NonNull
  public final CusSquareViewLayoutWidgetsManager squareLayoutItem;

  private ItemGridPictureBinding(@NonNull CusSquareViewLayoutWidgetsManager rootView,
      @NonNull ImageView imgvCheck, @NonNull ShapeableImageView iv,
      @NonNull CusSquareViewLayoutWidgetsManager squareLayoutItem) {
    this.rootView = rootView;
    this.imgvCheck = imgvCheck;
    this.iv = iv;
    this.squareLayoutItem = squareLayoutItem;
  }

  @Override
  @NonNull
  public CusSquareViewLayoutWidgetsManager getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item layout itself. When requested, addView attaches it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grid_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridPictureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // imgv_check is looked up before iv, so if both are absent only imgv_check is named.
    missingId: {
      id = R.id.imgv_check;
      ImageView imgvCheck = rootView.findViewById(id);
      if (imgvCheck == null) {
        break missingId;
      }

      id = R.id.iv;
      // Typed as the material library's ShapeableImageView, so a plain ImageView under iv makes
      // this assignment throw ClassCastException.
      ShapeableImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // Not looked up with findViewById and never null-checked: the root itself serves as this
      // field. The cast throws ClassCastException if the root is not a
      // CusSquareViewLayoutWidgetsManager.
      CusSquareViewLayoutWidgetsManager squareLayoutItem = (CusSquareViewLayoutWidgetsManager) rootView;

      // rootView is cast again for the private root field, so rootView and squareLayoutItem end up
      // as two references to one view.
      return new ItemGridPictureBinding((CusSquareViewLayoutWidgetsManager) rootView, imgvCheck, iv,
          squareLayoutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
