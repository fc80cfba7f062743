/*
 * Plays big-gift animations on a GiftEffectView whenever the activity-scoped BigGiftViewModel
 * publishes a batch, so any code in the same activity that calls put() can trigger them.
 * onViewCreated subscribes with the view lifecycle and skips the null that the model publishes
 * right after each batch. onPause cancels everything only when the activity is finishing.
 */
package com.rendalia.tianmi.main.yole.custom.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.widgets.GiftEffectView

class BigGiftDisplayFragment : PureBaseFragment() {
    companion object {
        fun newInstance(): BigGiftDisplayFragment {
            return BigGiftDisplayFragment()
        }
    }

    private val logger by lazy { Logger(javaClass.simpleName) }
    /**
     * Scoped to the activity, so this fragment shares one model instance with the rest of that
     * activity.
     */
    private val bigGiftViewModel by lazy { ViewModelProvider(requireActivity()).get(BigGiftViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_big_gift_display, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("onViewCreated()")

        // Observes with the view lifecycle as owner, so the observer is removed when this view
        // is destroyed.
        bigGiftViewModel.bigGiftAnim.observe(viewLifecycleOwner) {
            // A null arrives right after every batch because put() resets the value, and it
            // carries no gifts.
            if (it != null) {
                // go to display a gift animation...
                getView()?.findViewById<GiftEffectView>(R.id.giftEffectView)!!.addGift(it)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // An ordinary pause, such as going to the background, leaves the effect view untouched.
        if (requireActivity().isFinishing) {
            getView()?.findViewById<GiftEffectView>(R.id.giftEffectView)!!.cancelAll()
        }
    }

    override fun onDestroyView() {
        logger.i("onDestroyView")
        super.onDestroyView()
    }
}
