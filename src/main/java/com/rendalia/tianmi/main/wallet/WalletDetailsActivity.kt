/*
 * Lists one balance's records as plain text rows and switches between income and expenditure. The
 * kind extra picks the API: 2 uses goldRecord, anything else uses sweetPeaRecord. load() sets
 * type, checks the matching tab and replaces records when the answer arrives. The adapter reads
 * records and type directly, so rows show the sign of the tab chosen last.
 */
package com.rendalia.tianmi.main.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalia.tianmi.basic.PureBaseActivity
import com.rendalia.tianmi.basic.api.ApiRespListener
import com.rendalia.tianmi.basic.api.getApi2
import com.rendalia.tianmi.bean.wallet.WalletDetailRecordBean
import com.rendalia.tianmi.databinding.FragmentWalletDetailsBinding
import com.rendalia.tianmi.tools.TimeDateUtils
import com.rendalia.tianmi.tools.others.dpToPx

/**
 * 明细: the records of one balance, income or expenditure. kind 1: 甜豆 (charge/sweetPeaRecord),
 * 2: 金币 (charge/goldRecord); type 1 income, 2 expenditure.
 */
class WalletDetailsActivity : PureBaseActivity() {
    companion object {
        fun to(context: Context, kind: Int) =
            context.startActivity(Intent(context, WalletDetailsActivity::class.java).putExtra("kind", kind))
    }

    private val binding by lazy { FragmentWalletDetailsBinding.inflate(layoutInflater) }
    private val records = ArrayList<WalletDetailRecordBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.detailsListView.layoutManager = LinearLayoutManager(this)
        binding.detailsListView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                TextView(parent.context).apply { setPadding(dpToPx(16), dpToPx(10), dpToPx(16), dpToPx(10)) }) {}

            override fun getItemCount() = records.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val record = records[position]
                (holder.itemView as TextView).text = "${record.content}  ${if (type == 1) "+" else "-"}${record.amount}\n" +
                        TimeDateUtils.format(record.createTime, "yyyy-MM-dd HH:mm")
            }
        }
        binding.income.setOnClickListener { load(1) }
        binding.expenditure.setOnClickListener { load(2) }
        // Income is the tab shown first.
        load(1)
    }

    /**
     * Declared at class level so the adapter can read it; load()'s parameter shadows it, hence
     * this.type.
     */
    private var type = 1
    private fun load(type: Int) {
        this.type = type
        binding.income.isChecked = type == 1
        binding.expenditure.isChecked = type == 2
        // Each load builds its own listener, and records are replaced only on success, so a failed
        // request keeps the previous list.
        val listener = object : ApiRespListener<List<WalletDetailRecordBean>>() {
            override fun onSuccess(t: List<WalletDetailRecordBean>) {
                records.clear()
                records.addAll(t)
                binding.detailsListView.adapter?.notifyDataSetChanged()
            }
        }
        when (intent.getIntExtra("kind", 1)) {
            // Always requests page 1 with 50 per page, so only the first 50 records are shown.
            2 -> getApi2().goldRecord(type, 1, 50, listener)
            else -> getApi2().sweetPeaRecord(type, 1, 50, listener)
        }
    }
}
