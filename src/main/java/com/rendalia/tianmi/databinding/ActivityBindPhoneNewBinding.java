/*
 * Binds the phone-binding screen layout to typed fields: a button, an icon, several texts, three
 * ConstraintLayout sections, a divider view and the app toolbar. inflate turns the layout resource
 * into views and hands the root to bind. bind looks up ten views by ID in a fixed order and
 * returns a binding only when every one is found. The first view it cannot find stops the search
 * and raises a NullPointerException naming that view.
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

public final class ActivityBindPhoneNewBinding implements ViewBinding {
    public final TextView bindPhoneBtn;
    public final ImageView bindPhoneIcon;
    public final TextView bindPhoneText;
    public final TextView bindedId;
    public final TextView bindedpwd;
    public final ConstraintLayout conBindId;
    public final ConstraintLayout conBindPwd;
    public final ConstraintLayout layBindPhone;
    public final View lineId;
    /**
     * Private and reached only through getRoot, which returns the same ConstraintLayout that bind
     * received.
     */
    private final ConstraintLayout rootView;
    public final AppToolbar toolbar;

    private ActivityBindPhoneNewBinding(ConstraintLayout rootView, TextView bindPhoneBtn, ImageView bindPhoneIcon, TextView bindPhoneText, TextView bindedId, TextView bindedpwd, ConstraintLayout conBindId, ConstraintLayout conBindPwd, ConstraintLayout layBindPhone, View lineId, AppToolbar toolbar) {
        this.rootView = rootView;
        this.bindPhoneBtn = bindPhoneBtn;
        this.bindPhoneIcon = bindPhoneIcon;
        this.bindPhoneText = bindPhoneText;
        this.bindedId = bindedId;
        this.bindedpwd = bindedpwd;
        this.conBindId = conBindId;
        this.conBindPwd = conBindPwd;
        this.layBindPhone = layBindPhone;
        this.lineId = lineId;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBindPhoneNewBinding inflate(LayoutInflater inflater) {
        // Same as passing a null parent and false, so the result is not attached to anything.
        return inflate(inflater, null, false);
    }

    public static ActivityBindPhoneNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false here, so inflate returns the new root itself, which bind
        // needs; the attach happens afterwards with addView.
        View root = inflater.inflate(R.layout.activity_bind_phone_new, parent, false);
        // When true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBindPhoneNewBinding bind(View rootView) {
        // Starts with the first ID, and each later step overwrites id before its lookup; for
        // example, if bindedpwd is not found, id equals R.id.bindedpwd when the exception is
        // built.
        int id = R.id.bind_phone_btn;
        TextView bindPhoneBtn = (TextView) rootView.findViewById(R.id.bind_phone_btn);
        if (bindPhoneBtn != null) {
            id = R.id.bindPhoneIcon;
            ImageView bindPhoneIcon = (ImageView) rootView.findViewById(R.id.bindPhoneIcon);
            if (bindPhoneIcon != null) {
                id = R.id.bind_phone_text;
                TextView bindPhoneText = (TextView) rootView.findViewById(R.id.bind_phone_text);
                if (bindPhoneText != null) {
                    id = R.id.bindedId;
                    TextView bindedId = (TextView) rootView.findViewById(R.id.bindedId);
                    if (bindedId != null) {
                        id = R.id.bindedpwd;
                        TextView bindedpwd = (TextView) rootView.findViewById(R.id.bindedpwd);
                        if (bindedpwd != null) {
                            id = R.id.con_bind_id;
                            ConstraintLayout conBindId = (ConstraintLayout) rootView.findViewById(R.id.con_bind_id);
                            if (conBindId != null) {
                                id = R.id.con_bind_pwd;
                                ConstraintLayout conBindPwd = (ConstraintLayout) rootView.findViewById(R.id.con_bind_pwd);
                                if (conBindPwd != null) {
                                    id = R.id.layBindPhone;
                                    ConstraintLayout layBindPhone = (ConstraintLayout) rootView.findViewById(R.id.layBindPhone);
                                    if (layBindPhone != null) {
                                        id = R.id.line_id;
                                        // Kept as a plain View, so any view type with this ID
                                        // passes, while the other lookups cast and throw
                                        // ClassCastException on a type mismatch.
                                        View lineId = rootView.findViewById(R.id.line_id);
                                        if (lineId != null) {
                                            id = R.id.toolbar;
                                            AppToolbar toolbar = (AppToolbar) rootView.findViewById(R.id.toolbar);
                                            if (toolbar != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root is cast, so a layout whose root is not a
                                                // ConstraintLayout fails here.
                                                return new ActivityBindPhoneNewBinding((ConstraintLayout) rootView, bindPhoneBtn, bindPhoneIcon, bindPhoneText, bindedId, bindedpwd, conBindId, conBindPwd, layBindPhone, lineId, toolbar);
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
        // getResourceName turns the failing int ID into its package-qualified resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
