/*
 * Gives each kind of list row its own integer view type and stores that row's view holder provider
 * in Paging2's shared map. Each property calls register, which takes Paging2.itemTypeProvider as
 * the next free number, advances the counter, and files the provider under the old value. Eager
 * properties are numbered in the order they are written when ItemType is first initialized. Lazy
 * ones get a number only when they are first read.
 */
package com.rendalia.tianmi.main

import com.rendalia.tianmi.basic.adapters.paging2.PagedViewHolderProvider
import com.rendalia.tianmi.basic.adapters.paging2.Paging2
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder
// The rows of the earlier events (love house, Qixi, Mid-Autumn) whose lists are not in this version
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder as HDLoveHouseItemViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder as HDLoveHouseTopViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder as HDQiXiItemViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder as HDLoveRuleViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder as ZqBoxViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder as ZqBoyRuleViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder as ZqCPViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder as ZqGirlRankViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder as ZqMenuTabViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder as ZqTaskViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder as ZqTopViewHolder
import com.rendalia.tianmi.main.closefriend.CloseFriendViewHolder
import com.rendalia.tianmi.main.closefriend.rank.viewholders.BestFriendRankEmptyViewHolder
import com.rendalia.tianmi.main.closefriend.rank.viewholders.BestFriendRankViewHolder
import com.rendalia.tianmi.main.closefriend.rank.viewholders.BestFriendText1ViewHolder
import com.rendalia.tianmi.main.closefriend.rank.viewholders.BestFriendText2ViewHolder
import com.rendalia.tianmi.main.closefriend.rank.viewholders.BestFriendZPViewHolder
import com.rendalia.tianmi.main.game.mining.history.GameMiningHistoryViewHolder
import com.rendalia.tianmi.main.game.mining.history.SelfGameMiningHistoryViewHolder
import com.rendalia.tianmi.main.home.party.HomePartyViewHolder
// The rows of the group chat's top tip, the red envelope and the voice room's member lists, whose
// screens are not in this version
import com.rendalia.tianmi.main.letter.groupchat.privatetip.ChatSysTopViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder as RedEnvelopeViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder as OnlineMembersViewHolder
import com.rendalia.tianmi.basic.adapters.paging2.UnknownViewHolder as ApplyMembersViewHolder

/**
 * 公用的 item type
 */
object ItemType {

    /**
     * Eager properties such as this one are numbered in source order, so inserting or moving a
     * line renumbers every eager type after it.
     */
    val bestFriend = register(CloseFriendViewHolder.Provider())
    /**
     * RedEnvelopeViewHolder, OnlineMembersViewHolder and ApplyMembersViewHolder are all
     * UnknownViewHolder under other names. These types get separate numbers, but their rows come
     * from the same provider class.
     */
    val redEnvelope = register(RedEnvelopeViewHolder.Provider())

    // 语音房间
    val voiceRoomOnlineMembers = register(OnlineMembersViewHolder.Provider())
    val voiceRoomApplyMembers = register(ApplyMembersViewHolder.Provider())

    // 群聊天顶部
    val chatSysTop = register(ChatSysTopViewHolder.Provider())

    // 亲密度 1
    val bestFriendText1 = register(BestFriendText1ViewHolder.Provider())

    // 亲密度 2
    val bestFriendText2 = register(BestFriendText2ViewHolder.Provider())

    // 亲密度 周排行提醒
    val bestFriendZp = register(BestFriendZPViewHolder.Provider())

    // 亲密度 排行
    val bestFriendRank = register(BestFriendRankViewHolder.Provider())

    // 亲密度 排行空 item
    val bestFriendRankEmpty = register(BestFriendRankEmptyViewHolder.Provider())


    // 首页情人节top
    val hdLoveHouseTop = register(HDLoveHouseTopViewHolder.Provider())
    /**
     * The love house, Qixi and rule image types here work the same way: each has its own number,
     * but they share one view holder class.
     */
    val hdLoveHouse = register(HDLoveHouseItemViewHolder.Provider())
    val hdImage = register(HDLoveRuleViewHolder.Provider())

    // 七夕活动 item
    val hdQiXiItem = register(HDQiXiItemViewHolder.Provider())
    val gameMiningHistory = register(GameMiningHistoryViewHolder.Provider())
    val gameSelfMiningHistory = register(SelfGameMiningHistoryViewHolder.Provider())

    // 派对模块
    val party = register(HomePartyViewHolder.Provider())

    // ZQ
    val zqTop by lazy { register(ZqTopViewHolder.Provider()) }
    /**
     * These lazy types, together with zqTop before them and unknown after, take a number on first
     * read. Their values therefore come after all of ItemType's eager types and follow whatever
     * order callers read them in.
     */
    val zqBox by lazy { register(ZqBoxViewHolder.Provider()) }
    val zqTabMenu by lazy { register(ZqMenuTabViewHolder.Provider()) }
    val zqCp by lazy { register(ZqCPViewHolder.Provider()) }
    val zqTask by lazy { register(ZqTaskViewHolder.Provider()) }
    val zqBoyRule by lazy { register(ZqBoyRuleViewHolder.Provider()) }
    val zqRank by lazy { register(ZqGirlRankViewHolder.Provider()) }

    // 未知类型
    val unknown by lazy { register(UnknownViewHolder.Provider()) }

    // 分配下一个 item type 并登记对应的 provider
    private fun register(provider: PagedViewHolderProvider): Int {
        // Example: with the counter at 5, this returns 5, sets the counter to 6 and maps 5 to the
        // provider, so each call hands out a number one above the last.
        val itemType = Paging2.itemTypeProvider
        Paging2.itemTypeProvider = itemType + 1
        Paging2.itemTypeToViewHolderProvider.put(itemType, provider)
        return itemType
    }

}
