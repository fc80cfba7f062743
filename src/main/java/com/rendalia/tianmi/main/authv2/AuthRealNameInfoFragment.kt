/*
 * Fills two edit fields with the current user's real name and ID card number, and shows the
 * confirm button only while userAuthStatus reports a nonzero idCardNumStatus. Clicking confirm
 * opens AuthBindV2Activity for "type_real_name" with an extra true argument. Every observer is
 * tied to viewLifecycleOwner, so it stops when the view is destroyed. After onDestroyView the
 * binding is set to null again.
 */
package com.rendalia.tianmi.main.authv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.databinding.FragmentAuthRealNameInfoBinding
import com.rendalia.tianmi.main.personal.account.AppUserController
import com.rendalia.tianmi.tools.ViewUtil
import com.rendalia.tianmi.tools.ViewUtil.Companion.setOnClickCallback

class AuthRealNameInfoFragment : PureBaseFragment() {

    private var innerBinding: FragmentAuthRealNameInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because innerBinding is null
     * then.
     */
    private val binding get() = innerBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        innerBinding = innerBinding ?: FragmentAuthRealNameInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtil.systemWindowInsetsTop.observe(viewLifecycleOwner) {
            // Uses half the top inset on all four sides. For example, an inset of 48 gives a
            // padding of 24 on each side.
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        AppUserController.user.observe(viewLifecycleOwner) {
            binding.editNickname.setText(it?.realName)
            binding.editIDCard.setText(it?.idCardNumber)
        }
        // Starts hidden and stays hidden until userAuthStatus emits a nonzero idCardNumStatus.
        binding.confirm.visibility = View.GONE
        AppUserController.userAuthStatus.observe(viewLifecycleOwner) {
            binding.confirm.visibility = if (it.idCardNumStatus != 0) View.VISIBLE else View.GONE
        }
        binding.confirm.setOnClickCallback {
            AuthBindV2Activity.start(it.context, "type_real_name", true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the click listener before the binding reference is dropped.
        binding.confirm.setOnClickListener(null)
        innerBinding = null
    }

}
