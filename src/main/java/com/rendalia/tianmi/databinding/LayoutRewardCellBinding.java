/*
 * Binds the four views of a reward cell, an image, its border image and two text views, to a
 * caller-supplied parent. inflate adds the layout's children directly into that parent and then
 * binds the parent, so the parent becomes the root. bind looks the IDs up in order and throws
 * naming the first one it cannot find.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

import java.util.Objects;

public final class LayoutRewardCellBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBorder;

  @NonNull
  public final TextView subValueView;

  @NonNull
  public final TextView valueView;

  private LayoutRewardCellBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull ImageView imageBorder, @NonNull TextView subValueView,
      @NonNull TextView valueView) {
    this.rootView = rootView;
    this.image = image;
    this.imageBorder = imageBorder;
    this.subValueView = subValueView;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardCellBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", since both the inflation and the
    // lookups below need it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated children to
    // parent, so the returned view is ignored.
    inflater.inflate(R.layout.layout_reward_cell, parent);
    // Binding parent rather than an inflated root lets the lookups find the children that were
    // just added to it.
    return bind(parent);
  }

  @NonNull
  public static LayoutRewardCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID comes from the com.lihang package's R class rather than the app's own R, so the
      // view must carry that resource ID to be found.
      id = com.lihang.R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageBorder;
      ImageView imageBorder = rootView.findViewById(id);
      if (imageBorder == null) {
        break missingId;
      }

      id = R.id.subValueView;
      TextView subValueView = rootView.findViewById(id);
      if (subValueView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = rootView.findViewById(id);
      if (valueView == null) {
        break missingId;
      }

      return new LayoutRewardCellBinding(rootView, image, imageBorder, subValueView, valueView);
    }
    // Example: if image and imageBorder are found but subValueView is not, id holds
    // R.id.subValueView and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
