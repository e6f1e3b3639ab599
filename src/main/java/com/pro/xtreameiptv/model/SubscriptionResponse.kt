package com.pro.xtreameiptv.model

/**
 * The licence server's answer, under its JSON names, or the cached state when the server can't be
 * reached. Readers use the camel-case views below.
 */
data class SubscriptionResponse(
    val ok: Boolean = false,
    val mac: String = "",
    val device_key: String? = null,
    val device_type: String = "android_tv",
    val app_edition: String = "pro",
    val status: String = "trial",
    val is_valid: Boolean = false,
    val is_blocked: Boolean = false,
    val days_left: Int = 0,
    val expiry_date: String = "",
    val trial_start: String = "",
    val activation_type: String = "trial",
    val playlists: List<CloudPlaylist> = emptyList(),
    val error: String? = null
) {
    val isValid: Boolean get() = is_valid
    val deviceKey: String? get() = device_key
    val expiryDate: String get() = expiry_date
}
