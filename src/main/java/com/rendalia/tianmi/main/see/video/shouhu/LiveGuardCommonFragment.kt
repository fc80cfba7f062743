/*
 * Shows a purchase page for one of two room guard tiers and sends the buy, renew or upgrade
 * request for it. The activity-scoped LiveGuardViewModel pushes GuardInfoP updates. Each update
 * refreshes the expiry text and the privilege grid. Through setPrice and isGuardType it also sets
 * the price, guard id, level, buyType and button state held in fields. A tap on the button reads
 * those fields: renew and upgrade go through a confirmation dialog, while a plain purchase calls
 * buyGuard directly. A successful reply is announced in the room channel, and the cached balance
 * and the shared guard state are then updated locally.
 */
package com.rendalia.tianmi.main.see.video.shouhu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseFragment
import com.rendalia.tianmi.bean.studio.shouhu.GuardInfoP
import com.rendalia.tianmi.main.personal.account.AppUserViewModel
import com.rendalia.tianmi.main.personal.account.BalanceOperation
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.convert.TimeDateUtils
import com.rendalia.tianmi.tools.others.getColor
import com.rendalia.tianmi.tools.others.getDrawable
import com.rendalia.tianmi.tools.others.log
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast
import kotlinx.android.synthetic.main.fragment_guard_common.*

class LiveGuardCommonFragment : PureBaseFragment() {

    companion object {
        private const val ROOM_NUMBER = "room_no"
        const val GUARD_TYPE = "guard_type"

        /**
         * Puts the room number and tier into the arguments Bundle, which the lazy roomNo and type
         * read back later.
         */
        fun newInstance(roomNo: Int, guardType: Int): LiveGuardCommonFragment {
            val fragment = LiveGuardCommonFragment()
            val args = Bundle()
            args.putInt(ROOM_NUMBER, roomNo)
            args.putInt(GUARD_TYPE, guardType)
            fragment.arguments = args
            return fragment
        }
    }

    // Both read the Bundle set by newInstance; if the fragment has no arguments, the !! throws on
    // first access.
    private val roomNo by lazy { arguments?.getInt(ROOM_NUMBER)!! }
    private val type by lazy { arguments?.getInt(GUARD_TYPE)!! }
    // Obtained from the activity's provider, so this instance is shared with anything else in the
    // same activity that asks for it.
    private val guardViewModel by lazy { ViewModelProvider(requireActivity()).get(LiveGuardViewModel::class.java) }
    private val adapter by lazy { LiveGuardCommonAdapter() }

    // 0=购买 1=续费 2=升级
    private var buyType = 0
    //id
    private var guardId: Int? = 0
    // Whole-coin balance taken from the balance observer; buyGuard subtracts the price from it
    // locally after a successful purchase.
    private var currentBalance = 0
    // Only isGuardType sets this; while it is false, a button tap does nothing.
    private var isCanBuy = false
    //当前守护价格
    private var topGuardPrice = 0

    // Level of the chosen tier's config; it selects the channel announcement text and is passed to
    // updateGuard.
    private var guardLevels = 0

    // Expiry of the held guard, or 0 when none is held; it is added to afterWeekExpiredTime
    // (7×24×60×60×1000 = 604,800,000 ms), so both are in milliseconds.
    private var currentExpiredTime = 0L
    // 一周
    private val afterWeekExpiredTime by lazy { 7 * 24 * 60 * 60 * 1000L }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_guard_common, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
    }

    private fun initialViews() {
        // Runs on every GuardInfoP change; a status above 0 means a guard is held, so its expiry
        // is shown and remembered.
        guardViewModel.guardInfoP.observe(viewLifecycleOwner) {
            if (it.guardStatus > 0) {
                currentExpiredTime = it.expireTime
                txtGuardBuyExpireTime.text =
                    TimeDateUtils.getExpireTime(it.expireTime, it.guardStatus, false)
                txtGuardBuyExpireTime.visibility = View.VISIBLE

            } else {
                // Resetting to 0 keeps the renew dialog from building on a previous guard's
                // expiry.
                currentExpiredTime = 0
                txtGuardBuyExpireTime.visibility = View.GONE
            }
            log("guard==LiveGuardCommonFragment observe")
            if (!it.guardConfigInfos.isNullOrEmpty()) {

                // Tier 1 reads config index 1 and tier 2 reads index 0. An empty or null list, or
                // any other type value, leaves the earlier price and button state in place.
                if (type == 1) {
                    log("guard==LiveGuardCommonFragment 普通守护 $type")
                    adapter.set(it.guardConfigInfos[1].privilegeList)
                    setPrice(it)
                } else if (type == 2) {
                    log("guard==LiveGuardCommonFragment 神守护 $type")
                    adapter.set(it.guardConfigInfos[0].privilegeList)
                    setPrice(it)
                }
            }
        }

        AppUserViewModel.get().getUserBalance().observe(viewLifecycleOwner) {
            // A null balance is treated as 0.
            currentBalance = it?.getBalanceIntValue() ?: 0
            txtGuardBuyBalanceVal.text = CoinsUtils.format(it?.balance)
        }
        // Two-column grid for the tier's privilege list.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.adapter = adapter

        // A tap acts only after isGuardType has enabled buying and guardId is not 0. Renew (1) and
        // upgrade (2) ask for confirmation first; buy (0) calls buyGuard at once.
        txtGuardBuyBtn.setOnClickCallback {
            if (isCanBuy) {
                if (guardId != 0) {
                    when (buyType) {
                        1 -> {
                            showBuyTipDialog(1)
                        }
                        2 -> {
                            showBuyTipDialog(2)
                        }
                        else -> {
                            buyGuard()
                        }
                    }
                }

            }
        }

    }

    // Returns early when the fragment is detached. The callback handles three outcomes: errcode 0
    // is success, 4005 opens the wallet screen, and anything else shows the server message.
    private fun buyGuard() {
        val ctx = context ?: return
        guardViewModel.buyRoomGuard(ctx, this, roomNo, guardId ?: 0) {
            if (it.errcode == 0) {
                // Success order: the public channel text, then the encrypted message carrying the
                // reply data, then the local balance and guard state, then the toast.
                sendPublicScreenMessage()

                IMSender.sendChannelEncryptedMessage(roomNo, it.data)
                // Example: a balance of 500 and a price of 300 reset the cached balance to 200
                // without fetching it again.
                if (currentBalance > topGuardPrice){
                    AppUserViewModel.get().updateBalance(BalanceOperation.RESET, currentBalance - topGuardPrice)
                }
                // Hands the view model the level, buy type, one-week span and current expiry so it
                // can update the shared guard state.
                guardViewModel.updateGuard(guardLevels, buyType, afterWeekExpiredTime, currentExpiredTime)
                when (buyType) {
                    1 -> {
                        showToast(getString(R.string.txt_guard_renew_success))
                    }
                    2 -> {
                        showToast(getString(R.string.txt_guard_upgrade_success))
                    }
                    else -> {
                        showToast(getString(R.string.txt_guard_buy_success))
                    }
                }
            } else if (it.errcode == 4005) {
                WalletFunctionActivity.start(
                    requireContext(),
                    0,
                    "FROM_EXPOSURE_CARD"
                )
            } else {
                showToast(it.msg)
            }

        }
    }


    // Chooses the room announcement from buyType and guardLevels. Renew and buy each have one text
    // for level 1 and another for other levels; upgrade has a single text. All are sent in the
    // same yellow colour.
    private fun sendPublicScreenMessage() {
        when (buyType) {
            1 -> {
                if (guardLevels == 1) {
                    val content = getString(R.string.txt_guard_renew_keep_im)
                    IMSender.sendChannelMessage(roomNo, content, contentColor = "#FEE001")

                } else {
                    val content = getString(R.string.txt_guard_renew_skeep_im)
                    IMSender.sendChannelMessage(roomNo, content, contentColor = "#FEE001")
                }


            }
            2 -> {
                val content = getString(R.string.txt_guard_upgrade_skeep_im)
                IMSender.sendChannelMessage(roomNo, content, contentColor = "#FEE001")
            }
            else -> {
                if (guardLevels == 1) {
                    val content = getString(R.string.txt_guard_buy_genreal_im)
                    IMSender.sendChannelMessage(roomNo, content, contentColor = "#FEE001")
                } else {
                    val content = getString(R.string.txt_guard_buy_gods_im)
                    IMSender.sendChannelMessage(roomNo, content, contentColor = "#FEE001")
                }
            }

        }

    }


    // Confirmation for renew (1) or upgrade (any other value), showing topGuardPrice. For renew,
    // the message is the expiry one week past currentExpiredTime. The positive button calls
    // buyGuard, which uses the buyType already stored.
    private fun showBuyTipDialog(tipType: Int) {

        val ctx = context ?: return
        var title: String
        var content: String
        var btnTxt: String
        if (tipType == 1) {

            title = getString(R.string.txt_guard_renew_title)
            content = TimeDateUtils.getExpireTime(currentExpiredTime + afterWeekExpiredTime, 0, true)
            btnTxt = getString(R.string.renew1)
        } else {

            title = getString(R.string.txt_guard_upgrade_title)
            content = getString(R.string.txt_guard_upgrade_content)
            btnTxt = getString(R.string.upgrade)
        }
        LiveGuardBuyConfirmDialog.Builder(ctx)
            .setTitle(title)
            .setMessage(content)
            .setPrice(topGuardPrice)
            .setPositiveButton(btnTxt) { _, _ ->
                buyGuard()
            }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .show()
    }

    // Copies the level, id and one-time price of the tier's config into fields and the price
    // label. A missing entry gives 0 for level and price and a null id. isGuardType runs last so
    // the button matches the new status.
    private fun setPrice(guardInfoP: GuardInfoP) {
        val type = this.type

        if (type == 1) {
            this.guardLevels = guardInfoP.guardConfigInfos?.get(1)?.guardLevel ?: 0
            this.guardId = guardInfoP.guardConfigInfos?.get(1)?.id
            this.topGuardPrice = guardInfoP.guardConfigInfos?.get(1)?.onePrice ?: 0
            txtGuardBuyPrice.text = guardInfoP.guardConfigInfos?.get(1)?.onePrice.toString()

        } else if (type == 2) {
            this.guardLevels = guardInfoP.guardConfigInfos?.get(0)?.guardLevel ?: 0
            this.guardId = guardInfoP.guardConfigInfos?.get(0)?.id
            this.topGuardPrice = guardInfoP.guardConfigInfos?.get(0)?.onePrice ?: 0
            txtGuardBuyPrice.text = guardInfoP.guardConfigInfos?.get(0)?.onePrice.toString()
        }
        isGuardType(guardInfoP)


    }

    // Maps guard status and tier to buyType and the button. Status 0 allows a buy. Status 1 allows
    // an upgrade on tier 2 and a renew on tier 1. Status 2 allows a renew on tier 2 and disables
    // tier 1. Any other status leaves the fields and the button as they were.
    private fun isGuardType(guardInfoP: GuardInfoP) {
        when (guardInfoP.guardStatus) {
            1 -> {
                isCanBuy = true
                //类型
                if (type == 2) {
                    buyType = 2
                    //按钮展示
                    txtGuardBuyBtn.text = getString(R.string.upgrade)
                } else {
                    buyType = 1
                    //按钮展示
                    txtGuardBuyBtn.text = getString(R.string.renew1)
                }
                //按钮背景
                txtGuardBuyBtn.background = getDrawable(R.drawable.shape_ffa128_22)
            }
            2 -> {
                if (type == 2) {
                    isCanBuy = true
                    buyType = 1
                    //按钮展示
                    txtGuardBuyBtn.text = getString(R.string.renew1)
                    //按钮背景
                    txtGuardBuyBtn.background = getDrawable(R.drawable.shape_ffa128_22)
                } else {
                    isCanBuy = false
                    //按钮展示
                    txtGuardBuyBtn.text = getString(R.string.txt_guard_had_skeeper)
                    txtGuardBuyBtn.setTextColor(getColor("#484848"))
                    //按钮背景
                    txtGuardBuyBtn.background = getDrawable(R.drawable.shape_929292_22)
                }
            }
            0 -> {
                //按钮展示
                txtGuardBuyBtn.text = getString(R.string.buy1)
                //按钮背景
                txtGuardBuyBtn.background = getDrawable(R.drawable.shape_ffa128_22)
                isCanBuy = true
                buyType = 0
            }
        }
    }


    // Removes the click callback before the view is torn down, so the button no longer holds a
    // reference to this fragment's handler.
    override fun onDestroyView() {
        txtGuardBuyBtn.setOnClickListener(null)
        super.onDestroyView()
    }


}
