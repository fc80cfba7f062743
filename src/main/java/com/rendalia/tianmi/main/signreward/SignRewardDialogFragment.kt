/*
 * A dialog that shows the seven daily sign-in rewards in a horizontal list, driven entirely by
 * SignRewardController's LiveData. info sets the streak, today's flag and the tip, dataList fills
 * the adapter, and submitLoading toggles the spinner. Confirm asks the controller to sign in; once
 * signSuccesInfo turns non-null, the dialog shows SignSuccessDialog and closes itself.
 */
package com.rendalia.tianmi.main.signreward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.rendalia.tianmi.basic.LoadStatus
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.databinding.FragmentSignRewardBinding
import com.rendalia.tianmi.main.home.widgets.UserSignInAdapter
import com.rendalia.tianmi.tools.others.setOnClickCallback

/**
 * 签到礼包弹窗：七天的奖励，"确定"签到，成功后弹出今天的奖励。
 */
class SignRewardDialogFragment : PureBaseDialogFragment() {
    companion object {
        fun newInstance() = SignRewardDialogFragment()
    }

    override val hasShadow = true
    private lateinit var binding: FragmentSignRewardBinding
    private val adapter by lazy { UserSignInAdapter() }
    private var dismissListener: (() -> Unit)? = null

    /**
     * Returns the fragment itself, so it chains after newInstance.
     */
    fun setDismissListener(listener: () -> Unit) = apply { dismissListener = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignRewardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        binding.close.setOnClickCallback { dismiss() }
        binding.confirm.setOnClickCallback { SignRewardController.requestSubmit() }
        SignRewardController.info.observe(viewLifecycleOwner) {
            // A null streak counts as 0. Only a todaySignFlag of exactly 1 marks today as signed.
            adapter.setSignedDayNum(it.continuationSignDays ?: 0)
            adapter.setSigned(it.todaySignFlag == 1)
            binding.tip22.text = it.signRewardTopTip ?: ""
        }
        SignRewardController.dataList.observe(viewLifecycleOwner) { adapter.set(it) }
        SignRewardController.submitLoading.observe(viewLifecycleOwner) {
            binding.loading.visibility = if (it == LoadStatus.LOADING) View.VISIBLE else View.GONE
        }
        SignRewardController.signSuccesInfo.observe(viewLifecycleOwner) { info ->
            info ?: return@observe
            // Cleared before showing because the controller's LiveData outlives this dialog.
            // Without this, the next dialog to observe it would receive the same result and show
            // the success dialog again.
            SignRewardController.signSuccesInfo.value = null
            SignSuccessDialog(requireContext()).show(info)
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, whether the dialog closed through the close button, through
        // success or through the system.
        dismissListener?.invoke()
    }
}
