/*
 * Draws a white back-arrow icon at the default size with no content description, so accessibility
 * services announce nothing for it.
 */
package com.pro.xtreameiptv.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable fun screenBackIcon() = Icon(Icons.Filled.ArrowBack, null, tint = Color.White)
