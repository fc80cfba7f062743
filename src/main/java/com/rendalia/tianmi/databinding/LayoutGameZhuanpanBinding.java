/*
 * Turns an inflated layout_game_zhuanpan tree, whose root must be a ConstraintLayout, into one
 * object with a typed field for each view it needs. Both inflate methods inflate the resource and
 * hand the new root to bind. bind looks up every child by id and stops at the first one it cannot
 * find; otherwise it passes all of them to the private constructor. All fields are final, so one
 * binding describes one inflated tree for its whole life, and a new tree needs a new inflate or
 * bind call.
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

/**
 * Implements ViewBinding, so code that knows only that interface can still reach this layout's
 * root through getRoot.
 */
public final class LayoutGameZhuanpanBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it holds the same object bind cast from its
   * argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnGameClose;

  @NonNull
  public final ConstraintLayout clGameContent;

  /**
   * The indexed fields form parallel slots: for each index n from 0 to 7, imgDiamonN, imgGiftN,
   * layoutGiftN and tvDiamonN come from ids ending in _n. The Go slot follows the same pattern but
   * has no gift image.
   */
  @NonNull
  public final ImageView imgDiamon0;

  @NonNull
  public final ImageView imgDiamon1;

  @NonNull
  public final ImageView imgDiamon2;

  @NonNull
  public final ImageView imgDiamon3;

  @NonNull
  public final ImageView imgDiamon4;

  @NonNull
  public final ImageView imgDiamon5;

  @NonNull
  public final ImageView imgDiamon6;

  @NonNull
  public final ImageView imgDiamon7;

  @NonNull
  public final ImageView imgDiamonGo;

  @NonNull
  public final ImageView imgGift0;

  @NonNull
  public final ImageView imgGift1;

  @NonNull
  public final ImageView imgGift2;

  @NonNull
  public final ImageView imgGift3;

  @NonNull
  public final ImageView imgGift4;

  @NonNull
  public final ImageView imgGift5;

  @NonNull
  public final ImageView imgGift6;

  @NonNull
  public final ImageView imgGift7;

  /**
   * Not found by id: bind assigns the root view itself, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutGameZhuangpan;

  @NonNull
  public final ConstraintLayout layoutGift0;

  @NonNull
  public final ConstraintLayout layoutGift1;

  @NonNull
  public final ConstraintLayout layoutGift2;

  @NonNull
  public final ConstraintLayout layoutGift3;

  @NonNull
  public final ConstraintLayout layoutGift4;

  @NonNull
  public final ConstraintLayout layoutGift5;

  @NonNull
  public final ConstraintLayout layoutGift6;

  @NonNull
  public final ConstraintLayout layoutGift7;

  @NonNull
  public final ConstraintLayout layoutGiftGo;

  @NonNull
  public final TextView tvDiamon0;

  @NonNull
  public final TextView tvDiamon1;

  @NonNull
  public final TextView tvDiamon2;

  @NonNull
  public final TextView tvDiamon3;

  @NonNull
  public final TextView tvDiamon4;

  @NonNull
  public final TextView tvDiamon5;

  @NonNull
  public final TextView tvDiamon6;

  @NonNull
  public final TextView tvDiamon7;

  @NonNull
  public final TextView tvDiamonGo;

  @NonNull
  public final TextView tvGameName;

  /**
   * Private, so instances come only from bind, which passes a view only after checking it is
   * non-null; the constructor stores the references without checking them again.
   */
  private LayoutGameZhuanpanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnGameClose, @NonNull ConstraintLayout clGameContent,
      @NonNull ImageView imgDiamon0, @NonNull ImageView imgDiamon1, @NonNull ImageView imgDiamon2,
      @NonNull ImageView imgDiamon3, @NonNull ImageView imgDiamon4, @NonNull ImageView imgDiamon5,
      @NonNull ImageView imgDiamon6, @NonNull ImageView imgDiamon7, @NonNull ImageView imgDiamonGo,
      @NonNull ImageView imgGift0, @NonNull ImageView imgGift1, @NonNull ImageView imgGift2,
      @NonNull ImageView imgGift3, @NonNull ImageView imgGift4, @NonNull ImageView imgGift5,
      @NonNull ImageView imgGift6, @NonNull ImageView imgGift7,
      @NonNull ConstraintLayout layoutGameZhuangpan, @NonNull ConstraintLayout layoutGift0,
      @NonNull ConstraintLayout layoutGift1, @NonNull ConstraintLayout layoutGift2,
      @NonNull ConstraintLayout layoutGift3, @NonNull ConstraintLayout layoutGift4,
      @NonNull ConstraintLayout layoutGift5, @NonNull ConstraintLayout layoutGift6,
      @NonNull ConstraintLayout layoutGift7, @NonNull ConstraintLayout layoutGiftGo,
      @NonNull TextView tvDiamon0, @NonNull TextView tvDiamon1, @NonNull TextView tvDiamon2,
      @NonNull TextView tvDiamon3, @NonNull TextView tvDiamon4, @NonNull TextView tvDiamon5,
      @NonNull TextView tvDiamon6, @NonNull TextView tvDiamon7, @NonNull TextView tvDiamonGo,
      @NonNull TextView tvGameName) {
    // Each assignment keeps a reference to a view in the inflated tree, so the binding holds the
    // views but does not create them.
    this.rootView = rootView;
    this.btnGameClose = btnGameClose;
    this.clGameContent = clGameContent;
    this.imgDiamon0 = imgDiamon0;
    this.imgDiamon1 = imgDiamon1;
    this.imgDiamon2 = imgDiamon2;
    this.imgDiamon3 = imgDiamon3;
    this.imgDiamon4 = imgDiamon4;
    this.imgDiamon5 = imgDiamon5;
    this.imgDiamon6 = imgDiamon6;
    this.imgDiamon7 = imgDiamon7;
    this.imgDiamonGo = imgDiamonGo;
    this.imgGift0 = imgGift0;
    this.imgGift1 = imgGift1;
    this.imgGift2 = imgGift2;
    this.imgGift3 = imgGift3;
    this.imgGift4 = imgGift4;
    this.imgGift5 = imgGift5;
    this.imgGift6 = imgGift6;
    this.imgGift7 = imgGift7;
    this.layoutGameZhuangpan = layoutGameZhuangpan;
    this.layoutGift0 = layoutGift0;
    this.layoutGift1 = layoutGift1;
    this.layoutGift2 = layoutGift2;
    this.layoutGift3 = layoutGift3;
    this.layoutGift4 = layoutGift4;
    this.layoutGift5 = layoutGift5;
    this.layoutGift6 = layoutGift6;
    this.layoutGift7 = layoutGift7;
    this.layoutGiftGo = layoutGiftGo;
    this.tvDiamon0 = tvDiamon0;
    this.tvDiamon1 = tvDiamon1;
    this.tvDiamon2 = tvDiamon2;
    this.tvDiamon3 = tvDiamon3;
    this.tvDiamon4 = tvDiamon4;
    this.tvDiamon5 = tvDiamon5;
    this.tvDiamon6 = tvDiamon6;
    this.tvDiamon7 = tvDiamon7;
    this.tvDiamonGo = tvDiamonGo;
    this.tvGameName = tvGameName;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing no parent and no attaching; without a parent the inflater has no
   * ViewGroup from which to generate layout params for the root.
   */
  @NonNull
  public static LayoutGameZhuanpanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameZhuanpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type, but
    // attachToRoot is always false. With true, inflate would return the parent instead of this
    // layout's root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.layout_game_zhuanpan, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout containing the required ids; another root
   * type throws ClassCastException at the cast partway through the lookups.
   */
  @NonNull
  public static LayoutGameZhuanpanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block acts as a forward jump: a failed lookup breaks out to the code after the
    // block, which reports the current id. Only the return at the end of the block leaves the
    // method normally.
    missingId: {
      // The order of these blocks decides which id is reported when several are missing. For
      // example, if img_gift_3 and tv_diamon_0 are both absent, the search stops at img_gift_3 and
      // tv_diamon_0 is never searched.
      id = R.id.btn_game_close;
      // findViewById searches the root and its descendants and casts the match to the declared
      // type, so a view with this id but another type throws ClassCastException rather than giving
      // null.
      ImageView btnGameClose = rootView.findViewById(id);
      if (btnGameClose == null) {
        break missingId;
      }

      id = R.id.cl_game_content;
      ConstraintLayout clGameContent = rootView.findViewById(id);
      if (clGameContent == null) {
        break missingId;
      }

      id = R.id.img_diamon_0;
      ImageView imgDiamon0 = rootView.findViewById(id);
      if (imgDiamon0 == null) {
        break missingId;
      }

      id = R.id.img_diamon_1;
      ImageView imgDiamon1 = rootView.findViewById(id);
      if (imgDiamon1 == null) {
        break missingId;
      }

      id = R.id.img_diamon_2;
      ImageView imgDiamon2 = rootView.findViewById(id);
      if (imgDiamon2 == null) {
        break missingId;
      }

      id = R.id.img_diamon_3;
      ImageView imgDiamon3 = rootView.findViewById(id);
      if (imgDiamon3 == null) {
        break missingId;
      }

      id = R.id.img_diamon_4;
      ImageView imgDiamon4 = rootView.findViewById(id);
      if (imgDiamon4 == null) {
        break missingId;
      }

      id = R.id.img_diamon_5;
      ImageView imgDiamon5 = rootView.findViewById(id);
      if (imgDiamon5 == null) {
        break missingId;
      }

      id = R.id.img_diamon_6;
      ImageView imgDiamon6 = rootView.findViewById(id);
      if (imgDiamon6 == null) {
        break missingId;
      }

      id = R.id.img_diamon_7;
      ImageView imgDiamon7 = rootView.findViewById(id);
      if (imgDiamon7 == null) {
        break missingId;
      }

      id = R.id.img_diamon_go;
      ImageView imgDiamonGo = rootView.findViewById(id);
      if (imgDiamonGo == null) {
        break missingId;
      }

      id = R.id.img_gift_0;
      ImageView imgGift0 = rootView.findViewById(id);
      if (imgGift0 == null) {
        break missingId;
      }

      id = R.id.img_gift_1;
      ImageView imgGift1 = rootView.findViewById(id);
      if (imgGift1 == null) {
        break missingId;
      }

      id = R.id.img_gift_2;
      ImageView imgGift2 = rootView.findViewById(id);
      if (imgGift2 == null) {
        break missingId;
      }

      id = R.id.img_gift_3;
      ImageView imgGift3 = rootView.findViewById(id);
      if (imgGift3 == null) {
        break missingId;
      }

      id = R.id.img_gift_4;
      ImageView imgGift4 = rootView.findViewById(id);
      if (imgGift4 == null) {
        break missingId;
      }

      id = R.id.img_gift_5;
      ImageView imgGift5 = rootView.findViewById(id);
      if (imgGift5 == null) {
        break missingId;
      }

      id = R.id.img_gift_6;
      ImageView imgGift6 = rootView.findViewById(id);
      if (imgGift6 == null) {
        break missingId;
      }

      id = R.id.img_gift_7;
      ImageView imgGift7 = rootView.findViewById(id);
      if (imgGift7 == null) {
        break missingId;
      }

      // The root becomes this field directly, with no id lookup, so its id is never checked. The
      // cast runs only after the first 19 lookups have succeeded.
      ConstraintLayout layoutGameZhuangpan = (ConstraintLayout) rootView;

      id = R.id.layout_gift_0;
      ConstraintLayout layoutGift0 = rootView.findViewById(id);
      if (layoutGift0 == null) {
        break missingId;
      }

      id = R.id.layout_gift_1;
      ConstraintLayout layoutGift1 = rootView.findViewById(id);
      if (layoutGift1 == null) {
        break missingId;
      }

      id = R.id.layout_gift_2;
      ConstraintLayout layoutGift2 = rootView.findViewById(id);
      if (layoutGift2 == null) {
        break missingId;
      }

      id = R.id.layout_gift_3;
      ConstraintLayout layoutGift3 = rootView.findViewById(id);
      if (layoutGift3 == null) {
        break missingId;
      }

      id = R.id.layout_gift_4;
      ConstraintLayout layoutGift4 = rootView.findViewById(id);
      if (layoutGift4 == null) {
        break missingId;
      }

      id = R.id.layout_gift_5;
      ConstraintLayout layoutGift5 = rootView.findViewById(id);
      if (layoutGift5 == null) {
        break missingId;
      }

      id = R.id.layout_gift_6;
      ConstraintLayout layoutGift6 = rootView.findViewById(id);
      if (layoutGift6 == null) {
        break missingId;
      }

      id = R.id.layout_gift_7;
      ConstraintLayout layoutGift7 = rootView.findViewById(id);
      if (layoutGift7 == null) {
        break missingId;
      }

      id = R.id.layout_gift_go;
      ConstraintLayout layoutGiftGo = rootView.findViewById(id);
      if (layoutGiftGo == null) {
        break missingId;
      }

      id = R.id.tv_diamon_0;
      TextView tvDiamon0 = rootView.findViewById(id);
      if (tvDiamon0 == null) {
        break missingId;
      }

      id = R.id.tv_diamon_1;
      TextView tvDiamon1 = rootView.findViewById(id);
      if (tvDiamon1 == null) {
        break missingId;
      }

      id = R.id.tv_diamon_2;
      TextView tvDiamon2 = rootView.findViewById(id);
      if (tvDiamon2 == null) {
        break missingId;
      }

      id = R.id.tv_diamon_3;
      TextView tvDiamon3 = rootView.findViewById(id);
      if (tvDiamon3 == null) {
        break missingId;
      }

      id = R.id.tv_diamon_4;
      TextView tvDiamon4 = rootView.findViewById(id);
      if (tvDiamon4 == null) {
        break missingId;
      }

      id = R.id.tv_diamon_5;
      TextView tvDiamon5 = rootView.findViewById(id);
      if (tvDiamon5 == null) {
        break missingId;
      }

      id = R.id.tv_diamon_6;
      TextView tvDiamon6 = rootView.findViewById(id);
      if (tvDiamon6 == null) {
        break missingId;
      }

      id = R.id.tv_diamon_7;
      TextView tvDiamon7 = rootView.findViewById(id);
      if (tvDiamon7 == null) {
        break missingId;
      }

      id = R.id.tv_diamon_go;
      TextView tvDiamonGo = rootView.findViewById(id);
      if (tvDiamonGo == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so every @NonNull field really is set.
      return new LayoutGameZhuanpanBinding((ConstraintLayout) rootView, btnGameClose,
          clGameContent, imgDiamon0, imgDiamon1, imgDiamon2, imgDiamon3, imgDiamon4, imgDiamon5,
          imgDiamon6, imgDiamon7, imgDiamonGo, imgGift0, imgGift1, imgGift2, imgGift3, imgGift4,
          imgGift5, imgGift6, imgGift7, layoutGameZhuangpan, layoutGift0, layoutGift1, layoutGift2,
          layoutGift3, layoutGift4, layoutGift5, layoutGift6, layoutGift7, layoutGiftGo,
          tvDiamon0, tvDiamon1, tvDiamon2, tvDiamon3, tvDiamon4, tvDiamon5, tvDiamon6, tvDiamon7,
          tvDiamonGo, tvGameName);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
