/*
 * Shows a centered dialog where the user picks an entry fee, a mode and whether to join, then asks
 * the activity-scoped TurnTableViewModel to open a turntable game in the room. Room number and
 * owner id come from the arguments that newInstance writes. When the view is created, the fetched
 * price list sets the default fee label and fills the adapter that the fee picker reuses. The fee,
 * mode and join fields are written by the pickers and the check toggle, and the start button reads
 * them. On errcode 0 the returned data is broadcast to the channel and the dialog closes, errcode
 * 4005 opens the wallet screen, and any other code shows its message.
 */
package com.rendalia.tianmi.main.see.turntable.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.bytedance.applog.tracker.Tracker
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.AppConfigs
import com.rendalia.tianmi.basic.PureBaseDialogFragment
import com.rendalia.tianmi.bean.studio.game.TurntablePriceBeen
import com.rendalia.tianmi.main.see.msg.core.IMSender
import com.rendalia.tianmi.main.see.turntable.adapter.TurntableStartFeeApt
import com.rendalia.tianmi.main.see.turntable.adapter.TurntableStartModelApt
import com.rendalia.tianmi.main.see.turntable.presenter.TurnTableViewModel
import com.rendalia.tianmi.main.wallet.WalletFunctionActivity
import com.rendalia.tianmi.tools.analytics
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.others.showToast

class StartTurnplateDialogFragment : PureBaseDialogFragment() {

    companion object {
        fun newInstance(roomNo: Int, roomOwnerId: Int): StartTurnplateDialogFragment =
            StartTurnplateDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("room_no", roomNo)
                    putInt("room_owner_id", roomOwnerId)
                }
            }
    }

    /**
     * A fragment with no arguments throws a null-pointer exception here on first access, while a
     * missing key only yields 0 from getInt.
     */
    private val roomNo by lazy { arguments?.getInt("room_no")!! }
    private val roomOwerId by lazy { arguments?.getInt("room_owner_id")!! }
    /**
     * Scoped to the hosting activity, so other fragments of that activity share this view model,
     * and it must not be touched before the fragment is attached.
     */
    private val turnTableViewModel by lazy { ViewModelProvider(requireActivity())[TurnTableViewModel::class.java] }

    private val feeAdapter by lazy { TurntableStartFeeApt() }
    private val modelAdapter by lazy { TurntableStartModelApt() }
    /**
     * Stays null until the price list sets a default or the user picks a fee, and the start button
     * does nothing while it is null.
     */
    var fee: String?=null

    override fun setWindow(win: Window) {
        super.setWindow(win)
        win.setGravity(Gravity.CENTER)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_turntable_open, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialViews()
    }

    /**
     * Starts at 1, which matches the resurgence label shown first; the mode picker overwrites it
     * with whatever value it reports.
     */
    var mode = 1
    private var isJoin = true

    private fun initialViews() {
        // Only this callback sets the default fee, so the start button stays inert until it has
        // run with a non-empty list.
        turnTableViewModel.getPriceList {
            initSpinnerFee(it)
            feeAdapter.set(it)
        }
        initSpinnerMode()

        requireView().findViewById<TextView>(R.id.txt_start).setOnClickCallback {
            analytics("turntablenew_launch")
            // Returns silently, with no toast, when no fee has been loaded or chosen yet.
            fee?:return@setOnClickCallback
            turnTableViewModel.newTurntableGameOpen(roomNo, fee.toString(), mode, isJoin) { desc ->
                when (desc.errcode) {
                    // On success the returned data goes to the room's channel as an encrypted
                    // message before the dialog closes.
                    0 -> {
                        // 通知 频道 有盘 开始
                        IMSender.sendChannelEncryptedMessage(
                            roomNo,
                            desc.data
                        )
                        dismissAllowingStateLoss()
                    }
                    4005 -> {
                        // The activity check keeps requireContext from throwing after the fragment
                        // has been detached while the request was pending.
                        if (activity != null) WalletFunctionActivity.start(
                            requireContext(),
                            0,
                            "FROM_TURNTABLE_OPEN"
                        )
                    }
                    else -> {
                        showToast(desc.msg)
                    }
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.imgTurntableOpenCancel).setOnClickCallback {
            dismissAllowingStateLoss()
        }


        requireView().findViewById<ImageView>(R.id.iv_check).setOnClickCallback {
            analytics("turntablenew_self_jion")
            // Flips the flag that the next start request sends, then swaps the icon to match the
            // new value.
            this.isJoin = !isJoin
            requireView().findViewById<ImageView>(R.id.iv_check).setImageResource(
                if (isJoin) R.mipmap.icon_turntable_open_live_true else R.mipmap.icon_turntable_open_live_false
            )
        }

        requireView().findViewById<ImageView>(R.id.imgTurntableOpenDesc).setOnClickCallback {
            analytics("minimize_explanation")
            val c = context
            c ?: return@setOnClickCallback
            // The message shows the winner share and its remainder, so a percent of 70 gives "70%"
            // and "30%".
            TurntableExplanationDialog.Builder(c)
                .setTitle(getString(R.string.txt_turntable_game_play_desc_title))
                .setMessage(
                    String.format(
                        getString(R.string.txt_turntable_game_play_desc),
                        "${AppConfigs.get().roundTableWinnerPercent}%",
                        "${100 - AppConfigs.get().roundTableWinnerPercent}%"
                    )
                )
                .setPositiveButton(getString(R.string.confirm)) { dialog, which -> Tracker.onClick(dialog, which) }
                .show()
        }
    }

    private fun initSpinnerFee(list: List<TurntablePriceBeen>) {
        // When no price has defaultFlag == 1, the first price is shown instead.
        val index = list.indexOfFirst { it.defaultFlag == 1 }.coerceAtLeast(0)
        // For an empty list indexOfFirst gives -1, which coerces to 0, and 0 >= 0 returns here, so
        // the label and fee stay unchanged.
        if (index >= list.size) return

        requireView().findViewById<TextView>(R.id.tv_default_fee).text =
            list[index].price.toString()
        fee=list[index].price.toString()
        // Without a context the label and fee are still set, but no picker is attached to the
        // label.
        val c = context
        c ?: return

        requireView().findViewById<TextView>(R.id.tv_default_fee).setOnClickCallback {
            TurntableStartFeeDialog.Builder(c).setAdapter(feeAdapter).setCallback(
                object : TurntableStartFeeDialog.FeeCallback {
                    // The picker reports an Int and it is stored as a string, because the start
                    // request sends the fee as text.
                    override fun onFeeClick(price: Int) {
                        requireView().findViewById<TextView>(R.id.tv_default_fee).text = "$price"
                        analytics("turntablenew_fee",price.toString())
                        fee = "$price"
                    }
                }
            ).show()
        }
    }

    private fun initSpinnerMode() {

        val c = context
        c ?: return
        val list = listOf(
            c.getString(R.string.txt_can_resurgence),
            c.getString(R.string.txt_no_resurgence)
        )
        modelAdapter.set(list)
        requireView().findViewById<TextView>(R.id.tv_default_model).text = list.first()
        requireView().findViewById<TextView>(R.id.tv_default_model).setOnClickCallback {
            TurntableStartModelDialog.Builder(c).setAdapter(modelAdapter).setCallback(
                object : TurntableStartModelDialog.ModelCallback {
                    override fun onModelClick(model: Int) {
                        // Only 1 shows the resurgence label, any other value shows the
                        // no-resurgence label, and mode keeps the raw value either way.
                        if (model == 1) {
                            requireView().findViewById<TextView>(R.id.tv_default_model).text =
                                getString(R.string.txt_can_resurgence)
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_default_model).text =
                                getString(R.string.txt_no_resurgence)
                        }
                        mode = model
                    }

                }
            ).show()
        }
    }


    /**
     * Listeners are cleared before super while the view still exists, because requireView throws
     * once it is gone.
     */
    override fun onDestroyView() {
        requireView().findViewById<TextView>(R.id.txt_start).setOnClickListener(null)
        requireView().findViewById<ImageView>(R.id.imgTurntableOpenCancel).setOnClickListener(null)
        requireView().findViewById<ImageView>(R.id.iv_check).setOnClickListener(null)
        requireView().findViewById<ImageView>(R.id.imgTurntableOpenDesc).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.tv_default_fee).setOnClickListener(null)
        requireView().findViewById<TextView>(R.id.tv_default_model).setOnClickListener(null)
        super.onDestroyView()
    }

    override fun hasShadow(): Boolean {
        return true
    }
}
