/*
 * Zero-argument callback bound to one stream; invoking it stores that stream as the shared
 * selected stream.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState
import com.pro.xtreameiptv.model.LiveStream

internal class SelectStreamAction(
    private val item: LiveStream,
    private val selectedStreamItemState: MutableState<LiveStream?>
) : () -> Unit {
    override fun invoke() {
        selectedStreamItemState.value = item
    }
}
