/*
 * Binds the fragment_exchange layout, rooted at a ConstraintLayout, to twenty-nine typed views: a
 * TextView and a ConstraintLayout check area, and several groups of four numbered views
 * (ConstraintLayouts, ImageViews and TextViews) plus single product, tip and remaining-count
 * views. Both inflate overloads build the tree and pass it to bind, which looks up every id in
 * field order, stops at the first absent one with a NullPointerException naming it, and otherwise
 * builds the binding. The root is cast rather than looked up, so it must be a ConstraintLayout.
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

public final class FragmentExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The element with id btn_exchange must be a TextView, while btn_exchange_1 to btn_exchange_4
   * and btn_exchange_check must be ConstraintLayouts; a type mismatch throws ClassCastException in
   * bind rather than the missing-view error.
   */
  @NonNull
  public final TextView btnExchange;

  /**
   * The numbered groups (btnExchange, contentExchange, imgvPonit, tvDiscount, tvDuihuan, each 1 to
   * 4) are linked only by their ids; nothing here relates one group to another, and each field is
   * an independent lookup.
   */
  @NonNull
  public final ConstraintLayout btnExchange1;

  @NonNull
  public final ConstraintLayout btnExchange2;

  @NonNull
  public final ConstraintLayout btnExchange3;

  @NonNull
  public final ConstraintLayout btnExchange4;

  @NonNull
  public final ConstraintLayout btnExchangeCheck;

  @NonNull
  public final ConstraintLayout contentExchange1;

  @NonNull
  public final ConstraintLayout contentExchange2;

  @NonNull
  public final ConstraintLayout contentExchange3;

  @NonNull
  public final ConstraintLayout contentExchange4;

  @NonNull
  public final ImageView imgvExchangeTip;

  @NonNull
  public final ImageView imgvPonit1;

  @NonNull
  public final ImageView imgvPonit2;

  @NonNull
  public final ImageView imgvPonit3;

  @NonNull
  public final ImageView imgvPonit4;

  @NonNull
  public final ImageView imgvProduct;

  @NonNull
  public final ImageView imgvShadow;

  @NonNull
  public final TextView tvDiscount1;

  @NonNull
  public final TextView tvDiscount2;

  @NonNull
  public final TextView tvDiscount3;

  @NonNull
  public final TextView tvDiscount4;

  @NonNull
  public final TextView tvDuihuan1;

  @NonNull
  public final TextView tvDuihuan2;

  @NonNull
  public final TextView tvDuihuan3;

  @NonNull
  public final TextView tvDuihuan4;

  @NonNull
  public final TextView tvExchangeTip;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRemainLabel;

  @NonNull
  public final TextView tvRemainPoint;

  /**
   * All thirty arguments are positional and must follow the order of the call in bind; swapping
   * two of the same type would still compile but bind the wrong views.
   */
  private FragmentExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExchange, @NonNull ConstraintLayout btnExchange1,
      @NonNull ConstraintLayout btnExchange2, @NonNull ConstraintLayout btnExchange3,
      @NonNull ConstraintLayout btnExchange4, @NonNull ConstraintLayout btnExchangeCheck,
      @NonNull ConstraintLayout contentExchange1, @NonNull ConstraintLayout contentExchange2,
      @NonNull ConstraintLayout contentExchange3, @NonNull ConstraintLayout contentExchange4,
      @NonNull ImageView imgvExchangeTip, @NonNull ImageView imgvPonit1,
      @NonNull ImageView imgvPonit2, @NonNull ImageView imgvPonit3, @NonNull ImageView imgvPonit4,
      @NonNull ImageView imgvProduct, @NonNull ImageView imgvShadow, @NonNull TextView tvDiscount1,
      @NonNull TextView tvDiscount2, @NonNull TextView tvDiscount3, @NonNull TextView tvDiscount4,
      @NonNull TextView tvDuihuan1, @NonNull TextView tvDuihuan2, @NonNull TextView tvDuihuan3,
      @NonNull TextView tvDuihuan4, @NonNull TextView tvExchangeTip,
      @NonNull TextView tvProductName, @NonNull TextView tvRemainLabel,
      @NonNull TextView tvRemainPoint) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.btnExchange1 = btnExchange1;
    this.btnExchange2 = btnExchange2;
    this.btnExchange3 = btnExchange3;
    this.btnExchange4 = btnExchange4;
    this.btnExchangeCheck = btnExchangeCheck;
    this.contentExchange1 = contentExchange1;
    this.contentExchange2 = contentExchange2;
    this.contentExchange3 = contentExchange3;
    this.contentExchange4 = contentExchange4;
    this.imgvExchangeTip = imgvExchangeTip;
    this.imgvPonit1 = imgvPonit1;
    this.imgvPonit2 = imgvPonit2;
    this.imgvPonit3 = imgvPonit3;
    this.imgvPonit4 = imgvPonit4;
    this.imgvProduct = imgvProduct;
    this.imgvShadow = imgvShadow;
    this.tvDiscount1 = tvDiscount1;
    this.tvDiscount2 = tvDiscount2;
    this.tvDiscount3 = tvDiscount3;
    this.tvDiscount4 = tvDiscount4;
    this.tvDuihuan1 = tvDuihuan1;
    this.tvDuihuan2 = tvDuihuan2;
    this.tvDuihuan3 = tvDuihuan3;
    this.tvDuihuan4 = tvDuihuan4;
    this.tvExchangeTip = tvExchangeTip;
    this.tvProductName = tvProductName;
    this.tvRemainLabel = tvRemainLabel;
    this.tvRemainPoint = tvRemainPoint;
  }

  /**
   * Returns the ConstraintLayout root, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent, which only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_exchange, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes this call, and so inflate, throw.
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this labeled block, skipping the return and reaching the throw
    // with id still set to the id that failed.
    missingId: {
      // Lookups run in field declaration order, which decides which id is reported when several
      // are absent; findViewById searches rootView and all its descendants.
      id = R.id.btn_exchange;
      TextView btnExchange = rootView.findViewById(id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btn_exchange_1;
      ConstraintLayout btnExchange1 = rootView.findViewById(id);
      if (btnExchange1 == null) {
        break missingId;
      }

      id = R.id.btn_exchange_2;
      ConstraintLayout btnExchange2 = rootView.findViewById(id);
      if (btnExchange2 == null) {
        break missingId;
      }

      id = R.id.btn_exchange_3;
      ConstraintLayout btnExchange3 = rootView.findViewById(id);
      if (btnExchange3 == null) {
        break missingId;
      }

      id = R.id.btn_exchange_4;
      ConstraintLayout btnExchange4 = rootView.findViewById(id);
      if (btnExchange4 == null) {
        break missingId;
      }

      id = R.id.btn_exchange_check;
      ConstraintLayout btnExchangeCheck = rootView.findViewById(id);
      if (btnExchangeCheck == null) {
        break missingId;
      }

      id = R.id.content_exchange_1;
      ConstraintLayout contentExchange1 = rootView.findViewById(id);
      if (contentExchange1 == null) {
        break missingId;
      }

      id = R.id.content_exchange_2;
      ConstraintLayout contentExchange2 = rootView.findViewById(id);
      if (contentExchange2 == null) {
        break missingId;
      }

      id = R.id.content_exchange_3;
      ConstraintLayout contentExchange3 = rootView.findViewById(id);
      if (contentExchange3 == null) {
        break missingId;
      }

      id = R.id.content_exchange_4;
      ConstraintLayout contentExchange4 = rootView.findViewById(id);
      if (contentExchange4 == null) {
        break missingId;
      }

      // imgv_exchange_tip and tv_exchange_tip are separate ids of different types, and both must
      // be present.
      id = R.id.imgv_exchange_tip;
      ImageView imgvExchangeTip = rootView.findViewById(id);
      if (imgvExchangeTip == null) {
        break missingId;
      }

      id = R.id.imgv_ponit_1;
      ImageView imgvPonit1 = rootView.findViewById(id);
      if (imgvPonit1 == null) {
        break missingId;
      }

      id = R.id.imgv_ponit_2;
      ImageView imgvPonit2 = rootView.findViewById(id);
      if (imgvPonit2 == null) {
        break missingId;
      }

      id = R.id.imgv_ponit_3;
      ImageView imgvPonit3 = rootView.findViewById(id);
      if (imgvPonit3 == null) {
        break missingId;
      }

      id = R.id.imgv_ponit_4;
      ImageView imgvPonit4 = rootView.findViewById(id);
      if (imgvPonit4 == null) {
        break missingId;
      }

      id = R.id.imgv_product;
      ImageView imgvProduct = rootView.findViewById(id);
      if (imgvProduct == null) {
        break missingId;
      }

      id = R.id.imgv_shadow;
      ImageView imgvShadow = rootView.findViewById(id);
      if (imgvShadow == null) {
        break missingId;
      }

      id = R.id.tv_discount_1;
      TextView tvDiscount1 = rootView.findViewById(id);
      if (tvDiscount1 == null) {
        break missingId;
      }

      id = R.id.tv_discount_2;
      TextView tvDiscount2 = rootView.findViewById(id);
      if (tvDiscount2 == null) {
        break missingId;
      }

      id = R.id.tv_discount_3;
      TextView tvDiscount3 = rootView.findViewById(id);
      if (tvDiscount3 == null) {
        break missingId;
      }

      id = R.id.tv_discount_4;
      TextView tvDiscount4 = rootView.findViewById(id);
      if (tvDiscount4 == null) {
        break missingId;
      }

      // Like every numbered id, each tv_duihuan_N is required; a layout lacking one of them, such
      // as tv_duihuan_3, fails bind.
      id = R.id.tv_duihuan_1;
      TextView tvDuihuan1 = rootView.findViewById(id);
      if (tvDuihuan1 == null) {
        break missingId;
      }

      id = R.id.tv_duihuan_2;
      TextView tvDuihuan2 = rootView.findViewById(id);
      if (tvDuihuan2 == null) {
        break missingId;
      }

      id = R.id.tv_duihuan_3;
      TextView tvDuihuan3 = rootView.findViewById(id);
      if (tvDuihuan3 == null) {
        break missingId;
      }

      id = R.id.tv_duihuan_4;
      TextView tvDuihuan4 = rootView.findViewById(id);
      if (tvDuihuan4 == null) {
        break missingId;
      }

      id = R.id.tv_exchange_tip;
      TextView tvExchangeTip = rootView.findViewById(id);
      if (tvExchangeTip == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_remain_label;
      TextView tvRemainLabel = rootView.findViewById(id);
      if (tvRemainLabel == null) {
        break missingId;
      }

      // The last lookup; passing it means every one of the twenty-nine views was found.
      id = R.id.tv_remain_point;
      TextView tvRemainPoint = rootView.findViewById(id);
      if (tvRemainPoint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentExchangeBinding((ConstraintLayout) rootView, btnExchange, btnExchange1,
          btnExchange2, btnExchange3, btnExchange4, btnExchangeCheck, contentExchange1,
          contentExchange2, contentExchange3, contentExchange4, imgvExchangeTip, imgvPonit1,
          imgvPonit2, imgvPonit3, imgvPonit4, imgvProduct, imgvShadow, tvDiscount1, tvDiscount2,
          tvDiscount3, tvDiscount4, tvDuihuan1, tvDuihuan2, tvDuihuan3, tvDuihuan4, tvExchangeTip,
          tvProductName, tvRemainLabel, tvRemainPoint);
    }
    // Example: if both tv_discount_3 and tv_remain_point are absent, the lookups stop at
    // tv_discount_3, so id holds R.id.tv_discount_3 and only that name, of the form
    // package:id/tv_discount_3, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates uncaught to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
