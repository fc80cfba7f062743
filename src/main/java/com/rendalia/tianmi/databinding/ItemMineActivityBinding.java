/*
 * Binds the mine-activity item layout: a banner RoundedImageView plus name and time TextViews. The
 * views come either from a fresh inflate of R.layout.item_mine_activity or from an existing view
 * passed to bind. inflate always ends in bind, so both paths share the same missing-view check and
 * the same exception.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMineActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView imgBanner;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  /**
   * Only bind calls this, after all three lookups have returned non-null.
   */
  private ItemMineActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView imgBanner, @NonNull TextView txtName, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgBanner = imgBanner;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout_ attributes. Passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is imgBanner, txtName, txtTime. If imgBanner is missing, the other two are never
    // searched.
    missingId: {
      id = R.id.imgBanner;
      RoundedImageView imgBanner = rootView.findViewById(id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails.
      return new ItemMineActivityBinding((ConstraintLayout) rootView, imgBanner, txtName, txtTime);
    }
    // Converts the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
