package com.pro.xtreameiptv.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Reads the theme again when the downloads screen resumes, so a change made in settings shows at once. */
fun onLifecycleEvent(
    themeManager: ThemeManager,
    themeState: MutableState<ThemeState>,
    source: LifecycleOwner,
    event: Lifecycle.Event
) {
    if (event == Lifecycle.Event.ON_RESUME) themeState.value = themeManager.getCurrentThemeState()
}
