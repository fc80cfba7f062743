/*
 * Shows a share sheet as a dialog, with share targets laid out in a four-column grid. The seven
 * strings passed to newInstance go into the fragment arguments and are read lazily. When an item
 * is tapped, the fragment reports the share, posts a ShareStartedEvent, hands every stored string
 * to the helper matching the item's label id, and then dismisses itself.
 */
package com.rendalia.tianmi.main.helperassists.shares

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.main.see.ShareStartedEvent
import com.rendalia.tianmi.tools.others.postEvent

class ShareDialogFragment : PureBaseDialogFragment() {

    /**
     * Each of these lazy readers uses !!, so the first read throws if the fragment was built
     * without newInstance's bundle or if the key is missing. dialogTip is read first, in
     * onViewCreated.
     */
    private val dialogTip by lazy { arguments?.getString(EXTRA_DIALOG_TIP)!! }

    private val shareTitle by lazy { arguments?.getString(EXTRA_TITLE)!! }

    private val desc by lazy { arguments?.getString(EXTRA_DESC)!! }

    private val imageUrl by lazy { arguments?.getString(EXTRA_IMAGE_URL)!! }

    private val linkUrl by lazy { arguments?.getString(EXTRA_LINK_URL)!! }

    private val flag by lazy { arguments?.getString(EXTRA_FLAG)!! }

    private val flagArgs by lazy { arguments?.getString(EXTRA_FLAG_ARGS)!! }

    /**
     * The lazy adapter lives as long as the fragment, not just its view, so onDestroyView has to
     * unhook it.
     */
    private val adapter by lazy { ShareAdapter() }

    companion object {
        private const val EXTRA_DIALOG_TIP = "extra_dialog_tip"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_DESC = "extra_desc"
        private const val EXTRA_IMAGE_URL = "extra_image_url"
        private const val EXTRA_LINK_URL = "extra_link_url"
        private const val EXTRA_FLAG = "extra_flag"
        private const val EXTRA_FLAG_ARGS = "extra_flag_args"

        /**
         *
         * @param dialogTip 弹窗提示，比如，邀请好友得奖励
         * @param title 分享的标题，比如，直播间标题
         * @param desc 分享的描述，摘要
         */
        fun newInstance(dialogTip: String, flag: String, flagArgs: String, title: String, desc: String, imageUrl: String, linkUrl: String): ShareDialogFragment {
            // The keys written here must match those read by the lazy fields. Keeping the strings
            // in arguments lets them survive the fragment being recreated.
            val fragment = ShareDialogFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_DIALOG_TIP, dialogTip)
            bundle.putString(EXTRA_TITLE, title)
            bundle.putString(EXTRA_DESC, desc)
            bundle.putString(EXTRA_IMAGE_URL, imageUrl)
            bundle.putString(EXTRA_LINK_URL, linkUrl)
            bundle.putString(EXTRA_FLAG, flag)
            bundle.putString(EXTRA_FLAG_ARGS, flagArgs)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun hasShadow(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This detaches the adapter from the view and drops the listener, so the adapter holds no
        // reference to the old view or the fragment's method.
        requireView()
                .findViewById<RecyclerView>(R.id.recyclerView).adapter = null
        adapter.setListener(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Because the container is passed as root, the inflated layout is attached to it whenever
        // it is not null.
        return inflater.inflate(R.layout.fragment_share_dialog, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.title).text = dialogTip

        // With four columns, the at most three items built below fit on one row.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(requireView().findViewById<RecyclerView>(R.id.recyclerView).context, 4)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setListener(::handleAdapterListener)

        adapter.set(provideShareItem())
    }

    /**
     * Each pair holds a label string id and an icon mipmap id. The label id is also the key that
     * handleAdapterListener dispatches on. An empty linkUrl gives two items (message, other); a
     * non-empty one gives three.
     */
    private fun provideShareItem(): MutableList<Pair<Int, Int>> {
        val shareItemList = ArrayList<Pair<Int, Int>>()

        shareItemList.add(Pair(R.string.message, R.mipmap.img_share_message))
        if (linkUrl.isNotEmpty()) {
            shareItemList.add(Pair(R.string.copy_link, R.mipmap.img_share_copy_link))
        }
        shareItemList.add(Pair(R.string.other, R.mipmap.img_share_other))

        return shareItemList
    }

    private fun handleAdapterListener(operation: String, any: Any?) {
        // Reporting and the event run on every callback, before the payload type is checked,
        // whatever operation is.
        ShareHelper.requestReport()
        postEvent(ShareStartedEvent())
        if (any is Pair<*, *>) {
            if (any.first == R.string.copy_link) {
                LinkShareHelper.share(activity, flag, flagArgs, shareTitle, desc, imageUrl, linkUrl)
            } else if (any.first == R.string.mail) {
                MailShareHelper.share(activity, flag, flagArgs, shareTitle, desc, imageUrl, linkUrl)
            } else if (any.first == R.string.message) {
                MessageShareHelper.share(activity, flag, flagArgs, shareTitle, desc, imageUrl, linkUrl)
            } else if (any.first == R.string.other) {
                IntentSendShareHelper.share(activity, flag, flagArgs, shareTitle, desc, imageUrl, linkUrl)
            }
        }
        // Using the state-loss variant keeps dismissal from throwing if the host has already saved
        // its state.
        dismissAllowingStateLoss()
    }
}
