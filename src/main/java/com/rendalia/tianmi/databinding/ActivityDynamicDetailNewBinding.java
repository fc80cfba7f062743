/*
 * Holds the four required views of activity_dynamic_detail_new over its ConstraintLayout root:
 * imgDynamicDetailsBack, localVideoView, a RecyclerView and a SwipeRefreshLayout. inflate()
 * creates the layout and bind() finds the views in that order. It builds the binding, or throws
 * with the resource name of the first missing one.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for activity_dynamic_detail_new. */
public final class ActivityDynamicDetailNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View imgDynamicDetailsBack;

  /**
   * Only a View here, so a view of any class under this id passes bind(); callers that need the
   * video view's own methods must cast.
   */
  @NonNull
  public final View localVideoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private; only bind() calls it.
   */
  private ActivityDynamicDetailNewBinding(@NonNull ConstraintLayout rootView, @NonNull View imgDynamicDetailsBack, @NonNull View localVideoView, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imgDynamicDetailsBack = imgDynamicDetailsBack;
    this.localVideoView = localVideoView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes the new root the return value; attaching happens below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailNewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run inside this labeled block; a break skips the return and reaches the throw
    // below.
    missingId: {
      id = R.id.imgDynamicDetailsBack;
      View imgDynamicDetailsBack = ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicDetailsBack == null) {
        break missingId;
      }

      id = R.id.localVideoView;
      // With the plain View type no cast can fail here; the only failure is absence.
      View localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root given to bind() must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityDynamicDetailNewBinding((ConstraintLayout) rootView, imgDynamicDetailsBack, localVideoView, recyclerView, refreshLayout);
    }
    // Example: if recyclerView is missing, id is R.id.recyclerView here and refreshLayout is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
