/*
 * Wraps R.layout.view_hd_gq_reward_boy_item, whose root must be a ConstraintLayout, and exposes
 * four of its children as typed fields. Unlike the merge-into-parent bindings, inflate creates a
 * new root view. It attaches that root to a parent only on request, and then binds the new root.
 * bind finds each child under the given root in order and casts the root itself. A missing child
 * ends in a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for view_hd_gq_reward_boy_item. */
public final class ViewHdGqRewardBoyItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView viewIcon;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ImageView viewStatusIcon;

  @NonNull
  public final TextView viewText;

  private ViewHdGqRewardBoyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView viewIcon, @NonNull View viewLine, @NonNull ImageView viewStatusIcon, @NonNull TextView viewText) {
    this.rootView = rootView;
    this.viewIcon = viewIcon;
    this.viewLine = viewLine;
    this.viewStatusIcon = viewStatusIcon;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHdGqRewardBoyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHdGqRewardBoyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent while
    // leaving the adding to the next step; attachToParent true therefore needs a non-null parent,
    // or addView throws.
    View root = inflater.inflate(R.layout.view_hd_gq_reward_boy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The newly inflated root is bound, not parent, so getRoot returns the item view itself.
    return bind(root);
  }

  @NonNull
  public static ViewHdGqRewardBoyItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and the break carries that id to the error path below.
    missingId: {
      id = R.id.viewIcon;
      ImageView viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewStatusIcon;
      ImageView viewStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusIcon == null) {
        break missingId;
      }

      id = R.id.viewText;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // All four children were found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ViewHdGqRewardBoyItemBinding((ConstraintLayout) rootView, viewIcon, viewLine, viewStatusIcon, viewText);
    }
    // Example: a root with viewIcon and viewLine but no viewStatusIcon arrives here with id equal
    // to R.id.viewStatusIcon, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
