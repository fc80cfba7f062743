/*
 * Exception whose message joins the activity name, top activity, background flag and both info
 * strings; a null top activity or saved-instance info appears as "null".
 */
package com.rendalia.tianmi.basic

class ActivityRecycledRestoreException(activityName: String, topActivityName: String?, isBackground: Boolean,
                                       infoWhenSaveInstance: String?, infoWhenRecycledCreate: String) : RuntimeException(
        "restore activityName:$activityName, \n" +
                "topActivityName:$topActivityName, " +
                "background Running:$isBackground, \n" +
                ",infoWhenSaveInstance:$infoWhenSaveInstance \n" +
                ",infoWhenRecycledCreate:$infoWhenRecycledCreate")
