/*
 * Binds fragment_photo_viewer, whose entire layout is a single ImageView with no child IDs to look
 * up. inflate produces that view and bind simply casts and stores it as the root.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.rendalia.tianmi.R;

/** Binding for fragment_photo_viewer. */
public final class FragmentPhotoViewerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private FragmentPhotoViewerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoViewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_photo_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoViewerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, this explicit check gives a null argument a named
    // NullPointerException. A root that is not an ImageView throws ClassCastException on the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentPhotoViewerBinding((ImageView) rootView);
  }
}
