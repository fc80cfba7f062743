/*
 * Gives typed access to the dialog_live_pk_tip layout, which holds a back image, a divider, the
 * app's HorizontalProgressView, a title, a WebView and the FrameLayout named webContainer. The
 * inflate overloads inflate the layout and pass its root to bind, and bind also accepts a root
 * inflated elsewhere. bind finds each view by id in a fixed order and throws on the first one
 * missing, so no binding with a null field can be built.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.HorizontalProgressView;

public final class DialogLivePkTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View line;

  @NonNull
  public final HorizontalProgressView loadingProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView web;

  @NonNull
  public final FrameLayout webContainer;

  private DialogLivePkTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull View line, @NonNull HorizontalProgressView loadingProgress,
      @NonNull TextView title, @NonNull WebView web, @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.back = back;
    this.line = line;
    this.loadingProgress = loadingProgress;
    this.title = title;
    this.web = web;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivePkTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivePkTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; a supplied parent still sets the
    // layout params type.
    View root = inflater.inflate(R.layout.dialog_live_pk_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivePkTipBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup stores its id and breaks out to the throw, skipping every later lookup and the
    // constructor.
    missingId: {
      ImageView back = (ImageView) rootView.findViewById(R.id.back);
      if (back == null) {
        id = R.id.back;
        break missingId;
      }

      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      // The cast requires the layout to declare the app's HorizontalProgressView class under this
      // id, or ClassCastException follows.
      HorizontalProgressView loadingProgress = (HorizontalProgressView) rootView.findViewById(R.id.loadingProgress);
      if (loadingProgress == null) {
        id = R.id.loadingProgress;
        break missingId;
      }

      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      // findViewById searches the whole subtree, so web is found wherever it sits under the root.
      WebView web = (WebView) rootView.findViewById(R.id.web);
      if (web == null) {
        id = R.id.web;
        break missingId;
      }

      FrameLayout webContainer = (FrameLayout) rootView.findViewById(R.id.webContainer);
      if (webContainer == null) {
        id = R.id.webContainer;
        break missingId;
      }

      // The root is cast last, once every child lookup has passed.
      return new DialogLivePkTipBinding((ConstraintLayout) rootView, back, line, loadingProgress,
          title, web, webContainer);
    }
    // Looks up the resource name of the stored id, such as one ending in id/web, to name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
