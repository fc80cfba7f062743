/*
 * Binds the chatup_list_item tree to typed fields: a ConstraintLayout root, three TextViews, one
 * ImageView and three plain Views. inflate builds the tree from the layout and delegates to bind,
 * which looks up the seven children in a fixed order and only then calls the private constructor,
 * so the fields are never null on a live instance.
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

/** Binding for chatup_list_item. */
public final class ChatupListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addFlag1, addFlag2 and sendButton are typed as plain View, so only View members are available
   * on them without a cast.
   */
  @NonNull
  public final View addFlag1;

  @NonNull
  public final View addFlag2;

  @NonNull
  public final ImageView imageOrVideo;

  @NonNull
  public final View sendButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView voice;

  private ChatupListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View addFlag1, @NonNull View addFlag2, @NonNull ImageView imageOrVideo, @NonNull View sendButton, @NonNull TextView text, @NonNull TextView title, @NonNull TextView voice) {
    this.rootView = rootView;
    this.addFlag1 = addFlag1;
    this.addFlag2 = addFlag2;
    this.imageOrVideo = imageOrVideo;
    this.sendButton = sendButton;
    this.text = text;
    this.title = title;
    this.voice = voice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false lets the root pick up parent's layout
   * parameters without being added; the explicit addView then attaches it only on request, and a
   * null parent with attachToParent true fails with a NullPointerException.
   */
  @NonNull
  public static ChatupListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatup_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatupListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order addFlag1, addFlag2, imageOrVideo, sendButton, text, title, voice,
    // and the first null one ends the block; if only title is absent, id equals R.id.title and the
    // message carries its resource name, while voice is not checked.
    missingId: {
      id = R.id.addFlag1;
      View addFlag1 = ViewBindings.findChildViewById(rootView, id);
      if (addFlag1 == null) {
        break missingId;
      }

      id = R.id.addFlag2;
      View addFlag2 = ViewBindings.findChildViewById(rootView, id);
      if (addFlag2 == null) {
        break missingId;
      }

      id = R.id.imageOrVideo;
      ImageView imageOrVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageOrVideo == null) {
        break missingId;
      }

      id = R.id.sendButton;
      View sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.voice;
      TextView voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      return new ChatupListItemBinding((ConstraintLayout) rootView, addFlag1, addFlag2, imageOrVideo, sendButton, text, title, voice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
