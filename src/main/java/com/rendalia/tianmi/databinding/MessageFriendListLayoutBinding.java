/*
 * Binds a layout whose root is a ConstraintLayout to typed fields for its empty-state TextView and
 * its RecyclerView. Both inflate overloads build the view tree, optionally attach it, then hand
 * the root to bind. bind looks up each required child by id and builds the binding only when all
 * are found. Otherwise it throws, naming the missing view's resource.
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
import androidx.viewbinding.ViewBindings;

import com.rendalia.tianmi.R;

public final class MessageFriendListLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyLayout;

    @NonNull
    public final RecyclerView messageRecyclerView;

    private MessageFriendListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyLayout, @NonNull RecyclerView messageRecyclerView) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.messageRecyclerView = messageRecyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MessageFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageFriendListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the returned View is the layout's own root rather
        // than the parent, then attaches explicitly below.
        View root = inflater.inflate(R.layout.message_friend_list_layout, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessageFriendListLayoutBinding bind(@NonNull View rootView) {
        // id records which lookup is in progress so the exception names the first missing child;
        // for example, if emptyLayout is found but the RecyclerView is not, id holds
        // messageRecyclerView at the throw.
        int id = R.id.emptyLayout;
        TextView emptyLayout = (TextView) ViewBindings.findChildViewById(rootView, R.id.emptyLayout);
        if (emptyLayout != null) {
            id = R.id.messageRecyclerView;
            RecyclerView messageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.messageRecyclerView);
            if (messageRecyclerView != null) {
                // The cast requires the passed root to be a ConstraintLayout, otherwise a
                // ClassCastException is thrown here.
                return new MessageFriendListLayoutBinding((ConstraintLayout) rootView, emptyLayout, messageRecyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
