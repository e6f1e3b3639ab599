/*
 * Runs one license check and writes the result into two states owned by the caller: the loading
 * flag and the available playlists.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.SubscriptionResponse
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.util.LicenseManager

@Composable
fun LicenseCheckEffect(
    context: Context,
    isLoadingPlaylists: MutableState<Boolean>,
    availablePlaylists: MutableState<List<XtreamAccount>>
) {
    // With Unit as the key, recomposition does not restart the check.
    LaunchedEffect(Unit) {
        LicenseManager.checkLicense(context) { response: SubscriptionResponse ->
            isLoadingPlaylists.value = false
            // An invalid response still clears loading but keeps the previous playlists.
            if (response.isValid) {
                availablePlaylists.value = LicenseManager.toXtreamAccounts(
                    response.playlists, response.status, response.expiryDate
                )
            }
        }
    }
}
