/*
 * Runs a license check and copies the resulting subscription into Compose state holders owned by
 * the caller. refreshLicense hands the check to LicenseManager and routes its response to
 * updateFromSubscription. That function clears the checking flag, stores the response and device
 * key, then branches on validity. A valid response with exactly one account logs in straight away
 * and raises the success dialog, while several accounts raise the account picker instead. An
 * invalid response empties the account list.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.SubscriptionResponse
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.util.LicenseManager
import com.pro.xtreameiptv.util.SessionManager
import com.pro.xtreameiptv.viewmodel.LoginViewModel

suspend fun refreshLicense(
    context: Context,
    vm: LoginViewModel,
    checkingServer: MutableState<Boolean>,
    subscriptionInfo: MutableState<SubscriptionResponse?>,
    deviceKey: MutableState<String>,
    accountList: MutableState<List<XtreamAccount>>,
    selectedAccount: MutableState<XtreamAccount?>,
    showSuccessDialog: MutableState<Boolean>,
    showAccountDialog: MutableState<Boolean>
) {
    // The state updates run only inside this callback, once LicenseManager delivers a response.
    LicenseManager.checkLicense(context) { response: SubscriptionResponse ->
        updateFromSubscription(
            context,
            vm,
            checkingServer,
            subscriptionInfo,
            deviceKey,
            accountList,
            selectedAccount,
            showSuccessDialog,
            showAccountDialog,
            response
        )
    }
}

internal fun updateFromSubscription(
    context: Context,
    vm: LoginViewModel,
    checkingServer: MutableState<Boolean>,
    subscriptionInfo: MutableState<SubscriptionResponse?>,
    deviceKey: MutableState<String>,
    accountList: MutableState<List<XtreamAccount>>,
    selectedAccount: MutableState<XtreamAccount?>,
    showSuccessDialog: MutableState<Boolean>,
    showAccountDialog: MutableState<Boolean>,
    response: SubscriptionResponse
) {
    checkingServer.value = false
    subscriptionInfo.value = response
    // A null device key in the response falls back to the one stored by SessionManager.
    deviceKey.value = response.deviceKey ?: SessionManager.getDeviceKey(context)

    if (response.isValid) {
        val accounts = LicenseManager.toXtreamAccounts(response.playlists, response.status, response.expiryDate)
        accountList.value = accounts

        // A valid license with no accounts leaves the selection and both dialogs untouched.
        if (accounts.isNotEmpty()) {
            if (accounts.size == 1) {

                val account = accounts.first()

                selectedAccount.value = account
                // Clears the view model before logging in with the single account, then persists
                // the same credentials through SessionManager.
                vm.clearAllData()
                vm.login(account.host, account.username, account.password)
                SessionManager.saveLogin(context, account.host, account.username, account.password)

                // SHOW SUCCESS DIALOG
                showSuccessDialog.value = true

            } else {
                // With two or more accounts the user picks one, so no login happens here.
                showAccountDialog.value = true
            }
        }

    } else {
        // An invalid license empties the list but keeps any earlier selectedAccount value.
        accountList.value = emptyList()
    }
}
