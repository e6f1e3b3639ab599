/*
 * Small composable helpers that each draw one white Material icon or one text label, so player
 * controls share the same size, tint and spoken description.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Forward10
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The string is the content description for accessibility; lock and back icons are 26dp, the two
 * seek icons 24dp.
 */
@Composable fun lockIcon() = Icon(Icons.Filled.Lock, "Lock", Modifier.size(26.dp), Color.White)
@Composable fun replay10Icon() = Icon(Icons.Filled.Replay10, "Back 10s", Modifier.size(24.dp), Color.White)
@Composable fun forward10Icon() = Icon(Icons.Filled.Forward10, "Forward 10s", Modifier.size(24.dp), Color.White)
/**
 * As a RowScope extension it can only be called inside Row-scoped content, such as a button's
 * content lambda.
 */
@Composable fun RowScope.retryText() = Text("Retry")
@Composable fun backIcon() = Icon(Icons.Filled.ArrowBack, "Back", Modifier.size(26.dp), Color.White)
@Composable fun RowScope.goBackText() = Text("Go Back")
