/*
 * Collects the nine views of the layout_add_interactive resource into public final fields so
 * callers reach them without their own lookups. inflate adds the layout's views straight into a
 * caller-supplied parent and then passes that same parent to bind, so the parent becomes the
 * binding's root. bind searches for each required id in a fixed order and either builds the
 * binding from all nine views or throws an exception naming the first id it failed to find.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rendalia.tianmi.R;

import java.util.Objects;

public final class LayoutAddInteractiveBinding implements ViewBinding {
  /**
   * After inflate this is the caller's parent, not a view built from the layout, so getRoot
   * returns a container the caller already owned.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final ViewPager giftList;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final ImageView selectArrow;

  @NonNull
  public final ConstraintLayout selectButton;

  @NonNull
  public final TextView selectContent;

  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final TextView setGiftTitle;

  @NonNull
  public final RecyclerView talentList;

  /**
   * Private, so instances only come from bind, which has already checked each argument for null.
   */
  private LayoutAddInteractiveBinding(@NonNull View rootView, @NonNull TextView completeButton,
      @NonNull ViewPager giftList, @NonNull LinearLayout indicator, @NonNull ImageView selectArrow,
      @NonNull ConstraintLayout selectButton, @NonNull TextView selectContent,
      @NonNull TextView selectTitle, @NonNull TextView setGiftTitle,
      @NonNull RecyclerView talentList) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.giftList = giftList;
    this.indicator = indicator;
    this.selectArrow = selectArrow;
    this.selectButton = selectButton;
    this.selectContent = selectContent;
    this.selectTitle = selectTitle;
    this.setGiftTitle = setGiftTitle;
    this.talentList = talentList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first because the views are added into parent and parent is then the view bind
    // searches; a null parent throws with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the new views to parent; its return
    // value is dropped because bind works on parent directly.
    inflater.inflate(R.layout.layout_add_interactive, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAddInteractiveBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block, skipping the constructor and
    // falling through to the throw at the end, with id still holding the id that failed.
    missingId: {
      id = R.id.completeButton;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      // Example: if completeButton is found but giftList is not, the break leaves id equal to
      // R.id.giftList, the message names giftList, and the seven later ids are never checked.
      id = R.id.giftList;
      ViewPager giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.selectArrow;
      ImageView selectArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectArrow == null) {
        break missingId;
      }

      id = R.id.selectButton;
      ConstraintLayout selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.selectContent;
      TextView selectContent = ViewBindings.findChildViewById(rootView, id);
      if (selectContent == null) {
        break missingId;
      }

      id = R.id.selectTitle;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.setGiftTitle;
      TextView setGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (setGiftTitle == null) {
        break missingId;
      }

      id = R.id.talentList;
      RecyclerView talentList = ViewBindings.findChildViewById(rootView, id);
      if (talentList == null) {
        break missingId;
      }

      return new LayoutAddInteractiveBinding(rootView, completeButton, giftList, indicator,
          selectArrow, selectButton, selectContent, selectTitle, setGiftTitle, talentList);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
