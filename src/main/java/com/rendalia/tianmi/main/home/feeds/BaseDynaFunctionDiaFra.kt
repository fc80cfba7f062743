/*
 * Shows a full-screen confirm dialog whose message, button texts and button colour style come from
 * the arguments Bundle filled by new(). After the view is inflated, onViewCreated makes the window
 * transparent and full size, then yoLiveInitialViews reads those arguments back and wires both
 * buttons. Either button first calls the optional OnConfirmListener and then dismisses the dialog.
 */
package com.rendalia.tianmi.main.home.feeds

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment

/**
 * Create instances with new(), which packs type, content and button texts
 * into the arguments Bundle so they survive recreation.
 */
class BaseDynaFunctionDiaFra : PureBaseDialogFragment() {

    /**
     * Plain field, not stored in the arguments: a recreated instance has no listener until
     * setOnConfirmListener is called again, and taps then only dismiss.
     */
    private var mOnConfirmListener: OnConfirmListener? = null

    /**
     * Callbacks for the two buttons: confirm comes from tv_continue and cancel from tv_cancel,
     * each fired just before dismiss().
     */
    interface OnConfirmListener {
        fun confirm()
        fun cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_delete_comment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window exists only when the fragment is shown as a dialog; if dialog is null this
        // block is skipped.
        dialog?.window?.let { window ->
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Transparent background, zero decor padding and MATCH_PARENT size together let the
            // inflated layout cover the whole screen instead of the default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            window.decorView.setPadding(0, 0, 0, 0)
            val lp = window.attributes
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = lp
        }
        yoLiveInitialViews()
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        mOnConfirmListener = listener
    }

    /**
     * Must run after inflation, because requireView() throws while no view exists.
     */
    fun yoLiveInitialViews() {
        arguments?.apply {
            // Only the three STYLE_TYPE values recolour the buttons; any other type, or a missing
            // one read as 0, keeps the colours from the layout.
            when (getInt(STYLE_TYPE)) {
                STYLE_TYPE_BLUE -> {
                    requireView().findViewById<TextView>(R.id.tv_continue)
                        .setTextColor(Color.parseColor("#32cefe"))
                    requireView().findViewById<TextView>(R.id.tv_cancel)
                        .setTextColor(Color.parseColor("#bbbbbb"))
                }
                STYLE_TYPE_RED1 -> {
                    requireView().findViewById<TextView>(R.id.tv_continue)
                        .setTextColor(Color.parseColor("#1a1a1a"))
                    requireView().findViewById<TextView>(R.id.tv_cancel)
                        .setTextColor(Color.parseColor("#f4333c"))
                }
                STYLE_TYPE_RED2 -> {
                    requireView().findViewById<TextView>(R.id.tv_continue)
                        .setTextColor(Color.parseColor("#ff4254"))
                    requireView().findViewById<TextView>(R.id.tv_cancel)
                        .setTextColor(Color.parseColor("#bbbbbb"))
                }
            }
            requireView().findViewById<TextView>(R.id.tv_content).text = getString("Content")
            // Button texts are optional: when new() got null the key is absent, getString returns
            // null and the layout text stays.
            getString(PositiveText)?.let {
                requireView().findViewById<TextView>(R.id.tv_continue).text = it
            }
            getString(NegativeText)?.let {
                requireView().findViewById<TextView>(R.id.tv_cancel).text = it
            }
        }
        requireView().findViewById<TextView>(R.id.tv_continue).setOnClickListener {
            mOnConfirmListener?.confirm()
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            mOnConfirmListener?.cancel()
            dismiss()
        }

    }

    companion object {
        /**
         * Only non-null button texts are put, so the null checks in yoLiveInitialViews can tell an
         * omitted text apart; content and type are always stored.
         */
        fun new(
            type: Int,
            content: String,
            positiveText: String? = null,
            negativeText: String? = null
        ): BaseDynaFunctionDiaFra {
            val bdf = BaseDynaFunctionDiaFra()
            val bundle = Bundle()
            positiveText?.apply {
                bundle.putString(PositiveText, this)
            }
            negativeText?.apply {
                bundle.putString(NegativeText, this)
            }
            bundle.putString("Content", content)
            bundle.putInt(STYLE_TYPE, type)
            bdf.arguments = bundle
            return bdf
        }

        const val PositiveText = "PositiveText"
        const val NegativeText = "NegativeText"
        /**
         * Keys shared by new() and yoLiveInitialViews; the content key is the literal "Content" at
         * both ends.
         */
        const val STYLE_TYPE = "STYLE_TYPE"

        /**
         * Values for the type argument, each selecting one colour pair for tv_continue and
         * tv_cancel.
         */
        const val STYLE_TYPE_BLUE = 1
        const val STYLE_TYPE_RED1 = 2
        const val STYLE_TYPE_RED2 = 3
    }
}
