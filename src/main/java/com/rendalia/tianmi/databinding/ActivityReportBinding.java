/*
 * Binds the activity_report layout, exposing thirty child views under a ConstraintLayout root.
 * These are a camera view, confirm and limit TextViews, a reason EditText, four picture ImageViews
 * each paired with a close View, and six type entries each made of a View, an ImageView and a
 * TextView. inflate inflates detached, optionally attaches to parent, then calls bind, which looks
 * every child up by ID in declaration order. bind either returns a binding with all thirty fields
 * set or throws, naming the first ID it could not find.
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
import androidx.viewbinding.ViewBindings;
import com.rendalia.tianmi.R;

/** Binding for activity_report. */
public final class ActivityReportBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnCamera;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView limit;

  /**
   * picture1 to picture4 each have a matching pictureNClose View, and bind requires both views of
   * every pair to exist.
   */
  @NonNull
  public final ImageView picture1;

  @NonNull
  public final View picture1Close;

  @NonNull
  public final ImageView picture2;

  @NonNull
  public final View picture2Close;

  @NonNull
  public final ImageView picture3;

  @NonNull
  public final View picture3Close;

  @NonNull
  public final ImageView picture4;

  @NonNull
  public final View picture4Close;

  /**
   * Held as an EditText; bind only checks that it exists and reads nothing from it.
   */
  @NonNull
  public final EditText reason;

  /**
   * type1 to type6 follow one pattern: a View plus typeNImage and typeNText, all three required by
   * bind.
   */
  @NonNull
  public final View type1;

  @NonNull
  public final ImageView type1Image;

  @NonNull
  public final TextView type1Text;

  @NonNull
  public final View type2;

  @NonNull
  public final ImageView type2Image;

  @NonNull
  public final TextView type2Text;

  @NonNull
  public final View type3;

  @NonNull
  public final ImageView type3Image;

  @NonNull
  public final TextView type3Text;

  @NonNull
  public final View type4;

  @NonNull
  public final ImageView type4Image;

  @NonNull
  public final TextView type4Text;

  @NonNull
  public final View type5;

  @NonNull
  public final ImageView type5Image;

  @NonNull
  public final TextView type5Text;

  @NonNull
  public final View type6;

  @NonNull
  public final ImageView type6Image;

  @NonNull
  public final TextView type6Text;

  /**
   * Private. Its thirty-one parameters are positional, so the call in bind must list views in
   * exactly this order; same-typed neighbours such as confirm and limit would still compile if
   * swapped.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull View btnCamera, @NonNull TextView confirm, @NonNull TextView limit, @NonNull ImageView picture1, @NonNull View picture1Close, @NonNull ImageView picture2, @NonNull View picture2Close, @NonNull ImageView picture3, @NonNull View picture3Close, @NonNull ImageView picture4, @NonNull View picture4Close, @NonNull EditText reason, @NonNull View type1, @NonNull ImageView type1Image, @NonNull TextView type1Text, @NonNull View type2, @NonNull ImageView type2Image, @NonNull TextView type2Text, @NonNull View type3, @NonNull ImageView type3Image, @NonNull TextView type3Text, @NonNull View type4, @NonNull ImageView type4Image, @NonNull TextView type4Text, @NonNull View type5, @NonNull ImageView type5Image, @NonNull TextView type5Text, @NonNull View type6, @NonNull ImageView type6Image, @NonNull TextView type6Text) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.confirm = confirm;
    this.limit = limit;
    this.picture1 = picture1;
    this.picture1Close = picture1Close;
    this.picture2 = picture2;
    this.picture2Close = picture2Close;
    this.picture3 = picture3;
    this.picture3Close = picture3Close;
    this.picture4 = picture4;
    this.picture4Close = picture4Close;
    this.reason = reason;
    this.type1 = type1;
    this.type1Image = type1Image;
    this.type1Text = type1Text;
    this.type2 = type2;
    this.type2Image = type2Image;
    this.type2Text = type2Text;
    this.type3 = type3;
    this.type3Image = type3Image;
    this.type3Text = type3Text;
    this.type4 = type4;
    this.type4Image = type4Image;
    this.type4Text = type4Text;
    this.type5 = type5;
    this.type5Image = type5Image;
    this.type5Text = type5Text;
    this.type6 = type6;
    this.type6Image = type6Image;
    this.type6Text = type6Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding whatever attachToParent is. When it is true, the root has already been
   * added to parent by the time bind runs, and bind's lookups do not depend on that.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view, which bind casts. The
    // optional attach is a separate addView that fails if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a root inflated elsewhere, but that view must contain all thirty IDs and itself be a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // All thirty lookups share this labeled block. Each assigns id before searching, so a null
    // result breaks out with id naming that view, and the remaining lookups are skipped.
    missingId: {
      // Looked up under the layout ID btn_camera and stored in the field btnCamera.
      id = R.id.btn_camera;
      View btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      // The picture lookups alternate image and close view, matching the constructor's parameter
      // order.
      id = R.id.picture1;
      ImageView picture1 = ViewBindings.findChildViewById(rootView, id);
      if (picture1 == null) {
        break missingId;
      }

      id = R.id.picture1Close;
      View picture1Close = ViewBindings.findChildViewById(rootView, id);
      if (picture1Close == null) {
        break missingId;
      }

      id = R.id.picture2;
      ImageView picture2 = ViewBindings.findChildViewById(rootView, id);
      if (picture2 == null) {
        break missingId;
      }

      id = R.id.picture2Close;
      View picture2Close = ViewBindings.findChildViewById(rootView, id);
      if (picture2Close == null) {
        break missingId;
      }

      id = R.id.picture3;
      ImageView picture3 = ViewBindings.findChildViewById(rootView, id);
      if (picture3 == null) {
        break missingId;
      }

      id = R.id.picture3Close;
      View picture3Close = ViewBindings.findChildViewById(rootView, id);
      if (picture3Close == null) {
        break missingId;
      }

      id = R.id.picture4;
      ImageView picture4 = ViewBindings.findChildViewById(rootView, id);
      if (picture4 == null) {
        break missingId;
      }

      id = R.id.picture4Close;
      View picture4Close = ViewBindings.findChildViewById(rootView, id);
      if (picture4Close == null) {
        break missingId;
      }

      // reason sits between the picture pairs and the type groups, both in the lookup order and in
      // the constructor order.
      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      // Each type entry is checked as container, then image, then text, before moving to the next
      // number.
      id = R.id.type1;
      View type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type1Image;
      ImageView type1Image = ViewBindings.findChildViewById(rootView, id);
      if (type1Image == null) {
        break missingId;
      }

      id = R.id.type1Text;
      TextView type1Text = ViewBindings.findChildViewById(rootView, id);
      if (type1Text == null) {
        break missingId;
      }

      id = R.id.type2;
      View type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type2Image;
      ImageView type2Image = ViewBindings.findChildViewById(rootView, id);
      if (type2Image == null) {
        break missingId;
      }

      id = R.id.type2Text;
      TextView type2Text = ViewBindings.findChildViewById(rootView, id);
      if (type2Text == null) {
        break missingId;
      }

      id = R.id.type3;
      View type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      id = R.id.type3Image;
      ImageView type3Image = ViewBindings.findChildViewById(rootView, id);
      if (type3Image == null) {
        break missingId;
      }

      id = R.id.type3Text;
      TextView type3Text = ViewBindings.findChildViewById(rootView, id);
      if (type3Text == null) {
        break missingId;
      }

      id = R.id.type4;
      View type4 = ViewBindings.findChildViewById(rootView, id);
      if (type4 == null) {
        break missingId;
      }

      id = R.id.type4Image;
      ImageView type4Image = ViewBindings.findChildViewById(rootView, id);
      if (type4Image == null) {
        break missingId;
      }

      id = R.id.type4Text;
      TextView type4Text = ViewBindings.findChildViewById(rootView, id);
      if (type4Text == null) {
        break missingId;
      }

      id = R.id.type5;
      View type5 = ViewBindings.findChildViewById(rootView, id);
      if (type5 == null) {
        break missingId;
      }

      id = R.id.type5Image;
      ImageView type5Image = ViewBindings.findChildViewById(rootView, id);
      if (type5Image == null) {
        break missingId;
      }

      id = R.id.type5Text;
      TextView type5Text = ViewBindings.findChildViewById(rootView, id);
      if (type5Text == null) {
        break missingId;
      }

      id = R.id.type6;
      View type6 = ViewBindings.findChildViewById(rootView, id);
      if (type6 == null) {
        break missingId;
      }

      id = R.id.type6Image;
      ImageView type6Image = ViewBindings.findChildViewById(rootView, id);
      if (type6Image == null) {
        break missingId;
      }

      id = R.id.type6Text;
      TextView type6Text = ViewBindings.findChildViewById(rootView, id);
      if (type6Text == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The ConstraintLayout cast on
      // rootView is the last check and throws ClassCastException if the layout root has another
      // type.
      return new ActivityReportBinding((ConstraintLayout) rootView, btnCamera, confirm, limit, picture1, picture1Close, picture2, picture2Close, picture3, picture3Close, picture4, picture4Close, reason, type1, type1Image, type1Text, type2, type2Image, type2Text, type3, type3Image, type3Text, type4, type4Image, type4Text, type5, type5Image, type5Text, type6, type6Image, type6Text);
    }
    // Worked case: if everything through type3Text is found but type4 is missing, id was last set
    // to R.id.type4. The message then ends with that ID's resource name, and type4Image onward are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
