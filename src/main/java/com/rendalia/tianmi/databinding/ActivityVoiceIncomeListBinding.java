/*
 * Gives typed access to the ten required children of the activity_voice_income_list layout: three
 * ConstraintLayouts, a back image, a RecyclerView, the app's RefreshLayout and four TextViews.
 * Control flows from either inflate overload to bind and then to the private constructor, so every
 * instance has all ten references set and none can later change. bind resolves the children one by
 * one, stops at the first missing one and throws with its resource name. The root must also be a
 * ConstraintLayout, which is checked only after all children are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.RefreshLayout;

/**
 * The constructor is private, so bind is the only way to obtain an instance; all fields are final
 * and set once there.
 */
public final class ActivityVoiceIncomeListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout conOrder1v1LogListFilter;

    @NonNull
    public final ConstraintLayout conOrder1v1LogListGroup;

    @NonNull
    public final ConstraintLayout conOrder1v1LogListTop;

    @NonNull
    public final ImageView imgOrder1v1LogListTopBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RefreshLayout refreshLayout;

    @NonNull
    public final TextView txtOrder1v1LogListAnswerTime;

    @NonNull
    public final TextView txtOrder1v1LogListCallTime;

    @NonNull
    public final TextView txtOrder1v1LogListTime;

    @NonNull
    public final TextView txtOrder1v1LogListUser;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores the references exactly as given with no null checks; the non-null promise of the
     * annotations rests on bind having checked each one. Arguments are positional and four are
     * TextViews, so swapping two of them would compile yet wire the wrong view to a field.
     */
    private ActivityVoiceIncomeListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout conOrder1v1LogListFilter, @NonNull ConstraintLayout conOrder1v1LogListGroup,
            @NonNull ConstraintLayout conOrder1v1LogListTop, @NonNull ImageView imgOrder1v1LogListTopBack,
            @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
            @NonNull TextView txtOrder1v1LogListAnswerTime, @NonNull TextView txtOrder1v1LogListCallTime,
            @NonNull TextView txtOrder1v1LogListTime, @NonNull TextView txtOrder1v1LogListUser) {
        this.rootView = rootView;
        this.conOrder1v1LogListFilter = conOrder1v1LogListFilter;
        this.conOrder1v1LogListGroup = conOrder1v1LogListGroup;
        this.conOrder1v1LogListTop = conOrder1v1LogListTop;
        this.imgOrder1v1LogListTopBack = imgOrder1v1LogListTopBack;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.txtOrder1v1LogListAnswerTime = txtOrder1v1LogListAnswerTime;
        this.txtOrder1v1LogListCallTime = txtOrder1v1LogListCallTime;
        this.txtOrder1v1LogListTime = txtOrder1v1LogListTime;
        this.txtOrder1v1LogListUser = txtOrder1v1LogListUser;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoiceIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, leaving the caller to place getRoot() in
        // a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoiceIncomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false makes the call return the layout's own root; with true it
        // would return the parent, which bind would then treat as the root. Attaching is therefore
        // done by hand below, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_voice_income_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVoiceIncomeListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order and each writes id first, so on a miss id already holds the
        // id that failed; a tree lacking both conOrder1v1LogListTop and txtOrder1v1LogListUser
        // reports conOrder1v1LogListTop.
        missingId: {
            id = R.id.conOrder1v1LogListFilter;
            ConstraintLayout conOrder1v1LogListFilter = rootView.findViewById(id);
            if (conOrder1v1LogListFilter == null) {
                break missingId;
            }

            id = R.id.conOrder1v1LogListGroup;
            ConstraintLayout conOrder1v1LogListGroup = rootView.findViewById(id);
            if (conOrder1v1LogListGroup == null) {
                break missingId;
            }

            id = R.id.conOrder1v1LogListTop;
            ConstraintLayout conOrder1v1LogListTop = rootView.findViewById(id);
            if (conOrder1v1LogListTop == null) {
                break missingId;
            }

            id = R.id.imgOrder1v1LogListTopBack;
            ImageView imgOrder1v1LogListTopBack = rootView.findViewById(id);
            if (imgOrder1v1LogListTopBack == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            // The found view is cast to the app's RefreshLayout on assignment; a view of another
            // class under this id throws ClassCastException rather than the missing-view error.
            RefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.txtOrder1v1LogListAnswerTime;
            TextView txtOrder1v1LogListAnswerTime = rootView.findViewById(id);
            if (txtOrder1v1LogListAnswerTime == null) {
                break missingId;
            }

            id = R.id.txtOrder1v1LogListCallTime;
            TextView txtOrder1v1LogListCallTime = rootView.findViewById(id);
            if (txtOrder1v1LogListCallTime == null) {
                break missingId;
            }

            id = R.id.txtOrder1v1LogListTime;
            TextView txtOrder1v1LogListTime = rootView.findViewById(id);
            if (txtOrder1v1LogListTime == null) {
                break missingId;
            }

            id = R.id.txtOrder1v1LogListUser;
            TextView txtOrder1v1LogListUser = rootView.findViewById(id);
            if (txtOrder1v1LogListUser == null) {
                break missingId;
            }

            // Only here is the root cast, so a root of another class passes all ten lookups and
            // then fails with ClassCastException at this point.
            return new ActivityVoiceIncomeListBinding((ConstraintLayout) rootView, conOrder1v1LogListFilter,
                    conOrder1v1LogListGroup, conOrder1v1LogListTop, imgOrder1v1LogListTopBack, recyclerView,
                    refreshLayout, txtOrder1v1LogListAnswerTime, txtOrder1v1LogListCallTime, txtOrder1v1LogListTime,
                    txtOrder1v1LogListUser);
        }
        // Runs only after a break; the resource name, rather than the raw integer, makes the
        // NullPointerException message identify the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
