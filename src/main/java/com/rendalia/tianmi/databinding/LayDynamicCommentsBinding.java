/*
 * Binds lay_dynamic_comments into a caller-owned container: inflate adds the layout's views to
 * parent and binds parent, so getRoot returns that container. The layout carries three numbered
 * comment slots, each with an avatar, nickname, time, content text and wrapping View, plus count,
 * praiseInfo and line. bind looks up all eighteen ids, and an instance exists only if every one is
 * found.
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
import com.rendalia.tianmi.widgets.HeadFrameView;
import java.util.Objects;

/** Binding for lay_dynamic_comments. */
public final class LayDynamicCommentsBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate or bind, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * findChildViewById's generic result is assigned to HeadFrameView, so the view found under
   * avatar1's id must be a HeadFrameView or a ClassCastException follows. The same holds for
   * avatar2 and avatar3.
   */
  @NonNull
  public final HeadFrameView avatar1;

  @NonNull
  public final HeadFrameView avatar2;

  @NonNull
  public final HeadFrameView avatar3;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView count;

  /**
   * layComment1 through layComment3 are plain Views, so each slot's container offers only View
   * methods without a cast.
   */
  @NonNull
  public final View layComment1;

  @NonNull
  public final View layComment2;

  @NonNull
  public final View layComment3;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nickname1;

  @NonNull
  public final TextView nickname2;

  @NonNull
  public final TextView nickname3;

  @NonNull
  public final TextView praiseInfo;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  @NonNull
  public final TextView time3;

  /**
   * The nineteen parameters are positional and many share a type. The new call in bind must keep
   * exactly this order, or views get stored in the wrong fields without a compile error.
   */
  private LayDynamicCommentsBinding(@NonNull View rootView, @NonNull HeadFrameView avatar1, @NonNull HeadFrameView avatar2, @NonNull HeadFrameView avatar3, @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content3, @NonNull TextView count, @NonNull View layComment1, @NonNull View layComment2, @NonNull View layComment3, @NonNull View line, @NonNull TextView nickname1, @NonNull TextView nickname2, @NonNull TextView nickname3, @NonNull TextView praiseInfo, @NonNull TextView time1, @NonNull TextView time2, @NonNull TextView time3) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.count = count;
    this.layComment1 = layComment1;
    this.layComment2 = layComment2;
    this.layComment3 = layComment3;
    this.line = line;
    this.nickname1 = nickname1;
    this.nickname2 = nickname2;
    this.nickname3 = nickname3;
    this.praiseInfo = praiseInfo;
    this.time1 = time1;
    this.time2 = time2;
    this.time3 = time3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayDynamicCommentsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before inflating, since the layout's views have nowhere
    // else to go.
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate attaches to parent, so the views remain children of parent afterwards
    // whether or not binding succeeds.
    inflater.inflate(R.layout.lay_dynamic_comments, parent);
    // Binding parent means the eighteen lookups search all of parent's children, not only the
    // views just inflated.
    return bind(parent);
  }

  @NonNull
  public static LayDynamicCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in field order, with the numbered slots grouped by kind: all avatars, then all
    // contents, and so on. For example, if both layComment2 and time3 are missing, the exception
    // names layComment2, because the block exits there.
    missingId: {
      id = R.id.avatar1;
      HeadFrameView avatar1 = ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = R.id.avatar2;
      HeadFrameView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.avatar3;
      HeadFrameView avatar3 = ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.layComment1;
      View layComment1 = ViewBindings.findChildViewById(rootView, id);
      if (layComment1 == null) {
        break missingId;
      }

      id = R.id.layComment2;
      View layComment2 = ViewBindings.findChildViewById(rootView, id);
      if (layComment2 == null) {
        break missingId;
      }

      id = R.id.layComment3;
      View layComment3 = ViewBindings.findChildViewById(rootView, id);
      if (layComment3 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nickname1;
      TextView nickname1 = ViewBindings.findChildViewById(rootView, id);
      if (nickname1 == null) {
        break missingId;
      }

      id = R.id.nickname2;
      TextView nickname2 = ViewBindings.findChildViewById(rootView, id);
      if (nickname2 == null) {
        break missingId;
      }

      id = R.id.nickname3;
      TextView nickname3 = ViewBindings.findChildViewById(rootView, id);
      if (nickname3 == null) {
        break missingId;
      }

      id = R.id.praiseInfo;
      TextView praiseInfo = ViewBindings.findChildViewById(rootView, id);
      if (praiseInfo == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.time3;
      TextView time3 = ViewBindings.findChildViewById(rootView, id);
      if (time3 == null) {
        break missingId;
      }

      // rootView is stored uncast as a View, matching the field type, so any container type works
      // as root.
      return new LayDynamicCommentsBinding(rootView, avatar1, avatar2, avatar3, content1, content2, content3, count, layComment1, layComment2, layComment3, line, nickname1, nickname2, nickname3, praiseInfo, time1, time2, time3);
    }
    // Only a break reaches this point, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
