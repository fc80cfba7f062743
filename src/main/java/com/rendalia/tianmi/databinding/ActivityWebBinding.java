/*
 * Wraps the activity_web layout and holds nine required child views found by id, among them a
 * WebView and a HorizontalProgressView. The layout root is also exposed through the public
 * rootView field. inflate creates the layout and passes its root to bind, which looks up each
 * child in order. bind then constructs the binding or throws, naming the first missing id. All
 * fields are final and set only through the private constructor.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.HorizontalProgressView;

/** Binding for activity_web. */
public final class ActivityWebBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root separate from the public rootView field. bind
   * passes the same cast root into both, so they always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View btnAlbum;

  @NonNull
  public final View btnCamera;

  @NonNull
  public final ImageView fit;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final HorizontalProgressView loadingProgress;

  /**
   * Not looked up by id. bind fills it with the root view it was given, the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View stickyFlag;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull ConstraintLayout rootView_, @NonNull View btnAlbum, @NonNull View btnCamera, @NonNull ImageView fit, @NonNull ImageView ivLeft, @NonNull HorizontalProgressView loadingProgress, @NonNull ConstraintLayout rootView, @NonNull View stickyFlag, @NonNull View toolbar, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView_ = rootView_;
    this.btnAlbum = btnAlbum;
    this.btnCamera = btnCamera;
    this.fit = fit;
    this.ivLeft = ivLeft;
    this.loadingProgress = loadingProgress;
    this.rootView = rootView;
    this.stickyFlag = stickyFlag;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView_, which is identical to the public rootView field.
    return rootView_;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. The parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Keeps the id being searched for, so the code after the block can report it.
    int id;
    missingId: {
      // The id R.id.btn_album fills the field btnAlbum. The id names and field names differ in
      // form, so search by the id when editing the layout.
      id = R.id.btn_album;
      View btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      View btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.fit;
      ImageView fit = ViewBindings.findChildViewById(rootView, id);
      if (fit == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      // The found view is cast to the app's HorizontalProgressView, so the layout must use that
      // class under this id.
      HorizontalProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.stickyFlag;
      View stickyFlag = ViewBindings.findChildViewById(rootView, id);
      if (stickyFlag == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast twice to fill both rootView_ and rootView. If the root is not a
      // ConstraintLayout, this throws ClassCastException.
      return new ActivityWebBinding((ConstraintLayout) rootView, btnAlbum, btnCamera, fit, ivLeft, loadingProgress, (ConstraintLayout) rootView, stickyFlag, toolbar, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown after the labeled block exits early. The message carries the resource name of the id
    // that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
