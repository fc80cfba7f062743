/*
 * Holds the views of activity_best_friend_rank: a RecyclerView, a SwipeRefreshLayout, the self*
 * views, rankIndex and count, plus menuRule and tipLayout. inflate() creates the layout over its
 * ConstraintLayout root. bind() looks up all nine views in alphabetical order and builds the
 * binding only when every one is found; otherwise it throws with the resource name of the first
 * missing view.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for activity_best_friend_rank. */
public final class ActivityBestFriendRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final View menuRule;

  @NonNull
  public final TextView rankIndex;

  /**
   * Typed as RecyclerView, so the view under this id must be one, or the lookup's implicit cast in
   * bind() throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView selfAvatar;

  /**
   * selfLayout and tipLayout are plain Views; only View methods such as visibility reach them
   * without a cast.
   */
  @NonNull
  public final View selfLayout;

  @NonNull
  public final TextView selfNickName;

  @NonNull
  public final View tipLayout;

  /**
   * Private; bind() is the only caller and hands over views already checked non-null.
   */
  private ActivityBestFriendRankBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count, @NonNull View menuRule, @NonNull TextView rankIndex, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView selfAvatar, @NonNull View selfLayout, @NonNull TextView selfNickName, @NonNull View tipLayout) {
    this.rootView = rootView;
    this.count = count;
    this.menuRule = menuRule;
    this.rankIndex = rankIndex;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.selfAvatar = selfAvatar;
    this.selfLayout = selfLayout;
    this.selfNickName = selfNickName;
    this.tipLayout = tipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBestFriendRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater drops the root's layout_ attributes, since there is no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBestFriendRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the new root instead of parent, which is what bind()
    // needs; with attachToParent true, parent must not be null for addView below.
    View root = inflater.inflate(R.layout.activity_best_friend_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBestFriendRankBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each missing view breaks out to the throw below, and the return at its end
    // is reached only when nothing broke.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.menuRule;
      View menuRule = ViewBindings.findChildViewById(rootView, id);
      if (menuRule == null) {
        break missingId;
      }

      id = R.id.rankIndex;
      TextView rankIndex = ViewBindings.findChildViewById(rootView, id);
      if (rankIndex == null) {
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

      id = R.id.selfAvatar;
      ImageView selfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = R.id.selfLayout;
      View selfLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfLayout == null) {
        break missingId;
      }

      id = R.id.selfNickName;
      TextView selfNickName = ViewBindings.findChildViewById(rootView, id);
      if (selfNickName == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      View tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all nine
      // lookups have already succeeded.
      return new ActivityBestFriendRankBinding((ConstraintLayout) rootView, count, menuRule, rankIndex, recyclerView, refreshLayout, selfAvatar, selfLayout, selfNickName, tipLayout);
    }
    // Example: if only tipLayout is missing, the first eight lookups succeed, id ends as
    // R.id.tipLayout, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate() and bind() never give a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
