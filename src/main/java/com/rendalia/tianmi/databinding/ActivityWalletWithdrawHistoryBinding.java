/*
 * Binds seven required children of activity_wallet_withdraw_history to final fields: a toolbar, a
 * plain View named listTitle, three TextViews, a RecyclerView and a RefreshLayout. Callers get an
 * instance from either inflate overload, which passes the new tree to bind, or call bind on an
 * existing tree. bind searches for each child in turn and either builds the instance or throws,
 * naming the first child it could not find.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.AppToolbar;
import com.rendalia.tianmi.widgets.RefreshLayout;

public final class ActivityWalletWithdrawHistoryBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind accepts any view class under this id and only View methods are
     * available without a cast.
     */
    @NonNull
    public final View listTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final TextView titleCoin;

    @NonNull
    public final TextView titleDiamond;

    @NonNull
    public final TextView titleTime;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    private final ConstraintLayout rootView;

    private ActivityWalletWithdrawHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View listTitle,
            @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout, @NonNull TextView titleCoin,
            @NonNull TextView titleDiamond, @NonNull TextView titleTime, @NonNull AppToolbar toolbar) {
        this.rootView = rootView;
        this.listTitle = listTitle;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleCoin = titleCoin;
        this.titleDiamond = titleDiamond;
        this.titleTime = titleTime;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWalletWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the result is a detached tree the caller must add to a
        // window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWalletWithdrawHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root rather than the parent,
        // which bind relies on; attaching then happens by hand, where a true flag with a null
        // parent throws.
        View root = inflater.inflate(R.layout.activity_wallet_withdraw_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWalletWithdrawHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is assigned before its search, so on a break id names the first absent child; a
        // tree missing both titleDiamond and toolbar reports titleDiamond.
        missingId: {
            id = R.id.listTitle;
            View listTitle = rootView.findViewById(id);
            if (listTitle == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            RefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.titleCoin;
            TextView titleCoin = rootView.findViewById(id);
            if (titleCoin == null) {
                break missingId;
            }

            id = R.id.titleDiamond;
            TextView titleDiamond = rootView.findViewById(id);
            if (titleDiamond == null) {
                break missingId;
            }

            id = R.id.titleTime;
            TextView titleTime = rootView.findViewById(id);
            if (titleTime == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast here, after all seven lookups; a root that is not a
            // ConstraintLayout throws ClassCastException at this step.
            return new ActivityWalletWithdrawHistoryBinding((ConstraintLayout) rootView, listTitle, recyclerView,
                    refreshLayout, titleCoin, titleDiamond, titleTime, toolbar);
        }
        // Reached only via a break; getResourceName turns the failing integer id into a readable
        // name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
