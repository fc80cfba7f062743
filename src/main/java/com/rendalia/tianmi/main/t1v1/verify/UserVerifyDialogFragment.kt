/*
 * Dialog that collects a nickname, an ID card number and a group field, and submits them through
 * the shared UserVerifyViewModel. When the view is created, the group views are hidden, the input
 * listeners are attached, the confirm button state is computed and verification info is requested.
 * The info reply sets the group views' visibility and the remaining-count text, and a non-null
 * verifySettedEvent dismisses the dialog. The binding exists only from onCreateView to
 * onDestroyView, and listeners are detached before it is cleared.
 */
package com.rendalia.tianmi.main.t1v1.verify

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.t1v1.UserStreamVerifyInfo
import com.rendalia.tianmi.databinding.DialogFragmentUserVerifyBinding
import com.rendalia.tianmi.tools.others.closeKeyBoard
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.google.android.material.internal.TextWatcherAdapter

class UserVerifyDialogFragment : PureBaseDialogFragment() {

    override fun hasShadow(): Boolean = true

    override fun setWindow(win: Window) {
        super.setWindow(win)
        // The 40dp side padding on the decor view keeps the centered dialog away from the screen
        // edges.
        win.decorView.setPadding(dpToPx(40), 0, dpToPx(40), 0)
        win.setGravity(Gravity.CENTER)
    }

    private var innerBinding: DialogFragmentUserVerifyBinding? = null
    private val viewModel by lazy { UserVerifyViewModel.get() }
    /**
     * Throws if it is read before onCreateView or after onDestroyView has cleared innerBinding.
     */
    private val binding get() = innerBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses a binding that is still held; otherwise it inflates a new one.
        val bindingLocal = innerBinding ?: DialogFragmentUserVerifyBinding.inflate(inflater, container, false)
        return bindingLocal.also { innerBinding = it }.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The group views start INVISIBLE, so they keep their space until the info reply sets them
        // to VISIBLE or GONE.
        groupViews.forEach { view -> view.visibility = View.INVISIBLE }
        initialViews()
        notifyButtonStateChanged()

        // Any non-null event closes the dialog, and null values are ignored.
        viewModel.verifySettedEvent.observe(this) {
            if (it != null) {
                dismissAllowingStateLoss()
            }
        }

        viewModel.verifyInfo.observe(viewLifecycleOwner) { data: UserStreamVerifyInfo? ->
            updateVerifyInfo(data)
        }

        viewModel.requestT1v1VerifyInfo()
    }

    private fun updateVerifyInfo(data: UserStreamVerifyInfo?) {
        // The group views show only when showFamilyInvite is 1; null data hides them.
        groupViews.forEach { view -> view.visibility = if (data?.showFamilyInvite == 1) View.VISIBLE else View.GONE }
        // Example: null info shows 5, and a verifyNumber of -2 shows 0 after coerceAtLeast.
        binding.leftCount.text = "${getString(R.string.left_count)} ${(data?.verifyNumber ?: 5).coerceAtLeast(0)}"
    }

    private fun requestSubmit() {
        closeKeyBoard()
        viewModel.requestSetRealInfo(
                binding.editNickname.text.toString(),
                binding.editIDCard.text.toString(),
                binding.editGroup.text.toString()
        )
    }

    private fun initialViews() {
        binding.confirm.setOnClickCallback { requestSubmit() }
        binding.close.setOnClickCallback { dismissAllowingStateLoss() }
        binding.editNickname.addTextChangedListener(inputListener)
        binding.editIDCard.addTextChangedListener(inputListener)
        binding.editGroup.addTextChangedListener(inputListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.confirm.setOnClickListener(null)
        binding.close.setOnClickListener(null)
        binding.editNickname.removeTextChangedListener(inputListener)
        binding.editIDCard.removeTextChangedListener(inputListener)
        binding.editGroup.removeTextChangedListener(inputListener)
        innerBinding = null
    }

    private fun notifyButtonStateChanged() {
        // The button is enabled only when the nickname and ID card fields are both non-empty; the
        // group field is not checked.
        val isInputEnabled = binding.editNickname.text.isNotEmpty() && binding.editIDCard.text.isNotEmpty()
        binding.confirm.setBackgroundResource(if (isInputEnabled) R.drawable.ripple_red_button else R.drawable.shape_login_button_disable)
        binding.confirm.isEnabled = isInputEnabled
        // The hex literal is a Long in Kotlin, so toInt turns it into the Int color value that
        // setTextColor expects.
        binding.confirm.setTextColor(if (isInputEnabled) Color.WHITE else 0xFF939393.toInt())
    }

    private inner class InputListener : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable) {
            notifyButtonStateChanged()
        }
    }

    /**
     * Built on first access in onViewCreated, after the binding exists, and it keeps these view
     * references from then on.
     */
    private val groupViews by lazy {
        arrayOf(
                binding.layGroup,
                binding.groupLine,
                binding.groupText,
                binding.editGroup
        )
    }

    /**
     * All three fields share one watcher instance, so onDestroyView can remove that same object
     * from each of them.
     */
    private val inputListener by lazy { InputListener() }

    companion object {
        fun newInstance() = UserVerifyDialogFragment()
    }
}
