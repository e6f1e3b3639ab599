/*
 * Shows a snackbar confirming that the device key was copied.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.material3.SnackbarHostState

suspend fun showDeviceKeyCopiedSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("Device Key copied!")
}
