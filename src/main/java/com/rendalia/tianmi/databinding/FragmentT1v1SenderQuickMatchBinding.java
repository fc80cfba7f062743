/*
 * Gives typed access to every required view of the fragment_t1v1_sender_quick_match layout. Both
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * looks up each child by ID and calls the private constructor only when all nine are found, so an
 * instance never holds a missing view. All references are final and set once, so a binding stays
 * tied to the single tree it was built from.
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
import com.rendalia.tianmi.widgets.transparentvideoview.TransparentVideoView;

/** Binding for fragment_t1v1_sender_quick_match. */
public final class FragmentT1v1SenderQuickMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View back;

  @NonNull
  public final View fitsSys;

  @NonNull
  public final View history;

  @NonNull
  public final TextView onlineCount;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView startDesc;

  @NonNull
  public final TextView startText;

  @NonNull
  public final RecyclerView tagCloud;

  @NonNull
  public final TransparentVideoView transparentVideo;

  /**
   * Private, so bind is the only path to an instance, and bind reaches this call only after every
   * lookup has returned a non-null view.
   */
  private FragmentT1v1SenderQuickMatchBinding(@NonNull ConstraintLayout rootView, @NonNull View back, @NonNull View fitsSys, @NonNull View history, @NonNull TextView onlineCount, @NonNull ImageView start, @NonNull TextView startDesc, @NonNull TextView startText, @NonNull RecyclerView tagCloud, @NonNull TransparentVideoView transparentVideo) {
    this.rootView = rootView;
    this.back = back;
    this.fitsSys = fitsSys;
    this.history = history;
    this.onlineCount = onlineCount;
    this.start = start;
    this.startDesc = startDesc;
    this.startText = startText;
    this.tagCloud = tagCloud;
    this.transparentVideo = transparentVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentT1v1SenderQuickMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's layout_ attributes have no parent to build
    // LayoutParams from, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentT1v1SenderQuickMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach fixed to false, so parent only supplies LayoutParams for the root;
    // attaching is done separately by addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_t1v1_sender_quick_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentT1v1SenderQuickMatchBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so a break out of this labeled block leaves id
    // naming the first view not found. When several views are missing, the order of the lookups
    // decides which one is reported.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the children of rootView and returns null when none has this
      // ID. Its generic result is cast to the declared type, so a view with the right ID but a
      // different class throws ClassCastException instead of taking the missing-view path.
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      View fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.history;
      View history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.onlineCount;
      TextView onlineCount = ViewBindings.findChildViewById(rootView, id);
      if (onlineCount == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.startDesc;
      TextView startDesc = ViewBindings.findChildViewById(rootView, id);
      if (startDesc == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.tagCloud;
      RecyclerView tagCloud = ViewBindings.findChildViewById(rootView, id);
      if (tagCloud == null) {
        break missingId;
      }

      id = R.id.transparentVideo;
      TransparentVideoView transparentVideo = ViewBindings.findChildViewById(rootView, id);
      if (transparentVideo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new FragmentT1v1SenderQuickMatchBinding((ConstraintLayout) rootView, back, fitsSys, history, onlineCount, start, startDesc, startText, tagCloud, transparentVideo);
    }
    // getResourceName returns the package:type/entry form, so if only startText is absent the
    // message ends in id/startText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
