/*
 * Binds view_free_chat_up_cd into a required parent that doubles as the root, exposing icon1,
 * text1, text2 and text3. inflate checks the parent, adds the layout's views to it, then binds the
 * parent. bind finds the four ids in order and throws a NullPointerException naming the first
 * absent one. Each typed field also requires a matching view type, or the lookup assignment throws
 * ClassCastException.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for view_free_chat_up_cd. */
public final class ViewFreeChatUpCdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Held as View, so any widget under this id is accepted.
   */
  @NonNull
  public final View icon1;

  @NonNull
  public final TextView text1;

  /**
   * Declared ImageView, so bind's lookup for the text2 id must find an ImageView there or the
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView text2;

  @NonNull
  public final TextView text3;

  private ViewFreeChatUpCdBinding(@NonNull View rootView, @NonNull View icon1, @NonNull TextView text1, @NonNull ImageView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeChatUpCdBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, with the message parent.
    Objects.requireNonNull(parent, "parent");
    // Adds the layout's views to the parent at once; there is no detached form.
    inflater.inflate(R.layout.view_free_chat_up_cd, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFreeChatUpCdBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If text1 and text3 were both absent, the break after text1
    // leaves its id set, so text1 is the one named.
    missingId: {
      id = R.id.icon1;
      View icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      ImageView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // All four views were found; the parent root is stored without a cast.
      return new ViewFreeChatUpCdBinding(rootView, icon1, text1, text2, text3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
