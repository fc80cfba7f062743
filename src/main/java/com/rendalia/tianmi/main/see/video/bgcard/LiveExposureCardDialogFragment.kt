/*
 * Runs the dialog for buying a room's top card (exposure card), where the user picks a package
 * from a five-column grid and sees its price and their coin balance. Both view models are
 * activity-scoped, and onViewCreated requests the card config and the balance. initialViews then
 * wires the LiveData observers: they fill the grid, apply a default selection once and show the
 * balance. They also start a per-second countdown of the room's remaining card time, and close the
 * dialog when this room's live ends. The selected card id and prices live in fields that buying
 * reads, and timeTask holds the single running countdown.
 */
package com.rendalia.tianmi.main.see.video.bgcard

import android.graphics.Paint
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.basic.api.observeOnMain
import com.rendalia.tianmi.basic.api.subscribeOnIO
import com.rendalia.tianmi.bean.consumption.pay.ChargeDataBean
import com.rendalia.tianmi.bean.studio.baog.RoomTopCardConfigBeen
import com.rendalia.tianmi.bean.studio.baog.RoomTopCardConfigResultBeen
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.see.video.rooms.LiveRoomViewModel
import com.rendalia.tianmi.main.see.video.rooms.RoomState
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.widgets.Spanny
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_exposurecard_buy.*
import java.util.concurrent.TimeUnit

class LiveExposureCardDialogFragment : PureBaseDialogFragment() {
    companion object {
        /**
         * Putting the room number into arguments is the only way shown to supply roomNo, which
         * reads it with !!. A fragment built with no arguments throws on first access to roomNo.
         */
        fun newInstance(roomNo : Int) : LiveExposureCardDialogFragment {
            val fragment = LiveExposureCardDialogFragment()
            val bundle = Bundle().apply {
                putInt("room_no" , roomNo)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Activity-scoped, so per-room data such as remaining card time and live state is shared with
     * the live room screen.
     */
    private val roomViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveRoomViewModel::class.java)
    }

    /**
     * Activity-scoped, so its config LiveData may already hold a value when this view is created.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(LiveExposureCardViewModel::class.java)
    }

    private val adapter by lazy {
        LiveExposureCardApt()
    }

    /**
     * 0 means no card is chosen yet, and the buy button does nothing while it stays 0.
     */
    private var topCardId : Int? = 0

    var topCardDiscountPrice : Int  = 0 // 上淘卡打折价
    private var topCardPackagePrice : Int? = -1 // 上淘卡价格

    var currentBalance: Int = 0 // 当前金额

    /**
     * Set once the first non-empty config list has applied its default, so later emissions never
     * overwrite the user's grid choice.
     */
    private var isLoadCardData = false

    /**
     * True while more than three hours (10800 seconds) of card time remain, which blocks
     * continue-buy with a toast.
     */
    private var isMoreThanThree = false

    /**
     * Holds the current countdown subscription; restarts dispose it first, so only one ticks at a
     * time.
     */
    private var timeTask: Disposable? = null
    internal val roomNo by lazy {
        arguments?.getInt("room_no")!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_exposurecard_buy , container , false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results come back through LiveData, so values arriving before initialViews attaches its
        // observers are still delivered to them.
        viewModel.getRoomTopCardInfo()
        AppUserViewModel.get().requestBalance()
        initialViews()
        txtExposureCardBuy.setOnClickCallback {
            if(topCardId != 0) {
                val context = context ?: return@setOnClickCallback
                viewModel.buyRoomTopCard(context,this,roomNo,topCardId ?:0 , LiveExposureCardDialogFragmentOnViewCreatedClosure1x1(this))
            }
        }

        // Switches from the success panel back to the purchase panel to add time, unless the
        // remaining time is already above the three-hour cap.
        txtExposureCardContinueBuy.setOnClickCallback {
            if(!isMoreThanThree){
                conExposureCardBuy.visibility = View.VISIBLE
                conExposureCardBuySuccess.visibility = View.GONE

                txtExposureCardBuy.text = getString(R.string.txt_roomtopcard_confirm_time)
            }else{
                showToast(getString(R.string.txt_roomtopcard_morethan_three_tip))
            }
        }

        imgExposureCardWen.setOnClickCallback {
            val context  = context ?: return@setOnClickCallback
            LiveExposureCardDescDialog.Builder(context)
                .setCallback(LiveExposureCardDialogFragmentOnViewCreatedClosure3x1())
                .show()
        }
    }

    private fun initialViews() {
        viewModel.roomTopCardConfigResultBeen.observe(viewLifecycleOwner,Observer<RoomTopCardConfigResultBeen>{
            // A null or empty list leaves the selection untouched, though the position remark
            // below still updates.
            it.configList?.let { list ->
                if(list.isNotEmpty() && !isLoadCardData) {
                    isLoadCardData = true
                    setDefaultSelcted(list)
                }
            }
            txtExposureCardPositionVal.text = it.topCardRemark
        })

        AppUserViewModel.get().userBalance.observe(viewLifecycleOwner,Observer<ChargeDataBean?>{
            // A null balance bean counts as 0 coins.
            currentBalance = it?.getBalanceIntValue() ?: 0
            txtExposureCardBalanceVal.text = CoinsUtils.format(it?.balance)
        })

        // The map is keyed by room number, and only this dialog's room entry starts or restarts
        // the countdown.
        roomViewModel.roomTopCardTime.observe(viewLifecycleOwner,Observer<Map<Int,Int>>{
            if(it != null) {
                val time = it[roomNo]
                if(time != null) {
                    log("曝光卡==LiveExposureCardDialogFragment $roomNo $time 开始倒计时")
                    startCountdown(time)
                }
            }
        })

        roomViewModel.roomStates.observe(viewLifecycleOwner, Observer<Map<Int,RoomState>>{
            it?.get(roomNo)?.let {
                // Closes the dialog when this room's live ends. The state-loss variant avoids an
                // exception if the activity state was already saved.
                if(it == RoomState.LIVE_END){
                    dismissAllowingStateLoss()
                }
            }
        })

        rvExposureCardTime.layoutManager = GridLayoutManager(rvExposureCardTime.context, 5)
        rvExposureCardTime.adapter = adapter
        rvExposureCardTime.itemAnimator = null

        adapter.setListener({ action,item -> handleAdapterListener(action,item) })

        // Strikes through the original price shown beside the fee.
        txtExposureCardDiscountVal.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Every item whose recommend is 1 becomes selected, so when several are flagged the last one
     * wins. The struck-through original price shows only when the selected item is discounted.
     */
    private fun setDefaultSelcted(sourceList : List<RoomTopCardConfigBeen>){
        sourceList.forEachIndexed { index , roomTopCardConfigBeen ->
            roomTopCardConfigBeen.recommend?.let {
                if(it == 1){
                    adapter.set(sourceList,index)
                    topCardId = roomTopCardConfigBeen.id
                    topCardDiscountPrice = roomTopCardConfigBeen.discountPrice

                    txtExposureCardFeeVal.text = roomTopCardConfigBeen.discountPrice.toString()
                    txtExposureCardDiscountVal.text = roomTopCardConfigBeen.price.toString()
                    if(roomTopCardConfigBeen.discountPrice == roomTopCardConfigBeen.price ) {
                        txtExposureCardDiscountVal.visibility = View.GONE
                    } else {
                        txtExposureCardDiscountVal.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Only "adapter_item_clicked" is handled. Its item is a pair of the tapped config and its grid
     * position, and the safe cast skips anything that is not a Pair. This path also stores the
     * full price in topCardPackagePrice, which the default selection does not.
     */
    private fun handleAdapterListener(action : String,item : Any?){
        when(action){
            "adapter_item_clicked" -> {
                (item as? Pair<RoomTopCardConfigBeen,Int>)?.let {
                    adapter.setSelection(it.second)
                    topCardId = it.first.id
                    topCardDiscountPrice = it.first.discountPrice

                    topCardPackagePrice = it.first.price

                    txtExposureCardFeeVal.text = it.first.discountPrice.toString()
                    txtExposureCardDiscountVal.text = topCardPackagePrice.toString()

                    // Equal prices mean there is no discount, so the struck-through price is
                    // hidden.
                    if(it.first.discountPrice == it.first.price) {
                        txtExposureCardDiscountVal.visibility = View.GONE
                    } else {
                        txtExposureCardDiscountVal.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

   /**
    * time is remaining seconds. A positive value shows the formatted time and chooses the
    * continue-buy style: 10801 sets isMoreThanThree with the grey button, while 10800 or less
    * gives the orange add-time button. Zero or less clears the text and stops the timer.
    */
   private fun refreshCountdown(time : Int){
       if(time > 0){
           txtExposureCardTimeBegin.text = Spanny()
               .append(getString(R.string.txt_roomtopcard_countdown_tip), ForegroundColorSpan(getColor(R.color.white)))
               .append(TimeDateUtils.getFormatHMS(time), ForegroundColorSpan(getColor(R.color.colorFFA128)))
           if(time > 10800) {
               isMoreThanThree = true
               txtExposureCardContinueBuy.text = getString(R.string.txt_roomtopcard_morethan_three)
               txtExposureCardContinueBuy.background = getDrawable(R.drawable.shape_9d9d9d_22)
           } else {
               isMoreThanThree = false
               txtExposureCardContinueBuy.text = getString(R.string.txt_roomtopcard_add_time)
               txtExposureCardContinueBuy.background = getDrawable(R.drawable.shape_ffa128_22)
           }
       } else {
           txtExposureCardTimeBegin.text = ""
           timeTask?.dispose()
       }
   }

    /**
     * Draws the start value at once, then cancels any earlier timer so new LiveData values never
     * run two countdowns. The interval emits 0, 1, 2… one second apart. For time 3 the label shows
     * 3, then 3, 2, 1, 0, and refreshCountdown disposes the timer at 0.
     */
    private fun startCountdown(time: Int) {
        refreshCountdown(time)
        timeTask?.dispose()
        timeTask = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOnIO()
            .observeOnMain()
            .doOnNext {
                log("$this interval startCountdown onNext " + (time - it))
                refreshCountdown(time - it.toInt())
            }.subscribe()
    }

    /**
     * Disposes the timer before the view is destroyed, since every tick writes to this fragment's
     * views.
     */
    override fun onDestroyView() {
        timeTask?.dispose()
        super.onDestroyView()
    }
}
