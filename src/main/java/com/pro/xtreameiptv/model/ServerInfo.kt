package com.pro.xtreameiptv.model

import com.google.gson.annotations.SerializedName

/** The "server_info" section of the account reply. */
data class ServerInfo(
    @SerializedName("url") val url: String? = null,
    @SerializedName("port") val port: String? = null,
    @SerializedName("server_protocol") val serverProtocol: String? = null,
    @SerializedName("timezone") val timezone: String? = null
)
