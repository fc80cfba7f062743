/*
 * Binds the item_live_audio_rank_top3 layout. It has twenty-four child views in three numbered
 * sets, 1, 2 and 3, each made of an avatar border, a position image, a rounded avatar, a coins
 * text, a gender image, a level text, a nickname text and a rank view. The inflate overloads
 * inflate the layout and pass the root to bind. bind must find all twenty-four views before it
 * constructs the binding. The first one not found stops the search and is reported by resource
 * name in a NullPointerException.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemLiveAudioRankTop3Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarBorder1;

  @NonNull
  public final ImageView avatarBorder2;

  @NonNull
  public final ImageView avatarBorder3;

  @NonNull
  public final ImageView avatarPos1;

  @NonNull
  public final ImageView avatarPos2;

  @NonNull
  public final ImageView avatarPos3;

  /**
   * Typed as the RoundedImageView widget, so the view with this id must be that class or a
   * subclass. Otherwise the assignment from findViewById in bind fails with ClassCastException.
   * The same applies to avatarTop2 and avatarTop3.
   */
  @NonNull
  public final RoundedImageView avatarTop1;

  @NonNull
  public final RoundedImageView avatarTop2;

  @NonNull
  public final RoundedImageView avatarTop3;

  @NonNull
  public final TextView coinsValue1;

  @NonNull
  public final TextView coinsValue2;

  @NonNull
  public final TextView coinsValue3;

  @NonNull
  public final ImageView gender1;

  @NonNull
  public final ImageView gender2;

  @NonNull
  public final ImageView gender3;

  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView level3;

  @NonNull
  public final TextView nickname1;

  @NonNull
  public final TextView nickname2;

  @NonNull
  public final TextView nickname3;

  /**
   * Held only as View, like rank2 and rank3, so code using it gets just View methods unless it
   * casts.
   */
  @NonNull
  public final View rank1;

  @NonNull
  public final View rank2;

  @NonNull
  public final View rank3;

  /**
   * Takes the root and then the twenty-four views grouped by kind, each kind in 1, 2, 3 order.
   * bind passes them in exactly this order, so adding or removing a view means changing the
   * parameter list, the assignments and the call in bind together.
   */
  private ItemLiveAudioRankTop3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarBorder1, @NonNull ImageView avatarBorder2,
      @NonNull ImageView avatarBorder3, @NonNull ImageView avatarPos1, @NonNull ImageView avatarPos2,
      @NonNull ImageView avatarPos3, @NonNull RoundedImageView avatarTop1,
      @NonNull RoundedImageView avatarTop2, @NonNull RoundedImageView avatarTop3,
      @NonNull TextView coinsValue1, @NonNull TextView coinsValue2, @NonNull TextView coinsValue3,
      @NonNull ImageView gender1, @NonNull ImageView gender2, @NonNull ImageView gender3,
      @NonNull TextView level1, @NonNull TextView level2, @NonNull TextView level3,
      @NonNull TextView nickname1, @NonNull TextView nickname2, @NonNull TextView nickname3,
      @NonNull View rank1, @NonNull View rank2, @NonNull View rank3) {
    this.rootView = rootView;
    this.avatarBorder1 = avatarBorder1;
    this.avatarBorder2 = avatarBorder2;
    this.avatarBorder3 = avatarBorder3;
    this.avatarPos1 = avatarPos1;
    this.avatarPos2 = avatarPos2;
    this.avatarPos3 = avatarPos3;
    this.avatarTop1 = avatarTop1;
    this.avatarTop2 = avatarTop2;
    this.avatarTop3 = avatarTop3;
    this.coinsValue1 = coinsValue1;
    this.coinsValue2 = coinsValue2;
    this.coinsValue3 = coinsValue3;
    this.gender1 = gender1;
    this.gender2 = gender2;
    this.gender3 = gender3;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.nickname1 = nickname1;
    this.nickname2 = nickname2;
    this.nickname3 = nickname3;
    this.rank1 = rank1;
    this.rank2 = rank2;
    this.rank3 = rank3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAudioRankTop3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAudioRankTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching. parent, when present, only supplies layout
    // params for the root.
    View root = inflater.inflate(R.layout.item_live_audio_rank_top3, parent, false);
    // Attaching is done here by hand. parent must be non-null whenever attachToParent is true,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAudioRankTop3Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the same order as the constructor's parameters. If avatarTop2 is missing,
    // the seven earlier lookups succeed and id becomes R.id.avatarTop2. That lookup returns null,
    // and the break skips the remaining sixteen lookups and the return.
    missingId: {
      id = R.id.avatarBorder1;
      ImageView avatarBorder1 = rootView.findViewById(R.id.avatarBorder1);
      if (avatarBorder1 == null) {
        break missingId;
      }

      id = R.id.avatarBorder2;
      ImageView avatarBorder2 = rootView.findViewById(R.id.avatarBorder2);
      if (avatarBorder2 == null) {
        break missingId;
      }

      id = R.id.avatarBorder3;
      ImageView avatarBorder3 = rootView.findViewById(R.id.avatarBorder3);
      if (avatarBorder3 == null) {
        break missingId;
      }

      id = R.id.avatarPos1;
      ImageView avatarPos1 = rootView.findViewById(R.id.avatarPos1);
      if (avatarPos1 == null) {
        break missingId;
      }

      id = R.id.avatarPos2;
      ImageView avatarPos2 = rootView.findViewById(R.id.avatarPos2);
      if (avatarPos2 == null) {
        break missingId;
      }

      id = R.id.avatarPos3;
      ImageView avatarPos3 = rootView.findViewById(R.id.avatarPos3);
      if (avatarPos3 == null) {
        break missingId;
      }

      // First of the three lookups typed as RoundedImageView. A view of a different class under
      // this id fails here with a ClassCastException rather than a missing-id error.
      id = R.id.avatarTop1;
      RoundedImageView avatarTop1 = rootView.findViewById(R.id.avatarTop1);
      if (avatarTop1 == null) {
        break missingId;
      }

      id = R.id.avatarTop2;
      RoundedImageView avatarTop2 = rootView.findViewById(R.id.avatarTop2);
      if (avatarTop2 == null) {
        break missingId;
      }

      id = R.id.avatarTop3;
      RoundedImageView avatarTop3 = rootView.findViewById(R.id.avatarTop3);
      if (avatarTop3 == null) {
        break missingId;
      }

      id = R.id.coinsValue1;
      TextView coinsValue1 = rootView.findViewById(R.id.coinsValue1);
      if (coinsValue1 == null) {
        break missingId;
      }

      id = R.id.coinsValue2;
      TextView coinsValue2 = rootView.findViewById(R.id.coinsValue2);
      if (coinsValue2 == null) {
        break missingId;
      }

      id = R.id.coinsValue3;
      TextView coinsValue3 = rootView.findViewById(R.id.coinsValue3);
      if (coinsValue3 == null) {
        break missingId;
      }

      id = R.id.gender1;
      ImageView gender1 = rootView.findViewById(R.id.gender1);
      if (gender1 == null) {
        break missingId;
      }

      id = R.id.gender2;
      ImageView gender2 = rootView.findViewById(R.id.gender2);
      if (gender2 == null) {
        break missingId;
      }

      id = R.id.gender3;
      ImageView gender3 = rootView.findViewById(R.id.gender3);
      if (gender3 == null) {
        break missingId;
      }

      id = R.id.level1;
      TextView level1 = rootView.findViewById(R.id.level1);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      TextView level2 = rootView.findViewById(R.id.level2);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level3;
      TextView level3 = rootView.findViewById(R.id.level3);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.nickname1;
      TextView nickname1 = rootView.findViewById(R.id.nickname1);
      if (nickname1 == null) {
        break missingId;
      }

      id = R.id.nickname2;
      TextView nickname2 = rootView.findViewById(R.id.nickname2);
      if (nickname2 == null) {
        break missingId;
      }

      id = R.id.nickname3;
      TextView nickname3 = rootView.findViewById(R.id.nickname3);
      if (nickname3 == null) {
        break missingId;
      }

      // The rank views are looked up as plain View, so any view class is accepted for these three
      // ids.
      id = R.id.rank1;
      View rank1 = rootView.findViewById(R.id.rank1);
      if (rank1 == null) {
        break missingId;
      }

      id = R.id.rank2;
      View rank2 = rootView.findViewById(R.id.rank2);
      if (rank2 == null) {
        break missingId;
      }

      id = R.id.rank3;
      View rank3 = rootView.findViewById(R.id.rank3);
      if (rank3 == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order exactly. The cast to ConstraintLayout
      // requires the layout's root to be that class.
      return new ItemLiveAudioRankTop3Binding((ConstraintLayout) rootView, avatarBorder1,
          avatarBorder2, avatarBorder3, avatarPos1, avatarPos2, avatarPos3, avatarTop1, avatarTop2,
          avatarTop3, coinsValue1, coinsValue2, coinsValue3, gender1, gender2, gender3, level1,
          level2, level3, nickname1, nickname2, nickname3, rank1, rank2, rank3);
    }
    // Reached only after a break. id holds the single id whose lookup returned null, and its
    // resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
