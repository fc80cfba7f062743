/*
 * Holds typed references to the views of the mute-list dialog: a back image, a title, a
 * RecyclerView and a RefreshLayout under a ConstraintLayout root. Both inflate overloads build the
 * tree from R.layout.dialog_fragment_live_mutelist and hand it to bind. bind resolves every child
 * by id before it calls the private constructor, so every public field is non-null once an
 * instance exists.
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

public final class DialogFragmentLiveMutelistBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot. bind casts the given view to ConstraintLayout, so any
     * other root class fails with ClassCastException before this is set.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView back;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RefreshLayout refreshLayout;
    @NonNull
    public final TextView title;

    private DialogFragmentLiveMutelistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentLiveMutelistBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentLiveMutelistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params to the inflater, which never attaches here.
        // addView below does the attaching, so attachToParent true needs a non-null parent or it
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_fragment_live_mutelist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentLiveMutelistBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Example: with back and recyclerView present but refreshLayout absent, the break leaves
        // id as R.id.refreshLayout, title is never looked up, and the message names refreshLayout.
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            RefreshLayout refreshLayout = (RefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new DialogFragmentLiveMutelistBinding((ConstraintLayout) rootView, back, recyclerView,
                    refreshLayout, title);
        }
        // The resource name is used in the message so the missing id reads as the layout declares
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
