/*
 * Binds ten child views of R.layout.view_gq_girl_rank_item, including a RecyclerView and several
 * text and image views, into public final fields. inflate inflates the layout under a required
 * parent and then calls bind on that parent. bind works through the ids one by one in declaration
 * order and constructs the binding only when all ten are present. As a result, callers can use
 * every field without null checks. A layout lacking any of these ids produces a
 * NullPointerException carrying the name of the first one missing.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;
import java.util.Objects;

/** Binding for view_gq_girl_rank_item. */
public final class ViewGqGirlRankItemBinding implements ViewBinding {
  /**
   * Root of the lookup; with inflate it is the parent passed in, so getRoot returns that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View laySelf;

  @NonNull
  public final ImageView posImage;

  @NonNull
  public final TextView posText;

  /**
   * The lookup is generic, so the view found under R.id.rankList is cast to RecyclerView on
   * assignment in bind; a view of another type under this id fails with ClassCastException rather
   * than the missing-id error.
   */
  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final ImageView selfAvatar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView topTip;

  @NonNull
  public final ImageView topTipImage;

  private ViewGqGirlRankItemBinding(@NonNull View rootView, @NonNull View laySelf, @NonNull ImageView posImage, @NonNull TextView posText, @NonNull RecyclerView rankList, @NonNull ImageView selfAvatar, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView topTip, @NonNull ImageView topTipImage) {
    this.rootView = rootView;
    this.laySelf = laySelf;
    this.posImage = posImage;
    this.posText = posText;
    this.rankList = rankList;
    this.selfAvatar = selfAvatar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.topTip = topTip;
    this.topTipImage = topTipImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGqGirlRankItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before any inflation happens, with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // A non-null root makes this inflate attach the inflated children to parent, and parent is
    // then searched for them.
    inflater.inflate(R.layout.view_gq_girl_rank_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGqGirlRankItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the constructor call with id holding the failed id; because
    // the checks run in order, only the first absent view is ever reported.
    missingId: {
      id = R.id.laySelf;
      View laySelf = ViewBindings.findChildViewById(rootView, id);
      if (laySelf == null) {
        break missingId;
      }

      id = R.id.posImage;
      ImageView posImage = ViewBindings.findChildViewById(rootView, id);
      if (posImage == null) {
        break missingId;
      }

      id = R.id.posText;
      TextView posText = ViewBindings.findChildViewById(rootView, id);
      if (posText == null) {
        break missingId;
      }

      id = R.id.rankList;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.selfAvatar;
      ImageView selfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.topTip;
      TextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.topTipImage;
      ImageView topTipImage = ViewBindings.findChildViewById(rootView, id);
      if (topTipImage == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new ViewGqGirlRankItemBinding(rootView, laySelf, posImage, posText, rankList, selfAvatar, text1, text2, text3, topTip, topTipImage);
    }
    // Example: with laySelf through text3 present but topTip absent, id is R.id.topTip and the
    // message reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
