/*
 * Holds account fields Gson reads from JSON; each is nullable with a null default, so missing keys
 * stay null.
 */
package com.pro.xtreameiptv.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("username") val username: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("exp_date") val exp_date: String? = null,
    @SerializedName("max_connections") val max_connections: String? = null,
    @SerializedName("auth") val auth: Int? = null
)
