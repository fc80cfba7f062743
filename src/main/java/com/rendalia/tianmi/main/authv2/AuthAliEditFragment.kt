/*
 * Lets the user enter an account and a phone number and submit them, alongside the real name and
 * ID card number from AppUserController.user. LiveData observers on AppUserController fill the
 * read-only fields, the remaining-tries count and the real-name button. A shared TextWatcher
 * re-checks all four fields on each edit to enable the commit button. commit() sends the two
 * inputs through getApi2().memberBindZFB behind a loading dialog, then either finishes the
 * activity and marks the cached balance as bound, or re-requests the balance. onDestroyView
 * detaches the watcher and click listeners before dropping the binding.
 */
package com.rendalia.tianmi.main.authv2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.databinding.FragmentAuthAliEditBinding
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog
import java.util.regex.Pattern

class AuthAliEditFragment : PureBaseFragment() {
    private var innerBinding: FragmentAuthAliEditBinding? = null
    /**
     * Non-null view of innerBinding; it throws once onDestroyView has cleared it, so only use it
     * between onCreateView and the end of onDestroyView.
     */
    private val binding: FragmentAuthAliEditBinding get() = innerBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        innerBinding = innerBinding ?: FragmentAuthAliEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun isEmail(strEmail: String): Boolean {
        val strPattern = "\\w.*@\\w.*"
        val p = Pattern.compile(strPattern)
        val m = p.matcher(strEmail)
        return m.matches()
    }

    /**
     * With matches() this accepts exactly 11 digits starting with 1, such as "13800000000"; 12
     * digits or a leading 2 fail.
     */
    private fun isPhone(strPhone: String): Boolean {
        val phoneRegex = "[1][0-9]{10}$"
        val p = Pattern.compile(phoneRegex)
        val m = p.matcher(strPhone)
        return m.matches()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtil.systemWindowInsetsTop.observe(viewLifecycleOwner) {
            // Half the top system inset pads all four sides, e.g. an inset of 48 gives 24 on each
            // edge.
            val padding = it / 2
            binding.fitsSys.setPadding(padding, padding, padding, padding)
        }

        AppUserController.userBalance.observe(viewLifecycleOwner) {
            binding.commitCount.text = getString(R.string.commit_count_, it.bindZfbTryNum.toString())
        }

        AppUserController.user.observe(viewLifecycleOwner) {
            binding.alipayName.text = it?.realName
            binding.idCard.text = it?.idCardNumber
        }

        // Hidden until the first auth status arrives, then shown only while idCardNumStatus is
        // non-zero.
        binding.realNameButton.visibility = View.GONE
        AppUserController.userAuthStatus.observe(viewLifecycleOwner) {
            binding.realNameButton.visibility = if (it.idCardNumStatus != 0) {
                View.VISIBLE
            } else{
                View.GONE
            }
        }

        // Only edits to these two inputs re-run the enable check; changes to the observed name or
        // ID card do not trigger it.
        binding.account.addTextChangedListener(watcher)
        binding.phone.addTextChangedListener(watcher)

        binding.commitButton.setOnClickCallback {
            commit()
        }

        binding.realNameButton.setOnClickCallback {
            AuthBindV2Activity.start(it.context, "type_real_name", true)
        }
    }

    private fun commit() {
        val loadingDialog = LoadingDialog.Builder(binding.root.context).create()
        loadingDialog.show()
        // On success the activity is finished and the cached balance is copied with bindZfbFlag =
        // 1; on failure the balance is fetched again, which also refreshes the commit-count text.
        val apiRespListener = object : ApiRespListener<Any?>() {
            override fun onSuccess(t: Any?) {
                loadingDialog.dismiss()
                Util.showToast(R.string.bind_success)
                activity?.finish()
                AppUserController.userBalance.value = AppUserController.userBalance.value?.copy(bindZfbFlag = 1)
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                loadingDialog.dismiss()
                AppUserController.requestBalance()
            }
        }
        // The two middle arguments are always sent as empty strings.
        getApi2().memberBindZFB(
                binding.account.text.toString(),
                "",
                "",
                binding.phone.text.toString(),
                apiRespListener
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is read here after super.onDestroyView, so innerBinding must not be cleared
        // before these detach calls.
        binding.account.removeTextChangedListener(watcher)
        binding.phone.removeTextChangedListener(watcher)
        binding.commitButton.setOnClickListener(null)

        binding.realNameButton.setOnClickListener(null)
        innerBinding = null
    }

    private val watcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            checkCommitButtonEnabled()
        }
    }

    /**
     * Each check returns early with the button disabled. Example: a name, an ID card "
     * 110101199001011234 " (18 after trim), account "a@b" and phone "13800000000" enable it. The
     * phone is checked only for length 11 and a leading '1', not for digits as isPhone does.
     */
    private fun checkCommitButtonEnabled() {
        val button = binding.commitButton
        val name = binding.alipayName.text
        if (name.isNullOrEmpty()) {
            button.isEnabled = false
            return
        }
        val idCard = binding.idCard.text?.trim()?.length
        if (idCard != 15 && idCard != 18) {
            button.isEnabled = false
            return
        }
        val account = binding.account.text.toString()
        val phone = binding.phone.text
        button.isEnabled = (isEmail(account) || isPhone(account))
                && !(phone == null || phone.length != 11 || !phone.startsWith("1"))
    }
}
