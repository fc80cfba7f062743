/*
 * Binds each identified view of the layout_game_diamond layout to a typed final field, so callers
 * reach them without their own lookups. Both inflate overloads inflate the layout and hand the
 * resulting root to bind, which is the single place where views are looked up and the instance is
 * built. bind checks each required id in a fixed sequence and stops at the first view it cannot
 * find, reporting that id by resource name in a NullPointerException. Once built, the instance
 * only holds references, and getRoot returns the same view that was passed to bind.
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
import com.rendalia.tianmi.main.see.youxi.NoticeTextView;

/**
 * Instances come only from bind, because the constructor is private, so every field has already
 * been checked as non-null before a caller sees the object.
 */
public final class LayoutGameDiamondBinding implements ViewBinding {
   /**
    * The view handed to bind, stored with its declared type; getRoot returns this exact reference
    * and not a copy.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * The three draw-button fields are plain TextViews, so any click handling is attached by the
    * code that owns this binding.
    */
   @NonNull
   public final TextView btnDrawHundred;

   @NonNull
   public final TextView btnDrawOne;

   @NonNull
   public final TextView btnDrawTen;

   /**
    * Declared as a ConstraintLayout and not a button type, because the field type mirrors the cast
    * used for R.id.btn_recharge in bind; changing the view type in the layout means changing both
    * places.
    */
   @NonNull
   public final ConstraintLayout btnRecharge;

   @NonNull
   public final ConstraintLayout contentDiamond;

   @NonNull
   public final ImageView diamondLight;

   @NonNull
   public final ImageView fruitContent;

   @NonNull
   public final ImageView imgvCarousel;

   /**
    * Twelve numbered image fields follow; they are declared in string order, so 10, 11 and 12 sit
    * between 1 and 2, and code should pick them by name and not by position.
    */
   @NonNull
   public final ImageView imgvDiamond1;

   @NonNull
   public final ImageView imgvDiamond10;

   @NonNull
   public final ImageView imgvDiamond11;

   @NonNull
   public final ImageView imgvDiamond12;

   @NonNull
   public final ImageView imgvDiamond2;

   @NonNull
   public final ImageView imgvDiamond3;

   @NonNull
   public final ImageView imgvDiamond4;

   @NonNull
   public final ImageView imgvDiamond5;

   @NonNull
   public final ImageView imgvDiamond6;

   @NonNull
   public final ImageView imgvDiamond7;

   @NonNull
   public final ImageView imgvDiamond8;

   @NonNull
   public final ImageView imgvDiamond9;

   @NonNull
   public final ImageView imgvDiamondHeader;

   @NonNull
   public final ImageView imgvRecord;

   @NonNull
   public final ImageView imgvWinNotice;

   /**
    * labelDiamondRemain and tvDiamondRemain are separate fields looked up from different ids, so
    * updating one does not touch the other.
    */
   @NonNull
   public final TextView labelDiamondRemain;

   @NonNull
   public final ConstraintLayout layoutCarousel;

   /**
    * Twelve numbered ConstraintLayout fields in the same string order as the image fields, each
    * bound from its own R.id.layout_diamondN id.
    */
   @NonNull
   public final ConstraintLayout layoutDiamond1;

   @NonNull
   public final ConstraintLayout layoutDiamond10;

   @NonNull
   public final ConstraintLayout layoutDiamond11;

   @NonNull
   public final ConstraintLayout layoutDiamond12;

   @NonNull
   public final ConstraintLayout layoutDiamond2;

   @NonNull
   public final ConstraintLayout layoutDiamond3;

   @NonNull
   public final ConstraintLayout layoutDiamond4;

   @NonNull
   public final ConstraintLayout layoutDiamond5;

   @NonNull
   public final ConstraintLayout layoutDiamond6;

   @NonNull
   public final ConstraintLayout layoutDiamond7;

   @NonNull
   public final ConstraintLayout layoutDiamond8;

   @NonNull
   public final ConstraintLayout layoutDiamond9;

   @NonNull
   public final LinearLayout layoutDiamondWin;

   /**
    * Twelve numbered TextView fields, again in string order, bound from the R.id.tv_diamondN ids.
    */
   @NonNull
   public final TextView tvDiamond1;

   @NonNull
   public final TextView tvDiamond10;

   @NonNull
   public final TextView tvDiamond11;

   @NonNull
   public final TextView tvDiamond12;

   @NonNull
   public final TextView tvDiamond2;

   @NonNull
   public final TextView tvDiamond3;

   @NonNull
   public final TextView tvDiamond4;

   @NonNull
   public final TextView tvDiamond5;

   @NonNull
   public final TextView tvDiamond6;

   @NonNull
   public final TextView tvDiamond7;

   @NonNull
   public final TextView tvDiamond8;

   @NonNull
   public final TextView tvDiamond9;

   @NonNull
   public final TextView tvDiamondRemain;

   @NonNull
   public final TextView tvMall;

   /**
    * Typed as NoticeTextView and not a plain TextView, so the matching view in the layout must be
    * that class or a subclass, or the cast in bind throws ClassCastException.
    */
   @NonNull
   public final NoticeTextView tvWinNotice;

   /**
    * The parameter order here must match the argument order in the single call inside bind
    * exactly; many parameters share a type, so a swap compiles without error and silently binds
    * the wrong view to a field.
    */
   private LayoutGameDiamondBinding(@NonNull ConstraintLayout rootView,
         @NonNull TextView btnDrawHundred, @NonNull TextView btnDrawOne,
         @NonNull TextView btnDrawTen, @NonNull ConstraintLayout btnRecharge,
         @NonNull ConstraintLayout contentDiamond, @NonNull ImageView diamondLight,
         @NonNull ImageView fruitContent, @NonNull ImageView imgvCarousel,
         @NonNull ImageView imgvDiamond1, @NonNull ImageView imgvDiamond10,
         @NonNull ImageView imgvDiamond11, @NonNull ImageView imgvDiamond12,
         @NonNull ImageView imgvDiamond2, @NonNull ImageView imgvDiamond3,
         @NonNull ImageView imgvDiamond4, @NonNull ImageView imgvDiamond5,
         @NonNull ImageView imgvDiamond6, @NonNull ImageView imgvDiamond7,
         @NonNull ImageView imgvDiamond8, @NonNull ImageView imgvDiamond9,
         @NonNull ImageView imgvDiamondHeader, @NonNull ImageView imgvRecord,
         @NonNull ImageView imgvWinNotice, @NonNull TextView labelDiamondRemain,
         @NonNull ConstraintLayout layoutCarousel, @NonNull ConstraintLayout layoutDiamond1,
         @NonNull ConstraintLayout layoutDiamond10, @NonNull ConstraintLayout layoutDiamond11,
         @NonNull ConstraintLayout layoutDiamond12, @NonNull ConstraintLayout layoutDiamond2,
         @NonNull ConstraintLayout layoutDiamond3, @NonNull ConstraintLayout layoutDiamond4,
         @NonNull ConstraintLayout layoutDiamond5, @NonNull ConstraintLayout layoutDiamond6,
         @NonNull ConstraintLayout layoutDiamond7, @NonNull ConstraintLayout layoutDiamond8,
         @NonNull ConstraintLayout layoutDiamond9, @NonNull LinearLayout layoutDiamondWin,
         @NonNull TextView tvDiamond1, @NonNull TextView tvDiamond10,
         @NonNull TextView tvDiamond11, @NonNull TextView tvDiamond12,
         @NonNull TextView tvDiamond2, @NonNull TextView tvDiamond3, @NonNull TextView tvDiamond4,
         @NonNull TextView tvDiamond5, @NonNull TextView tvDiamond6, @NonNull TextView tvDiamond7,
         @NonNull TextView tvDiamond8, @NonNull TextView tvDiamond9,
         @NonNull TextView tvDiamondRemain, @NonNull TextView tvMall,
         @NonNull NoticeTextView tvWinNotice) {
      // Each assignment only stores a reference, with no validation, because bind has already
      // rejected every null before calling this.
      this.rootView = rootView;
      this.btnDrawHundred = btnDrawHundred;
      this.btnDrawOne = btnDrawOne;
      this.btnDrawTen = btnDrawTen;
      this.btnRecharge = btnRecharge;
      this.contentDiamond = contentDiamond;
      this.diamondLight = diamondLight;
      this.fruitContent = fruitContent;
      this.imgvCarousel = imgvCarousel;
      this.imgvDiamond1 = imgvDiamond1;
      this.imgvDiamond10 = imgvDiamond10;
      this.imgvDiamond11 = imgvDiamond11;
      this.imgvDiamond12 = imgvDiamond12;
      this.imgvDiamond2 = imgvDiamond2;
      this.imgvDiamond3 = imgvDiamond3;
      this.imgvDiamond4 = imgvDiamond4;
      this.imgvDiamond5 = imgvDiamond5;
      this.imgvDiamond6 = imgvDiamond6;
      this.imgvDiamond7 = imgvDiamond7;
      this.imgvDiamond8 = imgvDiamond8;
      this.imgvDiamond9 = imgvDiamond9;
      this.imgvDiamondHeader = imgvDiamondHeader;
      this.imgvRecord = imgvRecord;
      this.imgvWinNotice = imgvWinNotice;
      this.labelDiamondRemain = labelDiamondRemain;
      this.layoutCarousel = layoutCarousel;
      this.layoutDiamond1 = layoutDiamond1;
      this.layoutDiamond10 = layoutDiamond10;
      this.layoutDiamond11 = layoutDiamond11;
      this.layoutDiamond12 = layoutDiamond12;
      this.layoutDiamond2 = layoutDiamond2;
      this.layoutDiamond3 = layoutDiamond3;
      this.layoutDiamond4 = layoutDiamond4;
      this.layoutDiamond5 = layoutDiamond5;
      this.layoutDiamond6 = layoutDiamond6;
      this.layoutDiamond7 = layoutDiamond7;
      this.layoutDiamond8 = layoutDiamond8;
      this.layoutDiamond9 = layoutDiamond9;
      this.layoutDiamondWin = layoutDiamondWin;
      this.tvDiamond1 = tvDiamond1;
      this.tvDiamond10 = tvDiamond10;
      this.tvDiamond11 = tvDiamond11;
      this.tvDiamond12 = tvDiamond12;
      this.tvDiamond2 = tvDiamond2;
      this.tvDiamond3 = tvDiamond3;
      this.tvDiamond4 = tvDiamond4;
      this.tvDiamond5 = tvDiamond5;
      this.tvDiamond6 = tvDiamond6;
      this.tvDiamond7 = tvDiamond7;
      this.tvDiamond8 = tvDiamond8;
      this.tvDiamond9 = tvDiamond9;
      this.tvDiamondRemain = tvDiamondRemain;
      this.tvMall = tvMall;
      this.tvWinNotice = tvWinNotice;
   }

   /**
    * Returns the view given to bind, typed as ConstraintLayout, which meets the ViewBinding
    * contract for a root view.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * Convenience overload for a binding with no parent, such as one whose root is attached later
    * by the caller.
    */
   @NonNull
   public static LayoutGameDiamondBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent means the inflater cannot build layout params for the root from a parent, so
      // the root's layout_width and layout_height are not turned into params here.
      return inflate(inflater, null, false);
   }

   /**
    * If attachToParent is true, parent must not be null, because the method calls parent.addView
    * on it directly.
    */
   @NonNull
   public static LayoutGameDiamondBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the root gets layout params suited to it, but attach is always
      // false so that inflate returns the inflated root itself and not the parent; with true, bind
      // would search from the parent.
      View root = inflater.inflate(R.layout.layout_game_diamond, parent, false);
      // Attaching by hand after inflating keeps the layout params produced above, while bind still
      // gets the layout's own root.
      if (attachToParent) {
         parent.addView(root);
      }
      // The inflated root goes straight to bind, so a layout missing any required id fails here
      // with the same NullPointerException as a direct bind call.
      return bind(root);
   }

   /**
    * Works on a view that is already inflated, for example one inflated elsewhere, provided its
    * root is a ConstraintLayout and it holds every id checked below.
    */
   @NonNull
   public static LayoutGameDiamondBinding bind(@NonNull View rootView) {
      // Declared outside the labelled block so that, after a break, it still holds the id whose
      // lookup just failed, for the error message.
      int id;
      // The labelled block lets any failed lookup jump straight to the error path with one break;
      // reaching the return inside means every lookup succeeded.
      missingId: {
         // id is set before each lookup, so the value reported is always the first missing id in
         // this sequence. Example: if btn_draw_hundred is found but btn_draw_one is not, id equals
         // R.id.btn_draw_one when the break runs, and only that id is named.
         id = R.id.btn_draw_hundred;
         // findViewById searches rootView and its descendants; the cast throws ClassCastException
         // rather than returning null if the view found is of another type.
         TextView btnDrawHundred = (TextView) rootView.findViewById(id);
         if (btnDrawHundred == null) {
            break missingId;
         }

         id = R.id.btn_draw_one;
         TextView btnDrawOne = (TextView) rootView.findViewById(id);
         if (btnDrawOne == null) {
            break missingId;
         }

         id = R.id.btn_draw_ten;
         TextView btnDrawTen = (TextView) rootView.findViewById(id);
         if (btnDrawTen == null) {
            break missingId;
         }

         id = R.id.btn_recharge;
         ConstraintLayout btnRecharge = (ConstraintLayout) rootView.findViewById(id);
         if (btnRecharge == null) {
            break missingId;
         }

         id = R.id.content_diamond;
         ConstraintLayout contentDiamond = (ConstraintLayout) rootView.findViewById(id);
         if (contentDiamond == null) {
            break missingId;
         }

         id = R.id.diamond_light;
         ImageView diamondLight = (ImageView) rootView.findViewById(id);
         if (diamondLight == null) {
            break missingId;
         }

         id = R.id.fruit_content;
         ImageView fruitContent = (ImageView) rootView.findViewById(id);
         if (fruitContent == null) {
            break missingId;
         }

         id = R.id.imgv_carousel;
         ImageView imgvCarousel = (ImageView) rootView.findViewById(id);
         if (imgvCarousel == null) {
            break missingId;
         }

         // The numbered ids are checked in the same string order as the fields, so if several are
         // missing, imgv_diamond10 is reported before imgv_diamond2.
         id = R.id.imgv_diamond1;
         ImageView imgvDiamond1 = (ImageView) rootView.findViewById(id);
         if (imgvDiamond1 == null) {
            break missingId;
         }

         id = R.id.imgv_diamond10;
         ImageView imgvDiamond10 = (ImageView) rootView.findViewById(id);
         if (imgvDiamond10 == null) {
            break missingId;
         }

         id = R.id.imgv_diamond11;
         ImageView imgvDiamond11 = (ImageView) rootView.findViewById(id);
         if (imgvDiamond11 == null) {
            break missingId;
         }

         id = R.id.imgv_diamond12;
         ImageView imgvDiamond12 = (ImageView) rootView.findViewById(id);
         if (imgvDiamond12 == null) {
            break missingId;
         }

         id = R.id.imgv_diamond2;
         ImageView imgvDiamond2 = (ImageView) rootView.findViewById(id);
         if (imgvDiamond2 == null) {
            break missingId;
         }

         id = R.id.imgv_diamond3;
         ImageView imgvDiamond3 = (ImageView) rootView.findViewById(id);
         if (imgvDiamond3 == null) {
            break missingId;
         }

         id = R.id.imgv_diamond4;
         ImageView imgvDiamond4 = (ImageView) rootView.findViewById(id);
         if (imgvDiamond4 == null) {
            break missingId;
         }

         id = R.id.imgv_diamond5;
         ImageView imgvDiamond5 = (ImageView) rootView.findViewById(id);
         if (imgvDiamond5 == null) {
            break missingId;
         }

         id = R.id.imgv_diamond6;
         ImageView imgvDiamond6 = (ImageView) rootView.findViewById(id);
         if (imgvDiamond6 == null) {
            break missingId;
         }

         id = R.id.imgv_diamond7;
         ImageView imgvDiamond7 = (ImageView) rootView.findViewById(id);
         if (imgvDiamond7 == null) {
            break missingId;
         }

         id = R.id.imgv_diamond8;
         ImageView imgvDiamond8 = (ImageView) rootView.findViewById(id);
         if (imgvDiamond8 == null) {
            break missingId;
         }

         id = R.id.imgv_diamond9;
         ImageView imgvDiamond9 = (ImageView) rootView.findViewById(id);
         if (imgvDiamond9 == null) {
            break missingId;
         }

         id = R.id.imgv_diamond_header;
         ImageView imgvDiamondHeader = (ImageView) rootView.findViewById(id);
         if (imgvDiamondHeader == null) {
            break missingId;
         }

         id = R.id.imgv_record;
         ImageView imgvRecord = (ImageView) rootView.findViewById(id);
         if (imgvRecord == null) {
            break missingId;
         }

         id = R.id.imgv_win_notice;
         ImageView imgvWinNotice = (ImageView) rootView.findViewById(id);
         if (imgvWinNotice == null) {
            break missingId;
         }

         id = R.id.label_diamond_remain;
         TextView labelDiamondRemain = (TextView) rootView.findViewById(id);
         if (labelDiamondRemain == null) {
            break missingId;
         }

         id = R.id.layout_carousel;
         ConstraintLayout layoutCarousel = (ConstraintLayout) rootView.findViewById(id);
         if (layoutCarousel == null) {
            break missingId;
         }

         // A missing layout_diamondN is only reached once every image id above it has been found,
         // since the checks run in sequence and stop at the first failure.
         id = R.id.layout_diamond1;
         ConstraintLayout layoutDiamond1 = (ConstraintLayout) rootView.findViewById(id);
         if (layoutDiamond1 == null) {
            break missingId;
         }

         id = R.id.layout_diamond10;
         ConstraintLayout layoutDiamond10 = (ConstraintLayout) rootView.findViewById(id);
         if (layoutDiamond10 == null) {
            break missingId;
         }

         id = R.id.layout_diamond11;
         ConstraintLayout layoutDiamond11 = (ConstraintLayout) rootView.findViewById(id);
         if (layoutDiamond11 == null) {
            break missingId;
         }

         id = R.id.layout_diamond12;
         ConstraintLayout layoutDiamond12 = (ConstraintLayout) rootView.findViewById(id);
         if (layoutDiamond12 == null) {
            break missingId;
         }

         id = R.id.layout_diamond2;
         ConstraintLayout layoutDiamond2 = (ConstraintLayout) rootView.findViewById(id);
         if (layoutDiamond2 == null) {
            break missingId;
         }

         id = R.id.layout_diamond3;
         ConstraintLayout layoutDiamond3 = (ConstraintLayout) rootView.findViewById(id);
         if (layoutDiamond3 == null) {
            break missingId;
         }

         id = R.id.layout_diamond4;
         ConstraintLayout layoutDiamond4 = (ConstraintLayout) rootView.findViewById(id);
         if (layoutDiamond4 == null) {
            break missingId;
         }

         id = R.id.layout_diamond5;
         ConstraintLayout layoutDiamond5 = (ConstraintLayout) rootView.findViewById(id);
         if (layoutDiamond5 == null) {
            break missingId;
         }

         id = R.id.layout_diamond6;
         ConstraintLayout layoutDiamond6 = (ConstraintLayout) rootView.findViewById(id);
         if (layoutDiamond6 == null) {
            break missingId;
         }

         id = R.id.layout_diamond7;
         ConstraintLayout layoutDiamond7 = (ConstraintLayout) rootView.findViewById(id);
         if (layoutDiamond7 == null) {
            break missingId;
         }

         id = R.id.layout_diamond8;
         ConstraintLayout layoutDiamond8 = (ConstraintLayout) rootView.findViewById(id);
         if (layoutDiamond8 == null) {
            break missingId;
         }

         id = R.id.layout_diamond9;
         ConstraintLayout layoutDiamond9 = (ConstraintLayout) rootView.findViewById(id);
         if (layoutDiamond9 == null) {
            break missingId;
         }

         id = R.id.layout_diamond_win;
         LinearLayout layoutDiamondWin = (LinearLayout) rootView.findViewById(id);
         if (layoutDiamondWin == null) {
            break missingId;
         }

         // Each text id is looked up on its own; finding the matching image or layout view does
         // not imply this one exists.
         id = R.id.tv_diamond1;
         TextView tvDiamond1 = (TextView) rootView.findViewById(id);
         if (tvDiamond1 == null) {
            break missingId;
         }

         id = R.id.tv_diamond10;
         TextView tvDiamond10 = (TextView) rootView.findViewById(id);
         if (tvDiamond10 == null) {
            break missingId;
         }

         id = R.id.tv_diamond11;
         TextView tvDiamond11 = (TextView) rootView.findViewById(id);
         if (tvDiamond11 == null) {
            break missingId;
         }

         id = R.id.tv_diamond12;
         TextView tvDiamond12 = (TextView) rootView.findViewById(id);
         if (tvDiamond12 == null) {
            break missingId;
         }

         id = R.id.tv_diamond2;
         TextView tvDiamond2 = (TextView) rootView.findViewById(id);
         if (tvDiamond2 == null) {
            break missingId;
         }

         id = R.id.tv_diamond3;
         TextView tvDiamond3 = (TextView) rootView.findViewById(id);
         if (tvDiamond3 == null) {
            break missingId;
         }

         id = R.id.tv_diamond4;
         TextView tvDiamond4 = (TextView) rootView.findViewById(id);
         if (tvDiamond4 == null) {
            break missingId;
         }

         id = R.id.tv_diamond5;
         TextView tvDiamond5 = (TextView) rootView.findViewById(id);
         if (tvDiamond5 == null) {
            break missingId;
         }

         id = R.id.tv_diamond6;
         TextView tvDiamond6 = (TextView) rootView.findViewById(id);
         if (tvDiamond6 == null) {
            break missingId;
         }

         id = R.id.tv_diamond7;
         TextView tvDiamond7 = (TextView) rootView.findViewById(id);
         if (tvDiamond7 == null) {
            break missingId;
         }

         id = R.id.tv_diamond8;
         TextView tvDiamond8 = (TextView) rootView.findViewById(id);
         if (tvDiamond8 == null) {
            break missingId;
         }

         id = R.id.tv_diamond9;
         TextView tvDiamond9 = (TextView) rootView.findViewById(id);
         if (tvDiamond9 == null) {
            break missingId;
         }

         id = R.id.tv_diamond_remain;
         TextView tvDiamondRemain = (TextView) rootView.findViewById(id);
         if (tvDiamondRemain == null) {
            break missingId;
         }

         id = R.id.tv_mall;
         TextView tvMall = (TextView) rootView.findViewById(id);
         if (tvMall == null) {
            break missingId;
         }

         id = R.id.tv_win_notice;
         // Last required lookup; the cast to NoticeTextView ties the layout to that view class, as
         // noted at the field.
         NoticeTextView tvWinNotice = (NoticeTextView) rootView.findViewById(id);
         if (tvWinNotice == null) {
            break missingId;
         }

         // rootView is cast without a check, so bind throws ClassCastException if the root is not
         // a ConstraintLayout, even when every child id is present; the arguments follow the
         // constructor's parameter order one to one.
         return new LayoutGameDiamondBinding((ConstraintLayout) rootView, btnDrawHundred,
             btnDrawOne, btnDrawTen, btnRecharge, contentDiamond, diamondLight, fruitContent,
             imgvCarousel, imgvDiamond1, imgvDiamond10, imgvDiamond11, imgvDiamond12, imgvDiamond2,
             imgvDiamond3, imgvDiamond4, imgvDiamond5, imgvDiamond6, imgvDiamond7, imgvDiamond8,
             imgvDiamond9, imgvDiamondHeader, imgvRecord, imgvWinNotice, labelDiamondRemain,
             layoutCarousel, layoutDiamond1, layoutDiamond10, layoutDiamond11, layoutDiamond12,
             layoutDiamond2, layoutDiamond3, layoutDiamond4, layoutDiamond5, layoutDiamond6,
             layoutDiamond7, layoutDiamond8, layoutDiamond9, layoutDiamondWin, tvDiamond1,
             tvDiamond10, tvDiamond11, tvDiamond12, tvDiamond2, tvDiamond3, tvDiamond4, tvDiamond5,
             tvDiamond6, tvDiamond7, tvDiamond8, tvDiamond9, tvDiamondRemain, tvMall, tvWinNotice);
      }
      // Reached only through a break, with id holding the failed lookup's id; the local String
      // shares the label's name, which Java allows because labels and variables are in separate
      // namespaces. getResourceName turns the numeric id into its full resource name for a
      // readable message.
      String missingId = rootView.getResources().getResourceName(id);
      // Signals a missing required view as a NullPointerException, so callers that catch it can
      // tell a layout that lacks a view from an inflation error raised by the inflater.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
