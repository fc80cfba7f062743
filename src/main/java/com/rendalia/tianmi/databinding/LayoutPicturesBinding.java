/*
 * Inflates layout_pictures into a supplied parent and binds fourteen required views: a FrameLayout
 * named localVideoView, twelve ImageView fields from pic11 to pic39 and a plain videoIcon view.
 * The parent serves as root, so the views are added to it, searched for beneath it, and returned
 * by getRoot. bind checks the ids in field order and builds the binding only when all fourteen are
 * present.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for layout_pictures. */
public final class LayoutPicturesBinding implements ViewBinding {
  /**
   * Refers to the parent passed to inflate or the view passed to bind.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as FrameLayout, so the layout must use a FrameLayout or subclass for this id. Any other
   * class fails with ClassCastException in bind.
   */
  @NonNull
  public final FrameLayout localVideoView;

  /**
   * The image fields are all ImageView and come in the sequence pic11, pic21, pic22, then pic31 to
   * pic39. The constructor and bind take them in that exact order.
   */
  @NonNull
  public final ImageView pic11;

  @NonNull
  public final ImageView pic21;

  @NonNull
  public final ImageView pic22;

  @NonNull
  public final ImageView pic31;

  @NonNull
  public final ImageView pic32;

  @NonNull
  public final ImageView pic33;

  @NonNull
  public final ImageView pic34;

  @NonNull
  public final ImageView pic35;

  @NonNull
  public final ImageView pic36;

  @NonNull
  public final ImageView pic37;

  @NonNull
  public final ImageView pic38;

  @NonNull
  public final ImageView pic39;

  @NonNull
  public final View videoIcon;

  /**
   * All fifteen arguments are positional and twelve are ImageView, so a swapped pair would compile
   * yet bind the wrong image.
   */
  private LayoutPicturesBinding(@NonNull View rootView, @NonNull FrameLayout localVideoView, @NonNull ImageView pic11, @NonNull ImageView pic21, @NonNull ImageView pic22, @NonNull ImageView pic31, @NonNull ImageView pic32, @NonNull ImageView pic33, @NonNull ImageView pic34, @NonNull ImageView pic35, @NonNull ImageView pic36, @NonNull ImageView pic37, @NonNull ImageView pic38, @NonNull ImageView pic39, @NonNull View videoIcon) {
    this.rootView = rootView;
    this.localVideoView = localVideoView;
    this.pic11 = pic11;
    this.pic21 = pic21;
    this.pic22 = pic22;
    this.pic31 = pic31;
    this.pic32 = pic32;
    this.pic33 = pic33;
    this.pic34 = pic34;
    this.pic35 = pic35;
    this.pic36 = pic36;
    this.pic37 = pic37;
    this.pic38 = pic38;
    this.pic39 = pic39;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPicturesBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent stops here, since inflation puts the views directly into it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_pictures, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPicturesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still names the
    // view that failed.
    missingId: {
      id = R.id.localVideoView;
      FrameLayout localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      // Order matters for reporting. If pic21 and pic35 are both missing, the message names pic21
      // only and the later checks never run.
      id = R.id.pic11;
      ImageView pic11 = ViewBindings.findChildViewById(rootView, id);
      if (pic11 == null) {
        break missingId;
      }

      id = R.id.pic21;
      ImageView pic21 = ViewBindings.findChildViewById(rootView, id);
      if (pic21 == null) {
        break missingId;
      }

      id = R.id.pic22;
      ImageView pic22 = ViewBindings.findChildViewById(rootView, id);
      if (pic22 == null) {
        break missingId;
      }

      id = R.id.pic31;
      ImageView pic31 = ViewBindings.findChildViewById(rootView, id);
      if (pic31 == null) {
        break missingId;
      }

      id = R.id.pic32;
      ImageView pic32 = ViewBindings.findChildViewById(rootView, id);
      if (pic32 == null) {
        break missingId;
      }

      id = R.id.pic33;
      ImageView pic33 = ViewBindings.findChildViewById(rootView, id);
      if (pic33 == null) {
        break missingId;
      }

      id = R.id.pic34;
      ImageView pic34 = ViewBindings.findChildViewById(rootView, id);
      if (pic34 == null) {
        break missingId;
      }

      id = R.id.pic35;
      ImageView pic35 = ViewBindings.findChildViewById(rootView, id);
      if (pic35 == null) {
        break missingId;
      }

      id = R.id.pic36;
      ImageView pic36 = ViewBindings.findChildViewById(rootView, id);
      if (pic36 == null) {
        break missingId;
      }

      id = R.id.pic37;
      ImageView pic37 = ViewBindings.findChildViewById(rootView, id);
      if (pic37 == null) {
        break missingId;
      }

      id = R.id.pic38;
      ImageView pic38 = ViewBindings.findChildViewById(rootView, id);
      if (pic38 == null) {
        break missingId;
      }

      id = R.id.pic39;
      ImageView pic39 = ViewBindings.findChildViewById(rootView, id);
      if (pic39 == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      View videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups found a view.
      return new LayoutPicturesBinding(rootView, localVideoView, pic11, pic21, pic22, pic31, pic32, pic33, pic34, pic35, pic36, pic37, pic38, pic39, videoIcon);
    }
    // The NullPointerException message is the fixed prefix followed by the resource name of the
    // first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
