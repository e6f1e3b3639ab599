/*
 * Shows a snackbar saying the MAC was copied to the clipboard.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.material3.SnackbarHostState

suspend fun showMacCopiedSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar("MAC copied to clipboard!")
}
