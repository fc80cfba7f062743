/*
 * Binds the single-text comment layout R.layout.item_dynamic_detail_comment. inflate builds the
 * tree and passes the root to bind, which finds tvConent and pairs it with the ConstraintLayout
 * root. If that child is absent, bind throws a NullPointerException carrying its resource name.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ItemDynamicDetailCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvConent;

  private ItemDynamicDetailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvConent) {
    this.rootView = rootView;
    this.tvConent = tvConent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent, when given, only provides layout params; the
    // addView below attaches when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dynamic_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, id can only ever hold R.id.tv_conent when the error path is
      // reached.
      id = R.id.tv_conent;
      TextView tvConent = rootView.findViewById(id);
      if (tvConent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemDynamicDetailCommentBinding((ConstraintLayout) rootView, tvConent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
