/*
 * Binds the user-profile layout, whose root is a NestedScrollView, giving typed access to
 * twenty-five descendant views: text views, three ShapeableImageView album slots and one untyped
 * view. The inflate overloads create the view tree and pass its root to bind, which resolves every
 * required view in a fixed order and builds the binding only when all are present. The first
 * absent id stops the search and is reported by name in a NullPointerException, so later ids are
 * not checked.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutUserInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView coverAlbum;

  /**
   * The three album slots are looked up separately, 1 then 2 then 3, so a layout missing slots 2
   * and 3 reports only imgv_album_2.
   */
  @NonNull
  public final ShapeableImageView imgvAlbum1;

  @NonNull
  public final ShapeableImageView imgvAlbum2;

  @NonNull
  public final ShapeableImageView imgvAlbum3;

  @NonNull
  public final TextView labelFans;

  /**
   * Declared as a plain View, so any widget or container with id lay_fans satisfies the lookup
   * without a cast failure.
   */
  @NonNull
  public final View layFans;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvAlbumEmpty;

  @NonNull
  public final TextView tvCert;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvIdnum;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSexBoy;

  @NonNull
  public final TextView tvSexGirl;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvStature;

  @NonNull
  public final TextView tvUpload1;

  @NonNull
  public final TextView tvUpload2;

  @NonNull
  public final TextView tvUpload3;

  @NonNull
  public final TextView tvWeight;

  /**
   * Stores each reference as given. Parameters follow the order of the bind lookups, and bind is
   * the only caller of this constructor.
   */
  private LayoutUserInfoBinding(@NonNull NestedScrollView rootView, @NonNull TextView coverAlbum,
      @NonNull ShapeableImageView imgvAlbum1, @NonNull ShapeableImageView imgvAlbum2,
      @NonNull ShapeableImageView imgvAlbum3, @NonNull TextView labelFans, @NonNull View layFans,
      @NonNull TextView tvAlbum, @NonNull TextView tvAlbumEmpty, @NonNull TextView tvCert,
      @NonNull TextView tvConstellation, @NonNull TextView tvFans, @NonNull TextView tvIdnum,
      @NonNull TextView tvInfo, @NonNull TextView tvJob, @NonNull TextView tvLevel,
      @NonNull TextView tvLocation, @NonNull TextView tvNickname, @NonNull TextView tvSexBoy,
      @NonNull TextView tvSexGirl, @NonNull TextView tvSignature, @NonNull TextView tvStature,
      @NonNull TextView tvUpload1, @NonNull TextView tvUpload2, @NonNull TextView tvUpload3,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.coverAlbum = coverAlbum;
    this.imgvAlbum1 = imgvAlbum1;
    this.imgvAlbum2 = imgvAlbum2;
    this.imgvAlbum3 = imgvAlbum3;
    this.labelFans = labelFans;
    this.layFans = layFans;
    this.tvAlbum = tvAlbum;
    this.tvAlbumEmpty = tvAlbumEmpty;
    this.tvCert = tvCert;
    this.tvConstellation = tvConstellation;
    this.tvFans = tvFans;
    this.tvIdnum = tvIdnum;
    this.tvInfo = tvInfo;
    this.tvJob = tvJob;
    this.tvLevel = tvLevel;
    this.tvLocation = tvLocation;
    this.tvNickname = tvNickname;
    this.tvSexBoy = tvSexBoy;
    this.tvSexGirl = tvSexGirl;
    this.tvSignature = tvSignature;
    this.tvStature = tvStature;
    this.tvUpload1 = tvUpload1;
    this.tvUpload2 = tvUpload2;
    this.tvUpload3 = tvUpload3;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root that bind
    // expects; the parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_user_info, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id left at the failed lookup.
    missingId: {
      id = R.id.cover_album;
      // Each typed assignment casts the generic findViewById result, so a view with this id of an
      // unrelated class throws ClassCastException here instead of the missing-view error.
      TextView coverAlbum = rootView.findViewById(id);
      if (coverAlbum == null) {
        break missingId;
      }

      id = R.id.imgv_album_1;
      ShapeableImageView imgvAlbum1 = rootView.findViewById(id);
      if (imgvAlbum1 == null) {
        break missingId;
      }

      id = R.id.imgv_album_2;
      ShapeableImageView imgvAlbum2 = rootView.findViewById(id);
      if (imgvAlbum2 == null) {
        break missingId;
      }

      id = R.id.imgv_album_3;
      ShapeableImageView imgvAlbum3 = rootView.findViewById(id);
      if (imgvAlbum3 == null) {
        break missingId;
      }

      id = R.id.label_fans;
      TextView labelFans = rootView.findViewById(id);
      if (labelFans == null) {
        break missingId;
      }

      id = R.id.lay_fans;
      // Because the variable is a plain View, this is the only lookup in the method that cannot
      // fail on type.
      View layFans = rootView.findViewById(id);
      if (layFans == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_empty;
      TextView tvAlbumEmpty = rootView.findViewById(id);
      if (tvAlbumEmpty == null) {
        break missingId;
      }

      id = R.id.tv_cert;
      TextView tvCert = rootView.findViewById(id);
      if (tvCert == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_idnum;
      TextView tvIdnum = rootView.findViewById(id);
      if (tvIdnum == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = rootView.findViewById(id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex_boy;
      TextView tvSexBoy = rootView.findViewById(id);
      if (tvSexBoy == null) {
        break missingId;
      }

      id = R.id.tv_sex_girl;
      TextView tvSexGirl = rootView.findViewById(id);
      if (tvSexGirl == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_stature;
      TextView tvStature = rootView.findViewById(id);
      if (tvStature == null) {
        break missingId;
      }

      // The upload labels are checked in 1, 2, 3 order, like the album slots.
      id = R.id.tv_upload_1;
      TextView tvUpload1 = rootView.findViewById(id);
      if (tvUpload1 == null) {
        break missingId;
      }

      id = R.id.tv_upload_2;
      TextView tvUpload2 = rootView.findViewById(id);
      if (tvUpload2 == null) {
        break missingId;
      }

      id = R.id.tv_upload_3;
      TextView tvUpload3 = rootView.findViewById(id);
      if (tvUpload3 == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root cast happens last, so a layout whose root is not a NestedScrollView passes every
      // lookup and then fails with ClassCastException.
      return new LayoutUserInfoBinding((NestedScrollView) rootView, coverAlbum, imgvAlbum1,
          imgvAlbum2, imgvAlbum3, labelFans, layFans, tvAlbum, tvAlbumEmpty, tvCert, tvConstellation,
          tvFans, tvIdnum, tvInfo, tvJob, tvLevel, tvLocation, tvNickname, tvSexBoy, tvSexGirl,
          tvSignature, tvStature, tvUpload1, tvUpload2, tvUpload3, tvWeight);
    }
    // Worked case: if tv_cert is the first absent view, the eight lookups before it succeed, id
    // still holds R.id.tv_cert, and the message is the fixed prefix followed by the
    // package-qualified name ending in id/tv_cert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
