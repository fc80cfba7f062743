/*
 * Binds the item_pendant_layout layout to its root ConstraintLayout and five child views, one of
 * them a HeadFrameView. inflate builds the tree and passes it to bind. bind finds each child by
 * id, creating the binding only when all five exist. If one is missing, it throws a
 * NullPointerException that names the missing id.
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
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.HeadFrameView;

public final class ItemPendantLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeadFrameView pendImageView;

  @NonNull
  public final TextView pendantEndTime;

  @NonNull
  public final TextView pendantSelectButton;

  @NonNull
  public final TextView pendantTitle;

  /**
   * Kept as a plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View pendantView;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private ItemPendantLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeadFrameView pendImageView, @NonNull TextView pendantEndTime,
      @NonNull TextView pendantSelectButton, @NonNull TextView pendantTitle,
      @NonNull View pendantView) {
    this.rootView = rootView;
    this.pendImageView = pendImageView;
    this.pendantEndTime = pendantEndTime;
    this.pendantSelectButton = pendantSelectButton;
    this.pendantTitle = pendantTitle;
    this.pendantView = pendantView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always gets the item root; attaching with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_pendant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendantLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Every failed lookup breaks to the throw below; the return inside the block is reached only
    // when all five succeed.
    missingId: {
      id = R.id.pendImageView;
      // The assignment casts to HeadFrameView, so a different class under this id throws
      // ClassCastException rather than being treated as missing.
      HeadFrameView pendImageView = ViewBindings.findChildViewById(rootView, id);
      if (pendImageView == null) {
        break missingId;
      }

      id = R.id.pendantEndTime;
      TextView pendantEndTime = ViewBindings.findChildViewById(rootView, id);
      if (pendantEndTime == null) {
        break missingId;
      }

      id = R.id.pendantSelectButton;
      TextView pendantSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (pendantSelectButton == null) {
        break missingId;
      }

      id = R.id.pendantTitle;
      TextView pendantTitle = ViewBindings.findChildViewById(rootView, id);
      if (pendantTitle == null) {
        break missingId;
      }

      id = R.id.pendantView;
      // Only absence can fail here, because the target type is View.
      View pendantView = ViewBindings.findChildViewById(rootView, id);
      if (pendantView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ItemPendantLayoutBinding((ConstraintLayout) rootView, pendImageView, pendantEndTime,
          pendantSelectButton, pendantTitle, pendantView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
