/*
 * Holds one account's host, login, status and expiry as plain strings.
 */
package com.pro.xtreameiptv.model

data class XtreamAccount(
    val name: String,
    val host: String,
    val username: String,
    val password: String,
    val status: String,
    val expiryDate: String
)
