/*
 * Wraps the anchor_task_layout layout and holds five required children, four as plain View and one
 * RecyclerView. inflate creates the layout and hands its root to bind, which looks up each child
 * by id. bind then returns the immutable binding, or throws on the first id it cannot find.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for anchor_task_layout. */
public final class AnchorTaskLayoutBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backIv;

  @NonNull
  public final View bg;

  @NonNull
  public final View fitsSys;

  @NonNull
  public final View pageBg;

  /**
   * Must be a RecyclerView, since the lookup result is cast to this type.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private AnchorTaskLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View backIv, @NonNull View bg, @NonNull View fitsSys, @NonNull View pageBg, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bg = bg;
    this.fitsSys = fitsSys;
    this.pageBg = pageBg;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnchorTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnchorTaskLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only contributes layout params. This call always returns the layout root.
    View root = inflater.inflate(R.layout.anchor_task_layout, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnchorTaskLayoutBinding bind(@NonNull View rootView) {
    // Tracks the last attempted id for the error message.
    int id;
    missingId: {
      // The lookups run in this order. For example, a layout that has backIv but lacks bg exits
      // with id equal to R.id.bg.
      id = R.id.backIv;
      View backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      View fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.pageBg;
      View pageBg = ViewBindings.findChildViewById(rootView, id);
      if (pageBg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All five views were found, so every constructor argument is non-null.
      return new AnchorTaskLayoutBinding((ConstraintLayout) rootView, backIv, bg, fitsSys, pageBg, recyclerView);
    }
    // Turns the missing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
