/*
 * Shows a full-screen confirmation dialog for a newly opened membership tier, filled from the
 * NobleViewModel that the whole activity shares. The dialog is built through newInstance, which
 * stores the tier id, and onViewCreated wires the privilege grid, the two close buttons and two
 * observers before asking the view model for details. The details observer picks the entry
 * matching that id, while the validity date comes from AppUserViewModel. Destroying the view
 * reports back through buySuccessEvent.
 */
package com.rendalia.tianmi.main.personal.noble

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.consumption.vip.VipDetailBean
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.tools.convert.UserInfoUtils
import com.rendalia.tianmi.tools.others.VIPDisplayUtils
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.synthetic.main.activity_vip_success.*

class NobleSuccessDialogFragment : PureBaseDialogFragment() {

    companion object {

        private const val KEY_VIP_ID = "vipId"

        /**
         * Keeping the id in the arguments Bundle lets it survive fragment recreation; vipId reads
         * it with !!, so creating the fragment without arguments throws on first access.
         */
        fun newInstance(vipId: Int): NobleSuccessDialogFragment {
            return NobleSuccessDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_VIP_ID, vipId)
                }
            }
        }
    }

    // Scoping to requireActivity() gives this dialog the same NobleViewModel instance as the
    // screen that opened it.
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(NobleViewModel::class.java)
    }
    private val vipId by lazy {
        arguments?.getInt(KEY_VIP_ID)!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Together with setCanceledOnTouchOutside(false), this stops the back key and outside taps
        // from closing the dialog, leaving only the two buttons.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_vip_success, container, false)
    }

    override fun setWindow(win: Window) {
        win.setWindowAnimations(R.style.BaseDialog_FadeInBottom)
        win.decorView.setPadding(0, 0, 0, 0)
        // Reassigning attributes is what pushes the changed width and height to the window.
        win.attributes = win.attributes.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        win.setGravity(Gravity.BOTTOM)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        back.setOnClickListener(null)
        btn.setOnClickListener(null)
        // This runs whenever the view is torn down, so buySuccessEvent fires after either button
        // dismisses the dialog.
        viewModel.buySuccessEvent()
    }

    private val adapter by lazy {
        NobleAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.apply {
            // Privileges are laid out three per row.
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@NobleSuccessDialogFragment.adapter
        }

        back.setOnClickCallback {
            dismissAllowingStateLoss()
        }
        btn.setOnClickCallback {
            dismissAllowingStateLoss()
        }


        // A null list or one with no entry for vipId leaves the header, text and grid unfilled.
        viewModel.vipDetailInfos.observe(this) { response ->
            val item = response?.firstOrNull { it.id == vipId } ?: return@observe

            set(item)
        }

        AppUserViewModel.get().userVipExpireTime.observe(this) {
            tv_time.text = getString(R.string.vip_valid_until) + ":" + UserInfoUtils.getDate(it, "yyyy.MM.dd")
        }

        // Called after the observers are registered, so the reply updates the views.
        viewModel.requestVipDetail()
    }

    private fun set(item: VipDetailBean) {
        log("set vip $item")
        im_vip_header.setImageResource(VIPDisplayUtils.setVipUserBigBrand(item.vipLevel))
        tv_text.text = getString(R.string.success_to_open, item.badgeName)
        // setNewData replaces whatever privileges the adapter held before.
        adapter.setNewData(item.privilegeList)
    }
}
