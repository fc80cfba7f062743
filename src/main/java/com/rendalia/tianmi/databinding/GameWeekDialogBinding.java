/*
 * Wraps the game_week_dialog layout with direct references to its backIv, emptyText, loading and
 * recyclerView children. The inflate overloads inflate the layout unattached, optionally add it to
 * a parent, and delegate to bind. bind resolves the four children in a fixed order and fails on
 * the first one not found.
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

/** Binding for game_week_dialog. */
public final class GameWeekDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backIv;

  @NonNull
  public final View emptyText;

  @NonNull
  public final View loading;

  @NonNull
  public final RecyclerView recyclerView;

  private GameWeekDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View backIv, @NonNull View emptyText, @NonNull View loading, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.emptyText = emptyText;
    this.loading = loading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameWeekDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form passes a null parent, so the root gets no parent-derived layout
    // params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameWeekDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is deferred to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.game_week_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameWeekDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backIv;
      View backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.emptyText;
      View emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so the result is cast to RecyclerView on assignment. A view
      // with this ID of another type throws ClassCastException here rather than at use.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast means the layout's top element must be a ConstraintLayout, otherwise bind
      // throws ClassCastException.
      return new GameWeekDialogBinding((ConstraintLayout) rootView, backIv, emptyText, loading, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
