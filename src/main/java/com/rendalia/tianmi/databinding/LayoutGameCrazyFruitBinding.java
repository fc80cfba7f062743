/*
 * Binds the layout_game_crazy_fruit layout to typed view references. inflate turns the layout
 * resource into a view tree, optionally adds its root to a parent, and hands that root to bind.
 * bind looks up each required child by id and passes them all to the private constructor. bind is
 * the only place instances are created: it either returns a binding whose every field is non-null,
 * or throws a NullPointerException naming the first id it could not find. Fields, constructor
 * parameters and lookups share one order, ascending by field name, and the constructor pairs
 * arguments with fields by position alone.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.see.youxi.DiamondAnimView;

/**
 * Callers reach the views only through these final fields and getRoot, and no setter exists, so a
 * binding stays tied to the one tree it was built from. To bind another tree, call bind or inflate
 * again and keep the new object rather than changing this one.
 */
public final class LayoutGameCrazyFruitBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, already cast to ConstraintLayout. It is private and
   * exposed through getRoot, so callers attach or show the whole tree through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of nine ConstraintLayouts found by ids beton_fruit1 to beton_fruit9. The digit in each
   * field name matches the digit in its id, and nothing here collects them in an array. Code that
   * walks all nine must map each index to its field by hand.
   */
  @NonNull
  public final ConstraintLayout betonFruit1;

  @NonNull
  public final ConstraintLayout betonFruit2;

  @NonNull
  public final ConstraintLayout betonFruit3;

  @NonNull
  public final ConstraintLayout betonFruit4;

  @NonNull
  public final ConstraintLayout betonFruit5;

  @NonNull
  public final ConstraintLayout betonFruit6;

  @NonNull
  public final ConstraintLayout betonFruit7;

  @NonNull
  public final ConstraintLayout betonFruit8;

  @NonNull
  public final ConstraintLayout betonFruit9;

  /**
   * Nine ImageViews found by ids beton_fruit_diamond_1 to beton_fruit_diamond_9. Unlike the other
   * numbered groups, these ids put an underscore before the digit. Any lookup built from a name
   * pattern must follow each group's own spelling.
   */
  @NonNull
  public final ImageView betonFruitDiamond1;

  @NonNull
  public final ImageView betonFruitDiamond2;

  @NonNull
  public final ImageView betonFruitDiamond3;

  @NonNull
  public final ImageView betonFruitDiamond4;

  @NonNull
  public final ImageView betonFruitDiamond5;

  @NonNull
  public final ImageView betonFruitDiamond6;

  @NonNull
  public final ImageView betonFruitDiamond7;

  @NonNull
  public final ImageView betonFruitDiamond8;

  @NonNull
  public final ImageView betonFruitDiamond9;

  /**
   * Nine ImageViews from ids beton_fruit_light1 to beton_fruit_light9, numbered one to nine like
   * the other groups of nine.
   */
  @NonNull
  public final ImageView betonFruitLight1;

  @NonNull
  public final ImageView betonFruitLight2;

  @NonNull
  public final ImageView betonFruitLight3;

  @NonNull
  public final ImageView betonFruitLight4;

  @NonNull
  public final ImageView betonFruitLight5;

  @NonNull
  public final ImageView betonFruitLight6;

  @NonNull
  public final ImageView betonFruitLight7;

  @NonNull
  public final ImageView betonFruitLight8;

  @NonNull
  public final ImageView betonFruitLight9;

  /**
   * Nine TextViews from ids beton_fruit_tv1 to beton_fruit_tv9. The binding only hands out the
   * references and sets no text, so whatever they display is set by code that holds this object.
   */
  @NonNull
  public final TextView betonFruitTv1;

  @NonNull
  public final TextView betonFruitTv2;

  @NonNull
  public final TextView betonFruitTv3;

  @NonNull
  public final TextView betonFruitTv4;

  @NonNull
  public final TextView betonFruitTv5;

  @NonNull
  public final TextView betonFruitTv6;

  @NonNull
  public final TextView betonFruitTv7;

  @NonNull
  public final TextView betonFruitTv8;

  @NonNull
  public final TextView betonFruitTv9;

  /**
   * Eight ConstraintLayouts cover the amounts 10, 50, 100 and 1000. Each amount is found twice:
   * once under a plain id and once under an id ending in _checked. Both views of a pair are bound
   * at the same time, and this class does nothing to choose between them.
   */
  @NonNull
  public final ConstraintLayout btnBetOn10;

  @NonNull
  public final ConstraintLayout btnBetOn100;

  @NonNull
  public final ConstraintLayout btnBetOn1000;

  /**
   * The order 1000Checked, then 100Checked, then 10Checked follows from sorting names character by
   * character, since '0' comes before 'C'. Keep this order when adding a neighbour, because the
   * constructor matches arguments to fields by position.
   */
  @NonNull
  public final ConstraintLayout btnBetOn1000Checked;

  @NonNull
  public final ConstraintLayout btnBetOn100Checked;

  @NonNull
  public final ConstraintLayout btnBetOn10Checked;

  @NonNull
  public final ConstraintLayout btnBetOn50;

  @NonNull
  public final ConstraintLayout btnBetOn50Checked;

  /**
   * Two ImageViews with ids btn_exit and btn_go. This class attaches no listeners to them or to
   * any other view.
   */
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final ImageView btnGo;

  /**
   * Nine views of the project type DiamondAnimView, with ids diamond_anim_1 to diamond_anim_9.
   * findViewById hands back its result through a generic cast. If the layout ever put another view
   * class under one of these ids, bind would stop with ClassCastException instead of the
   * missing-view NullPointerException.
   */
  @NonNull
  public final DiamondAnimView diamondAnim1;

  @NonNull
  public final DiamondAnimView diamondAnim2;

  @NonNull
  public final DiamondAnimView diamondAnim3;

  @NonNull
  public final DiamondAnimView diamondAnim4;

  @NonNull
  public final DiamondAnimView diamondAnim5;

  @NonNull
  public final DiamondAnimView diamondAnim6;

  @NonNull
  public final DiamondAnimView diamondAnim7;

  @NonNull
  public final DiamondAnimView diamondAnim8;

  @NonNull
  public final DiamondAnimView diamondAnim9;

  /**
   * Two ConstraintLayouts found by ids fruit_content and fruit_light. Like every field, they are
   * fixed once construction finishes.
   */
  @NonNull
  public final ConstraintLayout fruitContent;

  @NonNull
  public final ConstraintLayout fruitLight;

  /**
   * ImageView found by imgv_btn_beton_CrazyFruitFinger. The capital letters belong to the resource
   * name, so the layout's id must match them exactly.
   */
  @NonNull
  public final ImageView imgvBtnBetonCrazyFruitFinger;

  /**
   * Nine ImageViews from ids imgv_fruit1 to imgv_fruit9, placed in field order between the finger
   * image above and the header image below.
   */
  @NonNull
  public final ImageView imgvFruit1;

  @NonNull
  public final ImageView imgvFruit2;

  @NonNull
  public final ImageView imgvFruit3;

  @NonNull
  public final ImageView imgvFruit4;

  @NonNull
  public final ImageView imgvFruit5;

  @NonNull
  public final ImageView imgvFruit6;

  @NonNull
  public final ImageView imgvFruit7;

  @NonNull
  public final ImageView imgvFruit8;

  @NonNull
  public final ImageView imgvFruit9;

  /**
   * ImageView from imgv_fruit_header. It sorts after imgvFruit9 because 'H' comes after '9', which
   * is why it is not next to the other header-like fields.
   */
  @NonNull
  public final ImageView imgvFruitHeader;

  /**
   * ImageView from imgv_layout_beton_CrazyFruitFinger. It is a separate view from
   * imgvBtnBetonCrazyFruitFinger even though the two ids share a suffix.
   */
  @NonNull
  public final ImageView imgvLayoutBetonCrazyFruitFinger;

  /**
   * ConstraintLayout found by layout_beton_btns. It is bound only by its own id, so this class
   * records no link between it and the bet-amount views above.
   */
  @NonNull
  public final ConstraintLayout layoutBetonBtns;

  /**
   * The only LinearLayout field. The id layout_diamond_win must name a LinearLayout or a subclass
   * in the layout, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutDiamondWin;

  /**
   * Nine ConstraintLayouts from ids layout_fruit1 to layout_fruit9. These are distinct ids from
   * beton_fruit1 to beton_fruit9, so both sets must exist in the layout.
   */
  @NonNull
  public final ConstraintLayout layoutFruit1;

  @NonNull
  public final ConstraintLayout layoutFruit2;

  @NonNull
  public final ConstraintLayout layoutFruit3;

  @NonNull
  public final ConstraintLayout layoutFruit4;

  @NonNull
  public final ConstraintLayout layoutFruit5;

  @NonNull
  public final ConstraintLayout layoutFruit6;

  @NonNull
  public final ConstraintLayout layoutFruit7;

  @NonNull
  public final ConstraintLayout layoutFruit8;

  @NonNull
  public final ConstraintLayout layoutFruit9;

  /**
   * TextView with id tv_diamond_remain. Like every other view here, it must be present or bind
   * throws.
   */
  @NonNull
  public final TextView tvDiamondRemain;

  /**
   * Nine TextViews from ids tv_multiple_fruit1 to tv_multiple_fruit9.
   */
  @NonNull
  public final TextView tvMultipleFruit1;

  @NonNull
  public final TextView tvMultipleFruit2;

  @NonNull
  public final TextView tvMultipleFruit3;

  @NonNull
  public final TextView tvMultipleFruit4;

  @NonNull
  public final TextView tvMultipleFruit5;

  @NonNull
  public final TextView tvMultipleFruit6;

  @NonNull
  public final TextView tvMultipleFruit7;

  @NonNull
  public final TextView tvMultipleFruit8;

  @NonNull
  public final TextView tvMultipleFruit9;

  /**
   * tvPrice1 to tvPrice4, and tvPriceN1 to tvPriceN4 below, are the only groups of four rather
   * than nine. Their ids are tv_price1 to tv_price4 and tv_price_n1 to tv_price_n4.
   */
  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice3;

  @NonNull
  public final TextView tvPrice4;

  /**
   * The ids of this group put _n before the digit, as in tv_price_n1. The fields therefore sort
   * after tvPrice4, because 'N' comes after '4'.
   */
  @NonNull
  public final TextView tvPriceN1;

  @NonNull
  public final TextView tvPriceN2;

  @NonNull
  public final TextView tvPriceN3;

  @NonNull
  public final TextView tvPriceN4;

  /**
   * The constructor is private, so bind is the sole way to build a binding, and every instance has
   * passed all of bind's null tests. Parameters pair with fields by position only. Two swapped
   * arguments of the same type, such as two TextViews, would still compile and quietly bind the
   * wrong views.
   */
  private LayoutGameCrazyFruitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout betonFruit1, @NonNull ConstraintLayout betonFruit2,
      @NonNull ConstraintLayout betonFruit3, @NonNull ConstraintLayout betonFruit4,
      @NonNull ConstraintLayout betonFruit5, @NonNull ConstraintLayout betonFruit6,
      @NonNull ConstraintLayout betonFruit7, @NonNull ConstraintLayout betonFruit8,
      @NonNull ConstraintLayout betonFruit9, @NonNull ImageView betonFruitDiamond1,
      @NonNull ImageView betonFruitDiamond2, @NonNull ImageView betonFruitDiamond3,
      @NonNull ImageView betonFruitDiamond4, @NonNull ImageView betonFruitDiamond5,
      @NonNull ImageView betonFruitDiamond6, @NonNull ImageView betonFruitDiamond7,
      @NonNull ImageView betonFruitDiamond8, @NonNull ImageView betonFruitDiamond9,
      @NonNull ImageView betonFruitLight1, @NonNull ImageView betonFruitLight2,
      @NonNull ImageView betonFruitLight3, @NonNull ImageView betonFruitLight4,
      @NonNull ImageView betonFruitLight5, @NonNull ImageView betonFruitLight6,
      @NonNull ImageView betonFruitLight7, @NonNull ImageView betonFruitLight8,
      @NonNull ImageView betonFruitLight9, @NonNull TextView betonFruitTv1,
      @NonNull TextView betonFruitTv2, @NonNull TextView betonFruitTv3,
      @NonNull TextView betonFruitTv4, @NonNull TextView betonFruitTv5,
      @NonNull TextView betonFruitTv6, @NonNull TextView betonFruitTv7,
      @NonNull TextView betonFruitTv8, @NonNull TextView betonFruitTv9,
      @NonNull ConstraintLayout btnBetOn10, @NonNull ConstraintLayout btnBetOn100,
      @NonNull ConstraintLayout btnBetOn1000, @NonNull ConstraintLayout btnBetOn1000Checked,
      @NonNull ConstraintLayout btnBetOn100Checked, @NonNull ConstraintLayout btnBetOn10Checked,
      @NonNull ConstraintLayout btnBetOn50, @NonNull ConstraintLayout btnBetOn50Checked,
      @NonNull ImageView btnExit, @NonNull ImageView btnGo, @NonNull DiamondAnimView diamondAnim1,
      @NonNull DiamondAnimView diamondAnim2, @NonNull DiamondAnimView diamondAnim3,
      @NonNull DiamondAnimView diamondAnim4, @NonNull DiamondAnimView diamondAnim5,
      @NonNull DiamondAnimView diamondAnim6, @NonNull DiamondAnimView diamondAnim7,
      @NonNull DiamondAnimView diamondAnim8, @NonNull DiamondAnimView diamondAnim9,
      @NonNull ConstraintLayout fruitContent, @NonNull ConstraintLayout fruitLight,
      @NonNull ImageView imgvBtnBetonCrazyFruitFinger, @NonNull ImageView imgvFruit1,
      @NonNull ImageView imgvFruit2, @NonNull ImageView imgvFruit3, @NonNull ImageView imgvFruit4,
      @NonNull ImageView imgvFruit5, @NonNull ImageView imgvFruit6, @NonNull ImageView imgvFruit7,
      @NonNull ImageView imgvFruit8, @NonNull ImageView imgvFruit9, @NonNull ImageView imgvFruitHeader,
      @NonNull ImageView imgvLayoutBetonCrazyFruitFinger, @NonNull ConstraintLayout layoutBetonBtns,
      @NonNull LinearLayout layoutDiamondWin, @NonNull ConstraintLayout layoutFruit1,
      @NonNull ConstraintLayout layoutFruit2, @NonNull ConstraintLayout layoutFruit3,
      @NonNull ConstraintLayout layoutFruit4, @NonNull ConstraintLayout layoutFruit5,
      @NonNull ConstraintLayout layoutFruit6, @NonNull ConstraintLayout layoutFruit7,
      @NonNull ConstraintLayout layoutFruit8, @NonNull ConstraintLayout layoutFruit9,
      @NonNull TextView tvDiamondRemain, @NonNull TextView tvMultipleFruit1,
      @NonNull TextView tvMultipleFruit2, @NonNull TextView tvMultipleFruit3,
      @NonNull TextView tvMultipleFruit4, @NonNull TextView tvMultipleFruit5,
      @NonNull TextView tvMultipleFruit6, @NonNull TextView tvMultipleFruit7,
      @NonNull TextView tvMultipleFruit8, @NonNull TextView tvMultipleFruit9,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPrice3,
      @NonNull TextView tvPrice4, @NonNull TextView tvPriceN1, @NonNull TextView tvPriceN2,
      @NonNull TextView tvPriceN3, @NonNull TextView tvPriceN4) {
    // Each line copies one parameter into the field of the same name. The @NonNull annotations are
    // not enforced at run time, so the fields are non-null only because bind tested every lookup
    // first.
    this.rootView = rootView;
    this.betonFruit1 = betonFruit1;
    this.betonFruit2 = betonFruit2;
    this.betonFruit3 = betonFruit3;
    this.betonFruit4 = betonFruit4;
    this.betonFruit5 = betonFruit5;
    this.betonFruit6 = betonFruit6;
    this.betonFruit7 = betonFruit7;
    this.betonFruit8 = betonFruit8;
    this.betonFruit9 = betonFruit9;
    this.betonFruitDiamond1 = betonFruitDiamond1;
    this.betonFruitDiamond2 = betonFruitDiamond2;
    this.betonFruitDiamond3 = betonFruitDiamond3;
    this.betonFruitDiamond4 = betonFruitDiamond4;
    this.betonFruitDiamond5 = betonFruitDiamond5;
    this.betonFruitDiamond6 = betonFruitDiamond6;
    this.betonFruitDiamond7 = betonFruitDiamond7;
    this.betonFruitDiamond8 = betonFruitDiamond8;
    this.betonFruitDiamond9 = betonFruitDiamond9;
    this.betonFruitLight1 = betonFruitLight1;
    this.betonFruitLight2 = betonFruitLight2;
    this.betonFruitLight3 = betonFruitLight3;
    this.betonFruitLight4 = betonFruitLight4;
    this.betonFruitLight5 = betonFruitLight5;
    this.betonFruitLight6 = betonFruitLight6;
    this.betonFruitLight7 = betonFruitLight7;
    this.betonFruitLight8 = betonFruitLight8;
    this.betonFruitLight9 = betonFruitLight9;
    this.betonFruitTv1 = betonFruitTv1;
    this.betonFruitTv2 = betonFruitTv2;
    this.betonFruitTv3 = betonFruitTv3;
    this.betonFruitTv4 = betonFruitTv4;
    this.betonFruitTv5 = betonFruitTv5;
    this.betonFruitTv6 = betonFruitTv6;
    this.betonFruitTv7 = betonFruitTv7;
    this.betonFruitTv8 = betonFruitTv8;
    this.betonFruitTv9 = betonFruitTv9;
    // The bet-amount views are stored in the same sorted order as their fields and parameters.
    // Adding an amount means inserting it at the matching place in all three lists and in bind.
    this.btnBetOn10 = btnBetOn10;
    this.btnBetOn100 = btnBetOn100;
    this.btnBetOn1000 = btnBetOn1000;
    this.btnBetOn1000Checked = btnBetOn1000Checked;
    this.btnBetOn100Checked = btnBetOn100Checked;
    this.btnBetOn10Checked = btnBetOn10Checked;
    this.btnBetOn50 = btnBetOn50;
    this.btnBetOn50Checked = btnBetOn50Checked;
    this.btnExit = btnExit;
    this.btnGo = btnGo;
    this.diamondAnim1 = diamondAnim1;
    this.diamondAnim2 = diamondAnim2;
    this.diamondAnim3 = diamondAnim3;
    this.diamondAnim4 = diamondAnim4;
    this.diamondAnim5 = diamondAnim5;
    this.diamondAnim6 = diamondAnim6;
    this.diamondAnim7 = diamondAnim7;
    this.diamondAnim8 = diamondAnim8;
    this.diamondAnim9 = diamondAnim9;
    this.fruitContent = fruitContent;
    this.fruitLight = fruitLight;
    this.imgvBtnBetonCrazyFruitFinger = imgvBtnBetonCrazyFruitFinger;
    this.imgvFruit1 = imgvFruit1;
    this.imgvFruit2 = imgvFruit2;
    this.imgvFruit3 = imgvFruit3;
    this.imgvFruit4 = imgvFruit4;
    this.imgvFruit5 = imgvFruit5;
    this.imgvFruit6 = imgvFruit6;
    this.imgvFruit7 = imgvFruit7;
    this.imgvFruit8 = imgvFruit8;
    this.imgvFruit9 = imgvFruit9;
    this.imgvFruitHeader = imgvFruitHeader;
    this.imgvLayoutBetonCrazyFruitFinger = imgvLayoutBetonCrazyFruitFinger;
    this.layoutBetonBtns = layoutBetonBtns;
    this.layoutDiamondWin = layoutDiamondWin;
    this.layoutFruit1 = layoutFruit1;
    this.layoutFruit2 = layoutFruit2;
    this.layoutFruit3 = layoutFruit3;
    this.layoutFruit4 = layoutFruit4;
    this.layoutFruit5 = layoutFruit5;
    this.layoutFruit6 = layoutFruit6;
    this.layoutFruit7 = layoutFruit7;
    this.layoutFruit8 = layoutFruit8;
    this.layoutFruit9 = layoutFruit9;
    this.tvDiamondRemain = tvDiamondRemain;
    this.tvMultipleFruit1 = tvMultipleFruit1;
    this.tvMultipleFruit2 = tvMultipleFruit2;
    this.tvMultipleFruit3 = tvMultipleFruit3;
    this.tvMultipleFruit4 = tvMultipleFruit4;
    this.tvMultipleFruit5 = tvMultipleFruit5;
    this.tvMultipleFruit6 = tvMultipleFruit6;
    this.tvMultipleFruit7 = tvMultipleFruit7;
    this.tvMultipleFruit8 = tvMultipleFruit8;
    this.tvMultipleFruit9 = tvMultipleFruit9;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice3 = tvPrice3;
    this.tvPrice4 = tvPrice4;
    this.tvPriceN1 = tvPriceN1;
    this.tvPriceN2 = tvPriceN2;
    this.tvPriceN3 = tvPriceN3;
    this.tvPriceN4 = tvPriceN4;
  }

  /**
   * Returns the view that was given to bind, typed as ConstraintLayout. The field is final, so
   * every call returns the same instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returning the root lets a caller pass the whole tree to a container or screen without
    // reaching for any child field.
    return rootView;
  }

  /**
   * Convenience form for a tree with no parent. It delegates with parent null and attachToParent
   * false.
   */
  @NonNull
  public static LayoutGameCrazyFruitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater turns none of the root's layout attributes into layout
    // params. A caller that later adds the root to a container has to supply them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates layout_game_crazy_fruit, optionally adds the root to parent, and then binds it.
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static LayoutGameCrazyFruitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent without attaching it. The return value is then the inflated root itself,
    // which bind needs; with attach set to true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.layout_game_crazy_fruit, parent, false);
    if (attachToParent) {
      // Attaches the root as the last child of parent, carrying the layout params made during
      // inflation.
      parent.addView(root);
    }
    // bind runs after any attaching and searches only from root. Other views in parent are never
    // looked at or bound.
    return bind(root);
  }

  /**
   * Turns an already inflated tree into a binding. rootView must be a ConstraintLayout holding
   * every required id. On success, all lookups go to the constructor; on the first null, the
   * exception path runs instead. No partially filled binding is ever returned, and the views found
   * before a failure are simply dropped.
   */
  @NonNull
  public static LayoutGameCrazyFruitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // break missingId jumps past the return to the code after the block, with id still set to the
    // failing lookup. A run in which every view is found ends in the return and never reaches that
    // code.
    missingId: {
      // Lookups run in field-name order, and only the first missing view is reported. For example,
      // if both beton_fruit1 and tv_price4 are absent, the message names beton_fruit1 and the
      // later ids are never tested.
      id = R.id.beton_fruit1;
      // findViewById tests rootView itself and then searches its descendants, returning the first
      // match. If a layout repeats an id, the first view found by that search is bound and the
      // rest are ignored.
      ConstraintLayout betonFruit1 = rootView.findViewById(R.id.beton_fruit1);
      if (betonFruit1 == null) {
        break missingId;
      }

      id = R.id.beton_fruit2;
      ConstraintLayout betonFruit2 = rootView.findViewById(R.id.beton_fruit2);
      if (betonFruit2 == null) {
        break missingId;
      }

      id = R.id.beton_fruit3;
      ConstraintLayout betonFruit3 = rootView.findViewById(R.id.beton_fruit3);
      if (betonFruit3 == null) {
        break missingId;
      }

      id = R.id.beton_fruit4;
      ConstraintLayout betonFruit4 = rootView.findViewById(R.id.beton_fruit4);
      if (betonFruit4 == null) {
        break missingId;
      }

      id = R.id.beton_fruit5;
      ConstraintLayout betonFruit5 = rootView.findViewById(R.id.beton_fruit5);
      if (betonFruit5 == null) {
        break missingId;
      }

      id = R.id.beton_fruit6;
      ConstraintLayout betonFruit6 = rootView.findViewById(R.id.beton_fruit6);
      if (betonFruit6 == null) {
        break missingId;
      }

      id = R.id.beton_fruit7;
      ConstraintLayout betonFruit7 = rootView.findViewById(R.id.beton_fruit7);
      if (betonFruit7 == null) {
        break missingId;
      }

      id = R.id.beton_fruit8;
      ConstraintLayout betonFruit8 = rootView.findViewById(R.id.beton_fruit8);
      if (betonFruit8 == null) {
        break missingId;
      }

      id = R.id.beton_fruit9;
      ConstraintLayout betonFruit9 = rootView.findViewById(R.id.beton_fruit9);
      if (betonFruit9 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_diamond_1;
      ImageView betonFruitDiamond1 = rootView.findViewById(R.id.beton_fruit_diamond_1);
      if (betonFruitDiamond1 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_diamond_2;
      ImageView betonFruitDiamond2 = rootView.findViewById(R.id.beton_fruit_diamond_2);
      if (betonFruitDiamond2 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_diamond_3;
      ImageView betonFruitDiamond3 = rootView.findViewById(R.id.beton_fruit_diamond_3);
      if (betonFruitDiamond3 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_diamond_4;
      ImageView betonFruitDiamond4 = rootView.findViewById(R.id.beton_fruit_diamond_4);
      if (betonFruitDiamond4 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_diamond_5;
      ImageView betonFruitDiamond5 = rootView.findViewById(R.id.beton_fruit_diamond_5);
      if (betonFruitDiamond5 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_diamond_6;
      ImageView betonFruitDiamond6 = rootView.findViewById(R.id.beton_fruit_diamond_6);
      if (betonFruitDiamond6 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_diamond_7;
      ImageView betonFruitDiamond7 = rootView.findViewById(R.id.beton_fruit_diamond_7);
      if (betonFruitDiamond7 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_diamond_8;
      ImageView betonFruitDiamond8 = rootView.findViewById(R.id.beton_fruit_diamond_8);
      if (betonFruitDiamond8 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_diamond_9;
      ImageView betonFruitDiamond9 = rootView.findViewById(R.id.beton_fruit_diamond_9);
      if (betonFruitDiamond9 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_light1;
      ImageView betonFruitLight1 = rootView.findViewById(R.id.beton_fruit_light1);
      if (betonFruitLight1 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_light2;
      ImageView betonFruitLight2 = rootView.findViewById(R.id.beton_fruit_light2);
      if (betonFruitLight2 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_light3;
      ImageView betonFruitLight3 = rootView.findViewById(R.id.beton_fruit_light3);
      if (betonFruitLight3 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_light4;
      ImageView betonFruitLight4 = rootView.findViewById(R.id.beton_fruit_light4);
      if (betonFruitLight4 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_light5;
      ImageView betonFruitLight5 = rootView.findViewById(R.id.beton_fruit_light5);
      if (betonFruitLight5 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_light6;
      ImageView betonFruitLight6 = rootView.findViewById(R.id.beton_fruit_light6);
      if (betonFruitLight6 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_light7;
      ImageView betonFruitLight7 = rootView.findViewById(R.id.beton_fruit_light7);
      if (betonFruitLight7 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_light8;
      ImageView betonFruitLight8 = rootView.findViewById(R.id.beton_fruit_light8);
      if (betonFruitLight8 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_light9;
      ImageView betonFruitLight9 = rootView.findViewById(R.id.beton_fruit_light9);
      if (betonFruitLight9 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_tv1;
      TextView betonFruitTv1 = rootView.findViewById(R.id.beton_fruit_tv1);
      if (betonFruitTv1 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_tv2;
      TextView betonFruitTv2 = rootView.findViewById(R.id.beton_fruit_tv2);
      if (betonFruitTv2 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_tv3;
      TextView betonFruitTv3 = rootView.findViewById(R.id.beton_fruit_tv3);
      if (betonFruitTv3 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_tv4;
      TextView betonFruitTv4 = rootView.findViewById(R.id.beton_fruit_tv4);
      if (betonFruitTv4 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_tv5;
      TextView betonFruitTv5 = rootView.findViewById(R.id.beton_fruit_tv5);
      if (betonFruitTv5 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_tv6;
      TextView betonFruitTv6 = rootView.findViewById(R.id.beton_fruit_tv6);
      if (betonFruitTv6 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_tv7;
      TextView betonFruitTv7 = rootView.findViewById(R.id.beton_fruit_tv7);
      if (betonFruitTv7 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_tv8;
      TextView betonFruitTv8 = rootView.findViewById(R.id.beton_fruit_tv8);
      if (betonFruitTv8 == null) {
        break missingId;
      }

      id = R.id.beton_fruit_tv9;
      TextView betonFruitTv9 = rootView.findViewById(R.id.beton_fruit_tv9);
      if (betonFruitTv9 == null) {
        break missingId;
      }

      // The bet-amount lookups follow the same sorted order as the fields. btn_bet_on_1000_checked
      // is therefore tested before btn_bet_on_100_checked and btn_bet_on_10_checked, and only then
      // btn_bet_on_50.
      id = R.id.btn_bet_on_10;
      ConstraintLayout btnBetOn10 = rootView.findViewById(R.id.btn_bet_on_10);
      if (btnBetOn10 == null) {
        break missingId;
      }

      id = R.id.btn_bet_on_100;
      ConstraintLayout btnBetOn100 = rootView.findViewById(R.id.btn_bet_on_100);
      if (btnBetOn100 == null) {
        break missingId;
      }

      id = R.id.btn_bet_on_1000;
      ConstraintLayout btnBetOn1000 = rootView.findViewById(R.id.btn_bet_on_1000);
      if (btnBetOn1000 == null) {
        break missingId;
      }

      id = R.id.btn_bet_on_1000_checked;
      ConstraintLayout btnBetOn1000Checked = rootView.findViewById(R.id.btn_bet_on_1000_checked);
      if (btnBetOn1000Checked == null) {
        break missingId;
      }

      id = R.id.btn_bet_on_100_checked;
      ConstraintLayout btnBetOn100Checked = rootView.findViewById(R.id.btn_bet_on_100_checked);
      if (btnBetOn100Checked == null) {
        break missingId;
      }

      id = R.id.btn_bet_on_10_checked;
      ConstraintLayout btnBetOn10Checked = rootView.findViewById(R.id.btn_bet_on_10_checked);
      if (btnBetOn10Checked == null) {
        break missingId;
      }

      id = R.id.btn_bet_on_50;
      ConstraintLayout btnBetOn50 = rootView.findViewById(R.id.btn_bet_on_50);
      if (btnBetOn50 == null) {
        break missingId;
      }

      id = R.id.btn_bet_on_50_checked;
      ConstraintLayout btnBetOn50Checked = rootView.findViewById(R.id.btn_bet_on_50_checked);
      if (btnBetOn50Checked == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      ImageView btnExit = rootView.findViewById(R.id.btn_exit);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_go;
      ImageView btnGo = rootView.findViewById(R.id.btn_go);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.diamond_anim_1;
      // Assigning to a DiamondAnimView local is where a view of the wrong class would surface, as
      // ClassCastException. That happens before the null test on the next line can run.
      DiamondAnimView diamondAnim1 = rootView.findViewById(R.id.diamond_anim_1);
      if (diamondAnim1 == null) {
        break missingId;
      }

      id = R.id.diamond_anim_2;
      DiamondAnimView diamondAnim2 = rootView.findViewById(R.id.diamond_anim_2);
      if (diamondAnim2 == null) {
        break missingId;
      }

      id = R.id.diamond_anim_3;
      DiamondAnimView diamondAnim3 = rootView.findViewById(R.id.diamond_anim_3);
      if (diamondAnim3 == null) {
        break missingId;
      }

      id = R.id.diamond_anim_4;
      DiamondAnimView diamondAnim4 = rootView.findViewById(R.id.diamond_anim_4);
      if (diamondAnim4 == null) {
        break missingId;
      }

      id = R.id.diamond_anim_5;
      DiamondAnimView diamondAnim5 = rootView.findViewById(R.id.diamond_anim_5);
      if (diamondAnim5 == null) {
        break missingId;
      }

      id = R.id.diamond_anim_6;
      DiamondAnimView diamondAnim6 = rootView.findViewById(R.id.diamond_anim_6);
      if (diamondAnim6 == null) {
        break missingId;
      }

      id = R.id.diamond_anim_7;
      DiamondAnimView diamondAnim7 = rootView.findViewById(R.id.diamond_anim_7);
      if (diamondAnim7 == null) {
        break missingId;
      }

      id = R.id.diamond_anim_8;
      DiamondAnimView diamondAnim8 = rootView.findViewById(R.id.diamond_anim_8);
      if (diamondAnim8 == null) {
        break missingId;
      }

      id = R.id.diamond_anim_9;
      DiamondAnimView diamondAnim9 = rootView.findViewById(R.id.diamond_anim_9);
      if (diamondAnim9 == null) {
        break missingId;
      }

      id = R.id.fruit_content;
      ConstraintLayout fruitContent = rootView.findViewById(R.id.fruit_content);
      if (fruitContent == null) {
        break missingId;
      }

      id = R.id.fruit_light;
      ConstraintLayout fruitLight = rootView.findViewById(R.id.fruit_light);
      if (fruitLight == null) {
        break missingId;
      }

      id = R.id.imgv_btn_beton_CrazyFruitFinger;
      // The R.id field name follows the resource name exactly, mixed case included. Renaming the
      // id in the layout makes this line fail to compile rather than fail at run time.
      ImageView imgvBtnBetonCrazyFruitFinger = rootView.findViewById(R.id.imgv_btn_beton_CrazyFruitFinger);
      if (imgvBtnBetonCrazyFruitFinger == null) {
        break missingId;
      }

      id = R.id.imgv_fruit1;
      ImageView imgvFruit1 = rootView.findViewById(R.id.imgv_fruit1);
      if (imgvFruit1 == null) {
        break missingId;
      }

      id = R.id.imgv_fruit2;
      ImageView imgvFruit2 = rootView.findViewById(R.id.imgv_fruit2);
      if (imgvFruit2 == null) {
        break missingId;
      }

      id = R.id.imgv_fruit3;
      ImageView imgvFruit3 = rootView.findViewById(R.id.imgv_fruit3);
      if (imgvFruit3 == null) {
        break missingId;
      }

      id = R.id.imgv_fruit4;
      ImageView imgvFruit4 = rootView.findViewById(R.id.imgv_fruit4);
      if (imgvFruit4 == null) {
        break missingId;
      }

      id = R.id.imgv_fruit5;
      ImageView imgvFruit5 = rootView.findViewById(R.id.imgv_fruit5);
      if (imgvFruit5 == null) {
        break missingId;
      }

      id = R.id.imgv_fruit6;
      ImageView imgvFruit6 = rootView.findViewById(R.id.imgv_fruit6);
      if (imgvFruit6 == null) {
        break missingId;
      }

      id = R.id.imgv_fruit7;
      ImageView imgvFruit7 = rootView.findViewById(R.id.imgv_fruit7);
      if (imgvFruit7 == null) {
        break missingId;
      }

      id = R.id.imgv_fruit8;
      ImageView imgvFruit8 = rootView.findViewById(R.id.imgv_fruit8);
      if (imgvFruit8 == null) {
        break missingId;
      }

      id = R.id.imgv_fruit9;
      ImageView imgvFruit9 = rootView.findViewById(R.id.imgv_fruit9);
      if (imgvFruit9 == null) {
        break missingId;
      }

      id = R.id.imgv_fruit_header;
      ImageView imgvFruitHeader = rootView.findViewById(R.id.imgv_fruit_header);
      if (imgvFruitHeader == null) {
        break missingId;
      }

      id = R.id.imgv_layout_beton_CrazyFruitFinger;
      ImageView imgvLayoutBetonCrazyFruitFinger = rootView.findViewById(R.id.imgv_layout_beton_CrazyFruitFinger);
      if (imgvLayoutBetonCrazyFruitFinger == null) {
        break missingId;
      }

      id = R.id.layout_beton_btns;
      ConstraintLayout layoutBetonBtns = rootView.findViewById(R.id.layout_beton_btns);
      if (layoutBetonBtns == null) {
        break missingId;
      }

      id = R.id.layout_diamond_win;
      // Typed as LinearLayout. The null test that follows catches only a missing view, not one of
      // another class.
      LinearLayout layoutDiamondWin = rootView.findViewById(R.id.layout_diamond_win);
      if (layoutDiamondWin == null) {
        break missingId;
      }

      id = R.id.layout_fruit1;
      ConstraintLayout layoutFruit1 = rootView.findViewById(R.id.layout_fruit1);
      if (layoutFruit1 == null) {
        break missingId;
      }

      id = R.id.layout_fruit2;
      ConstraintLayout layoutFruit2 = rootView.findViewById(R.id.layout_fruit2);
      if (layoutFruit2 == null) {
        break missingId;
      }

      id = R.id.layout_fruit3;
      ConstraintLayout layoutFruit3 = rootView.findViewById(R.id.layout_fruit3);
      if (layoutFruit3 == null) {
        break missingId;
      }

      id = R.id.layout_fruit4;
      ConstraintLayout layoutFruit4 = rootView.findViewById(R.id.layout_fruit4);
      if (layoutFruit4 == null) {
        break missingId;
      }

      id = R.id.layout_fruit5;
      ConstraintLayout layoutFruit5 = rootView.findViewById(R.id.layout_fruit5);
      if (layoutFruit5 == null) {
        break missingId;
      }

      id = R.id.layout_fruit6;
      ConstraintLayout layoutFruit6 = rootView.findViewById(R.id.layout_fruit6);
      if (layoutFruit6 == null) {
        break missingId;
      }

      id = R.id.layout_fruit7;
      ConstraintLayout layoutFruit7 = rootView.findViewById(R.id.layout_fruit7);
      if (layoutFruit7 == null) {
        break missingId;
      }

      id = R.id.layout_fruit8;
      ConstraintLayout layoutFruit8 = rootView.findViewById(R.id.layout_fruit8);
      if (layoutFruit8 == null) {
        break missingId;
      }

      id = R.id.layout_fruit9;
      ConstraintLayout layoutFruit9 = rootView.findViewById(R.id.layout_fruit9);
      if (layoutFruit9 == null) {
        break missingId;
      }

      // From here on, the lookups are TextViews only. A failure in any of them still reports its
      // own id, because id is updated before each search.
      id = R.id.tv_diamond_remain;
      TextView tvDiamondRemain = rootView.findViewById(R.id.tv_diamond_remain);
      if (tvDiamondRemain == null) {
        break missingId;
      }

      id = R.id.tv_multiple_fruit1;
      TextView tvMultipleFruit1 = rootView.findViewById(R.id.tv_multiple_fruit1);
      if (tvMultipleFruit1 == null) {
        break missingId;
      }

      id = R.id.tv_multiple_fruit2;
      TextView tvMultipleFruit2 = rootView.findViewById(R.id.tv_multiple_fruit2);
      if (tvMultipleFruit2 == null) {
        break missingId;
      }

      id = R.id.tv_multiple_fruit3;
      TextView tvMultipleFruit3 = rootView.findViewById(R.id.tv_multiple_fruit3);
      if (tvMultipleFruit3 == null) {
        break missingId;
      }

      id = R.id.tv_multiple_fruit4;
      TextView tvMultipleFruit4 = rootView.findViewById(R.id.tv_multiple_fruit4);
      if (tvMultipleFruit4 == null) {
        break missingId;
      }

      id = R.id.tv_multiple_fruit5;
      TextView tvMultipleFruit5 = rootView.findViewById(R.id.tv_multiple_fruit5);
      if (tvMultipleFruit5 == null) {
        break missingId;
      }

      id = R.id.tv_multiple_fruit6;
      TextView tvMultipleFruit6 = rootView.findViewById(R.id.tv_multiple_fruit6);
      if (tvMultipleFruit6 == null) {
        break missingId;
      }

      id = R.id.tv_multiple_fruit7;
      TextView tvMultipleFruit7 = rootView.findViewById(R.id.tv_multiple_fruit7);
      if (tvMultipleFruit7 == null) {
        break missingId;
      }

      id = R.id.tv_multiple_fruit8;
      TextView tvMultipleFruit8 = rootView.findViewById(R.id.tv_multiple_fruit8);
      if (tvMultipleFruit8 == null) {
        break missingId;
      }

      id = R.id.tv_multiple_fruit9;
      TextView tvMultipleFruit9 = rootView.findViewById(R.id.tv_multiple_fruit9);
      if (tvMultipleFruit9 == null) {
        break missingId;
      }

      id = R.id.tv_price1;
      TextView tvPrice1 = rootView.findViewById(R.id.tv_price1);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = rootView.findViewById(R.id.tv_price2);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_price3;
      TextView tvPrice3 = rootView.findViewById(R.id.tv_price3);
      if (tvPrice3 == null) {
        break missingId;
      }

      id = R.id.tv_price4;
      TextView tvPrice4 = rootView.findViewById(R.id.tv_price4);
      if (tvPrice4 == null) {
        break missingId;
      }

      id = R.id.tv_price_n1;
      TextView tvPriceN1 = rootView.findViewById(R.id.tv_price_n1);
      if (tvPriceN1 == null) {
        break missingId;
      }

      id = R.id.tv_price_n2;
      TextView tvPriceN2 = rootView.findViewById(R.id.tv_price_n2);
      if (tvPriceN2 == null) {
        break missingId;
      }

      id = R.id.tv_price_n3;
      TextView tvPriceN3 = rootView.findViewById(R.id.tv_price_n3);
      if (tvPriceN3 == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every earlier test passed and
      // none of the locals is null.
      id = R.id.tv_price_n4;
      TextView tvPriceN4 = rootView.findViewById(R.id.tv_price_n4);
      if (tvPriceN4 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups. A root of another type
      // would pass every search and then throw ClassCastException. The argument list must match
      // the constructor's parameter order exactly.
      return new LayoutGameCrazyFruitBinding((ConstraintLayout) rootView, betonFruit1, betonFruit2,
          betonFruit3, betonFruit4, betonFruit5, betonFruit6, betonFruit7, betonFruit8, betonFruit9,
          betonFruitDiamond1, betonFruitDiamond2, betonFruitDiamond3, betonFruitDiamond4,
          betonFruitDiamond5, betonFruitDiamond6, betonFruitDiamond7, betonFruitDiamond8,
          betonFruitDiamond9, betonFruitLight1, betonFruitLight2, betonFruitLight3, betonFruitLight4,
          betonFruitLight5, betonFruitLight6, betonFruitLight7, betonFruitLight8, betonFruitLight9,
          betonFruitTv1, betonFruitTv2, betonFruitTv3, betonFruitTv4, betonFruitTv5, betonFruitTv6,
          betonFruitTv7, betonFruitTv8, betonFruitTv9, btnBetOn10, btnBetOn100, btnBetOn1000,
          btnBetOn1000Checked, btnBetOn100Checked, btnBetOn10Checked, btnBetOn50, btnBetOn50Checked,
          btnExit, btnGo, diamondAnim1, diamondAnim2, diamondAnim3, diamondAnim4, diamondAnim5,
          diamondAnim6, diamondAnim7, diamondAnim8, diamondAnim9, fruitContent, fruitLight,
          imgvBtnBetonCrazyFruitFinger, imgvFruit1, imgvFruit2, imgvFruit3, imgvFruit4, imgvFruit5,
          imgvFruit6, imgvFruit7, imgvFruit8, imgvFruit9, imgvFruitHeader,
          imgvLayoutBetonCrazyFruitFinger, layoutBetonBtns, layoutDiamondWin, layoutFruit1,
          layoutFruit2, layoutFruit3, layoutFruit4, layoutFruit5, layoutFruit6, layoutFruit7,
          layoutFruit8, layoutFruit9, tvDiamondRemain, tvMultipleFruit1, tvMultipleFruit2,
          tvMultipleFruit3, tvMultipleFruit4, tvMultipleFruit5, tvMultipleFruit6, tvMultipleFruit7,
          tvMultipleFruit8, tvMultipleFruit9, tvPrice1, tvPrice2, tvPrice3, tvPrice4, tvPriceN1,
          tvPriceN2, tvPriceN3, tvPriceN4);
    }
    // This line is reached only through break. getResourceName turns the numeric id into its full
    // package:type/entry name, such as one ending in :id/tv_price4 when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name. Neither inflate method catches it, so
    // it reaches whoever asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
