package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.opensource.svgaplayer.SVGAImageView;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for layout_free_chatup. */
public final class LayoutFreeChatupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View loading;

  @NonNull
  public final View submit;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final SVGAImageView waveView;

  private LayoutFreeChatupBinding(@NonNull View rootView, @NonNull View loading, @NonNull View submit, @NonNull TextView submitText, @NonNull SVGAImageView waveView) {
    this.rootView = rootView;
    this.loading = loading;
    this.submit = submit;
    this.submitText = submitText;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeChatupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_free_chatup, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFreeChatupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.submit;
      View submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submitText;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.waveView;
      SVGAImageView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      return new LayoutFreeChatupBinding(rootView, loading, submit, submitText, waveView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
