package com.pro.xtreameiptv.model

/** A playlist that the licence server assigns to this device. */
data class CloudPlaylist(
    val id: Int,
    val name: String,
    val type: String,
    val serverUrl: String,
    val username: String,
    val password: String,
    val m3uUrl: String?,
    val isActive: Int
)
