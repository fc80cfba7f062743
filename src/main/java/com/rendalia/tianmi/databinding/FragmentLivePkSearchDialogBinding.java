/*
 * Binds the search dialog layout: an EditText input with clear and submit images, a title, a top
 * view, and a RecyclerView with its RefreshLayout. Both inflate methods end in bind, which
 * resolves the seven children in field order and constructs the binding only when all exist. If
 * one is missing, bind throws a NullPointerException naming it; the root must also be a
 * ConstraintLayout. The fields are final and non-null, so callers read them without checks.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.RefreshLayout;

public final class FragmentLivePkSearchDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clear;

  /**
   * An EditText, so bind fails with ClassCastException if the view with id input is a plain
   * TextView or another type.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final ImageView submit;

  @NonNull
  public final TextView title;

  /**
   * Declared as View, so any widget type carrying this id satisfies bind.
   */
  @NonNull
  public final View top;

  private FragmentLivePkSearchDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clear, @NonNull EditText input, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull ImageView submit, @NonNull TextView title,
      @NonNull View top) {
    this.rootView = rootView;
    this.clear = clear;
    this.input = input;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.submit = submit;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePkSearchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, leaving placement and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePkSearchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params that fit the parent; a true
    // attachToParent also needs parent non-null for addView.
    View root = inflater.inflate(R.layout.fragment_live_pk_search_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePkSearchDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id keeps the last lookup, so if clear and input exist but recyclerView does not, the error
    // names recyclerView and the remaining four are not searched.
    missingId: {
      id = R.id.clear;
      ImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      ImageView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, else ClassCastException.
      return new FragmentLivePkSearchDialogBinding((ConstraintLayout) rootView, clear, input,
          recyclerView, refreshLayout, submit, title, top);
    }
    // Reached only by a break; the block returns once all seven lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
