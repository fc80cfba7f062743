/*
 * Runs the screen where a host sets a live title, cover and label before opening a video room.
 * onViewCreated wires the click handlers and restores the last saved title, cover and label id
 * from shared preferences. It then asks the tag view model to load label data, and the saved label
 * is shown once the labels for the app's language arrive. The start button goes through create and
 * LiveUtils.requestRoomCreateCondition, while requestCreateRoom gets camera and microphone
 * permission and passes title, cover URL, label id and lock flag to the room view model. Labels
 * picked in the tag dialog come back as EventBus events, which are received only between onResume
 * and onPause.
 */
package com.rendalia.tianmi.main.see.video

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider

import com.rendalia.tianmi.R
import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.personal.LabelInfoBean
import com.rendalia.tianmi.main.personal.others.AlbumUtils
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.tools.LiveUtils
import com.rendalia.tianmi.main.see.video.prepare.LivePrepareTagTipPopView
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.tag.EventPrepareTagData
import com.rendalia.tianmi.main.see.video.tag.LivePrepareTagDialogFragment
import com.rendalia.tianmi.main.see.video.tag.LivePrepareTagViewModel
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.LanguageUtils
import com.rendalia.tianmi.tools.others.SharedPreferencesUtils
import com.rendalia.tianmi.tools.others.self
import com.rendalia.tianmi.tools.others.dpToPx
import com.rendalia.tianmi.tools.others.getString as getStr
import com.rendalia.tianmi.tools.others.spReadBoolean
import com.rendalia.tianmi.tools.others.spWrite
import com.rendalia.tianmi.tools.others.showToast
import com.rendalia.tianmi.tools.others.loadThumbnails
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.closeKeyBoard
import com.rendalia.tianmi.tools.permission.rx.requirePermission
import com.rendalia.tianmi.widgets.dialog.AlertDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LivePrepareFragment : PureBaseFragment() {

    companion object {
        /**
         * Position and room number go into the arguments bundle, so they are kept when the system
         * recreates the fragment; roomNo reads the room number back lazily.
         */
        fun newInstance(pos: Int, roomNo:Int): LivePrepareFragment {
            return LivePrepareFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", pos)
                    putInt("room_no", roomNo)
                }
            }
        }
    }

    private val logger by lazy { Logger(javaClass.simpleName) }

    private var roomLocked = false

    /**
     * All three view models are scoped to the host activity, so other fragments of that activity
     * asking for the same class get the same instance and its state.
     */
    private val tagViewModel: LivePrepareTagViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LivePrepareTagViewModel::class.java)
    }

    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveViewModel::class.java)
    }

    private val roomViewModel: LiveRoomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }
    /**
     * Throws if the fragment was built without arguments; a bundle missing the key yields 0.
     */
    private val roomNo: Int by lazy {
        arguments?.getInt("room_no")!!
    }

    /**
     * -1 means no label; setTag falls back to it whenever the label or its id is null.
     */
    private var roomLabelId: Int = -1

    /**
     * Sent as the cover with the create request; it stays an empty string until something in the
     * module assigns it.
     */
    internal var roomImageUrl = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_live_prepare, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("$this onViewCreated")

        initialViews()

        // The !! throws if the layout has no prepareDecor view when insets arrive.
        viewModel.insets.observe(viewLifecycleOwner) {
            ViewCompat.dispatchApplyWindowInsets(this@LivePrepareFragment.view?.findViewById<View>(R.id.prepareDecor)!!, it)
        }
        // Example: app locale "en" and saved id 5 picks the "en" group, then its label with id 5,
        // and shows "#name". If there is no group for the language or no label with that id,
        // nothing changes.
        tagViewModel.tags.observe(viewLifecycleOwner) { tags ->
            val labelId = SharedPreferencesUtils.getInstance().getInt("ANCHOR_LABEL_ID")
            tags.find { it.language == LanguageUtils.appLocale.language }?.let {
                val tag = it.labels.find { it.id == labelId } ?: return@let
                setTag(tag)
            }
        }
        val cover = SharedPreferencesUtils.getInstance().getString("ANCHOR_COVER")
        // A saved cover takes precedence; without one, the user's profile picture stands in.
        val avatar = if (cover.isNotEmpty()) cover else self().profilePicture
        requireView().findViewById<ImageView>(R.id.avatar).loadThumbnails(avatar, 73.dpToPx(), transformation = Injections.transformCropCircle)
        val title = SharedPreferencesUtils.getInstance().getString("ANCHOR_TITLE")
        if(title.isNotEmpty()) {
            requireView().findViewById<EditText>(R.id.liveTitle).setText(title)
            // Moves the cursor to the end of the restored title.
            requireView().findViewById<EditText>(R.id.liveTitle).setSelection(title.length)
        }

        tagViewModel.reqStartLiveTagInfo()

        // The tag tip is shown on every view creation and is dismissed by opening the tag picker
        // or pressing start.
        requireView().findViewById<LivePrepareTagTipPopView>(R.id.tagTip).show()
    }

    private fun initialViews() {

        requireView().findViewById<View>(R.id.close).setOnClickCallback {
            analytics("broadcast_video_cancel")
            activity?.onBackPressed()
        }

        requireView().findViewById<View>(R.id.start).setOnClickCallback {
            analytics("broadcast_video_start")
            create()
        }

        requireView().findViewById<View>(R.id.avatar).setOnClickCallback {
            analytics("broadcast_video_avatar")
            requestLiveCover()
        }

        requireView().findViewById<View>(R.id.tv_add_tags).setOnClickCallback{
            showTagPopupWindow()
        }

        requireView().findViewById<View>(R.id.tv_tag).setOnClickCallback{
            showTagPopupWindow()
        }

        requireView().findViewById<View>(R.id.iv_filter).setOnClickCallback(callback = LivePrepareFragmentInitialViewsClosure6)
        // Focus changes are forwarded to Tracker first; the analytics event fires only on gaining
        // focus.
        requireView().findViewById<EditText>(R.id.liveTitle).setOnFocusChangeListener { view, hasFocus ->
            Tracker.onFocusChange(view, hasFocus)
            if (hasFocus){
                analytics("ChangeTitleCli")
            }
        }
    }

    internal fun requestCreateRoom(privilegeUsingFlag: Int) {
        // Context is captured before the permission request, so a detached fragment exits early.
        val context = context ?: return
        requirePermission(
            this,
            permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            prompt = "开启直播需要相机/麦克风权限"
        ) {
            var title = requireView().findViewById<EditText>(R.id.liveTitle).text.toString()
            // The title is saved before the empty check, so an empty title is stored as empty and
            // the nickname replaces it only for this request.
            SharedPreferencesUtils.getInstance().putString("ANCHOR_TITLE", title)
            if(title.isEmpty()){
                title = self().nickName
            }
            // privilegeUsingFlag reaches only the first callback; both callbacks hold a reference
            // to this fragment.
            roomViewModel.requestCreateRoom(
                context,
                this,
                roomNo,
                title,
                roomImageUrl,
                roomLabelId,
                roomLocked,
                LivePrepareFragmentRequestCreateRoomClosure1x1(privilegeUsingFlag, this@LivePrepareFragment),
                LivePrepareFragmentRequestCreateRoomClosure1x2(this@LivePrepareFragment)
            )
        }
    }

    internal fun showBanedDialog() {
        val context = context ?: return
        AlertDialog.Builder(context)
            .setTitle(getStr(R.string.tip))
            .setMessage(getStr(R.string.due_to_violations_you_have))
            .setPositiveButton("知道了") { dialog, which ->
                Tracker.onClick(dialog, which)
                // Acknowledging finishes the whole host activity; cancel only closes the dialog.
                activity?.finish()
            }
            .setNegativeButton(getStr(R.string.cancel)) { dialog, which ->
                Tracker.onClick(dialog, which)
            }
            .show()
    }

    internal fun showRechargeDialog() {
        analytics("RechargePopup")
        // Opens the wallet screen, passing 0 and the "FROM_LIVE_CREATE" tag.
        WalletFunctionActivity.start(requireContext() , 0 , "FROM_LIVE_CREATE")
    }

    /**
     * Listeners are cleared before super.onDestroyView, while requireView still returns the view.
     */
    override fun onDestroyView() {
        logger.i("$this onDestroyView")
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener(null)
        requireView().findViewById<EditText>(R.id.liveTitle).setOnFocusChangeListener(null)
        requireView().findViewById<TextView>(R.id.tv_add_tags).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.tv_tag).setOnClickListener(null)
        requireView().findViewById<ImageView>(R.id.iv_filter).setOnClickListener(null)
        requireView().findViewById<ImageView>(R.id.start).setOnClickListener(null)

        super.onDestroyView()
    }

    private fun showTagPopupWindow() {
        analytics("SelectTagBtnCli")
        analytics("broadcast_video_lables")
        // The keyboard is closed only while attached to an activity, so it does not cover the
        // dialog.
        activity?.let { closeKeyBoard() }
        requireView().findViewById<LivePrepareTagTipPopView>(R.id.tagTip).dismiss()
        // The dialog opens with the saved label id preselected; the fragment manager is null if
        // the fragment is detached.
        val fragment = LivePrepareTagDialogFragment.newInstance(SharedPreferencesUtils.getInstance().getInt("ANCHOR_LABEL_ID"))
        fragment.show(activity?.supportFragmentManager)
    }

    /**
     * INVISIBLE rather than GONE keeps each hidden label view's space, so the layout does not
     * shift between states.
     */
    private fun setTag(tag: LabelInfoBean?) {
        val labelName = tag?.labelName
        roomLabelId = tag ?.id ?: -1
        if (labelName.isNullOrEmpty()) {
            view?.findViewById<TextView>(R.id.tv_add_tags)?.visibility = View.VISIBLE
            view?.findViewById<TextView>(R.id.tv_tag)?.visibility = View.INVISIBLE
        } else {
            view?.findViewById<TextView>(R.id.tv_tag)?.text = "#$labelName"
            view?.findViewById<TextView>(R.id.tv_add_tags)?.visibility = View.INVISIBLE
            view?.findViewById<TextView>(R.id.tv_tag)?.visibility = View.VISIBLE
        }

    }

    private fun create() {
        // The tip is dismissed even when the context check below returns early.
        requireView().findViewById<LivePrepareTagTipPopView>(R.id.tagTip).dismiss()
        val context = context ?: return
        LiveUtils.requestRoomCreateCondition(this, context, LivePrepareFragmentCreateClosure(context, this))
    }

    private fun requestLiveCover() {
        analytics("ChangeCoverCli")
        val activity = activity ?: return
        // The album callback receives both the activity and this fragment.
        AlbumUtils.show(activity, LivePrepareFragmentRequestLiveCoverClosure(activity, this))
    }

    internal fun tryShowPrivilegeToast() {
        // The key contains the user id and is stored in the "live" preferences file, so the toast
        // shows once per user on this device.
        val key = "privilegeToasted${self().id}"
        val liveSpName = "live"
        if (!spReadBoolean(key, false, liveSpName)) {
            spWrite(key, true, liveSpName)
            R.string.nobles_can_broadcast_directly_and_freely.showToast()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registration lasts only while resumed; a label chosen while this fragment is paused is
        // not received.
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so setTag can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventPrepareTagData) {
        setTag(event.been)
    }
}
