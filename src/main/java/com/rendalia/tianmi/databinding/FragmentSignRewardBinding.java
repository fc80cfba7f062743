/*
 * Collects ten typed views from fragment_sign_reward: images, text views, a progress bar, a
 * recycler view and two plain views, all under a ConstraintLayout root. inflate creates the tree
 * and passes it to bind. bind looks up every child in declaration order and stores the whole set
 * in final fields through the private constructor. If any lookup fails, bind builds nothing and
 * reports the first missing id, so holders of a binding can use every field directly.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

/**
 * Instances only wrap views; they copy no state and keep no other references beyond the root and
 * its children.
 */
@SuppressWarnings("ALL")
public final class FragmentSignRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animRotate;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  /**
   * Typed as plain View, so its lookup succeeds whatever view class carries this id in the layout.
   */
  @NonNull
  public final View layContent;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView tip11;

  @NonNull
  public final ImageView tip21;

  @NonNull
  public final TextView tip22;

  /**
   * Also a plain View, so any class of view with this id is accepted.
   */
  @NonNull
  public final View topFlag;

  private FragmentSignRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animRotate, @NonNull ImageView close, @NonNull TextView confirm,
      @NonNull View layContent, @NonNull ProgressBar loading, @NonNull RecyclerView recyclerView,
      @NonNull ImageView tip11, @NonNull ImageView tip21, @NonNull TextView tip22,
      @NonNull View topFlag) {
    this.rootView = rootView;
    this.animRotate = animRotate;
    this.close = close;
    this.confirm = confirm;
    this.layContent = layContent;
    this.loading = loading;
    this.recyclerView = recyclerView;
    this.tip11 = tip11;
    this.tip21 = tip21;
    this.tip22 = tip22;
    this.topFlag = topFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree detached and without parent layout params; a fragment that attaches the root
    // later can use this form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false flag means layout params come from parent while the inflated
    // root is still what bind receives.
    View root = inflater.inflate(R.layout.fragment_sign_reward, parent, false);
    if (attachToParent) {
      // Attaching happens only after a successful inflate and before binding, so if bind throws,
      // the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ten lookups follow. With several views missing, only the earliest in this sequence is
      // reported, because the first break ends the search.
      id = R.id.animRotate;
      ImageView animRotate = ViewBindings.findChildViewById(rootView, id);
      if (animRotate == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.layContent;
      View layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tip11;
      ImageView tip11 = ViewBindings.findChildViewById(rootView, id);
      if (tip11 == null) {
        break missingId;
      }

      id = R.id.tip21;
      ImageView tip21 = ViewBindings.findChildViewById(rootView, id);
      if (tip21 == null) {
        break missingId;
      }

      id = R.id.tip22;
      TextView tip22 = ViewBindings.findChildViewById(rootView, id);
      if (tip22 == null) {
        break missingId;
      }

      id = R.id.topFlag;
      View topFlag = ViewBindings.findChildViewById(rootView, id);
      if (topFlag == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root cast still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentSignRewardBinding((ConstraintLayout) rootView, animRotate, close, confirm,
          layContent, loading, recyclerView, tip11, tip21, tip22, topFlag);
    }
    // getResourceName resolves the failing id in the root's resources, which gives the message a
    // name such as id/topFlag instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
