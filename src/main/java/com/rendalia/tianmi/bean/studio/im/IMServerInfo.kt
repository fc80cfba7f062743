/*
 * Wraps a raw JSON string unparsed, and create stores it directly as content.
 */
package com.rendalia.tianmi.bean.studio.im

class IMServerInfo(val content: String)
{

    companion object
    {
        fun create(json: String): IMServerInfo
        {
            return IMServerInfo(json)
        }
    }
}
