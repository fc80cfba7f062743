/*
 * Runs one audience page of a live room inside a pager, keyed by the position, room and owner
 * passed to newInstance. It shows a blurred room cover at first. While the shared LiveViewModel's
 * currentItem equals this page's position, it listens for Zego events and asks LiveRoomViewModel
 * to join the room. When another item takes over, it restores the cover, leaves the room and
 * clears its per-visit flags. Once the pager reports an idle scroll while this page has focus, it
 * adds the room's child fragments after a short delay and starts a timer that fades in the loading
 * spinner. A first rendered video frame from the owner's stream is handed to the UI thread, and
 * fadeOutCover hides the cover.
 */
package com.rendalia.tianmi.main.see.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.basic.api.bindLifecycle
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.studio.info.LiveItemBean
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.sdk.zego.ZegoEventHandler
import com.rendalia.tianmi.main.see.basic.zego.ZegoLiveManager
import com.rendalia.tianmi.main.see.basic.zego.ZegoStreamIdProcessor
import com.rendalia.tianmi.main.see.newcomer.LiveGuideVM
import com.rendalia.tianmi.main.see.task.LiveTaskFragment
import com.rendalia.tianmi.main.see.turntable.dialog.LiveGameFragment
import com.rendalia.tianmi.main.see.video.LiveAdminFragment
import com.rendalia.tianmi.main.see.video.LiveAnimFragment
import com.rendalia.tianmi.main.see.video.LiveZegoSimpleFragment
import com.rendalia.tianmi.main.see.video.links.LiveZegoLinkMicFragment
import com.rendalia.tianmi.main.see.video.liveend.LiveEndAudienceFragment
import com.rendalia.tianmi.main.see.video.menus.LiveAudiencePanelFragment
import com.rendalia.tianmi.main.see.video.msg.LiveChatFragment
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomInfoFragment
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.voice.bag.LiveGiftViewModel
import com.rendalia.tianmi.main.see.voice.msg.LiveChatViewModel
import com.rendalia.tianmi.tools.ImageCached
import com.rendalia.tianmi.tools.Injections
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.logger.Logger
import com.rendalia.tianmi.tools.others.isMainThread
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.runOnUIThread
import com.rendalia.tianmi.tools.others.screenHeight
import com.rendalia.tianmi.tools.others.screenWidth
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class VideoLiveAudienceFragment : PureBaseFragment() {
    private val logger: Logger by lazy { Logger(javaClass.simpleName) }
    private val roomViewModel: LiveRoomViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java) }
    private val viewModel: LiveViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveViewModel::class.java) }
    private val chatViewModel: LiveChatViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveChatViewModel::class.java) }

    /**
     * Defaults to 0 when "refer" is absent; the other argument readers use arguments!!, so they
     * throw if the fragment was not built with arguments, as newInstance does.
     */
    private val enterRefer: Int by lazy { arguments!!.getInt("refer", 0) }
    private val roomNo: Int by lazy { arguments!!.getInt("room_no") }
    private val roomOwnerId: Int by lazy { arguments!!.getInt("room_owner_id") }
    private val roomId: Int by lazy { arguments!!.getInt("room_id") }
    /**
     * Resolved on first use, which is the log line in onViewCreated; a missing picture argument or
     * a null thumbnail result throws there.
     */
    private val roomCover: String by lazy { ImageCached.thumbnail(arguments?.getString("room_profile_picture")!!, Injections.screenWidthD8, Injections.screenHeightD8, 1)!! }
    /**
     * Fixed role value passed to every child fragment that takes a role.
     */
    private val selfRole = 2
    private val selfPosition: Int by lazy { arguments!!.getInt("position") }
    private val isInvited: Int by lazy { arguments!!.getInt(EXTRA_IS_INVITED) }
    /**
     * Handle for the spinner fade-in timer; disposed before a restart, when focus leaves and in
     * onDestroyView.
     */
    var displayLoadTask: Disposable? = null
    /**
     * Set once the child fragments are scheduled and never cleared here, so this instance adds
     * them at most once.
     */
    private var initialViews = false

    /**
     * True while currentItem equals selfPosition; it decides whether losing focus or destroying
     * the view must leave the room.
     */
    private var pageFocus = false

    /**
     * Ensures the spinner timer starts only once per focus period; cleared when focus moves away.
     */
    private var initial2Enter = false

    /**
     * These two flags and vipFlagTask are reset together when focus leaves and in onDestroyView.
     */
    private var initialVipFlagIntercept = false
    private var initialVipFlagTask = false
    private var vipFlagTask: Disposable? = null

    /**
     * Latest room details for roomNo, kept only while focused and set back to null when focus
     * leaves.
     */
    private var liveRoomInfo: LiveItemBean? = null

    /**
     * Registered only while this page has focus, so events for off-screen pages are not delivered
     * to it.
     */
    private val zegoHandler = object : ZegoEventHandler() {
        override fun onPlayerRenderVideoFirstFrame(streamID: String?) {
            logger.i("onPlayerRenderVideoFirstFrame $streamID ${isMainThread()}")
            // Frames from any stream other than the one built from this roomNo and owner id are
            // ignored.
            if (streamID == ZegoStreamIdProcessor.provide(roomNo, roomOwnerId.toString())) {
                // The callback may arrive off the main thread, as the logged isMainThread check
                // shows, so the work is posted to the UI thread.
                runOnUIThread(VideoLiveAudienceFragmentZegoHandlerOnPlayerRenderVideoFirstFrameClosure1x1(this@VideoLiveAudienceFragment))
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_live_audience, container, false)
    }


    /**
     * If the view goes away while still focused, the room is left here, because the currentItem
     * observer will not run again for this view.
     */
    override fun onDestroyView() {
        logger.i("$this onDestroyView")
        ZegoLiveManager.get().unregisterListener(zegoHandler)
        if (pageFocus) {
            roomViewModel.reqLevelRoom(roomId, roomNo)
        }
        displayLoadTask?.dispose()
        // Running animations are cancelled so they do not keep driving views that are being torn
        // down.
        requireView().findViewById<ProgressBar>(R.id.initialLoading).animate().cancel()
        requireView().findViewById<ImageView>(R.id.cover).animate().cancel()
        initialVipFlagTask = false
        initialVipFlagIntercept = false
        vipFlagTask?.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics("LiveVisitCli")
        logger.i("$this onViewCreated $screenWidth $screenHeight $roomCover")
        loadCover()
        // Entries for other rooms or null entries leave the stored info unchanged, and nothing is
        // stored while unfocused.
        roomViewModel.roomDetails.observe(viewLifecycleOwner) {
            if (pageFocus && it != null) {
                val roomBean = it[roomNo]
                if (roomBean != null) {
                    liveRoomInfo = roomBean
                }
            }
        }
        viewModel.currentItem.observe(viewLifecycleOwner) {

            // Becoming the current item joins the room; the last argument is 0 only for the first
            // page, so position 3 sends 1.
            if (it != null && it == selfPosition) {
                ZegoLiveManager.get().registerListener(zegoHandler)

                roomViewModel.requestJoinRoom(
                    roomId, roomNo, enterRefer, isInvited,
                    if (selfPosition == 0) 0 else 1
                )

            } else {
                // pageFocus still holds the previous value here, so only the page that just lost
                // focus resets itself; pages that were never focused do nothing.
                if (pageFocus) {
                    ZegoLiveManager.get().unregisterListener(zegoHandler)
                    displayLoadTask?.dispose()
                    // The cover is made opaque and visible again, and the spinner stays visible
                    // but transparent, so the next visit starts from the cover.
                    requireView().findViewById<ImageView>(R.id.cover).alpha = 1f
                    requireView().findViewById<ImageView>(R.id.cover).visibility = View.VISIBLE
                    requireView().findViewById<ProgressBar>(R.id.initialLoading).alpha = 0f
                    requireView().findViewById<ProgressBar>(R.id.initialLoading).visibility = View.VISIBLE

                    roomViewModel.reqLevelRoom(roomId, roomNo)
                    liveRoomInfo = null

                    initial2Enter = false
                    initialVipFlagTask = false
                    initialVipFlagIntercept = false
                    vipFlagTask?.dispose()
                }

            }

            // Updated after both branches so the checks above compare against the state before
            // this change.
            pageFocus = it != null && it == selfPosition

        }
        viewModel.pageScrollState.observe(viewLifecycleOwner) {

            // Setup waits for an idle scroll while focused, so fragment work does not happen
            // mid-swipe.
            if (it != null && it == ViewPager2.SCROLL_STATE_IDLE && pageFocus) {
                log("pageScrollState SCROLL_STATE_IDLE pageFocus $initial2Enter $initialViews")

                // Safe to call on every idle event because the method returns early after the
                // first call.
                delayInternalInitialViews()
                if (!initial2Enter) {
                    initial2Enter = true
                    startDisplayLoadingTask()
                }
            }
        }
        // Asks the activity-scoped guide and gift view models for their data each time this view
        // is created.
        preload()
    }

    private fun delayInternalInitialViews() {
        if (initialViews) return
        initialViews = true
        // A 50 ms timer on the IO scheduler, observed on main; bindLifecycle ties the subscription
        // to this fragment.
        Observable.timer(50, TimeUnit.MILLISECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .doOnNext {
                initialViews()
            }.subscribe().bindLifecycle(this)
    }

    private fun initialViews() {
        logger.i("initialViews live audience fragments")
        // One transaction replaces all ten decor and render containers; each child receives the
        // page position and room number, and most also receive the id, owner and role.
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.renderContainer,
                LiveZegoSimpleFragment.newInstance(
                    selfPosition,
                    roomNo,
                    roomId,
                    roomOwnerId,
                    selfRole
                )
            )
            .replace(
                R.id.renderLinkMicContainer,
                LiveZegoLinkMicFragment.newInstance(
                    selfPosition,
                    roomNo,
                    roomId,
                    roomOwnerId,
                    selfRole
                )
            )
            .replace(
                R.id.panelDecorContainer, LiveAudiencePanelFragment.newInstance(
                    selfPosition,
                    roomNo,
                    roomId,
                    roomOwnerId
                )
            )
            .replace(
                R.id.roomInfoDecorContainer,
                LiveRoomInfoFragment.newInstance(
                    selfPosition,
                    roomNo,
                    roomId,
                    roomOwnerId,
                    selfRole
                )
            )
            .replace(
                R.id.chatDecorContainer,
                LiveChatFragment.newInstance(
                    selfPosition,
                    roomNo,
                    roomId,
                    roomOwnerId,
                    selfRole
                )
            )
            .replace(
                R.id.adminDecorContainer,
                LiveAdminFragment.newInstance(
                    selfPosition,
                    roomNo,
                    selfRole
                )
            )
            .replace(
                R.id.animationDecorContainer,
                LiveAnimFragment.newInstance(
                    selfPosition,
                    roomNo,
                    roomId,
                    roomOwnerId,
                    selfRole
                )
            )
            .replace(
                R.id.liveEndDecorContainer,
                LiveEndAudienceFragment.newInstance(
                    selfPosition,
                    roomNo
                )
            )
            .replace(
                R.id.taskDecorContainer,
                LiveTaskFragment.newInstance(
                    selfPosition,
                    roomNo,
                    roomId,
                    roomOwnerId,
                    selfRole
                )
            )
            .replace(
                R.id.gameDecorContainer,
                LiveGameFragment.newInstance(
                    selfPosition,
                    roomNo,
                    roomId,
                    roomOwnerId,
                    selfRole
                )
            )
            .commit()


    }




    /**
     * Both view models come from the activity, so the requests are shared with other pages and
     * fragments that use the same providers.
     */
    private fun preload() {
        val preloadViewModel = ViewModelProvider(requireActivity()).get(LiveGuideVM::class.java)
        preloadViewModel.reqGuideGiftInfo()
        val preloadGiftViewModel = ViewModelProvider(requireActivity()).get(LiveGiftViewModel::class.java)
        preloadGiftViewModel.reqGiftList()
    }

    private fun startDisplayLoadingTask() {

        // Any earlier timer is dropped, so only one fade-in can be pending.
        displayLoadTask?.dispose()
        // After 2501 ms the spinner is reset to transparent and fades in over 200 ms.
        displayLoadTask =
            Observable.timer(2500 + 1, TimeUnit.MILLISECONDS)
                .subscribeOnIO()
                .observeOnMain()
                .doOnNext {
                    requireView().findViewById<ProgressBar>(R.id.initialLoading).alpha = 0f
                    requireView().findViewById<ProgressBar>(R.id.initialLoading).animate()
                        .alpha(1f).setDuration(200).start()
                }.subscribe()
    }

    private fun loadCover() {
        // A cover URL containing "_default" loads the bundled background without blur; any other
        // URL is blurred, shows the bundled background while loading and is sized to the screen.
        if (roomCover.contains("_default")) {
            Glide.with(this.requireView().findViewById<android.view.View>(R.id.cover))
                .load(R.mipmap.img_room_bg).into(requireView().findViewById<android.widget.ImageView>(R.id.cover))
        } else {
            Glide.with(this.requireView().findViewById<android.view.View>(R.id.cover))
                .load(roomCover)
                .apply(RequestOptions.bitmapTransform(Injections.transformBlur6))
                .placeholder(R.mipmap.img_room_bg)
                .override(screenWidth, screenHeight)
                .into(requireView().findViewById<android.widget.ImageView>(R.id.cover))
        }
    }


    /**
     * Returns quietly when the view is already gone; otherwise the cover is forced opaque and
     * visible, then fades out over 300 ms, with the listener given the cover and this fragment.
     */
    internal fun fadeOutCover() {
        val cover: ImageView = view?.findViewById(R.id.cover) ?: return
        cover.alpha = 1f
        cover.setVisibility(View.VISIBLE)
        cover.animate().alpha(0f)
            .setStartDelay(0L)
            .setDuration(300L)
            .setListener(VideoLiveAudienceFragmentFadeOutCoverClosure(cover, this))
            .start()
    }


    companion object {
        private const val EXTRA_IS_INVITED = "is_invited"

        /**
         * The bundle keys written here must match the ones the lazy argument fields read.
         */
        fun newInstance(
            position: Int,
            roomNo: Int,
            roomId: Int,
            roomOwnerId: Int,
            roomProfilePicture: String,
            refer: Int,
            isInvited: Int
        ): VideoLiveAudienceFragment {

            val fragment = VideoLiveAudienceFragment()

            val args = Bundle()
            args.putInt("position", position)
            args.putInt("room_no", roomNo)
            args.putInt("room_id", roomId)
            args.putInt("room_owner_id", roomOwnerId)
            args.putString("room_profile_picture", roomProfilePicture)
            args.putInt("refer", refer)
            args.putInt(EXTRA_IS_INVITED, isInvited)
            fragment.arguments = args
            return fragment
        }

    }
}
