/*
 * Pairs an expired flag with a status text describing it.
 */
package com.pro.xtreameiptv.ui

data class ExpiryStatus(
    val isExpired: Boolean,
    val statusText: String
)
