/*
 * Binds the single voice image of the pressed-view layout under a ConstraintLayout root. Inflation
 * is unattached, with an optional explicit add to parent. bind throws naming imgv_voice if that
 * view is absent.
 */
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

public final class LayoutPressedViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgvVoice;

  private LayoutPressedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgvVoice) {
    this.rootView = rootView;
    this.imgvVoice = imgvVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPressedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no container-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPressedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so addView below does the attaching; parent only shapes the
    // root's layout parameters here.
    View root = inflater.inflate(R.layout.layout_pressed_view, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPressedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgv_voice;
      ImageView imgvVoice = rootView.findViewById(id);
      if (imgvVoice == null) {
        break missingId;
      }

      // Reached only when imgv_voice was found; the cast requires rootView to be the layout's
      // ConstraintLayout root.
      return new LayoutPressedViewBinding((ConstraintLayout) rootView, imgvVoice);
    }
    // Only one lookup exists, so id here is always R.id.imgv_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
