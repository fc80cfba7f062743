/*
 * Binds the fragment_live_room_info layout to twelve typed fields plus its ConstraintLayout root.
 * The inflate overloads create the view tree, optionally add it to a parent, and pass the root to
 * bind. bind finds eleven child views by id and takes roomInfoDecor from the root itself, then
 * either builds the binding or throws a NullPointerException naming the first missing id. Every
 * field is final and set once by the private constructor, so callers can read them directly
 * without null checks.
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

public final class FragmentLiveRoomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coins;

  @NonNull
  public final ImageView coinsImage;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ConstraintLayout layOperateMenus;

  /**
   * A RecyclerView; bind assigns the lookup to this type, so the view with id members must be a
   * RecyclerView or bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView members;

  @NonNull
  public final TextView menuMember;

  /**
   * Refers to the same object as getRoot(), not to a child; bind fills it from the root with no
   * lookup.
   */
  @NonNull
  public final ConstraintLayout roomInfoDecor;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ImageView streamerAvatar;

  @NonNull
  public final ConstraintLayout streamerContents;

  /**
   * Typed as plain View, as is streamerInfoEnd, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View streamerInfo;

  @NonNull
  public final View streamerInfoEnd;

  private FragmentLiveRoomInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView coins,
      @NonNull ImageView coinsImage, @NonNull TextView follow,
      @NonNull ConstraintLayout layOperateMenus, @NonNull RecyclerView members,
      @NonNull TextView menuMember, @NonNull ConstraintLayout roomInfoDecor,
      @NonNull TextView roomName, @NonNull ImageView streamerAvatar,
      @NonNull ConstraintLayout streamerContents, @NonNull View streamerInfo,
      @NonNull View streamerInfoEnd) {
    this.rootView = rootView;
    this.coins = coins;
    this.coinsImage = coinsImage;
    this.follow = follow;
    this.layOperateMenus = layOperateMenus;
    this.members = members;
    this.menuMember = menuMember;
    this.roomInfoDecor = roomInfoDecor;
    this.roomName = roomName;
    this.streamerAvatar = streamerAvatar;
    this.streamerContents = streamerContents;
    this.streamerInfo = streamerInfo;
    this.streamerInfoEnd = streamerInfoEnd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout attributes are not
    // applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than the parent, while a
    // non-null parent still supplies layout params. attachToParent true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_live_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRoomInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any failed lookup skips the return and reaches the error path with id still
    // holding that lookup.
    missingId: {
      id = R.id.coins;
      TextView coins = rootView.findViewById(id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.coinsImage;
      ImageView coinsImage = rootView.findViewById(id);
      if (coinsImage == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.layOperateMenus;
      ConstraintLayout layOperateMenus = rootView.findViewById(id);
      if (layOperateMenus == null) {
        break missingId;
      }

      id = R.id.members;
      RecyclerView members = rootView.findViewById(id);
      if (members == null) {
        break missingId;
      }

      id = R.id.menuMember;
      TextView menuMember = rootView.findViewById(id);
      if (menuMember == null) {
        break missingId;
      }

      // Taken from the root, so it can never be missing; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout roomInfoDecor = (ConstraintLayout) rootView;

      id = R.id.roomName;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.streamerAvatar;
      ImageView streamerAvatar = rootView.findViewById(id);
      if (streamerAvatar == null) {
        break missingId;
      }

      id = R.id.streamerContents;
      ConstraintLayout streamerContents = rootView.findViewById(id);
      if (streamerContents == null) {
        break missingId;
      }

      id = R.id.streamerInfo;
      View streamerInfo = rootView.findViewById(id);
      if (streamerInfo == null) {
        break missingId;
      }

      id = R.id.streamerInfoEnd;
      View streamerInfoEnd = rootView.findViewById(id);
      if (streamerInfoEnd == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the first argument and roomInfoDecor are
      // the same object.
      return new FragmentLiveRoomInfoBinding((ConstraintLayout) rootView, coins, coinsImage, follow,
          layOperateMenus, members, menuMember, roomInfoDecor, roomName, streamerAvatar,
          streamerContents, streamerInfo, streamerInfoEnd);
    }
    // Lookups stop at the first null, so with members and roomName both absent only members is
    // named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
