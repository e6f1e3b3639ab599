/*
 * Logs in to a server that answers player_api.php queries and publishes the outcome as state flows
 * for the UI. login resolves the credentials, normalizes the host, resets the old state, stores
 * the new values and fetches user info through NetworkModule. Only when that info reports auth
 * equal to 1 does it start three concurrent count requests through getStreamCountFromApi, for
 * live, VOD and series; otherwise the counts are zeroed. Each login call cancels the previous
 * login job, and isLoading is cleared in a finally block whatever the outcome.
 */
package com.pro.xtreameiptv.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.pro.xtreameiptv.model.UserInfoResponse
import com.pro.xtreameiptv.network.NetworkModule
import com.pro.xtreameiptv.util.LicenseManager
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoginViewModel : ViewModel() {

    // --- ১. ডাটা ফ্লো ---
    private val _liveCount = MutableStateFlow(0)
    val liveCount: StateFlow<Int> = _liveCount
    private val _movieCount = MutableStateFlow(0)
    val movieCount: StateFlow<Int> = _movieCount
    private val _seriesCount = MutableStateFlow(0)
    val seriesCount: StateFlow<Int> = _seriesCount

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _userInfo = MutableStateFlow<UserInfoResponse?>(null)
    val userInfo: StateFlow<UserInfoResponse?> = _userInfo

    /**
     * Holds the normalized base URL (scheme plus trailing slash), not the raw input; username and
     * password hold the credentials actually used after parsing.
     */
    private val _host = MutableStateFlow("")
    val host: StateFlow<String> = _host
    private val _username = MutableStateFlow("")
    val username: StateFlow<String> = _username
    private val _password = MutableStateFlow("")
    val password: StateFlow<String> = _password

    /**
     * Handle to the running login coroutine, kept so a later login or clearAllData can cancel it.
     */
    private var loginJob: Job? = null

    // --- ২. ফুল-ফুলেজেড ইটারেটিভ কাউন্ট ---
    suspend fun getStreamCountFromApi(baseUrl: String, username: String, password: String, action: String): Int {
        // Counts the top-level elements of the JSON array returned for the action without building
        // objects, skipping each one with skipValue and tallying it, on the IO dispatcher. A
        // non-200 status, a body that is not an array, or any exception gives 0, so a failure
        // looks the same as an empty category.
        return withContext(Dispatchers.IO) {
            var count = 0
            try {
                val url = URL("${baseUrl}player_api.php?username=${URLEncoder.encode(username, "UTF-8")}&password=${URLEncoder.encode(password, "UTF-8")}&action=$action")
                val connection = url.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connectTimeout = 15000
                connection.readTimeout = 20000
                connection.setRequestProperty("User-Agent", "TiviMate/4.7.0")
                connection.setRequestProperty("Accept", "application/json")

                if (connection.responseCode == 200) {
                    JsonReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                reader.skipValue()
                                count++
                            }
                            reader.endArray()
                        }
                    }
                }
                connection.disconnect()
            } catch (e: Exception) {
                Log.e("COUNT_API", "Error streaming count for $action: ${e.message}")
            }
            return@withContext count
        }
    }

    private fun normalizeHost(host: String): String {
        var cleanHost = host.trim()
        if (!cleanHost.startsWith("http")) {
            cleanHost = "http://$cleanHost"
        }
        if (!cleanHost.endsWith("/")) {
            cleanHost += "/"
        }
        return cleanHost
    }

    /**
     * Turns ordinary failures into null after logging them, but rethrows CancellationException so
     * that cancelling the login coroutine still stops it.
     */
    private suspend fun <T> safeCall(block: suspend () -> T): T? {
        return try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("XTREAM_SAFE", e.message ?: "safe error")
            null
        }
    }

    private fun setZero() {
        _liveCount.value = 0
        _movieCount.value = 0
        _seriesCount.value = 0
    }

    /**
     * Unlike setZero, this also cancels the login job and clears the user info and the stored
     * credentials.
     */
    fun clearAllData() {
        loginJob?.cancel()
        _liveCount.value = 0
        _movieCount.value = 0
        _seriesCount.value = 0
        _userInfo.value = null
        _host.value = ""; _username.value = ""; _password.value = ""
    }

    fun login(host: String, user: String, pass: String) {
        loginJob?.cancel()
        loginJob = viewModelScope.launch {
            _isLoading.value = true

            val creds = LicenseManager.parseM3uUrlToXtream(host)
            // If the host string parses into a triple, its three parts replace host, user and
            // password; otherwise the typed values are used.
            val effectiveHost = creds?.first ?: host
            val effectiveUser = creds?.second ?: user
            val effectivePass = creds?.third ?: pass

            val base = normalizeHost(effectiveHost)
            clearAllData()
            _host.value = base; _username.value = effectiveUser; _password.value = effectivePass

            try {
                val api = NetworkModule.create(base)
                val info = safeCall { api.getUserInfo(effectiveUser, effectivePass) }
                _userInfo.value = info

                // A null info from a failed request, or any auth value other than 1, falls through
                // to setZero.
                if (info?.user_info?.auth == 1) {
                    // The three requests run concurrently as children of the login job; awaiting
                    // them in order fixes only the order of assignment. Because
                    // getStreamCountFromApi catches its own errors, one failing category reports 0
                    // without aborting the others.
                    val live = async { getStreamCountFromApi(base, effectiveUser, effectivePass, "get_live_streams") }
                    val movie = async { getStreamCountFromApi(base, effectiveUser, effectivePass, "get_vod_streams") }
                    val series = async { getStreamCountFromApi(base, effectiveUser, effectivePass, "get_series") }

                    _liveCount.value = live.await()
                    _movieCount.value = movie.await()
                    _seriesCount.value = series.await()
                } else {
                    setZero()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("LOGIN_VM", "Login failed: ${e.message}")
                setZero()
            } finally {
                _isLoading.value = false
            }
        }
    }
}
