/*
 * Binds the views of R.layout.layout_fatematch_view after they are inflated directly into an
 * existing parent, so that parent serves as the root. The only inflate method requires a parent,
 * attaches the layout to it and then calls bind on that parent. bind looks up eight children by id
 * in field order and throws naming the first one missing.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.makefriends.widgets.HeartLineView;
import com.rendalia.tianmi.main.makefriends.widgets.LayoutHomeRotateView;

import java.util.Objects;

public final class LayoutFatematchViewBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view as its root, and inflate passes in the
   * caller's own parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutHomeRotateView boyAvatar;

  @NonNull
  public final LayoutHomeRotateView girlAvatar;

  @NonNull
  public final ConstraintLayout heartLineLayout;

  @NonNull
  public final HeartLineView heartLineView;

  @NonNull
  public final ImageView heartView;

  @NonNull
  public final TextView matchingCountView;

  @NonNull
  public final TextView matchingTextView;

  @NonNull
  public final TextView matchingTextViewAnim;

  private LayoutFatematchViewBinding(@NonNull View rootView,
      @NonNull LayoutHomeRotateView boyAvatar, @NonNull LayoutHomeRotateView girlAvatar,
      @NonNull ConstraintLayout heartLineLayout, @NonNull HeartLineView heartLineView,
      @NonNull ImageView heartView, @NonNull TextView matchingCountView,
      @NonNull TextView matchingTextView, @NonNull TextView matchingTextViewAnim) {
    this.rootView = rootView;
    this.boyAvatar = boyAvatar;
    this.girlAvatar = girlAvatar;
    this.heartLineLayout = heartLineLayout;
    this.heartLineView = heartLineView;
    this.heartView = heartView;
    this.matchingCountView = matchingCountView;
    this.matchingTextView = matchingTextView;
    this.matchingTextViewAnim = matchingTextViewAnim;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No overload without a parent and no attach flag exist, because the layout's views are always
   * added to parent.
   */
  @NonNull
  public static LayoutFatematchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is parent, before anything
    // is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent; its return value is ignored
    // because bind works from parent.
    inflater.inflate(R.layout.layout_fatematch_view, parent);
    // Ids are then searched among all of parent's children, so views that parent already held also
    // take part in the lookup.
    return bind(parent);
  }

  /**
   * Checks the eight ids in field order; for example, a missing heartView leaves id at
   * R.id.heartView, and the three lookups after it never run.
   */
  @NonNull
  public static LayoutFatematchViewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.boyAvatar;
      LayoutHomeRotateView boyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (boyAvatar == null) {
        break missingId;
      }

      id = R.id.girlAvatar;
      LayoutHomeRotateView girlAvatar = ViewBindings.findChildViewById(rootView, id);
      if (girlAvatar == null) {
        break missingId;
      }

      id = R.id.heartLineLayout;
      ConstraintLayout heartLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartLineLayout == null) {
        break missingId;
      }

      id = R.id.heartLineView;
      HeartLineView heartLineView = ViewBindings.findChildViewById(rootView, id);
      if (heartLineView == null) {
        break missingId;
      }

      id = R.id.heartView;
      ImageView heartView = ViewBindings.findChildViewById(rootView, id);
      if (heartView == null) {
        break missingId;
      }

      id = R.id.matchingCountView;
      TextView matchingCountView = ViewBindings.findChildViewById(rootView, id);
      if (matchingCountView == null) {
        break missingId;
      }

      id = R.id.matchingTextView;
      TextView matchingTextView = ViewBindings.findChildViewById(rootView, id);
      if (matchingTextView == null) {
        break missingId;
      }

      id = R.id.matchingTextViewAnim;
      TextView matchingTextViewAnim = ViewBindings.findChildViewById(rootView, id);
      if (matchingTextViewAnim == null) {
        break missingId;
      }

      // No cast is applied, so any View can be the root as long as all eight children are found
      // under it.
      return new LayoutFatematchViewBinding(rootView, boyAvatar, girlAvatar, heartLineLayout,
          heartLineView, heartView, matchingCountView, matchingTextView, matchingTextViewAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
