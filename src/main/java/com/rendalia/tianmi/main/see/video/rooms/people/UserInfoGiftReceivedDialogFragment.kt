/*
 * Shows a user's received gifts as a four-column grid inside a dialog. newInstance stores the list
 * in the fragment arguments. The lazy property reads the list back on first use in onViewCreated,
 * where the adapter is attached and filled and the back button is wired to log an analytics event
 * and close the dialog. onDestroyView undoes that wiring.
 */
package com.rendalia.tianmi.main.see.video.rooms.people

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.studio.gift.GiftsReceivedListBean
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.setOnClickCallback

class UserInfoGiftReceivedDialogFragment : PureBaseDialogFragment() {

    companion object {
        private const val EXTRA_LIST = "extra_list"

        /**
         * Passing the list through arguments rather than a constructor lets Android restore it
         * when the fragment is recreated.
         */
        fun newInstance(giftsReceivedList: ArrayList<GiftsReceivedListBean>): UserInfoGiftReceivedDialogFragment {
            val fragment = UserInfoGiftReceivedDialogFragment()
            val bundle = Bundle()
            bundle.putParcelableArrayList(EXTRA_LIST, giftsReceivedList)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val giftsReceivedList: ArrayList<GiftsReceivedListBean> by lazy {
        // The !! throws if the fragment was built without newInstance, so arguments or the list
        // are missing.
        arguments?.getParcelableArrayList<GiftsReceivedListBean>(EXTRA_LIST)!!
    }

    /**
     * Held by the fragment, so it outlives each view; onDestroyView detaches it from the
     * RecyclerView.
     */
    private val adapter: LiveMemberReceiveGiftAdapter by lazy {
        LiveMemberReceiveGiftAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_live_received_gift, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view's references to the fragment-held adapter and the click lambda when the
        // view goes away.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Four columns per row, and no item animations.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(requireView().findViewById<RecyclerView>(R.id.recyclerView).context, 4)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // This first access triggers the lazy read of the arguments.
        adapter.set(giftsReceivedList)


        requireView().findViewById<View>(R.id.back).setOnClickCallback {
            analytics("videobroadcast_card_giftcontribution_return")
            // Unlike dismiss, this does not throw if state was already saved.
            dismissAllowingStateLoss()
        }
    }

}
