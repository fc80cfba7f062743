/*
 * Holds typed references to the children of the activity_vip_success layout so callers reach them
 * without lookups by id. Both inflate overloads build the view tree and pass its root to bind,
 * which resolves every required child once and returns an instance whose fields never change
 * afterwards; bind also accepts a tree inflated elsewhere. clContent is not searched for: bind
 * casts the root itself, so clContent and getRoot() return the same ConstraintLayout. If any child
 * is absent, no instance is made and bind throws an exception naming that child's resource id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.AppToolbar;
import com.ruffian.library.widget.RTextView;

public final class ActivityVipSuccessBinding implements ViewBinding {
    @NonNull
    public final ImageView back;

    @NonNull
    public final RTextView btn;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final FrameLayout headViews;

    @NonNull
    public final ImageView im;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppToolbar title;

    /**
     * Kept private and handed out only through getRoot, which returns the outermost view of the
     * layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityVipSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull RTextView btn, @NonNull ConstraintLayout clContent, @NonNull FrameLayout headViews,
            @NonNull ImageView im, @NonNull RecyclerView recyclerView, @NonNull AppToolbar title) {
        this.rootView = rootView;
        this.back = back;
        this.btn = btn;
        this.clContent = clContent;
        this.headViews = headViews;
        this.im = im;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the returned tree is detached, and the caller must attach getRoot()
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is handled by the next step
        // instead, so bind receives the layout's own root either way; a true flag requires a
        // non-null parent or addView throws.
        View root = inflater.inflate(R.layout.activity_vip_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipSuccessBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is stored before its search, so a break leaves id set to the first view not
        // found; with back and title both missing, the message names back.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.btn;
            RTextView btn = rootView.findViewById(id);
            if (btn == null) {
                break missingId;
            }

            // This is the root itself, not a child; if it is not a ConstraintLayout this throws
            // ClassCastException, though only after back and btn were found.
            ConstraintLayout clContent = (ConstraintLayout) rootView;

            id = R.id.headViews;
            FrameLayout headViews = rootView.findViewById(id);
            if (headViews == null) {
                break missingId;
            }

            id = R.id.im;
            ImageView im = rootView.findViewById(id);
            if (im == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            AppToolbar title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ActivityVipSuccessBinding((ConstraintLayout) rootView, back, btn, clContent, headViews, im,
                    recyclerView, title);
        }
        // Reached only through a break; turns the numeric id into its resource name so the
        // exception tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
