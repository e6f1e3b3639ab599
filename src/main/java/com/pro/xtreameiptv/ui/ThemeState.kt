/*
 * Pairs whether dark mode is in effect with the theme mode label.
 */
package com.pro.xtreameiptv.ui

data class ThemeState(val isDarkMode: Boolean, val themeMode: String)
