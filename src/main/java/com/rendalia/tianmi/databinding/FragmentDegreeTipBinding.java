/*
 * Binds R.layout.fragment_degree_tip, exposing its twelve required children: three
 * ConstraintLayout sections, a plain View, two rounded avatar images, a close ImageView and five
 * TextViews. Callers get an instance from inflate, which builds the tree, or from bind, when the
 * tree already exists. bind looks up each ID in field order, returns a binding only if all twelve
 * are present, and otherwise throws naming the first absent ID.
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

import com.rendalia.tianmi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentDegreeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are the camelCase form of the layout IDs. For example, content_count becomes
   * contentCount and imgv_close becomes imgvClose, while conTopHead is already camelCase and keeps
   * its name. Renaming an ID in the layout therefore renames the field and breaks callers.
   */
  @NonNull
  public final ConstraintLayout conTopHead;

  @NonNull
  public final ConstraintLayout contentCount;

  @NonNull
  public final ConstraintLayout contentDegree;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries this ID.
   */
  @NonNull
  public final View flag;

  /**
   * RoundedImageView comes from the makeramen library and extends ImageView, so ordinary
   * image-loading calls work on these two fields.
   */
  @NonNull
  public final RoundedImageView imgDegreeHeadOne;

  @NonNull
  public final RoundedImageView imgDegreeHeadTwo;

  @NonNull
  public final ImageView imgvClose;

  @NonNull
  public final TextView tvDegreeCount;

  @NonNull
  public final TextView tvDegreeShort;

  @NonNull
  public final TextView tvDegreeValue;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvPrivilige;

  /**
   * Private; reached only from bind after every lookup has succeeded.
   */
  private FragmentDegreeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conTopHead, @NonNull ConstraintLayout contentCount,
      @NonNull ConstraintLayout contentDegree, @NonNull View flag,
      @NonNull RoundedImageView imgDegreeHeadOne, @NonNull RoundedImageView imgDegreeHeadTwo,
      @NonNull ImageView imgvClose, @NonNull TextView tvDegreeCount, @NonNull TextView tvDegreeShort,
      @NonNull TextView tvDegreeValue, @NonNull TextView tvLock, @NonNull TextView tvPrivilige) {
    this.rootView = rootView;
    this.conTopHead = conTopHead;
    this.contentCount = contentCount;
    this.contentDegree = contentDegree;
    this.flag = flag;
    this.imgDegreeHeadOne = imgDegreeHeadOne;
    this.imgDegreeHeadTwo = imgDegreeHeadTwo;
    this.imgvClose = imgvClose;
    this.tvDegreeCount = tvDegreeCount;
    this.tvDegreeShort = tvDegreeShort;
    this.tvDegreeValue = tvDegreeValue;
    this.tvLock = tvLock;
    this.tvPrivilige = tvPrivilige;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout params come from no container, and the caller must attach
   * it.
   */
  @NonNull
  public static FragmentDegreeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDegreeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's size attributes resolve against
    // the parent's layout params. It also ensures bind receives the layout root itself.
    View root = inflater.inflate(R.layout.fragment_degree_tip, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDegreeTipBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id always holds the most recent lookup, so after a break it names the view that was absent.
    // Example: if tv_lock is missing, nine lookups pass and the error names tv_lock; tv_privilige
    // is never checked.
    missingId: {
      id = R.id.conTopHead;
      ConstraintLayout conTopHead = rootView.findViewById(id);
      if (conTopHead == null) {
        break missingId;
      }

      id = R.id.content_count;
      ConstraintLayout contentCount = rootView.findViewById(id);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.content_degree;
      ConstraintLayout contentDegree = rootView.findViewById(id);
      if (contentDegree == null) {
        break missingId;
      }

      id = R.id.flag;
      View flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.img_degree_head_one;
      RoundedImageView imgDegreeHeadOne = rootView.findViewById(id);
      if (imgDegreeHeadOne == null) {
        break missingId;
      }

      id = R.id.img_degree_head_two;
      RoundedImageView imgDegreeHeadTwo = rootView.findViewById(id);
      if (imgDegreeHeadTwo == null) {
        break missingId;
      }

      id = R.id.imgv_close;
      ImageView imgvClose = rootView.findViewById(id);
      if (imgvClose == null) {
        break missingId;
      }

      id = R.id.tv_degree_count;
      TextView tvDegreeCount = rootView.findViewById(id);
      if (tvDegreeCount == null) {
        break missingId;
      }

      id = R.id.tv_degree_short;
      TextView tvDegreeShort = rootView.findViewById(id);
      if (tvDegreeShort == null) {
        break missingId;
      }

      id = R.id.tv_degree_value;
      TextView tvDegreeValue = rootView.findViewById(id);
      if (tvDegreeValue == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_privilige;
      TextView tvPrivilige = rootView.findViewById(id);
      if (tvPrivilige == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDegreeTipBinding((ConstraintLayout) rootView, conTopHead, contentCount,
          contentDegree, flag, imgDegreeHeadOne, imgDegreeHeadTwo, imgvClose, tvDegreeCount,
          tvDegreeShort, tvDegreeValue, tvLock, tvPrivilige);
    }
    // Resolves the numeric ID to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
