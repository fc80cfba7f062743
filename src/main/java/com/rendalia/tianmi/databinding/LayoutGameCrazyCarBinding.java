/*
 * Wraps a layout_game_crazy_car view tree and exposes 55 of its child views as typed, non-null
 * public fields, along with the root ConstraintLayout. Both inflate overloads end in bind, which
 * is also the entry point for a tree that is already inflated. bind looks the ids up one at a time
 * in a fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. Only when every lookup succeeds does it call the private constructor. The views form
 * five nine-member families numbered 1 to 9 plus ten single views, and each family member is a
 * separate field rather than an array element.
 */
package com.rendalia.tianmi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rendalia.tianmi.R;
import com.rendalia.tianmi.main.see.youxi.DiamondAnimView;
import com.ruffian.library.widget.RTextView;

/**
 * Every field is final and points at a view inside getRoot(). The object holds no other state and
 * never queries the tree again after construction.
 */
public final class LayoutGameCrazyCarBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, kept private and handed out only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the imported RTextView, so each beton_car_N element in the layout must be that
     * class or a subclass; a plain TextView there fails the cast in bind.
     */
    @NonNull
    public final RTextView betonCar1;

    @NonNull
    public final RTextView betonCar2;

    @NonNull
    public final RTextView betonCar3;

    @NonNull
    public final RTextView betonCar4;

    @NonNull
    public final RTextView betonCar5;

    @NonNull
    public final RTextView betonCar6;

    @NonNull
    public final RTextView betonCar7;

    @NonNull
    public final RTextView betonCar8;

    /**
     * betonCar1 to betonCar9 are nine independent fields. Code that picks one by car number has to
     * map the number to a field itself, for example with a switch or an array it builds from these
     * fields.
     */
    @NonNull
    public final RTextView betonCar9;

    /**
     * The four bet fields are ordered as strings (10, 100, 1000, 50), not by numeric value. The
     * constructor and bind use the same order.
     */
    @NonNull
    public final TextView btnBetOn10;

    @NonNull
    public final TextView btnBetOn100;

    @NonNull
    public final TextView btnBetOn1000;

    @NonNull
    public final TextView btnBetOn50;

    /**
     * btnGo is typed as an ImageView, so the btn_go element must be an ImageView or a subclass,
     * and callers reach it through ImageView methods.
     */
    @NonNull
    public final ImageView btnGo;

    @NonNull
    public final ConstraintLayout carContent;

    /**
     * Only the class of DiamondAnimView matters here: bind assigns the lookup result to this type,
     * so a layout element of another class throws a ClassCastException.
     */
    @NonNull
    public final DiamondAnimView diamondAnim1;

    @NonNull
    public final DiamondAnimView diamondAnim2;

    @NonNull
    public final DiamondAnimView diamondAnim3;

    @NonNull
    public final DiamondAnimView diamondAnim4;

    @NonNull
    public final DiamondAnimView diamondAnim5;

    @NonNull
    public final DiamondAnimView diamondAnim6;

    @NonNull
    public final DiamondAnimView diamondAnim7;

    @NonNull
    public final DiamondAnimView diamondAnim8;

    @NonNull
    public final DiamondAnimView diamondAnim9;

    /**
     * This is one of two finger ImageViews. It and imgvLayoutBetonCrazyCarFinger use distinct ids,
     * and both must be present for bind to succeed.
     */
    @NonNull
    public final ImageView imgvBtnBetonCrazyCarFinger;

    @NonNull
    public final ImageView imgvCar1;

    @NonNull
    public final ImageView imgvCar2;

    @NonNull
    public final ImageView imgvCar3;

    @NonNull
    public final ImageView imgvCar4;

    @NonNull
    public final ImageView imgvCar5;

    @NonNull
    public final ImageView imgvCar6;

    @NonNull
    public final ImageView imgvCar7;

    @NonNull
    public final ImageView imgvCar8;

    @NonNull
    public final ImageView imgvCar9;

    @NonNull
    public final ImageView imgvLayoutBetonCrazyCarFinger;

    @NonNull
    public final ConstraintLayout layoutCar1;

    @NonNull
    public final ConstraintLayout layoutCar2;

    @NonNull
    public final ConstraintLayout layoutCar3;

    @NonNull
    public final ConstraintLayout layoutCar4;

    @NonNull
    public final ConstraintLayout layoutCar5;

    @NonNull
    public final ConstraintLayout layoutCar6;

    @NonNull
    public final ConstraintLayout layoutCar7;

    @NonNull
    public final ConstraintLayout layoutCar8;

    @NonNull
    public final ConstraintLayout layoutCar9;

    /**
     * layoutDiamondWin is the only LinearLayout field. If the layout changes this element to
     * another container type, this declaration and its lookup must change with it.
     */
    @NonNull
    public final LinearLayout layoutDiamondWin;

    /**
     * A single TextView with no per-car counterpart.
     */
    @NonNull
    public final TextView tvDiamondRemain;

    /**
     * tvMultipleCar1 to 9 are the fifth nine-member family. Together with betonCar, diamondAnim,
     * imgvCar and layoutCar they make 45 of the 55 views; the other ten are the four bet fields,
     * btnGo, carContent, the two finger images, layoutDiamondWin and tvDiamondRemain.
     */
    @NonNull
    public final TextView tvMultipleCar1;

    @NonNull
    public final TextView tvMultipleCar2;

    @NonNull
    public final TextView tvMultipleCar3;

    @NonNull
    public final TextView tvMultipleCar4;

    @NonNull
    public final TextView tvMultipleCar5;

    @NonNull
    public final TextView tvMultipleCar6;

    @NonNull
    public final TextView tvMultipleCar7;

    @NonNull
    public final TextView tvMultipleCar8;

    @NonNull
    public final TextView tvMultipleCar9;

    /**
     * Private, so only bind creates instances, and every argument has already been checked for
     * null. The 56 parameters are positional and come in long runs of one type, such as nine
     * RTextViews and nine DiamondAnimViews. Swapping two neighbours compiles silently but binds
     * the wrong views, so this order must match both the assignments below and the argument list
     * in bind.
     */
    private LayoutGameCrazyCarBinding(@NonNull ConstraintLayout rootView,
            @NonNull RTextView betonCar1, @NonNull RTextView betonCar2, @NonNull RTextView betonCar3,
            @NonNull RTextView betonCar4, @NonNull RTextView betonCar5, @NonNull RTextView betonCar6,
            @NonNull RTextView betonCar7, @NonNull RTextView betonCar8, @NonNull RTextView betonCar9,
            @NonNull TextView btnBetOn10, @NonNull TextView btnBetOn100, @NonNull TextView btnBetOn1000,
            @NonNull TextView btnBetOn50, @NonNull ImageView btnGo,
            @NonNull ConstraintLayout carContent, @NonNull DiamondAnimView diamondAnim1,
            @NonNull DiamondAnimView diamondAnim2, @NonNull DiamondAnimView diamondAnim3,
            @NonNull DiamondAnimView diamondAnim4, @NonNull DiamondAnimView diamondAnim5,
            @NonNull DiamondAnimView diamondAnim6, @NonNull DiamondAnimView diamondAnim7,
            @NonNull DiamondAnimView diamondAnim8, @NonNull DiamondAnimView diamondAnim9,
            @NonNull ImageView imgvBtnBetonCrazyCarFinger, @NonNull ImageView imgvCar1,
            @NonNull ImageView imgvCar2, @NonNull ImageView imgvCar3, @NonNull ImageView imgvCar4,
            @NonNull ImageView imgvCar5, @NonNull ImageView imgvCar6, @NonNull ImageView imgvCar7,
            @NonNull ImageView imgvCar8, @NonNull ImageView imgvCar9,
            @NonNull ImageView imgvLayoutBetonCrazyCarFinger,
            @NonNull ConstraintLayout layoutCar1, @NonNull ConstraintLayout layoutCar2,
            @NonNull ConstraintLayout layoutCar3, @NonNull ConstraintLayout layoutCar4,
            @NonNull ConstraintLayout layoutCar5, @NonNull ConstraintLayout layoutCar6,
            @NonNull ConstraintLayout layoutCar7, @NonNull ConstraintLayout layoutCar8,
            @NonNull ConstraintLayout layoutCar9, @NonNull LinearLayout layoutDiamondWin,
            @NonNull TextView tvDiamondRemain, @NonNull TextView tvMultipleCar1,
            @NonNull TextView tvMultipleCar2, @NonNull TextView tvMultipleCar3,
            @NonNull TextView tvMultipleCar4, @NonNull TextView tvMultipleCar5,
            @NonNull TextView tvMultipleCar6, @NonNull TextView tvMultipleCar7,
            @NonNull TextView tvMultipleCar8, @NonNull TextView tvMultipleCar9) {
        // Each line copies one argument into the final field of the same name, so the binding
        // cannot be pointed at other views after construction.
        this.rootView = rootView;
        this.betonCar1 = betonCar1;
        this.betonCar2 = betonCar2;
        this.betonCar3 = betonCar3;
        this.betonCar4 = betonCar4;
        this.betonCar5 = betonCar5;
        this.betonCar6 = betonCar6;
        this.betonCar7 = betonCar7;
        this.betonCar8 = betonCar8;
        this.betonCar9 = betonCar9;
        this.btnBetOn10 = btnBetOn10;
        this.btnBetOn100 = btnBetOn100;
        this.btnBetOn1000 = btnBetOn1000;
        this.btnBetOn50 = btnBetOn50;
        this.btnGo = btnGo;
        this.carContent = carContent;
        this.diamondAnim1 = diamondAnim1;
        this.diamondAnim2 = diamondAnim2;
        this.diamondAnim3 = diamondAnim3;
        this.diamondAnim4 = diamondAnim4;
        this.diamondAnim5 = diamondAnim5;
        this.diamondAnim6 = diamondAnim6;
        this.diamondAnim7 = diamondAnim7;
        this.diamondAnim8 = diamondAnim8;
        this.diamondAnim9 = diamondAnim9;
        this.imgvBtnBetonCrazyCarFinger = imgvBtnBetonCrazyCarFinger;
        this.imgvCar1 = imgvCar1;
        this.imgvCar2 = imgvCar2;
        this.imgvCar3 = imgvCar3;
        this.imgvCar4 = imgvCar4;
        this.imgvCar5 = imgvCar5;
        this.imgvCar6 = imgvCar6;
        this.imgvCar7 = imgvCar7;
        this.imgvCar8 = imgvCar8;
        this.imgvCar9 = imgvCar9;
        this.imgvLayoutBetonCrazyCarFinger = imgvLayoutBetonCrazyCarFinger;
        this.layoutCar1 = layoutCar1;
        this.layoutCar2 = layoutCar2;
        this.layoutCar3 = layoutCar3;
        this.layoutCar4 = layoutCar4;
        this.layoutCar5 = layoutCar5;
        this.layoutCar6 = layoutCar6;
        this.layoutCar7 = layoutCar7;
        this.layoutCar8 = layoutCar8;
        this.layoutCar9 = layoutCar9;
        this.layoutDiamondWin = layoutDiamondWin;
        this.tvDiamondRemain = tvDiamondRemain;
        this.tvMultipleCar1 = tvMultipleCar1;
        this.tvMultipleCar2 = tvMultipleCar2;
        this.tvMultipleCar3 = tvMultipleCar3;
        this.tvMultipleCar4 = tvMultipleCar4;
        this.tvMultipleCar5 = tvMultipleCar5;
        this.tvMultipleCar6 = tvMultipleCar6;
        this.tvMultipleCar7 = tvMultipleCar7;
        this.tvMultipleCar8 = tvMultipleCar8;
        this.tvMultipleCar9 = tvMultipleCar9;
    }

    /**
     * Returns the ConstraintLayout that was given to bind; this is the view a caller places into
     * its own hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGameCrazyCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment, so the returned root
        // carries no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutGameCrazyCarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater uses parent only to build layout params. This keeps the
        // layout root as the return value, whereas the inflater would return the parent if it
        // attached the view itself.
        View root = inflater.inflate(R.layout.layout_game_crazy_car, parent, false);
        // When attachToParent is true, parent must be non-null, because parent.addView is called
        // on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Freshly inflated trees go through the same bind checks as trees passed in by callers.
        return bind(root);
    }

    @NonNull
    public static LayoutGameCrazyCarBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block, so after a break it still holds the id whose lookup
        // returned null.
        int id;
        // The block has one exit per view through break and a single normal exit through return.
        // Reaching the code after the block therefore means some lookup returned null.
        missingId: {
            id = R.id.beton_car_1;
            // findViewById checks rootView itself and then its descendants, and the result is cast
            // to RTextView at this assignment. A view with this id but another class throws a
            // ClassCastException instead of the missing-view error.
            RTextView betonCar1 = rootView.findViewById(id);
            if (betonCar1 == null) {
                break missingId;
            }

            id = R.id.beton_car_2;
            RTextView betonCar2 = rootView.findViewById(id);
            if (betonCar2 == null) {
                break missingId;
            }

            id = R.id.beton_car_3;
            RTextView betonCar3 = rootView.findViewById(id);
            if (betonCar3 == null) {
                break missingId;
            }

            id = R.id.beton_car_4;
            RTextView betonCar4 = rootView.findViewById(id);
            if (betonCar4 == null) {
                break missingId;
            }

            id = R.id.beton_car_5;
            RTextView betonCar5 = rootView.findViewById(id);
            if (betonCar5 == null) {
                break missingId;
            }

            id = R.id.beton_car_6;
            RTextView betonCar6 = rootView.findViewById(id);
            if (betonCar6 == null) {
                break missingId;
            }

            id = R.id.beton_car_7;
            RTextView betonCar7 = rootView.findViewById(id);
            if (betonCar7 == null) {
                break missingId;
            }

            id = R.id.beton_car_8;
            RTextView betonCar8 = rootView.findViewById(id);
            if (betonCar8 == null) {
                break missingId;
            }

            id = R.id.beton_car_9;
            RTextView betonCar9 = rootView.findViewById(id);
            if (betonCar9 == null) {
                break missingId;
            }

            // Lookups follow field order, so when several views are absent the error names the
            // earliest one in the sequence. For example, if both btn_betOn_50 and
            // tv_diamond_remain are missing, btn_betOn_50 is reported.
            id = R.id.btn_betOn_10;
            TextView btnBetOn10 = rootView.findViewById(id);
            if (btnBetOn10 == null) {
                break missingId;
            }

            id = R.id.btn_betOn_100;
            TextView btnBetOn100 = rootView.findViewById(id);
            if (btnBetOn100 == null) {
                break missingId;
            }

            id = R.id.btn_betOn_1000;
            TextView btnBetOn1000 = rootView.findViewById(id);
            if (btnBetOn1000 == null) {
                break missingId;
            }

            id = R.id.btn_betOn_50;
            TextView btnBetOn50 = rootView.findViewById(id);
            if (btnBetOn50 == null) {
                break missingId;
            }

            id = R.id.btn_go;
            ImageView btnGo = rootView.findViewById(id);
            if (btnGo == null) {
                break missingId;
            }

            id = R.id.car_content;
            ConstraintLayout carContent = rootView.findViewById(id);
            if (carContent == null) {
                break missingId;
            }

            // The nine diamond_anim_N lookups run back to back. If diamond_anim_4 is missing, the
            // method stops at its check with id still set to R.id.diamond_anim_4, and
            // diamond_anim_5 onward is never looked up.
            id = R.id.diamond_anim_1;
            DiamondAnimView diamondAnim1 = rootView.findViewById(id);
            if (diamondAnim1 == null) {
                break missingId;
            }

            id = R.id.diamond_anim_2;
            DiamondAnimView diamondAnim2 = rootView.findViewById(id);
            if (diamondAnim2 == null) {
                break missingId;
            }

            id = R.id.diamond_anim_3;
            DiamondAnimView diamondAnim3 = rootView.findViewById(id);
            if (diamondAnim3 == null) {
                break missingId;
            }

            id = R.id.diamond_anim_4;
            DiamondAnimView diamondAnim4 = rootView.findViewById(id);
            if (diamondAnim4 == null) {
                break missingId;
            }

            id = R.id.diamond_anim_5;
            DiamondAnimView diamondAnim5 = rootView.findViewById(id);
            if (diamondAnim5 == null) {
                break missingId;
            }

            id = R.id.diamond_anim_6;
            DiamondAnimView diamondAnim6 = rootView.findViewById(id);
            if (diamondAnim6 == null) {
                break missingId;
            }

            id = R.id.diamond_anim_7;
            DiamondAnimView diamondAnim7 = rootView.findViewById(id);
            if (diamondAnim7 == null) {
                break missingId;
            }

            id = R.id.diamond_anim_8;
            DiamondAnimView diamondAnim8 = rootView.findViewById(id);
            if (diamondAnim8 == null) {
                break missingId;
            }

            id = R.id.diamond_anim_9;
            DiamondAnimView diamondAnim9 = rootView.findViewById(id);
            if (diamondAnim9 == null) {
                break missingId;
            }

            id = R.id.imgv_btn_beton_crazy_car_finger;
            ImageView imgvBtnBetonCrazyCarFinger = rootView.findViewById(id);
            if (imgvBtnBetonCrazyCarFinger == null) {
                break missingId;
            }

            // imgv_car_N and layout_car_N are separate ids. bind does not check that an image sits
            // inside the layout_car of the same number, only that each id exists somewhere under
            // rootView.
            id = R.id.imgv_car_1;
            ImageView imgvCar1 = rootView.findViewById(id);
            if (imgvCar1 == null) {
                break missingId;
            }

            id = R.id.imgv_car_2;
            ImageView imgvCar2 = rootView.findViewById(id);
            if (imgvCar2 == null) {
                break missingId;
            }

            id = R.id.imgv_car_3;
            ImageView imgvCar3 = rootView.findViewById(id);
            if (imgvCar3 == null) {
                break missingId;
            }

            id = R.id.imgv_car_4;
            ImageView imgvCar4 = rootView.findViewById(id);
            if (imgvCar4 == null) {
                break missingId;
            }

            id = R.id.imgv_car_5;
            ImageView imgvCar5 = rootView.findViewById(id);
            if (imgvCar5 == null) {
                break missingId;
            }

            id = R.id.imgv_car_6;
            ImageView imgvCar6 = rootView.findViewById(id);
            if (imgvCar6 == null) {
                break missingId;
            }

            id = R.id.imgv_car_7;
            ImageView imgvCar7 = rootView.findViewById(id);
            if (imgvCar7 == null) {
                break missingId;
            }

            id = R.id.imgv_car_8;
            ImageView imgvCar8 = rootView.findViewById(id);
            if (imgvCar8 == null) {
                break missingId;
            }

            id = R.id.imgv_car_9;
            ImageView imgvCar9 = rootView.findViewById(id);
            if (imgvCar9 == null) {
                break missingId;
            }

            // This is the second finger ImageView, distinct from imgv_btn_beton_crazy_car_finger
            // looked up earlier; bind fails if either one is absent.
            id = R.id.imgv_layout_beton_crazy_car_finger;
            ImageView imgvLayoutBetonCrazyCarFinger = rootView.findViewById(id);
            if (imgvLayoutBetonCrazyCarFinger == null) {
                break missingId;
            }

            id = R.id.layout_car_1;
            ConstraintLayout layoutCar1 = rootView.findViewById(id);
            if (layoutCar1 == null) {
                break missingId;
            }

            id = R.id.layout_car_2;
            ConstraintLayout layoutCar2 = rootView.findViewById(id);
            if (layoutCar2 == null) {
                break missingId;
            }

            id = R.id.layout_car_3;
            ConstraintLayout layoutCar3 = rootView.findViewById(id);
            if (layoutCar3 == null) {
                break missingId;
            }

            id = R.id.layout_car_4;
            ConstraintLayout layoutCar4 = rootView.findViewById(id);
            if (layoutCar4 == null) {
                break missingId;
            }

            id = R.id.layout_car_5;
            ConstraintLayout layoutCar5 = rootView.findViewById(id);
            if (layoutCar5 == null) {
                break missingId;
            }

            id = R.id.layout_car_6;
            ConstraintLayout layoutCar6 = rootView.findViewById(id);
            if (layoutCar6 == null) {
                break missingId;
            }

            id = R.id.layout_car_7;
            ConstraintLayout layoutCar7 = rootView.findViewById(id);
            if (layoutCar7 == null) {
                break missingId;
            }

            id = R.id.layout_car_8;
            ConstraintLayout layoutCar8 = rootView.findViewById(id);
            if (layoutCar8 == null) {
                break missingId;
            }

            id = R.id.layout_car_9;
            ConstraintLayout layoutCar9 = rootView.findViewById(id);
            if (layoutCar9 == null) {
                break missingId;
            }

            // The element with this id must be a LinearLayout or a subclass to pass the cast at
            // this assignment.
            id = R.id.layout_diamond_win;
            LinearLayout layoutDiamondWin = rootView.findViewById(id);
            if (layoutDiamondWin == null) {
                break missingId;
            }

            id = R.id.tv_diamond_remain;
            TextView tvDiamondRemain = rootView.findViewById(id);
            if (tvDiamondRemain == null) {
                break missingId;
            }

            // The tv_multiple_car_N lookups are the last family. The constructor is reached only
            // after tv_multiple_car_9 is found.
            id = R.id.tv_multiple_car_1;
            TextView tvMultipleCar1 = rootView.findViewById(id);
            if (tvMultipleCar1 == null) {
                break missingId;
            }

            id = R.id.tv_multiple_car_2;
            TextView tvMultipleCar2 = rootView.findViewById(id);
            if (tvMultipleCar2 == null) {
                break missingId;
            }

            id = R.id.tv_multiple_car_3;
            TextView tvMultipleCar3 = rootView.findViewById(id);
            if (tvMultipleCar3 == null) {
                break missingId;
            }

            id = R.id.tv_multiple_car_4;
            TextView tvMultipleCar4 = rootView.findViewById(id);
            if (tvMultipleCar4 == null) {
                break missingId;
            }

            id = R.id.tv_multiple_car_5;
            TextView tvMultipleCar5 = rootView.findViewById(id);
            if (tvMultipleCar5 == null) {
                break missingId;
            }

            id = R.id.tv_multiple_car_6;
            TextView tvMultipleCar6 = rootView.findViewById(id);
            if (tvMultipleCar6 == null) {
                break missingId;
            }

            id = R.id.tv_multiple_car_7;
            TextView tvMultipleCar7 = rootView.findViewById(id);
            if (tvMultipleCar7 == null) {
                break missingId;
            }

            id = R.id.tv_multiple_car_8;
            TextView tvMultipleCar8 = rootView.findViewById(id);
            if (tvMultipleCar8 == null) {
                break missingId;
            }

            id = R.id.tv_multiple_car_9;
            TextView tvMultipleCar9 = rootView.findViewById(id);
            if (tvMultipleCar9 == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all 55 child lookups, so a
            // wrong root type shows up as a ClassCastException only when no child is missing. The
            // arguments must keep the constructor's parameter order exactly.
            return new LayoutGameCrazyCarBinding((ConstraintLayout) rootView, betonCar1, betonCar2,
                    betonCar3, betonCar4, betonCar5, betonCar6, betonCar7, betonCar8, betonCar9,
                    btnBetOn10, btnBetOn100, btnBetOn1000, btnBetOn50, btnGo, carContent,
                    diamondAnim1, diamondAnim2, diamondAnim3, diamondAnim4, diamondAnim5,
                    diamondAnim6, diamondAnim7, diamondAnim8, diamondAnim9, imgvBtnBetonCrazyCarFinger,
                    imgvCar1, imgvCar2, imgvCar3, imgvCar4, imgvCar5, imgvCar6, imgvCar7, imgvCar8,
                    imgvCar9, imgvLayoutBetonCrazyCarFinger, layoutCar1, layoutCar2, layoutCar3,
                    layoutCar4, layoutCar5, layoutCar6, layoutCar7, layoutCar8, layoutCar9,
                    layoutDiamondWin, tvDiamondRemain, tvMultipleCar1, tvMultipleCar2, tvMultipleCar3,
                    tvMultipleCar4, tvMultipleCar5, tvMultipleCar6, tvMultipleCar7, tvMultipleCar8,
                    tvMultipleCar9);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so a missing
        // layout_car_7 gives a name ending in id/layout_car_7 rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and of both inflate overloads
        // never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
