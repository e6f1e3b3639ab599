/*
 * Renders the settings card at a given index, with a click action remembered per item, context and
 * coroutine scope.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

class SettingsGridItemContent(
    private val items: List<SettingsMenuItem>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val activeDialog: MutableState<String?>
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        SettingsGridCard(
            item = item,
            onClick = remember(item, context, this.scope) {
                // this.scope is the CoroutineScope property, because the bare name refers to the
                // LazyGridItemScope parameter that shadows it.
                SettingsItemClickAction(item, context, this.scope, activeDialog)
            }
        )
    }
}
