/*
 * Holds typed references to the views of the daily wish dialog. These are three content panes, a
 * loading pane, a TabLayout with a ViewPager, and the images and texts for completion, reward and
 * tips, all under a ConstraintLayout root. Both inflate overloads build the tree from
 * R.layout.dialog_fragment_wish_today and call bind. bind looks up the twenty-four children one at
 * a time in field order. It stops at the first missing id, so an instance exists only with every
 * field set. Which pane shows, and what the texts hold, is left to callers.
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
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogFragmentWishTodayBinding implements ViewBinding {
    /**
     * Private and exposed by getRoot. It is the view handed to bind, which casts it to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView bgCompleted;
    /**
     * contentChooseWish, contentNoWish and contentTodayWish are separate ConstraintLayouts, all
     * bound at once. findViewById finds a view whatever its visibility, so a hidden pane still has
     * to be in the layout.
     */
    @NonNull
    public final ConstraintLayout contentChooseWish;
    @NonNull
    public final ConstraintLayout contentNoWish;
    @NonNull
    public final ConstraintLayout contentTodayWish;
    @NonNull
    public final ImageView imgvCompleted;
    @NonNull
    public final ImageView imgvConclusion;
    @NonNull
    public final ImageView imgvWallet;
    @NonNull
    public final ImageView imgvWishAdd;
    @NonNull
    public final ImageView imgvWishBg;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final TextView labelCompletion;
    @NonNull
    public final TextView labelCompletionReward;
    @NonNull
    public final TextView labelConclusion;
    @NonNull
    public final TextView labelUnicornToday;
    /**
     * A ConstraintLayout, not a progress widget, so bind fails with ClassCastException if the
     * layout gives this id another class.
     */
    @NonNull
    public final ConstraintLayout loading;
    /**
     * Material components TabLayout. The cast needs that exact class or a subclass at R.id.tab.
     */
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TextView tvCompletionRewardToday;
    @NonNull
    public final TextView tvRemainCompletion;
    @NonNull
    public final TextView tvRewardTip;
    @NonNull
    public final TextView tvTodayMission;
    @NonNull
    public final TextView tvTodayTip;
    @NonNull
    public final TextView tvTotalCompletion;
    @NonNull
    public final TextView tvWishTip;
    /**
     * Typed as androidx.viewpager.widget.ViewPager, so the layout must use that class at
     * R.id.viewPager. A different pager class fails the cast in bind.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Private and filled only by bind, which passes twenty-five views, the root first and then the
     * fields in declaration order.
     */
    private DialogFragmentWishTodayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgCompleted,
            @NonNull ConstraintLayout contentChooseWish, @NonNull ConstraintLayout contentNoWish,
            @NonNull ConstraintLayout contentTodayWish, @NonNull ImageView imgvCompleted,
            @NonNull ImageView imgvConclusion, @NonNull ImageView imgvWallet, @NonNull ImageView imgvWishAdd,
            @NonNull ImageView imgvWishBg, @NonNull ImageView ivLeft, @NonNull TextView labelCompletion,
            @NonNull TextView labelCompletionReward, @NonNull TextView labelConclusion,
            @NonNull TextView labelUnicornToday, @NonNull ConstraintLayout loading, @NonNull TabLayout tab,
            @NonNull TextView tvCompletionRewardToday, @NonNull TextView tvRemainCompletion,
            @NonNull TextView tvRewardTip, @NonNull TextView tvTodayMission, @NonNull TextView tvTodayTip,
            @NonNull TextView tvTotalCompletion, @NonNull TextView tvWishTip, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.bgCompleted = bgCompleted;
        this.contentChooseWish = contentChooseWish;
        this.contentNoWish = contentNoWish;
        this.contentTodayWish = contentTodayWish;
        this.imgvCompleted = imgvCompleted;
        this.imgvConclusion = imgvConclusion;
        this.imgvWallet = imgvWallet;
        this.imgvWishAdd = imgvWishAdd;
        this.imgvWishBg = imgvWishBg;
        this.ivLeft = ivLeft;
        this.labelCompletion = labelCompletion;
        this.labelCompletionReward = labelCompletionReward;
        this.labelConclusion = labelConclusion;
        this.labelUnicornToday = labelUnicornToday;
        this.loading = loading;
        this.tab = tab;
        this.tvCompletionRewardToday = tvCompletionRewardToday;
        this.tvRemainCompletion = tvRemainCompletion;
        this.tvRewardTip = tvRewardTip;
        this.tvTodayMission = tvTodayMission;
        this.tvTodayTip = tvTodayTip;
        this.tvTotalCompletion = tvTotalCompletion;
        this.tvWishTip = tvWishTip;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentWishTodayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentWishTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params, and the inflater never attaches. addView
        // below attaches on request, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_fragment_wish_today, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentWishTodayBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Example: if bg_completed and the three content panes resolve but imgv_completed does
        // not, id is R.id.imgv_completed at the break. The nineteen later lookups are skipped, and
        // the exception names imgv_completed.
        missingId: {
            // Most ids here are snake_case while the fields are camelCase, for example
            // bg_completed here and bgCompleted. viewPager is the one id that keeps the field's
            // spelling, so search the layout by the id used in each lookup.
            id = R.id.bg_completed;
            ImageView bgCompleted = (ImageView) rootView.findViewById(id);
            if (bgCompleted == null) {
                break missingId;
            }

            id = R.id.content_choose_wish;
            ConstraintLayout contentChooseWish = (ConstraintLayout) rootView.findViewById(id);
            if (contentChooseWish == null) {
                break missingId;
            }

            id = R.id.content_no_wish;
            ConstraintLayout contentNoWish = (ConstraintLayout) rootView.findViewById(id);
            if (contentNoWish == null) {
                break missingId;
            }

            id = R.id.content_today_wish;
            ConstraintLayout contentTodayWish = (ConstraintLayout) rootView.findViewById(id);
            if (contentTodayWish == null) {
                break missingId;
            }

            id = R.id.imgv_completed;
            ImageView imgvCompleted = (ImageView) rootView.findViewById(id);
            if (imgvCompleted == null) {
                break missingId;
            }

            id = R.id.imgv_conclusion;
            ImageView imgvConclusion = (ImageView) rootView.findViewById(id);
            if (imgvConclusion == null) {
                break missingId;
            }

            id = R.id.imgv_wallet;
            ImageView imgvWallet = (ImageView) rootView.findViewById(id);
            if (imgvWallet == null) {
                break missingId;
            }

            id = R.id.imgv_wish_add;
            ImageView imgvWishAdd = (ImageView) rootView.findViewById(id);
            if (imgvWishAdd == null) {
                break missingId;
            }

            id = R.id.imgv_wish_bg;
            ImageView imgvWishBg = (ImageView) rootView.findViewById(id);
            if (imgvWishBg == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = (ImageView) rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.label_completion;
            TextView labelCompletion = (TextView) rootView.findViewById(id);
            if (labelCompletion == null) {
                break missingId;
            }

            id = R.id.label_completion_reward;
            TextView labelCompletionReward = (TextView) rootView.findViewById(id);
            if (labelCompletionReward == null) {
                break missingId;
            }

            id = R.id.label_conclusion;
            TextView labelConclusion = (TextView) rootView.findViewById(id);
            if (labelConclusion == null) {
                break missingId;
            }

            id = R.id.label_unicorn_today;
            TextView labelUnicornToday = (TextView) rootView.findViewById(id);
            if (labelUnicornToday == null) {
                break missingId;
            }

            id = R.id.loading;
            ConstraintLayout loading = (ConstraintLayout) rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.tab;
            // A view at R.id.tab that is not a TabLayout throws ClassCastException here, not the
            // missing-view exception.
            TabLayout tab = (TabLayout) rootView.findViewById(id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.tv_completion_reward_today;
            TextView tvCompletionRewardToday = (TextView) rootView.findViewById(id);
            if (tvCompletionRewardToday == null) {
                break missingId;
            }

            id = R.id.tv_remain_completion;
            TextView tvRemainCompletion = (TextView) rootView.findViewById(id);
            if (tvRemainCompletion == null) {
                break missingId;
            }

            id = R.id.tv_reward_tip;
            TextView tvRewardTip = (TextView) rootView.findViewById(id);
            if (tvRewardTip == null) {
                break missingId;
            }

            id = R.id.tv_today_mission;
            TextView tvTodayMission = (TextView) rootView.findViewById(id);
            if (tvTodayMission == null) {
                break missingId;
            }

            id = R.id.tv_today_tip;
            TextView tvTodayTip = (TextView) rootView.findViewById(id);
            if (tvTodayTip == null) {
                break missingId;
            }

            id = R.id.tv_total_completion;
            TextView tvTotalCompletion = (TextView) rootView.findViewById(id);
            if (tvTotalCompletion == null) {
                break missingId;
            }

            id = R.id.tv_wish_tip;
            TextView tvWishTip = (TextView) rootView.findViewById(id);
            if (tvWishTip == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // This is the last lookup, so reaching the constructor means all twenty-four ids
            // resolved.
            ViewPager viewPager = (ViewPager) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The argument order must match the private constructor exactly. Several neighbours
            // share a type, such as the TextViews and ImageViews, so a swap would still compile.
            return new DialogFragmentWishTodayBinding((ConstraintLayout) rootView, bgCompleted, contentChooseWish,
                    contentNoWish, contentTodayWish, imgvCompleted, imgvConclusion, imgvWallet, imgvWishAdd,
                    imgvWishBg, ivLeft, labelCompletion, labelCompletionReward, labelConclusion, labelUnicornToday,
                    loading, tab, tvCompletionRewardToday, tvRemainCompletion, tvRewardTip, tvTodayMission, tvTodayTip,
                    tvTotalCompletion, tvWishTip, viewPager);
        }
        // The id is converted to its resource name, for example one of the snake_case ids above,
        // for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
