/*
 * Binds the video-income list layout: three nested ConstraintLayouts, a back ImageView, a
 * RecyclerView, a RefreshLayout and four TextViews, ten children in all, plus the root. Both
 * inflate overloads inflate the layout and pass its root to bind. bind resolves each child by id
 * in field order, and the first one that is missing aborts the whole binding with a
 * NullPointerException. No listener, adapter or text is set here, so callers configure every view
 * after binding.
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

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.RefreshLayout;

public final class ActivityVideoIncomeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three ConstraintLayout children are exposed with their concrete type, so callers can use
   * ConstraintLayout-specific APIs on them without casting.
   */
  @NonNull
  public final ConstraintLayout conOrder1v1LogListFilter;

  @NonNull
  public final ConstraintLayout conOrder1v1LogListGroup;

  @NonNull
  public final ConstraintLayout conOrder1v1LogListTop;

  /**
   * The back ImageView; any click handling is attached by the caller.
   */
  @NonNull
  public final ImageView imgOrder1v1LogListTopBack;

  /**
   * recyclerView and refreshLayout are bound independently, and no adapter or refresh listener is
   * attached here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshLayout refreshLayout;

  /**
   * Four TextViews that share the txtOrder1v1LogList prefix and differ only by suffix: AnswerTime,
   * CallTime, Time and User.
   */
  @NonNull
  public final TextView txtOrder1v1LogListAnswerTime;

  @NonNull
  public final TextView txtOrder1v1LogListCallTime;

  @NonNull
  public final TextView txtOrder1v1LogListTime;

  @NonNull
  public final TextView txtOrder1v1LogListUser;

  /**
   * Private so that instances come only from bind, which guarantees that every argument is
   * non-null.
   */
  private ActivityVideoIncomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conOrder1v1LogListFilter,
      @NonNull ConstraintLayout conOrder1v1LogListGroup,
      @NonNull ConstraintLayout conOrder1v1LogListTop,
      @NonNull ImageView imgOrder1v1LogListTopBack, @NonNull RecyclerView recyclerView,
      @NonNull RefreshLayout refreshLayout, @NonNull TextView txtOrder1v1LogListAnswerTime,
      @NonNull TextView txtOrder1v1LogListCallTime, @NonNull TextView txtOrder1v1LogListTime,
      @NonNull TextView txtOrder1v1LogListUser) {
    this.rootView = rootView;
    this.conOrder1v1LogListFilter = conOrder1v1LogListFilter;
    this.conOrder1v1LogListGroup = conOrder1v1LogListGroup;
    this.conOrder1v1LogListTop = conOrder1v1LogListTop;
    this.imgOrder1v1LogListTopBack = imgOrder1v1LogListTopBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.txtOrder1v1LogListAnswerTime = txtOrder1v1LogListAnswerTime;
    this.txtOrder1v1LogListCallTime = txtOrder1v1LogListCallTime;
    this.txtOrder1v1LogListTime = txtOrder1v1LogListTime;
    this.txtOrder1v1LogListUser = txtOrder1v1LogListUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received; it is the view to attach or hand to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityVideoIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither given container layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; with true, LayoutInflater
    // would return the parent and bind would look up ids in the wrong view.
    View root = inflater.inflate(R.layout.activity_video_income_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoIncomeListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor call and lands on the error path
    // below, with id still holding the failed lookup.
    missingId: {
      id = R.id.conOrder1v1LogListFilter;
      ConstraintLayout conOrder1v1LogListFilter = rootView.findViewById(id);
      if (conOrder1v1LogListFilter == null) {
        break missingId;
      }

      id = R.id.conOrder1v1LogListGroup;
      ConstraintLayout conOrder1v1LogListGroup = rootView.findViewById(id);
      if (conOrder1v1LogListGroup == null) {
        break missingId;
      }

      id = R.id.conOrder1v1LogListTop;
      ConstraintLayout conOrder1v1LogListTop = rootView.findViewById(id);
      if (conOrder1v1LogListTop == null) {
        break missingId;
      }

      id = R.id.imgOrder1v1LogListTopBack;
      ImageView imgOrder1v1LogListTopBack = rootView.findViewById(id);
      if (imgOrder1v1LogListTopBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // RefreshLayout is an app widget type; the lookup result is assigned to that type, so the
      // view with this id must be a RefreshLayout.
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txtOrder1v1LogListAnswerTime;
      TextView txtOrder1v1LogListAnswerTime = rootView.findViewById(id);
      if (txtOrder1v1LogListAnswerTime == null) {
        break missingId;
      }

      id = R.id.txtOrder1v1LogListCallTime;
      TextView txtOrder1v1LogListCallTime = rootView.findViewById(id);
      if (txtOrder1v1LogListCallTime == null) {
        break missingId;
      }

      id = R.id.txtOrder1v1LogListTime;
      TextView txtOrder1v1LogListTime = rootView.findViewById(id);
      if (txtOrder1v1LogListTime == null) {
        break missingId;
      }

      id = R.id.txtOrder1v1LogListUser;
      TextView txtOrder1v1LogListUser = rootView.findViewById(id);
      if (txtOrder1v1LogListUser == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivityVideoIncomeListBinding((ConstraintLayout) rootView,
          conOrder1v1LogListFilter, conOrder1v1LogListGroup, conOrder1v1LogListTop,
          imgOrder1v1LogListTopBack, recyclerView, refreshLayout, txtOrder1v1LogListAnswerTime,
          txtOrder1v1LogListCallTime, txtOrder1v1LogListTime, txtOrder1v1LogListUser);
    }
    // Resolves the failing numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
