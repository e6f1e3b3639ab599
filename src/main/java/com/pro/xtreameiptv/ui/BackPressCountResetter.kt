/*
 * Waits two seconds, then resets the back-press counter to zero.
 */
package com.pro.xtreameiptv.ui

suspend fun resetBackPressCount(backPressCount: androidx.compose.runtime.MutableState<Int>) {
    kotlinx.coroutines.delay(2000)
    backPressCount.value = 0
}
