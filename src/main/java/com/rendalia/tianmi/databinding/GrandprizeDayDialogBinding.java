/*
 * Binds the grandprize_day_dialog layout, exposing backIv, giftView, giftViewName, moreIv and
 * recyclerView as typed final fields. inflate creates the layout without attaching it, adds it to
 * the parent on request, and hands it to bind. bind looks up the five children in order and throws
 * a NullPointerException naming the first missing ID.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for grandprize_day_dialog. */
public final class GrandprizeDayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, as is moreIv, so bind accepts any view class under these IDs.
   */
  @NonNull
  public final View backIv;

  @NonNull
  public final ImageView giftView;

  @NonNull
  public final TextView giftViewName;

  @NonNull
  public final View moreIv;

  @NonNull
  public final RecyclerView recyclerView;

  private GrandprizeDayDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View backIv, @NonNull ImageView giftView, @NonNull TextView giftViewName, @NonNull View moreIv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.giftView = giftView;
    this.giftViewName = giftViewName;
    this.moreIv = moreIv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrandprizeDayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrandprizeDayDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.grandprize_day_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrandprizeDayDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.backIv;
      View backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.giftView;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = R.id.giftViewName;
      TextView giftViewName = ViewBindings.findChildViewById(rootView, id);
      if (giftViewName == null) {
        break missingId;
      }

      id = R.id.moreIv;
      View moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup casts on assignment, so a view with this ID that is not a RecyclerView
      // throws ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new GrandprizeDayDialogBinding((ConstraintLayout) rootView, backIv, giftView, giftViewName, moreIv, recyclerView);
    }
    // Runs only after a break. The resource name, such as one ending in id/moreIv, makes the
    // message identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
