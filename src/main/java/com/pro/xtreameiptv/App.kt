package com.pro.xtreameiptv

import androidx.compose.runtime.Composable
import com.pro.xtreameiptv.ui.theme.XtreamTheme

/** MainActivity's content: the app theme around the screen switch. */
@Composable
fun App() {
    // The theme wraps content(), so every screen that content() switches to reads the same theme
    // values.
    XtreamTheme {
        content()
    }
}
