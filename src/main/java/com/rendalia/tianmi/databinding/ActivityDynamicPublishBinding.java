/*
 * Turns the activity_dynamic_publish layout into an object that holds its root ConstraintLayout
 * and nine required child views. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, the only caller of
 * the private constructor. bind stops at the first id it cannot find and throws a
 * NullPointerException that names it, so a returned binding always has every field set.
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
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for activity_dynamic_publish. */
public final class ActivityDynamicPublishBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the root to ConstraintLayout, so a root of any
   * other class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText editContent;

  /**
   * Declared as plain View, so callers get only View methods on it unless they cast it themselves.
   */
  @NonNull
  public final View imgvPlay;

  @NonNull
  public final ImageView imgvVideo;

  @NonNull
  public final View imgvVideoDel;

  @NonNull
  public final View layoutVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View tvCancel;

  @NonNull
  public final TextView tvIndicator;

  private ActivityDynamicPublishBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSave, @NonNull EditText editContent, @NonNull View imgvPlay, @NonNull ImageView imgvVideo, @NonNull View imgvVideoDel, @NonNull View layoutVideo, @NonNull RecyclerView recyclerView, @NonNull View tvCancel, @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editContent = editContent;
    this.imgvPlay = imgvPlay;
    this.imgvVideo = imgvVideo;
    this.imgvVideoDel = imgvVideoDel;
    this.layoutVideo = layoutVideo;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attaching off, even when the caller wants the view attached. With
    // attaching on, the inflater would return parent instead of the layout root, and bind would
    // get the wrong view. A given parent only supplies layout parameters, and the view is added by
    // hand below.
    View root = inflater.inflate(R.layout.activity_dynamic_publish, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicPublishBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds exactly the id of the view that was
    // missing.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below and skips the constructor,
    // while success returns from inside the block.
    missingId: {
      id = R.id.btnSave;
      // The generic result is cast to TextView at this assignment, so a view with this id but a
      // different class throws ClassCastException instead of being reported as missing.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.imgvPlay;
      View imgvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgvPlay == null) {
        break missingId;
      }

      id = R.id.imgvVideo;
      ImageView imgvVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgvVideo == null) {
        break missingId;
      }

      id = R.id.imgvVideoDel;
      View imgvVideoDel = ViewBindings.findChildViewById(rootView, id);
      if (imgvVideoDel == null) {
        break missingId;
      }

      id = R.id.layoutVideo;
      View layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      View tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed, checked in order from btnSave to tvIndicator.
      return new ActivityDynamicPublishBinding((ConstraintLayout) rootView, btnSave, editContent, imgvPlay, imgvVideo, imgvVideoDel, layoutVideo, recyclerView, tvCancel, tvIndicator);
    }
    // Converts the numeric id into its package:type/entry resource name for the message. For
    // example, a missing tvCancel gives a message ending in id/tvCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
