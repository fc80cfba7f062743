/*
 * Hosts a live room's animation layers. On view creation it puts five child fragments (barrage,
 * full-screen gift, floating gift, overlay, top) into their containers and asks the animation view
 * model for the lucky red bag list. The room values it passes come from the arguments Bundle that
 * newInstance builds. Observers on the activity-scoped LiveViewModel shift animationDecor by the
 * panel offset and show it only on this fragment's page. pageFocus, set by the currentItem
 * observer, gates the fade at the edges of a swipe.
 */
package com.rendalia.tianmi.main.see.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.main.see.LiveViewModel
import com.rendalia.tianmi.main.see.anims.LiveAnimBarrageFragment
import com.rendalia.tianmi.main.see.anims.LiveAnimFloatGiftFragment
import com.rendalia.tianmi.main.see.anims.LiveAnimFullScreenGiftFragment
import com.rendalia.tianmi.main.see.anims.LiveAnimOverlayFragment
import com.rendalia.tianmi.main.see.anims.LiveAnimTopFragment
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.tools.logger.Logger

class LiveAnimFragment : PureBaseFragment() {

    /**
     * Scoped to the activity, so all fragments of that activity share one instance; the first
     * access needs the fragment attached.
     */
    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }
    private val animationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveAnimViewModel::class.java)
    }
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(LiveViewModel::class.java) }
    private val logger by lazy { Logger("${javaClass.simpleName}", false) }
    /**
     * True only while currentItem equals selfPosition; the swipe observer leaves animationDecor
     * alone otherwise.
     */
    private var pageFocus = false

    /**
     * Throws if the fragment has no arguments; a missing key reads as 0, since Bundle.getInt
     * defaults to 0.
     */
    private val selfRole by lazy {
        this.arguments?.getInt("self_role")!!
    }
    private val roomId by lazy {
        this.arguments?.getInt("room_id")!!
    }
    private val roomOwnerId by lazy {
        this.arguments?.getInt("room_owner_id")!!
    }
    private val roomNo by lazy {
        this.arguments?.getInt("room_no")!!
    }
    private val selfPosition by lazy {
        this.arguments?.getInt("position")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        logger.i("$this onCreate")
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        logger.i("$this onDestroyView")
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logger.i("$this onCreateView")
        return inflater.inflate(R.layout.fragment_live_anim, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.i("$this onViewCreated")
        // An offset of 120 moves the layer to translationX -120.
        viewModel.panelOffset.observe(viewLifecycleOwner, Observer {
            this.view!!.findViewById<ConstraintLayout>(R.id.animationDecor).translationX =
                -it.toFloat()
        })
        // A null current item or another page's index hides the layer.
        viewModel.currentItem.observe(viewLifecycleOwner, Observer {
            if (it != null && it == selfPosition) {
                this.view!!.findViewById<ConstraintLayout>(R.id.animationDecor).visibility =
                    View.VISIBLE
            } else {
                this.view!!.findViewById<ConstraintLayout>(R.id.animationDecor).visibility =
                    View.GONE
            }
            pageFocus = it != null && it == selfPosition
        })
        viewModel.pagePositionOffset.observe(viewLifecycleOwner) {
            if (pageFocus) {
                // Near the end of a swipe the layer fades in: offset 0.9 gives alpha (0.9-0.8)*5 =
                // 0.5, and 1.0 gives full alpha.
                if (it >= 0.8f) {
                    this.view!!.findViewById<ConstraintLayout>(R.id.animationDecor).visibility =
                        View.VISIBLE
                    this.view!!.findViewById<ConstraintLayout>(R.id.animationDecor).alpha =
                        Math.max(0f, (it - 0.8f) * 5)
                } else if (it <= 0.2f) {
                    // Mirrors the case above: offset 0.1 gives alpha (0.2-0.1)*5 = 0.5, and 0
                    // gives 1.
                    this.view!!.findViewById<ConstraintLayout>(R.id.animationDecor).visibility =
                        View.VISIBLE
                    this.view!!.findViewById<ConstraintLayout>(R.id.animationDecor).alpha =
                        Math.max(0f, (0.2f - it) * 5)
                } else {
                    // Offsets strictly between 0.2 and 0.8 hide the layer mid-swipe.
                    this.view!!.findViewById<ConstraintLayout>(R.id.animationDecor).visibility =
                        View.GONE
                }
            }
        }
        // replace swaps out whatever fragment each container already holds, and all five changes
        // commit as one transaction.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.barrageDecor,
                LiveAnimBarrageFragment.newInstance(
                    selfPosition,
                    roomNo,
                    roomOwnerId,
                    selfRole
                )
            )
            .replace(
                R.id.fullscreenDecor,
                LiveAnimFullScreenGiftFragment.newInstance(selfPosition, roomNo)
            )
            .replace(R.id.floatGiftDecor, LiveAnimFloatGiftFragment.newInstance(selfPosition, roomNo, 0))
            .replace(
                R.id.overlayDecor,
                LiveAnimOverlayFragment.newInstance(selfPosition, roomNo, roomId, roomOwnerId)
            )
            .replace(R.id.topDecor, LiveAnimTopFragment.newInstance(selfPosition, roomNo, roomId, roomOwnerId))
            .commit()
        animationViewModel.reqLuckyRedBagList(this, roomNo)
    }

    companion object {
        fun newInstance(
            position: Int,
            roomNo: Int,
            roomId: Int,
            roomOwnerId: Int,
            role: Int
        ): LiveAnimFragment {
            // The Bundle feeds the lazy properties above and is kept by the framework when the
            // fragment is recreated.
            return LiveAnimFragment().also {
                val bundle = Bundle()
                bundle.putInt("position", position)
                bundle.putInt("self_role", role)
                bundle.putInt("room_no", roomNo)
                bundle.putInt("room_id", roomId)
                bundle.putInt("room_owner_id", roomOwnerId)
                it.arguments = bundle
            }
        }
    }
}
