/*
 * Binds the fragment_live_active_dialog layout to typed fields: a ConstraintLayout root, the close
 * image, an app HorizontalProgressView, a plain View, a FrameLayout container, a ProgressBar and a
 * WebView. inflate produces the root and hands it to bind, which resolves the six children by ID
 * in a fixed order and throws NullPointerException naming the first missing one. The binding only
 * stores references; it does not configure the WebView or any other view.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.HorizontalProgressView;

public final class FragmentLiveActiveDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final HorizontalProgressView loadingProgress;

  /**
   * Typed as plain View, so any view class under R.id.webBg satisfies the lookup.
   */
  @NonNull
  public final View webBg;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final ProgressBar webLoading;

  @NonNull
  public final WebView webView;

  private FragmentLiveActiveDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull HorizontalProgressView loadingProgress, @NonNull View webBg,
      @NonNull FrameLayout webContainer, @NonNull ProgressBar webLoading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.close = close;
    this.loadingProgress = loadingProgress;
    this.webBg = webBg;
    this.webContainer = webContainer;
    this.webLoading = webLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveActiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveActiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached during inflation so that the root is returned; attaching, if requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_active_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveActiveDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      // The assignment casts to HorizontalProgressView, so a view of another class under this ID
      // throws ClassCastException rather than the missing-ID error.
      HorizontalProgressView loadingProgress = rootView.findViewById(id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.webBg;
      View webBg = rootView.findViewById(id);
      if (webBg == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.webLoading;
      ProgressBar webLoading = rootView.findViewById(id);
      if (webLoading == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new FragmentLiveActiveDialogBinding((ConstraintLayout) rootView, close,
          loadingProgress, webBg, webContainer, webLoading, webView);
    }
    // Example: if webContainer is absent, id was set to R.id.webContainer just before the break,
    // so webLoading and webView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
