/*
 * Binds layout_free_chatup: six FreeChatupUserView slots, a loading view, a submit view with its
 * text, and an SVGA animation view. inflate attaches the layout to a required parent and binds
 * that parent, so the binding's root is the caller's parent. bind resolves all ten children in
 * declaration order and throws a NullPointerException naming the first ID it cannot find.
 * Otherwise it returns a binding whose final fields never change.
 */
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
import com.rendalia.tianmi.main.chatup.free.FreeChatupUserView;
import java.util.Objects;

/** Binding for layout_free_chatup. */
public final class LayoutFreeChatupBinding implements ViewBinding {
  /**
   * After inflate this is the parent given by the caller; after a direct bind it is whatever view
   * was passed in.
   */
  @NonNull
  private final View rootView;

  /**
   * layUser1 through layUser6 come from IDs of the same names and must each be a
   * FreeChatupUserView, else the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FreeChatupUserView layUser1;

  @NonNull
  public final FreeChatupUserView layUser2;

  @NonNull
  public final FreeChatupUserView layUser3;

  @NonNull
  public final FreeChatupUserView layUser4;

  @NonNull
  public final FreeChatupUserView layUser5;

  @NonNull
  public final FreeChatupUserView layUser6;

  @NonNull
  public final View loading;

  @NonNull
  public final View submit;

  @NonNull
  public final TextView submitText;

  /**
   * Typed as the SVGA player's SVGAImageView; bind only locates it and starts no animation.
   */
  @NonNull
  public final SVGAImageView waveView;

  private LayoutFreeChatupBinding(@NonNull View rootView, @NonNull FreeChatupUserView layUser1, @NonNull FreeChatupUserView layUser2, @NonNull FreeChatupUserView layUser3, @NonNull FreeChatupUserView layUser4, @NonNull FreeChatupUserView layUser5, @NonNull FreeChatupUserView layUser6, @NonNull View loading, @NonNull View submit, @NonNull TextView submitText, @NonNull SVGAImageView waveView) {
    this.rootView = rootView;
    this.layUser1 = layUser1;
    this.layUser2 = layUser2;
    this.layUser3 = layUser3;
    this.layUser4 = layUser4;
    this.layUser5 = layUser5;
    this.layUser6 = layUser6;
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
    // Fails fast with the message parent, since both the inflation and the lookups depend on it.
    Objects.requireNonNull(parent, "parent");
    // This overload attaches the inflated content to parent, and its return value is not used;
    // bind searches parent instead.
    inflater.inflate(R.layout.layout_free_chatup, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFreeChatupBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on break it still holds the missing ID; with several
    // missing, the earliest in this order wins, e.g. layUser3 is reported before waveView.
    missingId: {
      id = R.id.layUser1;
      FreeChatupUserView layUser1 = ViewBindings.findChildViewById(rootView, id);
      if (layUser1 == null) {
        break missingId;
      }

      id = R.id.layUser2;
      FreeChatupUserView layUser2 = ViewBindings.findChildViewById(rootView, id);
      if (layUser2 == null) {
        break missingId;
      }

      id = R.id.layUser3;
      FreeChatupUserView layUser3 = ViewBindings.findChildViewById(rootView, id);
      if (layUser3 == null) {
        break missingId;
      }

      id = R.id.layUser4;
      FreeChatupUserView layUser4 = ViewBindings.findChildViewById(rootView, id);
      if (layUser4 == null) {
        break missingId;
      }

      id = R.id.layUser5;
      FreeChatupUserView layUser5 = ViewBindings.findChildViewById(rootView, id);
      if (layUser5 == null) {
        break missingId;
      }

      id = R.id.layUser6;
      FreeChatupUserView layUser6 = ViewBindings.findChildViewById(rootView, id);
      if (layUser6 == null) {
        break missingId;
      }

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

      return new LayoutFreeChatupBinding(rootView, layUser1, layUser2, layUser3, layUser4, layUser5, layUser6, loading, submit, submitText, waveView);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
