/*
 * Binds four views of the layout_live_lucky layout, which is inflated straight into a caller's
 * container. inflate adds the layout's views to parent and then binds parent itself, so getRoot
 * returns the caller's ViewGroup rather than a new view. bind can also be called on any view whose
 * tree already holds these IDs.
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

public final class LayoutLiveLuckyBinding implements ViewBinding {
  /**
   * Plain View rather than a layout type, because the root is whatever container the caller
   * passed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView get;

  private LayoutLiveLuckyBinding(@NonNull View rootView, @NonNull TextView count,
      @NonNull TextView countdown, @NonNull ImageView cover, @NonNull ImageView get) {
    this.rootView = rootView;
    this.count = count;
    this.countdown = countdown;
    this.cover = cover;
    this.get = get;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check fails fast with the message "parent"
    // before anything is inflated; this layout cannot be inflated without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the inflated views to parent, and bind
    // then searches all of parent. If parent already holds a view with one of these IDs that is
    // reached first, that view is bound instead.
    inflater.inflate(R.layout.layout_live_lucky, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveLuckyBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the first missing ID; with count and
    // countdown present but cover absent, the message names R.id.cover.
    missingId: {
      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = rootView.findViewById(id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.get;
      ImageView get = rootView.findViewById(id);
      if (get == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new LayoutLiveLuckyBinding(rootView, count, countdown, cover, get);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
