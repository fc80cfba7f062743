/*
 * Binds the seven required children of activity_withdraw_record_list to final fields fixed at
 * construction: a toolbar, a plain View named listTitle, the TextViews titleDiamond, titleStatus
 * and titleTime, a RecyclerView and a RefreshLayout. Either inflate overload inflates the layout
 * and passes its root to bind, which can also be used on an existing tree. bind finds each child
 * in turn and either creates the instance or throws, naming the first child that is absent.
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

public final class ActivityWithdrawRecordListBinding implements ViewBinding {
    /**
     * Held as plain View, so any view class under this id satisfies bind, and only View methods
     * are available without a cast.
     */
    @NonNull
    public final View listTitle;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final TextView titleDiamond;

    @NonNull
    public final TextView titleStatus;

    @NonNull
    public final TextView titleTime;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Three TextView arguments sit side by side, so swapping two would compile but wire the wrong
     * title to a field; the order must match the call at the end of bind.
     */
    private ActivityWithdrawRecordListBinding(@NonNull ConstraintLayout rootView, @NonNull View listTitle,
            @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
            @NonNull TextView titleDiamond, @NonNull TextView titleStatus, @NonNull TextView titleTime,
            @NonNull AppToolbar toolbar) {
        this.rootView = rootView;
        this.listTitle = listTitle;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleDiamond = titleDiamond;
        this.titleStatus = titleStatus;
        this.titleTime = titleTime;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawRecordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the layout's own root instead of the parent,
        // which is what bind needs; attaching is then done by hand and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_withdraw_record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawRecordListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is written before its search, so a break leaves id on the first missing view; a
        // tree lacking both refreshLayout and titleTime reports refreshLayout.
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

            id = R.id.titleDiamond;
            TextView titleDiamond = rootView.findViewById(id);
            if (titleDiamond == null) {
                break missingId;
            }

            id = R.id.titleStatus;
            TextView titleStatus = rootView.findViewById(id);
            if (titleStatus == null) {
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

            // The root is cast only after all seven lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ActivityWithdrawRecordListBinding((ConstraintLayout) rootView, listTitle, recyclerView,
                    refreshLayout, titleDiamond, titleStatus, titleTime, toolbar);
        }
        // Reached only via a break; the resource name gives the NullPointerException a readable
        // identity for the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
