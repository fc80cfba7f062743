/*
 * Shows the user's invite income. On creation it asks InviteDetailsModel for the income detail and
 * observes its inviteIncomeBean LiveData, which fills three coin text views and caches the latest
 * bean. Click handlers open the withdraw or diamond exchange screens (both passed 2), close the
 * screen, or open the details screen. The details screen gets the cached counts and earnings,
 * which fall back to zero if no bean has arrived yet.
 */
package com.rendalia.tianmi.main.money.invite

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.personal.InviteIncomeBean
import com.rendalia.tianmi.main.money.exchange.ExchangeDiamondActivity
import com.rendalia.tianmi.main.money.withdraw.xinban.WithDrawGoldNewActivity
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.others.setOnClickCallback
import kotlinx.android.synthetic.main.activity_invite_income_main.*

class InviteIncomeMainActivity : PureBaseActivity() {
    // Lazy, so the ViewModel is first fetched in onCreate, once the activity can act as the
    // ViewModelStoreOwner.
    private val viewModel: InviteDetailsModel by lazy { ViewModelProvider(this).get(InviteDetailsModel::class.java) }
    // Null until the first observed value arrives. Until then the details click passes 0 and 0f
    // for every figure.
    private var inviteIncomeBean: InviteIncomeBean? = null


    companion object {
        fun start(cxt: Context) {
            cxt.startActivity(Intent(cxt, InviteIncomeMainActivity::class.java))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invite_income_main)
        // Requesting before observing loses nothing, because LiveData hands its latest value to an
        // observer once it becomes active.
        viewModel.reqInviteIncomeDetail()
        viewModel.inviteIncomeBean.observe(this) {
            inviteIncomeBean = it
            setData(it)
        }
        txtCoinsWithDraw.setOnClickCallback {
            WithDrawGoldNewActivity.start(this, 2)
        }
        txtCoinsDiamond.setOnClickCallback {
            ExchangeDiamondActivity.start(this, 2)
        }
        ivBack.setOnClickCallback {
            finish()
        }
        conInviteDetails.setOnClickCallback {
            InviteDetailsActivity.start(
                this,
                inviteIncomeBean?.todayInviteNum ?: 0,
                inviteIncomeBean?.todayEarnings ?: 0f,
                inviteIncomeBean?.totalInviteNum ?: 0,
                inviteIncomeBean?.totalEarnings ?: 0f
            )
        }

    }

    private fun setData(data: InviteIncomeBean) {
        tv_all_diamond.text = CoinsUtils.format(data.remainingGoldCoins)
        txtCoinIncomeOne.text = CoinsUtils.format(data.todayEarnings)
        txtCoinIncomeTwo.text = CoinsUtils.format(data.totalEarnings)
    }

}
