/*
 * Inflates layout_letter_top_new_message into a supplied parent and binds its fitsSys view and its
 * LetterTopNewMessageView. inflate attaches the views to the parent and then binds that parent, so
 * the parent is the root getRoot returns.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.letter.widgets.topnew.LetterTopNewMessageView;
import java.util.Objects;

/** Binding for layout_letter_top_new_message. */
public final class LayoutLetterTopNewMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View fitsSys;

  /**
   * Declared as LetterTopNewMessageView, so the layout must use that class for this id or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LetterTopNewMessageView layFloatNewMessage;

  private LayoutLetterTopNewMessageBinding(@NonNull View rootView, @NonNull View fitsSys, @NonNull LetterTopNewMessageView layFloatNewMessage) {
    this.rootView = rootView;
    this.fitsSys = fitsSys;
    this.layFloatNewMessage = layFloatNewMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLetterTopNewMessageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here, before inflation, with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_letter_top_new_message, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLetterTopNewMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fitsSys is looked up first, so if both views are absent the error names fitsSys.
      id = R.id.fitsSys;
      View fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.layFloatNewMessage;
      LetterTopNewMessageView layFloatNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (layFloatNewMessage == null) {
        break missingId;
      }

      return new LayoutLetterTopNewMessageBinding(rootView, fitsSys, layFloatNewMessage);
    }
    // getResourceName turns the recorded id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
