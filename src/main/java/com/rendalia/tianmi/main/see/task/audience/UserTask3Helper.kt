/*
 * Turns a nullable string into a JSONObject, yielding null for empty text or malformed JSON.
 */
package com.rendalia.tianmi.main.see.task.audience

import org.json.JSONException
import org.json.JSONObject

/**字符串转json
 *
 */
fun gsonToObject(gsonString:String?) = try {
    if (""!=gsonString){
        JSONObject(gsonString!!) }

    else{ null }
} catch (e: JSONException) { e.printStackTrace()
   null
}
