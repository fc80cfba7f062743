/*
 * Wraps the chatup_add_voice_dialog layout and holds six required children. These include an
 * ImageView, a TextView and the app's ChatUpRecordProgressView. inflate creates the layout and
 * passes its root to bind, which finds each child by id in a fixed order. bind then builds the
 * immutable binding or throws naming the first missing id. The constructor is private, so every
 * instance comes through bind.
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
import com.rendalia.tianmi.main.chatup.ChatUpRecordProgressView;

/** Binding for chatup_add_voice_dialog. */
public final class ChatupAddVoiceDialogBinding implements ViewBinding {
  /**
   * The dialog layout root, cast to ConstraintLayout by bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final View reRecordButton;

  /**
   * Typed as the app's ChatUpRecordProgressView, so the layout must declare that class under
   * R.id.recordProgress.
   */
  @NonNull
  public final ChatUpRecordProgressView recordProgress;

  @NonNull
  public final View recordStatusButton;

  @NonNull
  public final ImageView recordStatusIcon;

  @NonNull
  public final View subButton;

  private ChatupAddVoiceDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView duration, @NonNull View reRecordButton, @NonNull ChatUpRecordProgressView recordProgress, @NonNull View recordStatusButton, @NonNull ImageView recordStatusIcon, @NonNull View subButton) {
    this.rootView = rootView;
    this.duration = duration;
    this.reRecordButton = reRecordButton;
    this.recordProgress = recordProgress;
    this.recordStatusButton = recordStatusButton;
    this.recordStatusIcon = recordStatusIcon;
    this.subButton = subButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatupAddVoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatupAddVoiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root. The parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.chatup_add_voice_dialog, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatupAddVoiceDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the block knows which one failed.
    int id;
    missingId: {
      // Lookups follow this order and stop at the first missing view. If duration and
      // reRecordButton exist but recordProgress does not, the message names recordProgress.
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.reRecordButton;
      View reRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (reRecordButton == null) {
        break missingId;
      }

      id = R.id.recordProgress;
      // findChildViewById's generic result is cast to ChatUpRecordProgressView. A plain View or
      // other class under this id throws ClassCastException.
      ChatUpRecordProgressView recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.recordStatusButton;
      View recordStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusButton == null) {
        break missingId;
      }

      id = R.id.recordStatusIcon;
      ImageView recordStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordStatusIcon == null) {
        break missingId;
      }

      id = R.id.subButton;
      View subButton = ViewBindings.findChildViewById(rootView, id);
      if (subButton == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view.
      return new ChatupAddVoiceDialogBinding((ConstraintLayout) rootView, duration, reRecordButton, recordProgress, recordStatusButton, recordStatusIcon, subButton);
    }
    // getResourceName turns the failing id into the readable name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
