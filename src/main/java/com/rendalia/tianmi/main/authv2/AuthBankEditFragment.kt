/*
 * Runs the screen where the user binds a bank card: the card number field drives a bank-name
 * lookup, and the submit button sends the card to the server. Typing in the card field clears the
 * bank name and, from 16 trimmed characters, requests it again through getBankInfo. Changes to the
 * bank name re-run checkCommitButtonEnabled, which gates the submit button. The user's name, ID
 * number, remaining try count and real-name status come from AppUserController LiveData, observed
 * for the view's lifetime.
 */
package com.rendalia.tianmi.main.authv2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.databinding.FragmentAuthBankEditBinding
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.tools.TextWatcherAdapter
import com.rendalia.tianmi.tools.Util
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback
import com.rendalia.tianmi.widgets.dialog.loading.LoadingDialog

class AuthBankEditFragment : PureBaseFragment() {

    private var innerBinding: FragmentAuthBankEditBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any code that can run later
     * must check innerBinding first.
     */
    private val binding get() = innerBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Reuses a binding that is still held; onDestroyView sets it to null, so a fresh view is
        // inflated after each destroy.
        innerBinding = innerBinding ?: FragmentAuthBankEditBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtil.getSystemWindowInsetsTop().observe(viewLifecycleOwner) {
            // Applies half the reported top inset to all four sides, for example an inset of 48
            // gives 24 on each side.
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }

        AppUserController.getUserBalance().observe(viewLifecycleOwner) {
            binding.commitCount.text = getString(R.string.commit_count_, it.bindBankTryNum.toString())
        }

        AppUserController.getUser().observe(viewLifecycleOwner) {
            binding.bankCardName.text = it?.realName
            binding.idCard.text = it?.idCardNumber
        }

        // Stays hidden until the first auth status arrives.
        binding.realNameButton.isVisible = false
        AppUserController.getUserAuthStatus().observe(viewLifecycleOwner) {
            binding.realNameButton.isVisible = it.idCardNumStatus != 0
        }

        binding.bankCardId.addTextChangedListener(bankCardIdWatcher)
        binding.cardOfBank.addTextChangedListener(watcher)

        binding.commitButton.setOnClickCallback {
            commit()
        }

        binding.realNameButton.setOnClickCallback {
            AuthBindV2Activity.start(
                it.context,
                type = "type_real_name",
                reset = true
            )
        }
    }

    private fun commit() {
        val loading = LoadingDialog.Builder(binding.root.context).create()
        loading.show()
        // Only the typed card number and the looked-up bank name carry values; the name and ID
        // fields are sent as empty strings.
        getApi2().bindBankCard(
            account = binding.bankCardId.text.toString(),
            realName = "",
            idCard = "",
            bankName = binding.cardOfBank.text.toString(),
            listener = object : ApiRespListener<Any?>() {
                override fun onSuccess(t: Any?) {
                    loading.dismiss()
                    Util.showToast(R.string.bind_success)
                    activity?.finish()
                    // Sets the bind flag on the cached balance directly instead of fetching it
                    // again.
                    AppUserController.getUserBalance().value =
                        AppUserController.getUserBalance().value?.copy(bindBankFlag = 1)
                }

                override fun onFailure(e: Throwable) {
                    super.onFailure(e)
                    loading.dismiss()
                    //刷新一下用户余额
                    AppUserController.requestBalance()
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are detached before the binding is cleared, because the binding getter throws
        // once innerBinding is null.
        binding.bankCardId.removeTextChangedListener(bankCardIdWatcher)
        binding.cardOfBank.removeTextChangedListener(watcher)
        binding.commitButton.setOnClickListener(null)
        binding.realNameButton.setOnClickListener(null)
        innerBinding = null
    }

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            checkCommitButtonEnabled()
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    /**
     * The bank name is cleared on every card edit, so an old name never stays next to a changed
     * number. That setText also fires the bank-name watcher and re-checks the button.
     */
    private val bankCardIdWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.cardOfBank.setText("")
            // A missing text counts as length 0. A lookup is only requested once the trimmed
            // number reaches 16 characters.
            if (binding.bankCardId.text?.trim()?.length ?: 0 >= 16) {

                getBankInfo(binding.bankCardId.text.toString())
            }
        }
    }

    private fun checkCommitButtonEnabled() {
        // The button is enabled only when the trimmed card number has at least 10 characters and
        // the bank name is filled. For example, 12 digits with no lookup leaves the name empty, so
        // the button stays disabled.
        binding.commitButton.isEnabled =
            binding.bankCardId.text?.trim()?.length!! >= 10
                    && binding.cardOfBank.text.isNotEmpty()
    }

    private fun getBankInfo(cardNo: String) {
        binding.loading.isVisible = true
        getApi2().memberGetBankInfo(cardNo, object : ApiRespListener<String>() {
            override fun onSuccess(t: String) {
                // The reply can arrive after the view is destroyed, so it returns early before
                // touching the binding.
                if (innerBinding == null) return
                binding.loading.isVisible = false
                // Drops a reply for a number the user has since changed. A 16-digit lookup that
                // returns after a 17th digit was typed is ignored, and the later lookup sets the
                // name.
                if (binding.bankCardId.text.toString() != cardNo) {
                    //已经改变了
                    return
                }
                binding.cardOfBank.setText(t)
            }

            override fun onFailure(e: Throwable) {
                if (innerBinding == null) return
                binding.loading.isVisible = false
                if (binding.bankCardId.text.toString() != cardNo) {
                    //已经改变了
                    return
                }
                binding.cardOfBank.setText("")
            }
        })
    }
}
