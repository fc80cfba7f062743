/*
 * Holds typed references to the views of the user verification dialog: three edit fields with
 * their labels and row containers, a close image, a confirm text, a count text, a message, a title
 * and a nested menus layout. Both inflate overloads build the tree from
 * R.layout.dialog_fragment_user_verify and pass it to bind. bind finds each of the sixteen child
 * views by id, in the constructor's parameter order. It throws on the first one missing, so a
 * built instance never has a null field.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class DialogFragmentUserVerifyBinding implements ViewBinding {
    /**
     * Private and returned by getRoot. It comes from casting the view given to bind, so that view
     * must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView IDCardText;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView confirm;
    @NonNull
    public final EditText editGroup;
    @NonNull
    public final EditText editIDCard;
    @NonNull
    public final EditText editNickname;
    /**
     * Typed as plain View, so bind accepts whatever class the layout uses for this id without a
     * cast. The same holds for layGroup, layIDCard and layNickname.
     */
    @NonNull
    public final View groupLine;
    @NonNull
    public final TextView groupText;
    @NonNull
    public final View layGroup;
    @NonNull
    public final View layIDCard;
    @NonNull
    public final View layNickname;
    @NonNull
    public final TextView leftCount;
    /**
     * A ConstraintLayout nested below the root and separate from it. bind casts it, so changing
     * its class in the layout leads to ClassCastException when binding.
     */
    @NonNull
    public final ConstraintLayout menus;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, which supplies seventeen views in field order,
     * with the root first.
     */
    private DialogFragmentUserVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView IDCardText,
            @NonNull ImageView close, @NonNull TextView confirm, @NonNull EditText editGroup,
            @NonNull EditText editIDCard, @NonNull EditText editNickname, @NonNull View groupLine,
            @NonNull TextView groupText, @NonNull View layGroup, @NonNull View layIDCard, @NonNull View layNickname,
            @NonNull TextView leftCount, @NonNull ConstraintLayout menus, @NonNull TextView message,
            @NonNull TextView nicknameText, @NonNull TextView title) {
        this.rootView = rootView;
        this.IDCardText = IDCardText;
        this.close = close;
        this.confirm = confirm;
        this.editGroup = editGroup;
        this.editIDCard = editIDCard;
        this.editNickname = editNickname;
        this.groupLine = groupLine;
        this.groupText = groupText;
        this.layGroup = layGroup;
        this.layIDCard = layIDCard;
        this.layNickname = layNickname;
        this.leftCount = leftCount;
        this.menus = menus;
        this.message = message;
        this.nicknameText = nicknameText;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentUserVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container layout params and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentUserVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the inflater size the root's layout params without attaching it.
        // addView below attaches only on request, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_fragment_user_verify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentUserVerifyBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // The lookups run in the order shown, so only the first missing id is reported. Example:
        // if IDCardText, close and confirm resolve but editGroup does not, id is R.id.editGroup at
        // the break, and the twelve later lookups never run.
        missingId: {
            id = R.id.IDCardText;
            TextView IDCardText = (TextView) rootView.findViewById(id);
            if (IDCardText == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = (TextView) rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.editGroup;
            EditText editGroup = (EditText) rootView.findViewById(id);
            if (editGroup == null) {
                break missingId;
            }

            id = R.id.editIDCard;
            EditText editIDCard = (EditText) rootView.findViewById(id);
            if (editIDCard == null) {
                break missingId;
            }

            id = R.id.editNickname;
            EditText editNickname = (EditText) rootView.findViewById(id);
            if (editNickname == null) {
                break missingId;
            }

            id = R.id.groupLine;
            // No cast is needed because the field is a plain View. A missing id still ends binding
            // through the null check.
            View groupLine = rootView.findViewById(id);
            if (groupLine == null) {
                break missingId;
            }

            id = R.id.groupText;
            TextView groupText = (TextView) rootView.findViewById(id);
            if (groupText == null) {
                break missingId;
            }

            id = R.id.layGroup;
            View layGroup = rootView.findViewById(id);
            if (layGroup == null) {
                break missingId;
            }

            id = R.id.layIDCard;
            View layIDCard = rootView.findViewById(id);
            if (layIDCard == null) {
                break missingId;
            }

            id = R.id.layNickname;
            View layNickname = rootView.findViewById(id);
            if (layNickname == null) {
                break missingId;
            }

            id = R.id.leftCount;
            TextView leftCount = (TextView) rootView.findViewById(id);
            if (leftCount == null) {
                break missingId;
            }

            id = R.id.menus;
            // The cast needs the menus view in the layout to be a ConstraintLayout. Another class
            // throws ClassCastException, not the missing-view exception.
            ConstraintLayout menus = (ConstraintLayout) rootView.findViewById(id);
            if (menus == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = (TextView) rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.nicknameText;
            TextView nicknameText = (TextView) rootView.findViewById(id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast again for the constructor. That cannot fail here, because the view
            // was already cast successfully only if it is a ConstraintLayout.
            return new DialogFragmentUserVerifyBinding((ConstraintLayout) rootView, IDCardText, close, confirm,
                    editGroup, editIDCard, editNickname, groupLine, groupText, layGroup, layIDCard, layNickname,
                    leftCount, menus, message, nicknameText, title);
        }
        // The numeric id is turned into its resource name, so the error names the view as the
        // layout declares it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
