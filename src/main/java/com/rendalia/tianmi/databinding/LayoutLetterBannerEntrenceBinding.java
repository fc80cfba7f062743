/*
 * Binds a ConstraintLayout-rooted layout that shows an avatar ImageView, an inner ConstraintLayout
 * and two TextViews. Callers inflate it or bind an existing view, and bind checks each child in
 * turn, throwing with the resource name of the first one missing. Three ids come from this app's R
 * class, but tvTitle is resolved through another library's R class, so the layout must declare
 * that exact id for binding to succeed.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class LayoutLetterBannerEntrenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvAvatar;

  @NonNull
  public final ConstraintLayout letterBanner;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutLetterBannerEntrenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvAvatar, @NonNull ConstraintLayout letterBanner,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgvAvatar = imgvAvatar;
    this.letterBanner = letterBanner;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLetterBannerEntrenceBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to anything; the caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLetterBannerEntrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching is
    // decided by attachToParent below.
    View root = inflater.inflate(R.layout.layout_letter_banner_entrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLetterBannerEntrenceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order, so the first absent view is the only one named in the error.
    missingId: {
      ImageView imgvAvatar = rootView.findViewById(R.id.imgvAvatar);
      if (imgvAvatar == null) {
        id = R.id.imgvAvatar;
        break missingId;
      }

      ConstraintLayout letterBanner = rootView.findViewById(R.id.letterBanner);
      if (letterBanner == null) {
        id = R.id.letterBanner;
        break missingId;
      }

      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        id = R.id.tvContent;
        break missingId;
      }

      // This id belongs to another library's R class, so the failure message will show that
      // library's package in the resource name.
      TextView tvTitle = rootView.findViewById(io.rong.imkit.R.id.tv_title);
      if (tvTitle == null) {
        id = io.rong.imkit.R.id.tv_title;
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout or this cast throws.
      return new LayoutLetterBannerEntrenceBinding((ConstraintLayout) rootView, imgvAvatar,
          letterBanner, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
