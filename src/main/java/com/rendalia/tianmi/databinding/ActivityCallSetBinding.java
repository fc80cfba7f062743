/*
 * Binds the call settings screen layout to typed fields: avatar sections, diamond and price icons,
 * price and unit texts for video and voice charges, three charge and self-display sections, and
 * the app toolbar. inflate builds the tree from the layout resource, and bind looks up all 24
 * child views by ID one after another, each nested inside the previous null check. The binding is
 * built only when every lookup succeeds, with the root cast to ConstraintLayout. Otherwise the
 * first view not found ends the search with a NullPointerException naming its resource.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.AppToolbar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityCallSetBinding implements ViewBinding {
    public final ConstraintLayout contentAvatar;
    public final ConstraintLayout contentVoice;
    /**
     * Typed as RoundedImageView from the makeramen library, so bind's cast fails if the layout
     * uses a plain ImageView under this ID.
     */
    public final RoundedImageView imgvAvatar;
    public final ImageView imgvAvbg;
    public final ImageView imgvDiamondVideo;
    public final ImageView imgvDiamondVoice;
    public final ImageView imgvNext;
    public final ImageView imgvSwitch;
    /**
     * Named like the price texts but typed ImageView, so the layout must declare an image view
     * under item_price1.
     */
    public final ImageView itemPrice1;
    /**
     * Held as a plain View with no cast applied, so any widget type under item_price2 is accepted.
     */
    public final View itemPrice2;
    public final ConstraintLayout layoutShowSelf;
    public final ConstraintLayout layoutVideoCharge;
    public final ConstraintLayout layoutVoiceCharge;
    public final TextView price1;
    public final TextView price2;
    public final ImageView priceImage1;
    public final ImageView priceImage2;
    public final TextView priceUnit1;
    public final TextView priceUnit2;
    /**
     * Not a public field; callers reach it through getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * A custom toolbar class from the app's widgets package, which the lookup casts to.
     */
    public final AppToolbar toolbar;
    public final TextView tvCostVideo;
    public final TextView tvCostVoice;
    public final TextView tvUnitVideo;
    public final TextView tvUnitVoice;

    /**
     * Private, so instances come only from bind, which passes it non-null arguments only.
     */
    private ActivityCallSetBinding(ConstraintLayout rootView, ConstraintLayout contentAvatar, ConstraintLayout contentVoice, RoundedImageView imgvAvatar, ImageView imgvAvbg, ImageView imgvDiamondVideo, ImageView imgvDiamondVoice, ImageView imgvNext, ImageView imgvSwitch, ImageView itemPrice1, View itemPrice2, ConstraintLayout layoutShowSelf, ConstraintLayout layoutVideoCharge, ConstraintLayout layoutVoiceCharge, TextView price1, TextView price2, ImageView priceImage1, ImageView priceImage2, TextView priceUnit1, TextView priceUnit2, AppToolbar toolbar, TextView tvCostVideo, TextView tvCostVoice, TextView tvUnitVideo, TextView tvUnitVoice) {
        this.rootView = rootView;
        this.contentAvatar = contentAvatar;
        this.contentVoice = contentVoice;
        this.imgvAvatar = imgvAvatar;
        this.imgvAvbg = imgvAvbg;
        this.imgvDiamondVideo = imgvDiamondVideo;
        this.imgvDiamondVoice = imgvDiamondVoice;
        this.imgvNext = imgvNext;
        this.imgvSwitch = imgvSwitch;
        this.itemPrice1 = itemPrice1;
        this.itemPrice2 = itemPrice2;
        this.layoutShowSelf = layoutShowSelf;
        this.layoutVideoCharge = layoutVideoCharge;
        this.layoutVoiceCharge = layoutVoiceCharge;
        this.price1 = price1;
        this.price2 = price2;
        this.priceImage1 = priceImage1;
        this.priceImage2 = priceImage2;
        this.priceUnit1 = priceUnit1;
        this.priceUnit2 = priceUnit2;
        this.toolbar = toolbar;
        this.tvCostVideo = tvCostVideo;
        this.tvCostVoice = tvCostVoice;
        this.tvUnitVideo = tvUnitVideo;
        this.tvUnitVoice = tvUnitVoice;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view bind was given, which is the one inflate created when that path is
        // used.
        return this.rootView;
    }

    public static ActivityCallSetBinding inflate(LayoutInflater inflater) {
        // Shorthand for a null parent without attaching, so the caller must add the returned root
        // to a container itself.
        return inflate(inflater, null, false);
    }

    public static ActivityCallSetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the new root instead of the parent; addView
        // attaches it next, and bind still receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_call_set, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, after inflation
        // has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCallSetBinding bind(View rootView) {
        // id tracks the lookup in progress; for example, if every view up to priceImage1 exists
        // but price_image2 does not, id is R.id.price_image2 when control falls out of the nesting
        // to the throw.
        int id = R.id.content_avatar;
        // findViewById searches the root and its descendants and returns the first match, so a
        // duplicate ID elsewhere in the tree can be picked up instead.
        ConstraintLayout contentAvatar = (ConstraintLayout) rootView.findViewById(R.id.content_avatar);
        if (contentAvatar != null) {
            id = R.id.content_voice;
            ConstraintLayout contentVoice = (ConstraintLayout) rootView.findViewById(R.id.content_voice);
            if (contentVoice != null) {
                id = R.id.imgv_avatar;
                // A failed cast here throws ClassCastException rather than the
                // NullPointerException below, and the id is not reported.
                RoundedImageView imgvAvatar = (RoundedImageView) rootView.findViewById(R.id.imgv_avatar);
                if (imgvAvatar != null) {
                    id = R.id.imgv_avbg;
                    ImageView imgvAvbg = (ImageView) rootView.findViewById(R.id.imgv_avbg);
                    if (imgvAvbg != null) {
                        id = R.id.imgv_diamond_video;
                        ImageView imgvDiamondVideo = (ImageView) rootView.findViewById(R.id.imgv_diamond_video);
                        if (imgvDiamondVideo != null) {
                            id = R.id.imgv_diamond_voice;
                            ImageView imgvDiamondVoice = (ImageView) rootView.findViewById(R.id.imgv_diamond_voice);
                            if (imgvDiamondVoice != null) {
                                id = R.id.imgv_next;
                                ImageView imgvNext = (ImageView) rootView.findViewById(R.id.imgv_next);
                                if (imgvNext != null) {
                                    id = R.id.imgv_switch;
                                    ImageView imgvSwitch = (ImageView) rootView.findViewById(R.id.imgv_switch);
                                    if (imgvSwitch != null) {
                                        id = R.id.item_price1;
                                        ImageView itemPrice1 = (ImageView) rootView.findViewById(R.id.item_price1);
                                        if (itemPrice1 != null) {
                                            id = R.id.item_price2;
                                            // No cast here, unlike the lookups around it, because
                                            // the field is a plain View.
                                            View itemPrice2 = rootView.findViewById(R.id.item_price2);
                                            if (itemPrice2 != null) {
                                                id = R.id.layout_show_self;
                                                ConstraintLayout layoutShowSelf = (ConstraintLayout) rootView.findViewById(R.id.layout_show_self);
                                                if (layoutShowSelf != null) {
                                                    id = R.id.layout_video_charge;
                                                    ConstraintLayout layoutVideoCharge = (ConstraintLayout) rootView.findViewById(R.id.layout_video_charge);
                                                    if (layoutVideoCharge != null) {
                                                        id = R.id.layout_voice_charge;
                                                        ConstraintLayout layoutVoiceCharge = (ConstraintLayout) rootView.findViewById(R.id.layout_voice_charge);
                                                        if (layoutVoiceCharge != null) {
                                                            // From here the price views are looked up in pairs,
                                                            // 1 before 2 for each kind, matching the order of
                                                            // the constructor parameters.
                                                            id = R.id.price1;
                                                            TextView price1 = (TextView) rootView.findViewById(R.id.price1);
                                                            if (price1 != null) {
                                                                id = R.id.price2;
                                                                TextView price2 = (TextView) rootView.findViewById(R.id.price2);
                                                                if (price2 != null) {
                                                                    id = R.id.price_image1;
                                                                    ImageView priceImage1 = (ImageView) rootView.findViewById(R.id.price_image1);
                                                                    if (priceImage1 != null) {
                                                                        id = R.id.price_image2;
                                                                        ImageView priceImage2 = (ImageView) rootView.findViewById(R.id.price_image2);
                                                                        if (priceImage2 != null) {
                                                                            id = R.id.price_unit1;
                                                                            TextView priceUnit1 = (TextView) rootView.findViewById(R.id.price_unit1);
                                                                            if (priceUnit1 != null) {
                                                                                id = R.id.price_unit2;
                                                                                TextView priceUnit2 = (TextView) rootView.findViewById(R.id.price_unit2);
                                                                                if (priceUnit2 != null) {
                                                                                    // The toolbar is checked after all price views, so a
                                                                                    // layout lacking both the toolbar and price_unit2
                                                                                    // reports price_unit2.
                                                                                    id = R.id.toolbar;
                                                                                    AppToolbar toolbar = (AppToolbar) rootView.findViewById(R.id.toolbar);
                                                                                    if (toolbar != null) {
                                                                                        // The last four lookups cover the cost and unit
                                                                                        // texts, with the video one of each pair first.
                                                                                        id = R.id.tv_cost_video;
                                                                                        TextView tvCostVideo = (TextView) rootView.findViewById(R.id.tv_cost_video);
                                                                                        if (tvCostVideo != null) {
                                                                                            id = R.id.tv_cost_voice;
                                                                                            TextView tvCostVoice = (TextView) rootView.findViewById(R.id.tv_cost_voice);
                                                                                            if (tvCostVoice != null) {
                                                                                                id = R.id.tv_unit_video;
                                                                                                TextView tvUnitVideo = (TextView) rootView.findViewById(R.id.tv_unit_video);
                                                                                                if (tvUnitVideo != null) {
                                                                                                    id = R.id.tv_unit_voice;
                                                                                                    TextView tvUnitVoice = (TextView) rootView.findViewById(R.id.tv_unit_voice);
                                                                                                    if (tvUnitVoice != null) {
                                                                                                        // Reached only after all 24 lookups return non-null;
                                                                                                        // the root cast throws ClassCastException if the
                                                                                                        // layout's top element is not a ConstraintLayout.
                                                                                                        return new ActivityCallSetBinding((ConstraintLayout) rootView, contentAvatar, contentVoice, imgvAvatar, imgvAvbg, imgvDiamondVideo, imgvDiamondVoice, imgvNext, imgvSwitch, itemPrice1, itemPrice2, layoutShowSelf, layoutVideoCharge, layoutVoiceCharge, price1, price2, priceImage1, priceImage2, priceUnit1, priceUnit2, toolbar, tvCostVideo, tvCostVoice, tvUnitVideo, tvUnitVoice);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first view not found is reported, so restoring it may reveal the next one;
        // getResourceName turns the int id into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
