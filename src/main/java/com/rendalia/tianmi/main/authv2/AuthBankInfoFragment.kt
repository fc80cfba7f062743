/*
 * Shows the user's bound bank card, name, ID number and bank name as read-only text from
 * AppUserController's user LiveData. The button is hidden at first and becomes visible only when
 * the observed bankStatus is not 0. Tapping it reopens AuthBindV2Activity at the bank step with
 * reset set, so the card can be bound again.
 */
package com.rendalia.tianmi.main.authv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.databinding.FragmentAuthBankInfoBinding
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

class AuthBankInfoFragment : PureBaseFragment() {

    private var innerBinding: FragmentAuthBankInfoBinding? = null
    private val binding get() = innerBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        innerBinding = innerBinding ?: FragmentAuthBankInfoBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtil.getSystemWindowInsetsTop().observe(viewLifecycleOwner) {
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }

        AppUserController.getUser().observe(viewLifecycleOwner) {
            binding.bankCardName.text = it?.realName
            binding.idCard.text = it?.idCardNumber
            binding.bankCardId.text = it?.bankCard
            binding.cardOfBank.text = it?.bankName
        }

        binding.commitButton.isVisible = false
        AppUserController.getUserAuthStatus().observe(viewLifecycleOwner) {
            binding.commitButton.isVisible = it.bankStatus != 0
        }

        binding.commitButton.setOnClickCallback {
            AuthBindV2Activity.start(
                it.context,
                type = "type_bank",
                reset = true
            )
        }
    }

    /**
     * The click listener is removed before the binding is cleared, because the binding getter
     * throws once innerBinding is null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.commitButton.setOnClickListener(null)
        innerBinding = null
    }

}
