/*
 * Binds the single RecyclerView of the layout_live_quick_message layout. inflate adds the layout's
 * views into the caller's container and binds that container, so the binding's root is the
 * caller's ViewGroup; bind alone can be used on any tree already holding the quickMessages ID.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class LayoutLiveQuickMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The only child the binding exposes; the caller sets its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView quickMessages;

  private LayoutLiveQuickMessageBinding(@NonNull View rootView,
      @NonNull RecyclerView quickMessages) {
    this.rootView = rootView;
    this.quickMessages = quickMessages;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveQuickMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at runtime with the message "parent", since the annotation is not
    // enforced.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Views are attached into parent during inflation, and bind then searches parent, so any
    // earlier child of parent carrying R.id.quickMessages could be found first.
    inflater.inflate(R.layout.layout_live_quick_message, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLiveQuickMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a break can only leave id at R.id.quickMessages.
      id = R.id.quickMessages;
      RecyclerView quickMessages = rootView.findViewById(id);
      if (quickMessages == null) {
        break missingId;
      }

      return new LayoutLiveQuickMessageBinding(rootView, quickMessages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
