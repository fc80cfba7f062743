/*
 * Binds the views of the dialog_exposurecard_desc layout (two ImageViews, a HorizontalProgressView
 * and a WebView) to typed public fields. Inflation through either inflate overload ends in bind,
 * which looks up the four children by id in order and throws at the first one missing, so a
 * returned binding has no null fields.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.HorizontalProgressView;

public final class DialogExposurecardDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRoomTopCardDescBack;

  @NonNull
  public final ImageView imgRoomTopCardDescClose;

  @NonNull
  public final HorizontalProgressView loadingProgress;

  /**
   * The WebView is only looked up here; nothing in this class configures or loads it.
   */
  @NonNull
  public final WebView webView;

  private DialogExposurecardDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgRoomTopCardDescBack, @NonNull ImageView imgRoomTopCardDescClose,
      @NonNull HorizontalProgressView loadingProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgRoomTopCardDescBack = imgRoomTopCardDescBack;
    this.imgRoomTopCardDescClose = imgRoomTopCardDescClose;
    this.loadingProgress = loadingProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExposurecardDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are left for whoever adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExposurecardDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent, if given, only shapes the root's layout params, and
    // attaching is done below on request.
    View root = inflater.inflate(R.layout.dialog_exposurecard_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExposurecardDescBinding bind(@NonNull View rootView) {
    // id tracks the id of the current lookup so the exception below can name it.
    int id;
    missingId: {
      id = R.id.imgRoomTopCardDescBack;
      ImageView imgRoomTopCardDescBack = rootView.findViewById(id);
      if (imgRoomTopCardDescBack == null) {
        break missingId;
      }

      id = R.id.imgRoomTopCardDescClose;
      ImageView imgRoomTopCardDescClose = rootView.findViewById(id);
      if (imgRoomTopCardDescClose == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      HorizontalProgressView loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new DialogExposurecardDescBinding((ConstraintLayout) rootView, imgRoomTopCardDescBack,
          imgRoomTopCardDescClose, loadingProgress, webView);
    }
    // A layout without webView, for example, reaches this line with id equal to R.id.webView and
    // reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
