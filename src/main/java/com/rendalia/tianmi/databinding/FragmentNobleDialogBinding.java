/*
 * Binds the fragment_noble_dialog layout, exposing its ConstraintLayout root and four child views
 * as typed final fields. inflate creates the tree and passes it to bind. bind checks the ids flag,
 * iv_left, outside and vip_frame in that order and throws naming the first one that is absent.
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

public final class FragmentNobleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as outside is, so bind checks only that these ids exist and not what
   * class the views are.
   */
  @NonNull
  public final View flag;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final View outside;

  @NonNull
  public final FrameLayout vipFrame;

  /**
   * Only bind calls this private constructor, and only after all four lookups have returned
   * non-null views.
   */
  private FragmentNobleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View flag,
      @NonNull ImageView ivLeft, @NonNull View outside, @NonNull FrameLayout vipFrame) {
    this.rootView = rootView;
    this.flag = flag;
    this.ivLeft = ivLeft;
    this.outside = outside;
    this.vipFrame = vipFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNobleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNobleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_noble_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNobleDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break jumps straight to the throw. If flag and iv_left are found but outside is not, id
    // still equals R.id.outside and the exception names it.
    missingId: {
      id = R.id.flag;
      View flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.outside;
      View outside = rootView.findViewById(id);
      if (outside == null) {
        break missingId;
      }

      id = R.id.vip_frame;
      FrameLayout vipFrame = rootView.findViewById(id);
      if (vipFrame == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException at this point.
      return new FragmentNobleDialogBinding((ConstraintLayout) rootView, flag, ivLeft, outside,
          vipFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
