/*
 * Loads the license-bound playlists into Compose state. `loadPlaylists` raises the loading flag
 * and then asks LicenseManager.checkLicense, whose callback clears the flag. Only a valid response
 * replaces `availablePlaylists`, with accounts built from its playlists, status and expiry date;
 * an invalid response keeps the previous list.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.SubscriptionResponse
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.util.LicenseManager

object LicensePlaylistsLoader {
    suspend fun loadPlaylists(
        context: Context,
        isLoadingPlaylists: MutableState<Boolean>,
        availablePlaylists: MutableState<List<XtreamAccount>>,
    ) {
        isLoadingPlaylists.value = true
        LicenseManager.checkLicense(context) { response ->
            handleSubscriptionResponse(isLoadingPlaylists, availablePlaylists, response)
        }
    }

    private fun handleSubscriptionResponse(
        isLoadingPlaylists: MutableState<Boolean>,
        availablePlaylists: MutableState<List<XtreamAccount>>,
        response: SubscriptionResponse,
    ) {
        // The flag is cleared before the validity check, so loading ends for invalid responses
        // too.
        isLoadingPlaylists.value = false
        if (response.isValid) {
            availablePlaylists.value =
                LicenseManager.toXtreamAccounts(response.playlists, response.status, response.expiryDate)
        }
    }
}
