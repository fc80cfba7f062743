/*
 * Holds typed references to the views of the item_cover_select layout. Both inflate overloads end
 * in bind, which looks up the check, play and video image views by id in that order and pairs them
 * with the root. The root itself also fills squareVideoItem, so that field and getRoot return one
 * object. A missing child makes bind throw, so a partly filled binding is never returned.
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

public final class ItemCoverSelectBinding implements ViewBinding {
  @NonNull
  private final CusSquareViewLayoutWidgetsManager rootView;

  @NonNull
  public final ImageView imgvCheck;

  @NonNull
  public final ImageView imgvPlay;

  @NonNull
  public final ShapeableImageView imgvVideo;

  /**
   * Not a separate child: bind fills it with the same cast root view that getRoot returns.
   */
  @NonNull
  public final CusSquareViewLayoutWidgetsManager squareVideoItem;

  private ItemCoverSelectBinding(@NonNull CusSquareViewLayoutWidgetsManager rootView,
      @NonNull ImageView imgvCheck, @NonNull ImageView imgvPlay,
      @NonNull ShapeableImageView imgvVideo,
      @NonNull CusSquareViewLayoutWidgetsManager squareVideoItem) {
    this.rootView = rootView;
    this.imgvCheck = imgvCheck;
    this.imgvPlay = imgvPlay;
    this.imgvVideo = imgvVideo;
    this.squareVideoItem = squareVideoItem;
  }

  @Override
  @NonNull
  public CusSquareViewLayoutWidgetsManager getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoverSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoverSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching is left
    // to the addView below. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cover_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoverSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgv_check;
      ImageView imgvCheck = rootView.findViewById(id);
      if (imgvCheck == null) {
        break missingId;
      }

      id = R.id.imgv_play;
      ImageView imgvPlay = rootView.findViewById(id);
      if (imgvPlay == null) {
        break missingId;
      }

      id = R.id.imgv_video;
      ShapeableImageView imgvVideo = rootView.findViewById(id);
      if (imgvVideo == null) {
        break missingId;
      }

      // The layout root must be a CusSquareViewLayoutWidgetsManager, otherwise this cast throws
      // ClassCastException.
      CusSquareViewLayoutWidgetsManager squareVideoItem = (CusSquareViewLayoutWidgetsManager) rootView;

      return new ItemCoverSelectBinding((CusSquareViewLayoutWidgetsManager) rootView, imgvCheck,
          imgvPlay, imgvVideo, squareVideoItem);
    }
    // id still holds the lookup that broke out, e.g. imgv_play if the check view exists but the
    // play view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
