/*
 * Turns a raw numeric level into a pair of a tier code and a number within that tier, on two
 * separate scales: broadcaster level and finance level. Each function tests bands from the highest
 * down, so the first matching band wins. Upper bands subtract the number just below their start,
 * so the shown number restarts at 1 in every tier. Lower bands keep the raw value unchanged.
 * Callers compare the first element of the pair against the public tier constants.
 */
package com.rendalia.tianmi.bean.personal

object UserLevelTypeHelper {
   /**
    * Tier codes returned as Pair.first by getBroadcasterLevelInfo.
    */
   private const val MEMBER_LEVEL_NONE = 0
   private const val MEMBER_LEVEL_1 = 1

   const val MEMBER_LEVEL_11 = 2
   const val MEMBER_LEVEL_HUANG = 3
   const val MEMBER_LEVEL_XIAN = 4
   const val MEMBER_LEVEL_LING = 5
   const val MEMBER_LEVEL_SHENG = 6
   const val MEMBER_LEVEL_XUAN = 7
   const val MEMBER_LEVEL_HUAN = 8
   const val MEMBER_LEVEL_ZUN = 9
   // 传奇主播等级
   const val MEMBER_LEVEL_CHUANQI = 10

   const val LEVEL_NONE = 0
   private const val LEVEL_1 = 1
   const val LEVEL_11 = 2
   const val LEVEL_21 = 3
   const val LEVEL_WANG = 4
   const val LEVEL_DI = 5
   const val LEVEL_SHEN = 6
   const val LEVEL_SHENG = 7
   const val LEVEL_ZHIZUN = 8

   /**
    *
    *  计算主播等级字段
    * @param memberLevel 用户等级字段
    * @return Pair<等级类型，等级数值>
    */
   fun getBroadcasterLevelInfo(memberLevel: Int): Pair<Int, Int> {
      return when {
         // For example, 85 gives (MEMBER_LEVEL_CHUANQI, 5), and 1000 or more drops to the else
         // branch.
         memberLevel in 81..999 -> {
            Pair(MEMBER_LEVEL_CHUANQI, memberLevel - 80 )
         }
         memberLevel in 76..80 -> {
            Pair(MEMBER_LEVEL_ZUN, memberLevel - 75 )
         }
         memberLevel in 71..75 -> {
            Pair(MEMBER_LEVEL_HUAN, memberLevel - 70 )
         }
         memberLevel in 66..70 -> {
            Pair(MEMBER_LEVEL_XUAN, memberLevel - 65 )
         }
         memberLevel in 61..65 -> {
            Pair(MEMBER_LEVEL_SHENG, memberLevel - 60 )
         }
         memberLevel in 56..60 -> {
            Pair(MEMBER_LEVEL_LING, memberLevel - 55 )
         }
         memberLevel in 51..55 -> {
            Pair(MEMBER_LEVEL_XIAN, memberLevel - 50 )
         }
         memberLevel in 46..50 -> {
            Pair(MEMBER_LEVEL_HUANG, memberLevel - 45 )
         }
         // This wide band keeps the raw value, so 30 gives (MEMBER_LEVEL_11, 30) and not an
         // offset.
         memberLevel in 11..45 -> {
            Pair(MEMBER_LEVEL_11, memberLevel)
         }
         memberLevel in 1..10 -> {
            Pair(MEMBER_LEVEL_1, memberLevel )
         }

         else -> {
            // Zero, negative numbers and values above 999 give tier 0 with the raw value
            // unchanged.
            Pair(MEMBER_LEVEL_NONE, memberLevel)
         }
      }
   }
   /**
    * 计算用户等级字段
    * @param financeLevel 用户等级字段
    * @return Pair<等级类型，等级数值>
    */
   fun getFinanceLevelLevelInfo(financeLevel: Int): Pair<Int, Int> {
      // LEVEL_ZHIZUN  8
      // LEVEL_SHENG 7
      // LEVEL_SHEN 6
      // LEVEL_WANG 4
      // LEVEL_11 2
      // LEVEL_21 3
      // LEVEL_DI 5
      return when {
         // For example, 150 gives (LEVEL_ZHIZUN, 10).
         financeLevel in 141..999 -> {
            Pair(LEVEL_ZHIZUN, financeLevel - 140 )
         }
         financeLevel in 121..140 -> {
            Pair(LEVEL_SHENG, financeLevel - 120 )
         }
         financeLevel in 101..120 -> {
            Pair(LEVEL_SHEN, financeLevel - 100 )
         }
         financeLevel in 71..100 -> {
            Pair(LEVEL_DI, financeLevel - 70 )
         }

         financeLevel in 51..70 -> {
            Pair(LEVEL_WANG, financeLevel - 50 )
         }
         // From here down the raw value is kept, so 25 gives (LEVEL_21, 25).
         financeLevel in 21..50 -> {
            Pair(LEVEL_21, financeLevel )
         }
         financeLevel in 11..20 -> {
            Pair(LEVEL_11, financeLevel )
         }
         financeLevel in 1..10 -> {
            Pair(LEVEL_1, financeLevel )
         }
         else -> {
            // Zero, negative numbers and values above 999 return LEVEL_NONE with the input as it
            // is.
            Pair(LEVEL_NONE, financeLevel)
         }
      }
   }
}
