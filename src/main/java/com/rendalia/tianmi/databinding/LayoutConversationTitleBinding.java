/*
 * Holds the six views of the layout_conversation_title resource, one of them of the app's own
 * RelationshipView2 type, as public final fields. inflate puts the layout's views into a given
 * parent and binds against that parent, and bind either finds every id in order or throws naming
 * the first missing one.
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
import com.rendalia.tianmi.main.letter.relationship.RelationshipView2;

import java.util.Objects;

public final class LayoutConversationTitleBinding implements ViewBinding {
  /**
   * Refers to the parent passed to inflate, or to whatever view was passed to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final ImageView imgvMenu;

  @NonNull
  public final ImageView imgvOther;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelationshipView2 relationshipView;

  @NonNull
  public final TextView tvTitle;

  private LayoutConversationTitleBinding(@NonNull View rootView, @NonNull ImageView fitsSys,
      @NonNull ImageView imgvMenu, @NonNull ImageView imgvOther, @NonNull ImageView ivBack,
      @NonNull RelationshipView2 relationshipView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fitsSys = fitsSys;
    this.imgvMenu = imgvMenu;
    this.imgvOther = imgvOther;
    this.ivBack = ivBack;
    this.relationshipView = relationshipView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConversationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views land inside parent, so parent rather than this call's return value is handed to
    // bind.
    inflater.inflate(R.layout.layout_conversation_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutConversationTitleBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup exits this block early; id is set before each lookup so the throw
    // below can name it.
    missingId: {
      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      // The id reference uses the layout's underscore name imgv_menu, while the field and local
      // use imgvMenu.
      id = R.id.imgv_menu;
      ImageView imgvMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgvMenu == null) {
        break missingId;
      }

      id = R.id.imgvOther;
      ImageView imgvOther = ViewBindings.findChildViewById(rootView, id);
      if (imgvOther == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.relationshipView;
      // The found view is cast to RelationshipView2 on assignment, so a view of another class
      // under this id raises a ClassCastException rather than the missing-view error.
      RelationshipView2 relationshipView = ViewBindings.findChildViewById(rootView, id);
      if (relationshipView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutConversationTitleBinding(rootView, fitsSys, imgvMenu, imgvOther, ivBack,
          relationshipView, tvTitle);
    }
    // Reached only after a break; the full resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
