package com.pro.xtreameiptv.util

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.provider.Settings
import java.net.NetworkInterface
import java.security.MessageDigest

/**
 * The device identity that the licence server knows this device by.
 */
object MacAddressHelper {

    /**
     * The Wi-Fi or Ethernet hardware address. Android hides it from apps since version 6
     * (02:00:00:00:00:00), so then a stable address is derived from the device's Android id.
     */
    fun getMacAddress(context: Context): String {
        try {
            for (nif in NetworkInterface.getNetworkInterfaces()) {
                // Only wlan0 and eth0 are considered. Every other interface is skipped.
                if (nif.name != "wlan0" && nif.name != "eth0") continue
                val bytes = nif.hardwareAddress ?: continue
                val mac = format(bytes)
                // Accepted only with exactly 6 bytes and not the 02:00:00:00:00:00 placeholder.
                if (bytes.size == 6 && mac != "02:00:00:00:00:00") return mac
            }
        } catch (_: Exception) {
        }
        // Reached when no interface qualifies or the enumeration throws.
        val seed = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: SessionManager.getDeviceKey(context)
        // The same seed always hashes to the same digest, so the derived address stays stable
        // across runs.
        val digest = MessageDigest.getInstance("SHA-256").digest(seed.toByteArray())
        // Locally administered, unicast.
        digest[0] = ((digest[0].toInt() and 0xFC) or 0x02).toByte()
        // The first six digest bytes. Byte 0 has its low two bits forced to 10, so a first byte of
        // 0xFF becomes 0xFE.
        return format(digest.copyOf(6))
    }

    /** "android_tv" on a TV (leanback) device, else "android_mobile". */
    fun getPlatformType(context: Context): String {
        val uiMode = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        // Either check alone marks a TV. A missing UiModeManager falls through to the leanback
        // feature check.
        val isTv = uiMode?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        return if (isTv) "android_tv" else "android_mobile"
    }

    private fun format(bytes: ByteArray): String =
        bytes.joinToString(":") { String.format("%02X", it) }
}
