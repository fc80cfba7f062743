package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for dialog_free_chatup. */
public final class DialogFreeChatupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View layFreeChatup;

  private DialogFreeChatupBinding(@NonNull LinearLayout rootView, @NonNull View layFreeChatup) {
    this.rootView = rootView;
    this.layFreeChatup = layFreeChatup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeChatupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeChatupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_free_chatup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeChatupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layFreeChatup;
      View layFreeChatup = ViewBindings.findChildViewById(rootView, id);
      if (layFreeChatup == null) {
        break missingId;
      }

      return new DialogFreeChatupBinding((LinearLayout) rootView, layFreeChatup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
