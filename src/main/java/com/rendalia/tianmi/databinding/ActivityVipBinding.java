/*
 * Binds the VIP layout's root, two ImageViews and a FrameLayout into final fields, and also
 * exposes the root a second time under the field root. inflate delegates to bind, which looks up
 * the three children by id and throws NullPointerException for the first one missing. The
 * FrameLayout is returned empty from here, so anything placed in it is added by the caller.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fit;

  @NonNull
  public final ImageView ivLeft;

  /**
   * root is not a looked-up child: bind assigns it from the cast rootView, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * vipFrame is a FrameLayout container and is otherwise untouched here.
   */
  @NonNull
  public final FrameLayout vipFrame;

  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fit,
      @NonNull ImageView ivLeft, @NonNull ConstraintLayout root, @NonNull FrameLayout vipFrame) {
    this.rootView = rootView;
    this.fit = fit;
    this.ivLeft = ivLeft;
    this.root = root;
    this.vipFrame = vipFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fit;
      ImageView fit = rootView.findViewById(id);
      if (fit == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      // There is no lookup or null check here, because this is the view that was passed in; a root
      // that is not a ConstraintLayout throws ClassCastException at this point, before vip_frame
      // is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.vip_frame;
      FrameLayout vipFrame = rootView.findViewById(id);
      if (vipFrame == null) {
        break missingId;
      }

      // fit, ivLeft and vipFrame are all non-null here, and rootView is cast once more for the
      // private root field.
      return new ActivityVipBinding((ConstraintLayout) rootView, fit, ivLeft, root, vipFrame);
    }
    // id holds vip_frame, iv_left or fit, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
