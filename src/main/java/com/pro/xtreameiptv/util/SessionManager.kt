/*
 * Keeps IPTV login credentials and device and subscription state in two separate private
 * SharedPreferences files, and exposes server URLs derived from one base address. Getters return
 * fixed defaults when nothing has been saved, so before the first saveSubscription a device reads
 * as status trial, 30 days left, valid and not blocked. getPlanLabel combines the stored status,
 * day count and activation type into one display string. clear wipes only the login file, so the
 * device key and subscription data survive it.
 */
package com.pro.xtreameiptv.util

import android.content.Context
import kotlin.random.Random

/**
 * Stores current session + device info in SharedPreferences.
 * PREF     : IPTV login session (host/user/pass)
 * PREF_DEVICE: unique device key + subscription status/days
 */
object SessionManager {

    // *** CHANGE THIS TO YOUR SERVER ***
    const val BASE_URL        = "https://iptv-service.example"
    /**
     * Each endpoint is a compile-time constant built from BASE_URL, so changing BASE_URL moves all
     * of them.
     */
    const val API_URL         = "$BASE_URL/api"
    const val PORTAL_URL      = "$BASE_URL/portal"
    const val UPDATE_CHECK_URL = "$BASE_URL/updates/"
    const val UPDATE_DOWNLOAD_URL = "$BASE_URL/download?platform=android_tv&edition=pro"
    const val SUPPORT_EMAIL   = "support@iptv-service.example"

    private const val PREF        = "iptv_session"
    private const val PREF_DEVICE = "iptv_device_info"

    // ── IPTV login session ────────────────────────────────────────────────────

    fun saveLogin(context: Context, host: String, user: String, pass: String) {
        // All three values are written in one editor and applied together, and apply writes to
        // disk asynchronously.
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit()
            .putString("host", host)
            .putString("user", user)
            .putString("pass", pass)
            .apply()
    }

    /**
     * Returns null until saveLogin has run, and again after clear.
     */
    fun getHost(context: Context): String? =
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getString("host", null)

    fun getUser(context: Context): String? =
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getString("user", null)

    fun getPass(context: Context): String? =
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getString("pass", null)

    fun clear(context: Context) {
        // Removes only the login file, so PREF_DEVICE keeps the device key and subscription
        // fields.
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit().clear().apply()
    }

    // ── Device & Subscription info ────────────────────────────────────────────

    /** Returns the saved device key, or generates and saves a new 6-digit one. */
    fun getDeviceKey(context: Context): String {
        val prefs = context.getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE)
        val saved = prefs.getString("device_key", null)
        // An existing non-empty key is reused, so the key stays the same across calls and
        // launches.
        if (!saved.isNullOrEmpty()) return saved

        val seed = Random.nextInt(1_000_000)
        // nextInt(1_000_000) gives 0 to 999999 and %06d pads to six digits, so a seed of 4271
        // becomes "004271".
        val key = String.format("%06d", seed)
        prefs.edit().putString("device_key", key).apply()
        return key
    }

    /**
     * Save subscription info from server response.
     * blocked: true if the device is flagged as blocked
     */
    fun saveSubscription(context: Context, status: String, daysLeft: Int, expiresAt: String?, activationType: String?, valid: Boolean, blocked: Boolean = false) {
        // A null expiry or activation type is stored as an empty string, so the getters below
        // never return null for them.
        context.getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE).edit()
            .putString("sub_status", status)
            .putInt("sub_days_left", daysLeft)
            .putString("sub_expiry_date", expiresAt ?: "")
            .putString("sub_activation_type", activationType ?: "")
            .putBoolean("sub_is_valid", valid)
            .putBoolean("sub_is_blocked", blocked)
            .apply()
    }

    /** Saves the given device key if it is not empty. */
    fun saveDeviceKey(context: Context, key: String) {
        // An empty key is ignored, which leaves any earlier key in place or lets getDeviceKey
        // generate one later.
        if (key.isNotEmpty()) {
            context.getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE).edit()
                .putString("device_key", key)
                .apply()
        }
    }

    fun getSubscriptionStatus(context: Context): String =
        context.getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE).getString("sub_status", "trial") ?: "trial"

    fun getDaysLeft(context: Context): Int =
        context.getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE).getInt("sub_days_left", 30)

    fun getExpiryDate(context: Context): String =
        context.getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE).getString("sub_expiry_date", "") ?: ""

    fun getActivationType(context: Context): String =
        context.getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE).getString("sub_activation_type", "trial") ?: "trial"

    fun getPlanLabel(context: Context): String {
        val status = getSubscriptionStatus(context)
        val daysLeft = getDaysLeft(context)
        val activationType = getActivationType(context)
        
        // Branch order matters: banned wins over everything, and the lifetime test runs before
        // trial and expired, so status "trial" with 2000 days left reads as lifetime; with status
        // "active", 365 days gives "1 Year (365 Days)" and 401 days gives "2 Years (401 Days)".
        return when {
            status == "banned" -> "Blocked"
            status == "active_lifetime" || activationType == "lifetime" || daysLeft > 1800 -> "👑 Lifetime VIP"
            status == "expired" || daysLeft <= 0 -> "Expired"
            status == "trial" -> "Trial ($daysLeft Days)"
            
            daysLeft > 400 -> "2 Years ($daysLeft Days)"
            daysLeft > 300 -> "1 Year ($daysLeft Days)"
            else -> "Active ($daysLeft Days)"
        }
    }

    fun isSubscriptionValid(context: Context): Boolean =
        context.getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE).getBoolean("sub_is_valid", true)

    /** True if this device is flagged as blocked. */
    fun isSubscriptionBlocked(context: Context): Boolean =
        context.getSharedPreferences(PREF_DEVICE, Context.MODE_PRIVATE).getBoolean("sub_is_blocked", false)
}
