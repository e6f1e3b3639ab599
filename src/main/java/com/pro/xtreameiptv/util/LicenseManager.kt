/*
 * Checks this device's subscription against a license endpoint and turns cloud playlists into
 * Xtream accounts. checkLicense reads the MAC, stored device key and platform, then sends a GET on
 * the IO dispatcher. It fills any fields missing from the reply using "ok" and "status", stores
 * the key and subscription through SessionManager, and calls the callback on Main. If any
 * exception is thrown, it builds the reply from the cached SessionManager values instead.
 * toXtreamAccounts passes each playlist through parseM3uUrlToXtream and falls back to the
 * playlist's own fields when no credentials come out.
 */
package com.pro.xtreameiptv.util

import android.content.Context
import android.net.Uri
import com.google.gson.Gson
import com.pro.xtreameiptv.model.CloudPlaylist
import com.pro.xtreameiptv.model.SubscriptionResponse
import com.pro.xtreameiptv.model.XtreamAccount
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * License checks against the backend and conversion of cloud playlists to accounts.
 */
object LicenseManager {

    private val gson = Gson()

    /**
     * Queries the license server on the IO dispatcher and delivers the result on the main thread.
     * If the request or parsing fails, the cached subscription state is delivered instead.
     */
    suspend fun checkLicense(context: Context, onResult: (SubscriptionResponse) -> Unit) {
        // These reads run on the caller's dispatcher, before the switch to IO. The key read here
        // is compared later with the key the server returns.
        val mac      = MacAddressHelper.getMacAddress(context)
        val key      = SessionManager.getDeviceKey(context)
        val platform = MacAddressHelper.getPlatformType(context)
        // Only the exact value "android_tv" selects the TV agent string; any other platform,
        // including an empty one, gets the mobile string.
        val userAgent = if (platform == "android_tv") "LOOPTV/2.0 (Android TV; Pro Edition)" else "LOOPTV/2.0 (Android Mobile; Pro Edition)"

        withContext(Dispatchers.IO) {
            try {
                // ── Network path ─────────────────────────────────────────────
                val urlString = buildString {
                    // The MAC and key are percent-encoded, and the platform value is sent twice,
                    // as both platform and device_type.
                    append("https://license.example/api")
                    append("?action=")
                    append("check_license")
                    append("&mac=")
                    append(URLEncoder.encode(mac, "UTF-8"))
                    append("&key=")
                    append(URLEncoder.encode(key, "UTF-8"))
                    append("&platform=")
                    append(platform)
                    append("&device_type=")
                    append(platform)
                    append("&edition=pro")
                }

                val conn = URL(urlString).openConnection() as HttpURLConnection
                conn.requestMethod = "GET"
                conn.setRequestProperty("User-Agent", userAgent)
                conn.setRequestProperty("Accept", "application/json")
                conn.connectTimeout = 12_000
                conn.readTimeout    = 12_000

                // Reading responseCode sends the request. A non-2xx status does not throw: the
                // error body is still parsed, so a JSON error reply produces a normal result. A
                // missing error stream gives "", which makes JSONObject throw and leads to the
                // cached fallback.
                val statusCode = conn.responseCode
                val body = if (statusCode in 200..299)
                    conn.inputStream.bufferedReader().readText()
                else
                    conn.errorStream?.bufferedReader()?.readText() ?: ""

                val json     = JSONObject(body)
                val ok       = json.optBoolean("ok", false)
                // Each default here depends on the values before it, so the order matters. For
                // example, {"ok":true} alone gives status "trial", valid, not blocked, 30 days.
                // {"ok":false} gives "expired", invalid, 0 days. {"status":"banned"} makes
                // isBlocked true.
                val status   = json.optString("status", if (ok) "trial" else "expired")
                val isValid  = json.optBoolean("is_valid", ok && status != "expired" && status != "banned")
                val isBlocked = json.optBoolean("is_blocked", status == "banned")
                val daysLeft  = json.optInt("days_left", if (isValid) 30 else 0)
                val expiryDate  = json.optString("expiry_date",  "")
                val trialStart  = json.optString("trial_start",  "")
                val activationType = json.optString("activation_type", "trial")
                val serverKey   = json.optString("device_key", key)
                // With a null fallback, error stays null when the reply has no "error" key.
                val error       = json.optString("error", null)

                // Persist server-assigned device key (may differ from what we generated)
                if (serverKey.isNotEmpty() && serverKey != key) {
                    SessionManager.saveDeviceKey(context, serverKey)
                }

                // Parse playlists
                val playlists = mutableListOf<CloudPlaylist>()
                // A missing "playlists" key yields an empty list. A non-array value or a
                // non-object element throws, and the whole call then falls back to the cache.
                // Missing ids and names come from the position: the third entry becomes id 3,
                // "Playlist 3".
                if (json.has("playlists")) {
                    val arr = json.getJSONArray("playlists")
                    for (i in 0 until arr.length()) {
                        val p = arr.getJSONObject(i)
                        playlists.add(
                            CloudPlaylist(
                                p.optInt("id", i + 1),
                                p.optString("name", "Playlist ${i + 1}"),
                                p.optString("type", "xtream"),
                                p.optString("server_url", ""),
                                p.optString("username", ""),
                                p.optString("password", ""),
                                p.optString("m3u_url", null),
                                p.optInt("is_active", 1)
                            )
                        )
                    }
                }

                // serverKey already defaults to key when the field is absent, so this only matters
                // when the server sends an explicit empty string.
                val effectiveKey = serverKey.ifEmpty { key }
                val deviceType   = json.optString("device_type",  "android_tv")
                val appEdition   = json.optString("app_edition",  "pro")
                val result = com.pro.xtreameiptv.model.SubscriptionResponse(
                    ok              = ok,
                    mac             = mac,
                    device_key      = effectiveKey,
                    device_type     = deviceType,
                    app_edition     = appEdition,
                    status          = status,
                    is_valid        = isValid,
                    is_blocked      = isBlocked,
                    days_left       = daysLeft,
                    expiry_date     = expiryDate,
                    trial_start     = trialStart,
                    activation_type = activationType,
                    playlists       = playlists,
                    error           = error
                )

                // The subscription is saved before the callback runs, so a later failed check
                // reports this latest successful state. Playlists are not saved here.
                SessionManager.saveSubscription(
                    context            = context,
                    status             = status,
                    daysLeft           = daysLeft,
                    expiresAt          = expiryDate,
                    activationType     = activationType,
                    valid              = isValid,
                    blocked            = isBlocked
                )

                // The callback runs on Main inside the IO block, so checkLicense returns only
                // after onResult has finished.
                withContext(Dispatchers.Main) { onResult(result) }

            } catch (e: Exception) {
                // Any exception lands here, including timeouts (12 s each for connect and read)
                // and bodies that are not JSON. Fields not passed to the fallback keep the
                // defaults SubscriptionResponse declares, and ok simply mirrors the cached
                // validity.
                e.printStackTrace()
                // Fall back to the cached subscription state
                val cachedValid   = SessionManager.isSubscriptionValid(context)
                val cachedStatus  = SessionManager.getSubscriptionStatus(context)
                val cachedDays    = SessionManager.getDaysLeft(context)
                val cachedExpiry  = SessionManager.getExpiryDate(context)
                val cachedKey     = SessionManager.getDeviceKey(context)
                val fallback = com.pro.xtreameiptv.model.SubscriptionResponse(
                    ok       = cachedValid,
                    mac      = mac,
                    device_key  = cachedKey,
                    status      = cachedStatus,
                    is_valid    = cachedValid,
                    days_left   = cachedDays,
                    expiry_date = cachedExpiry,
                    error       = e.localizedMessage ?: "Connection error"
                )
                withContext(Dispatchers.Main) { onResult(fallback) }
            }
        }
    }

    // ── M3U URL → Xtream credential parser ──────────────────────────────────
    // Parses: http://host:port/get.php?username=X&password=Y&type=m3u_plus
    // Returns (serverUrl, username, password), or null if the URL carries no credentials.
    fun parseM3uUrlToXtream(m3uUrl: String?): Triple<String, String, String>? {
        if (m3uUrl.isNullOrBlank()) return null
        return try {
            val uri      = Uri.parse(m3uUrl.trim())
            val username = uri.getQueryParameter("username")
            val password = uri.getQueryParameter("password")
            // This return exits the function from inside the try. Both username and password must
            // be present and non-empty, otherwise there are no credentials to extract.
            if (username.isNullOrEmpty() || password.isNullOrEmpty()) return null

            val scheme     = uri.scheme ?: "http"
            val host       = uri.host  ?: return null
            val port       = if (uri.port != -1 && uri.port != (if (scheme == "https") 443 else 80)) ":${uri.port}" else ""
            val serverUrl  = "$scheme://$host$port"

            Triple(serverUrl, username, password)
        } catch (e: Exception) { null }
    }

    /**
     * Convert CloudPlaylist list → XtreamAccount list.
     *
     * The playlist's m3uUrl (or serverUrl when m3uUrl is blank) is parsed for Xtream credentials;
     * if that succeeds they are used, otherwise the playlist's serverUrl/username/password as-is.
     */
    fun toXtreamAccounts(
        playlists : List<CloudPlaylist>,
        status    : String,
        expiryDate: String?
    ): List<XtreamAccount> = playlists.map { pl ->
        val urlToParse    = if (!pl.m3uUrl.isNullOrBlank()) pl.m3uUrl else pl.serverUrl
        // The m3uUrl is preferred, and serverUrl is parsed only when m3uUrl is blank. A plain
        // server URL without credentials in its query parses to null.
        val parsed        = parseM3uUrlToXtream(urlToParse)

        // Because parsing returns all three values or none, the host, username and password all
        // come from the URL or all come from the stored fields. Every account gets the same
        // status, and a null expiry becomes "".
        XtreamAccount(
            name      = pl.name,
            host      = parsed?.first  ?: pl.serverUrl,
            username  = parsed?.second ?: pl.username,
            password  = parsed?.third  ?: pl.password,
            status    = status,
            expiryDate = expiryDate ?: ""
        )
    }
}
