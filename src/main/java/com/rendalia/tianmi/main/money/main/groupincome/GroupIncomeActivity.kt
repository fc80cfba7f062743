/*
 * Shows the family income screen: on create it sets the layout, styles the status bar and wires
 * buttons that open the diamond exchange, gold withdrawal and streamer detail screens. It observes
 * the view model's income LiveData, keeps the latest value and writes the remaining, today's and
 * total coins into three text views through CoinsUtils.format. Only after that does it ask the
 * view model to fetch the data. Launch it through start, which builds a plain explicit intent.
 */
package com.rendalia.tianmi.main.money.main.groupincome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.rendalia.tianmi.R
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.bean.consumption.wallet.family.FamilyIncomeDetailBeen
import com.rendalia.tianmi.main.money.exchange.ExchangeDiamondActivity
import com.rendalia.tianmi.main.money.withdraw.xinban.WithDrawGoldNewActivity
import com.rendalia.tianmi.main.see.voice.bag.CoinsUtils
import com.rendalia.tianmi.tools.others.setOnClickCallback
import com.rendalia.tianmi.tools.statusbar.SystemOperatorGlobalUtils

class GroupIncomeActivity : PureBaseActivity() {

    companion object {

        fun start(context: Context) {

            context.startActivity(Intent(context, GroupIncomeActivity::class.java))
        }
    }

    /**
     * Created lazily on first access in initView; ViewModelProvider scoped to this activity
     * returns the same instance after a configuration change, so the fetched value is kept.
     */
    private val groupIncomeViewModel: GroupIncomeViewModel by lazy {

        ViewModelProvider(this).get(GroupIncomeViewModel::class.java)
    }
    /**
     * Latest value from the observer; stays null until the first response arrives.
     */
    private var familyIncomeDetailBeen: FamilyIncomeDetailBeen? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_group_income)

        initView()
    }

    private fun initView() {

        SystemOperatorGlobalUtils.setStatusBarColor(this, R.color.white)
        SystemOperatorGlobalUtils.setStatusBarDarkMode(true, this)

        findViewById<TextView>(R.id.txtCoinsDiamond).setOnClickCallback {

            if (familyIncomeDetailBeen != null) {
                familyIncomeDetailBeen!!.remainingGoldCoins
            }
            ExchangeDiamondActivity.start(this, 1)
        }
        findViewById<TextView>(R.id.txtCoinsWithDraw).setOnClickCallback {

            WithDrawGoldNewActivity.start(this,1)
        }
        findViewById<ConstraintLayout>(R.id.conCoinsLiveDetails).setOnClickCallback {

            StreamerDetailActivity.start(this)
        }

        // Each emitted value replaces the cached bean and refreshes all three amounts; the safe
        // calls pass null to the formatter if a null value is ever set.
        groupIncomeViewModel.familyIncomeDetail.observe(this) {

            familyIncomeDetailBeen = it
            findViewById<TextView>(R.id.tv_remain_coins).text =
                CoinsUtils.format(it?.remainingGoldCoins, false)
            findViewById<TextView>(R.id.tv_income_today).text =
                CoinsUtils.format(it?.todayEarnings, false)
            findViewById<TextView>(R.id.tv_income_total).text =
                CoinsUtils.format(it?.totalEarnings, false)
        }
        // Requested after the observer is attached; the response arrives on the main thread and
        // reaches the observer while the activity is at least started.
        groupIncomeViewModel.requseFamilyIncomeDetail()

        findViewById<ImageView>(R.id.ivBack).setOnClickCallback {

            finish()
        }
    }
}
