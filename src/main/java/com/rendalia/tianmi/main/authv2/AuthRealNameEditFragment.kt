/*
 * Lets the user enter a name and ID number and submits them for real-name verification. Text
 * watchers enable the confirm button only while the name is non-empty and the trimmed ID has 15 or
 * 18 characters. On submit, the ID's format is checked by length, a loading dialog is shown, and
 * updateIdCard is called. Success finishes the host activity and failure may show a dialog, and
 * both then refresh the real-name status through AppUserController. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.rendalia.tianmi.main.authv2

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.Activities
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.ServerException
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.databinding.FragmentAuthRealNameEditBinding
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.tools.IdcardUtil
import com.rendalia.tianmi.tools.TextWatcherAdapter
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.widgets.dialog.AlertDialog
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class AuthRealNameEditFragment : PureBaseFragment() {

    private var innerBinding: FragmentAuthRealNameEditBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because innerBinding is null
     * then.
     */
    private val binding get() = innerBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An existing binding is reused rather than inflated again.
        innerBinding = innerBinding ?: FragmentAuthRealNameEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtil.systemWindowInsetsTop.observe(viewLifecycleOwner) {
            // Half of the top inset pads all four sides; an inset of 48 gives 24 on each side.
            val offset = it / 2
            binding.fitsSys.setPadding(offset, offset, offset, offset)
        }

        // Remaining verification attempts, 5 when unknown
        AppUserController.verifyInfo.observe(viewLifecycleOwner) {
            // maxOf clamps a negative count from the server to 0.
            binding.leftCount.text = getString(R.string._left_count, maxOf(0, it?.verifyNumber ?: 5))
        }

        // Title and message change when Util.self() reports realNameStatus 2.
        binding.toolbar.binding.tvTitle.text = if (Util.self().realNameStatus == 2) "更改实名认证" else "实名认证"
        binding.message.text = if (Util.self().realNameStatus == 2) "根据国家法律法规，请进行实名认证；仅支持同性别身份证修改。" else "根据国家法律法规，请进行实名认证"

        binding.editNickname.addTextChangedListener(inputListener)
        binding.editIDCard.addTextChangedListener(inputListener)
        // Sets the starting disabled look before anything is typed.
        notifyButtonStateChanged()

        ViewUtil.setOnClickCallback(binding.confirm) {
            submit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding.confirm.setOnClickListener(null)

        binding.editNickname.removeTextChangedListener(inputListener)
        binding.editIDCard.removeTextChangedListener(inputListener)

        binding.confirm.setOnClickListener(null)

        // Clearing the reference releases the view hierarchy; the fragment itself can outlive its
        // view.
        innerBinding = null
    }

    private fun submit() {
        val id = binding.editIDCard.text.toString().trim()
        // Each valid length has its own validator; IDs of any other length pass both checks,
        // relying on the button state to keep them out.
        if (id.length == 15 && !IdcardUtil.validate15IDCard(id)) {
            Util.showToast("请输入正确身份信息，认证失败")
            return
        }

        if (id.length == 18 && !IdcardUtil.validate18Idcard(id)) {
            Util.showToast("请输入正确身份信息，认证失败")
            return
        }

        ViewUtil.closeKeyBoard(this)

        val userName = binding.editNickname.text.toString().trim()
        val idCard = binding.editIDCard.text.toString().trim()

        val dialog = LoadingDialog.Builder(binding.root.context).create()
        dialog.show()
        getApi2(this).updateIdCard(userName, idCard, object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                dialog.dismiss()
                Util.showToast(R.string.bind_success)
                // The status refresh still runs after finish, since AppUserController is reached
                // statically, not through this view.
                activity?.finish()

                AppUserController.requestSelfRealNameStatus()
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                dialog.dismiss()

                // Only code 4024 shows a dialog, and other errors get only the handling in
                // super.onFailure; the dialog cannot be cancelled, so the user must pick one of
                // the two buttons.
                if (e is ServerException && e.code == 4024) {
                    AlertDialog.Builder(binding.root.context)
                        .setTitle(e.respTip ?: "")
                        .setCancelable(false)
                        .setNegativeButton("知道了") { _, _ ->
                            activity?.finish()
                        }
                        .setPositiveButton("重新绑定") { _, _ ->
                            Activities.get().finish(AuthBindV2Activity::class.java)
                        }
                        .create()
                        .show()
                }

                // Runs on every failure, including 4024, so the status and remaining count shown
                // refresh.
                AppUserController.requestSelfRealNameStatus()
            }
        })
    }

    /**
     * Kept as a property so the same instance that was added can be removed in onDestroyView.
     */
    private val inputListener = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            notifyButtonStateChanged()
        }
    }

    private fun notifyButtonStateChanged() {
        val nick = binding.editNickname.text.isNotEmpty()
        val id = checkIdCard(binding.editIDCard.text.toString())

        // Background, enabled state and text colour all follow the same nick && id condition, so
        // they never disagree.
        binding.confirm.setBackgroundResource(if (nick && id) R.drawable.ripple_red_button else R.drawable.shape_login_button_disable)
        binding.confirm.isEnabled = nick && id
        binding.confirm.setTextColor(if (nick && id) -0x1 else -0x6c6c6d)
    }

    private fun checkIdCard(text: String): Boolean {
        val id = text.trim()
        // Only the length is checked here, and the checksum waits for submit; "  123456789012345 "
        // trims to 15 characters and passes, while 17 characters fail.
        return id.length == 15 || id.length == 18
    }
}
