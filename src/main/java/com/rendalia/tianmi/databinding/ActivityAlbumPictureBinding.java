/*
 * Binds the album picture screen layout to typed fields. inflate builds the view tree from the
 * layout resource, and bind looks up the save button, back icon, app bar, picture list and title
 * by ID. bind checks each lookup in turn and stops at the first view it cannot find, throwing with
 * that view's resource name. The root must be a LinearLayout.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;

public final class ActivityAlbumPictureBinding implements ViewBinding {
    public final Button btnSave;
    public final ImageView ivBack;
    public final RelativeLayout rlAppBar;
    private final LinearLayout rootView;
    public final RecyclerView rvPictures;
    public final TextView tvTitle;

    private ActivityAlbumPictureBinding(LinearLayout rootView, Button btnSave, ImageView ivBack, RelativeLayout rlAppBar, RecyclerView rvPictures, TextView tvTitle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.ivBack = ivBack;
        this.rlAppBar = rlAppBar;
        this.rvPictures = rvPictures;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAlbumPictureBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root element's layout params are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    public static ActivityAlbumPictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand, so the returned root is the
        // layout's own view rather than the parent; with attachToParent true, the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_album_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAlbumPictureBinding bind(View rootView) {
        // id always holds the view currently being looked up, so the exception below names the
        // exact one not found.
        int id = R.id.btn_save;
        Button btnSave = (Button) rootView.findViewById(R.id.btn_save);
        if (btnSave != null) {
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
            if (ivBack != null) {
                id = R.id.rl_app_bar;
                RelativeLayout rlAppBar = (RelativeLayout) rootView.findViewById(R.id.rl_app_bar);
                if (rlAppBar != null) {
                    id = R.id.rv_pictures;
                    RecyclerView rvPictures = (RecyclerView) rootView.findViewById(R.id.rv_pictures);
                    if (rvPictures != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
                        if (tvTitle != null) {
                            // The cast throws ClassCastException if the layout root is not a
                            // LinearLayout.
                            return new ActivityAlbumPictureBinding((LinearLayout) rootView, btnSave, ivBack, rlAppBar, rvPictures, tvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
