/*
 * Binds item_system_msg by inflating it straight into a caller-supplied parent, so the binding has
 * no root of its own and getRoot returns that parent. There is no overload without a parent. bind
 * searches beneath whatever view it is given for the four required ids and throws if one is
 * missing.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for item_system_msg. */
public final class ItemSystemMsgBinding implements ViewBinding {
  /**
   * Typed View because it holds whatever container was passed in, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View content;

  @NonNull
  public final TextView rcCotent;

  @NonNull
  public final View rcDot;

  @NonNull
  public final TextView reTime;

  private ItemSystemMsgBinding(@NonNull View rootView, @NonNull View content, @NonNull TextView rcCotent, @NonNull View rcDot, @NonNull TextView reTime) {
    this.rootView = rootView;
    this.content = content;
    this.rcCotent = rcCotent;
    this.rcDot = rcDot;
    this.reTime = reTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMsgBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added into it and it becomes the binding
    // root.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent itself.
    inflater.inflate(R.layout.item_system_msg, parent);
    // The binding is built on parent rather than on the inflate result, so the ids are searched
    // among all of parent's children.
    return bind(parent);
  }

  @NonNull
  public static ItemSystemMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rcCotent;
      TextView rcCotent = ViewBindings.findChildViewById(rootView, id);
      if (rcCotent == null) {
        break missingId;
      }

      id = R.id.rcDot;
      View rcDot = ViewBindings.findChildViewById(rootView, id);
      if (rcDot == null) {
        break missingId;
      }

      id = R.id.reTime;
      TextView reTime = ViewBindings.findChildViewById(rootView, id);
      if (reTime == null) {
        break missingId;
      }

      // No cast is applied, so a root of any View type is accepted.
      return new ItemSystemMsgBinding(rootView, content, rcCotent, rcDot, reTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
