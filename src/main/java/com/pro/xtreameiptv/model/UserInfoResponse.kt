/*
 * Wraps the user_info and server_info JSON objects; each stays null if absent.
 */
package com.pro.xtreameiptv.model

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("user_info") val user_info: UserInfo? = null,
    @SerializedName("server_info") val server_info: ServerInfo? = null
)
