package com.rendalia.tianmi.main.personal.secret

/** 余额不足，需要充值；type 0 私密照片，1 社交账号 */
class EventBuyBalance(val type: Int)

/** 私密照片上传完成 */
class EventUploadSuccess

/** 没有私密照片可看 */
class NoPicDataEvent

/** 没有社交账号可看 */
class NoAccountDataEvent
