/*
 * Shows a centered dialog describing one VIP privilege. newInstance stores a PrivilegeBean in the
 * arguments, and the lazy privilegeBean reads it back. onViewCreated wires the close button and
 * then calls setTvDetail, which fills the image, title, description and count from that bean. The
 * fragment must be built through newInstance, or the first read of privilegeBean throws.
 */
package com.rendalia.tianmi.main.personal.noble

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.consumption.vip.PrivilegeBean
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.dpToPx
import kotlinx.android.synthetic.main.layout_vip_hint_view.view.*

class NoblePopDialogFragment : PureBaseDialogFragment() {

    companion object {
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_INFO = "extra_info"

        fun newInstance(privilegeBean: PrivilegeBean): NoblePopDialogFragment {
            return NoblePopDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_INFO, privilegeBean)
                }
            }
        }
    }

    private val privilegeBean: PrivilegeBean by lazy {
        // The double-bang throws NullPointerException if the arguments or the EXTRA_INFO entry are
        // missing.
        arguments?.getParcelable<PrivilegeBean>(EXTRA_INFO)!!
    }

    override fun setWindow(win: Window) {
        super.setWindow(win)
        // With MATCH_PARENT width, this padding leaves a 34 dp gap on each side of the dialog.
        win.decorView.setPadding(34.dpToPx(), 0, 34.dpToPx(), 0)
        val lp = win.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        win.attributes = lp
        win.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_vip_hint_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swaps the close icon on press and release. Returning false lets the event continue, so
        // the click listener below still fires.
        view?.imgv_close?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                view?.imgv_close?.setImageResource(R.mipmap.img_im_close2)
            } else if (event.action == MotionEvent.ACTION_UP) {
                view?.imgv_close?.setImageResource(R.mipmap.img_im_close)
            }
            false
        }
        view?.imgv_close?.setOnClickListener {
            this.dismiss()
            analytics("vip_privilege_close")
        }
        setTvDetail()
    }

    private fun setTvDetail() {
        val data = privilegeBean
        // The shift by one means a bean with sort 3 gives 2 and uses the private_pieces string.
        // Every other sort value uses private_count.
        val sort = data.sort - 1
        // Glide shows the placeholder image while loading and again if previewUrl fails.
        Glide.with(view?.iv_head_bg!!)
            .load(data.previewUrl).apply(
                RequestOptions()
                    .error(R.mipmap.img_im_vip_placeholder)
                    .placeholder(R.mipmap.img_im_vip_placeholder)
            ).into(view?.iv_head_bg!!)

        if (sort == 2) {
            view?.tv_count?.text =
                String.format(context!!.getString(R.string.private_pieces), data.freeNumber)
        } else {
            view?.tv_count?.text =
                String.format(context!!.getString(R.string.private_count), data.freeNumber)
        }
        view?.tv_detail?.text = data.privilegeDescribe
        view?.tvTitle?.text = data.privilegeName
        // When freeNumber is 0 or negative, the count stays hidden even though its text was set
        // above.
        if (data.freeNumber <= 0) {
            view?.tv_count?.visibility = View.GONE
        } else {
            view?.tv_count?.visibility = View.VISIBLE
        }
    }

    override fun hasShadow(): Boolean {
        return true
    }

}
