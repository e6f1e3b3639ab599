/*
 * Stores a theme choice in private preferences and pushes it to AppCompat's default night mode.
 * applyTheme saves the choice and then applies it. getCurrentThemeState reads the saved value,
 * re-applies it if the delegate differs, and reports the mode together with its dark flag.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate

class ThemeManager(private val context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("app_theme_prefs", Context.MODE_PRIVATE)

    fun getSavedThemeMode(): String {
        // With nothing saved, Dark is the default.
        return prefs.getString("theme_mode", "Dark") ?: "Dark"
    }

    fun applyTheme(mode: String) {
        prefs.edit().putString("theme_mode", mode).apply()
        // Anything other than Light or Dark maps to following the system.
        val nightMode = when (mode) {
            "Light" -> AppCompatDelegate.MODE_NIGHT_NO
            "Dark" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    fun getCurrentThemeState(): ThemeState {
        val mode = getSavedThemeMode()
        val nightMode = when (mode) {
            "Light" -> AppCompatDelegate.MODE_NIGHT_NO
            "Dark" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        if (AppCompatDelegate.getDefaultNightMode() != nightMode) {
            AppCompatDelegate.setDefaultNightMode(nightMode)
        }
        // The label follows the mapped mode, so a saved "Auto" reports "System", with the dark
        // flag read from the context's configuration.
        return when (nightMode) {
            AppCompatDelegate.MODE_NIGHT_NO -> ThemeState(false, "Light")
            AppCompatDelegate.MODE_NIGHT_YES -> ThemeState(true, "Dark")
            else -> ThemeState(isSystemInDarkMode(), "System")
        }
    }
    private fun isSystemInDarkMode(): Boolean {
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
