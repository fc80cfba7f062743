/*
 * Caches the views of the fragment_live_input2 layout as final fields. These include an EditText,
 * a RecyclerView, a RefreshLayout, and several image, text and layout views. Inflating goes
 * through bind, which checks eighteen child ids in a fixed order and builds the binding only when
 * all of them resolve. The root ConstraintLayout fills both rootView and inputDecor. bind can also
 * wrap a root that was inflated elsewhere, as long as it has every id.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.widgets.RefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentLiveInput2Binding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same object that bind stores in inputDecor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView avatarDecor;

  @NonNull
  public final ImageView barrage;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final ImageView emptyFansBrand;

  @NonNull
  public final TextView fansBrand;

  /**
   * Declared as a plain View, so any view class carrying the fans_brand_line id satisfies bind.
   */
  @NonNull
  public final View fansBrandLine;

  @NonNull
  public final TextView fansClubName;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout inputBorder;

  @NonNull
  public final ConstraintLayout inputDecor;

  @NonNull
  public final FrameLayout layFansBrand;

  @NonNull
  public final ConstraintLayout layInput;

  @NonNull
  public final ConstraintLayout layTip;

  /**
   * Also a plain View, so bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View outside;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * RefreshLayout is the app's own widget class; the view with the refreshLayout id must be that
   * class or a subclass.
   */
  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final ImageView send;

  @NonNull
  public final ImageView tip;

  private FragmentLiveInput2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ImageView avatarDecor, @NonNull ImageView barrage,
      @NonNull ConstraintLayout bottom, @NonNull ImageView emptyFansBrand,
      @NonNull TextView fansBrand, @NonNull View fansBrandLine, @NonNull TextView fansClubName,
      @NonNull EditText input, @NonNull LinearLayout inputBorder,
      @NonNull ConstraintLayout inputDecor, @NonNull FrameLayout layFansBrand,
      @NonNull ConstraintLayout layInput, @NonNull ConstraintLayout layTip, @NonNull View outside,
      @NonNull RecyclerView recyclerView, @NonNull RefreshLayout refreshLayout,
      @NonNull ImageView send, @NonNull ImageView tip) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarDecor = avatarDecor;
    this.barrage = barrage;
    this.bottom = bottom;
    this.emptyFansBrand = emptyFansBrand;
    this.fansBrand = fansBrand;
    this.fansBrandLine = fansBrandLine;
    this.fansClubName = fansClubName;
    this.input = input;
    this.inputBorder = inputBorder;
    this.inputDecor = inputDecor;
    this.layFansBrand = layFansBrand;
    this.layInput = layInput;
    this.layTip = layTip;
    this.outside = outside;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.send = send;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveInput2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveInput2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the return is always the layout root;
    // parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_live_input2, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before the lookups, so a missing view throws after the root
    // is already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentLiveInput2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The checks run in field order, and id is reassigned before each one. For example, if both
    // tip and send are absent, the send check breaks first and the message names send.
    missingId: {
      id = R.id.avatar;
      // findViewById searches the whole subtree under the root, so these views may sit at any
      // depth. The generic result is cast to RoundedImageView, and a different class under this id
      // throws ClassCastException.
      RoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_decor;
      ImageView avatarDecor = rootView.findViewById(id);
      if (avatarDecor == null) {
        break missingId;
      }

      id = R.id.barrage;
      ImageView barrage = rootView.findViewById(id);
      if (barrage == null) {
        break missingId;
      }

      id = R.id.bottom;
      ConstraintLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.empty_fans_brand;
      ImageView emptyFansBrand = rootView.findViewById(id);
      if (emptyFansBrand == null) {
        break missingId;
      }

      id = R.id.fansBrand;
      TextView fansBrand = rootView.findViewById(id);
      if (fansBrand == null) {
        break missingId;
      }

      id = R.id.fans_brand_line;
      // fansBrandLine is looked up as a plain View, so no cast can fail here; only absence
      // matters.
      View fansBrandLine = rootView.findViewById(id);
      if (fansBrandLine == null) {
        break missingId;
      }

      id = R.id.fans_club_name;
      TextView fansClubName = rootView.findViewById(id);
      if (fansClubName == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputBorder;
      LinearLayout inputBorder = rootView.findViewById(id);
      if (inputBorder == null) {
        break missingId;
      }

      // inputDecor is the root cast to ConstraintLayout rather than a lookup, so it is never
      // reported as missing. A root of another class throws ClassCastException after only ten of
      // the eighteen lookups have run.
      ConstraintLayout inputDecor = (ConstraintLayout) rootView;

      id = R.id.lay_fans_brand;
      FrameLayout layFansBrand = rootView.findViewById(id);
      if (layFansBrand == null) {
        break missingId;
      }

      id = R.id.layInput;
      ConstraintLayout layInput = rootView.findViewById(id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.layTip;
      ConstraintLayout layTip = rootView.findViewById(id);
      if (layTip == null) {
        break missingId;
      }

      id = R.id.outside;
      View outside = rootView.findViewById(id);
      if (outside == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The RefreshLayout check comes after recyclerView, so when both are absent recyclerView is
      // the one reported.
      RefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tip;
      ImageView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views; the root is passed as both
      // rootView and inputDecor.
      return new FragmentLiveInput2Binding((ConstraintLayout) rootView, avatar, avatarDecor,
          barrage, bottom, emptyFansBrand, fansBrand, fansBrandLine, fansClubName, input,
          inputBorder, inputDecor, layFansBrand, layInput, layTip, outside, recyclerView,
          refreshLayout, send, tip);
    }
    // getResourceName converts the int id of the failed lookup into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller either gets every field filled or no binding
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
