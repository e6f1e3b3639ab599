/*
 * Turns the ColorKt palette into Compose colours, builds a dark and a light Material colour
 * scheme, and supplies XtreamTheme, which picks between them. XtreamTheme reads the dark-mode flag
 * from ThemeManager once. It then reads it again whenever anything in the app_theme_prefs
 * preferences changes, and recomposes its content with the matching scheme.
 */
package com.pro.xtreameiptv.ui.theme

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.pro.xtreameiptv.ui.ThemeManager

// The palette of ColorKt as Compose colours; the lower-case names are the same colours
// (their getters keep their own JVM names beside the upper-case ones).
val LoopRed = Color(ColorKt.getLoopRed().toULong())
/**
 * Color(ULong) wraps Compose's packed 64-bit colour value as it is, so the ColorKt getters must
 * yield that packed form, not an ARGB int.
 */
val LoopPurple = Color(ColorKt.getLoopPurple().toULong())
val LoopPurpleLight = Color(ColorKt.getLoopPurpleLight().toULong())
val LoopBackground = Color(ColorKt.getLoopBackground().toULong())
val LoopSurface = Color(ColorKt.getLoopSurface().toULong())
val LoopCard = Color(ColorKt.getLoopCard().toULong())
val LoopCardElevated = Color(ColorKt.getLoopCardElevated().toULong())
val LoopBorder = Color(ColorKt.getLoopBorder().toULong())
val LoopTextPrimary = Color(ColorKt.getLoopTextPrimary().toULong())
val LoopTextSecondary = Color(ColorKt.getLoopTextSecondary().toULong())
val LoopTextMuted = Color(ColorKt.getLoopTextMuted().toULong())
val LoopGreen = Color(ColorKt.getLoopGreen().toULong())

/**
 * Without JvmName, LoopRed and loopRed would both compile to a getter named getLoopRed in the same
 * class, which is a JVM signature clash. Renaming the lower-case getters avoids it. LoopBackground
 * has no lower-case twin.
 */
@get:JvmName("loopRed")
val loopRed = LoopRed
@get:JvmName("loopPurple")
val loopPurple = LoopPurple
@get:JvmName("loopPurpleLight")
val loopPurpleLight = LoopPurpleLight
@get:JvmName("loopSurface")
val loopSurface = LoopSurface
@get:JvmName("loopCard")
val loopCard = LoopCard
@get:JvmName("loopCardElevated")
val loopCardElevated = LoopCardElevated
@get:JvmName("loopBorder")
val loopBorder = LoopBorder
@get:JvmName("loopTextPrimary")
val loopTextPrimary = LoopTextPrimary
@get:JvmName("loopTextSecondary")
val loopTextSecondary = LoopTextSecondary
@get:JvmName("loopTextMuted")
val loopTextMuted = LoopTextMuted
@get:JvmName("loopGreen")
val loopGreen = LoopGreen

private val DarkColors = darkColorScheme(
    primary = LoopRed,
    secondary = LoopPurpleLight,
    tertiary = Color(ColorKt.getPink80().toULong()),
    background = LoopBackground,
    surface = Color(ColorKt.getLoopDeepSpace().toULong()),
    onPrimary = LoopTextPrimary,
    onBackground = LoopTextPrimary,
    onSurface = LoopTextPrimary,
    onSurfaceVariant = LoopTextSecondary,
    outline = LoopBorder,
)

/**
 * Only the three accent roles are set, so every other role of the light scheme keeps Material's
 * default.
 */
private val LightColors = lightColorScheme(
    primary = Color(ColorKt.getPurple40().toULong()),
    secondary = Color(ColorKt.getPurpleGrey40().toULong()),
    tertiary = Color(ColorKt.getPink40().toULong()),
)

/**
 * The app's Material theme: the palette above in dark mode, the light scheme otherwise, and
 * [Typography]. The mode is ThemeManager's Light/Dark/System choice, followed as it changes.
 */
@Composable
fun XtreamTheme(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // Keyed on context, so a new context builds a new ThemeManager, and that restarts the effect
    // below.
    val themeManager = remember(context) { ThemeManager(context) }
    // Not keyed: the initial value is read once, and later changes arrive only through the
    // listener.
    var isDark by remember { mutableStateOf(themeManager.getCurrentThemeState().isDarkMode) }
    DisposableEffect(themeManager) {
        val prefs = context.getSharedPreferences("app_theme_prefs", Context.MODE_PRIVATE)
        // The listener ignores which key changed and reads the whole theme state again on any
        // write to that preferences file.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            isDark = themeManager.getCurrentThemeState().isDarkMode
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // Unregistering on dispose stops updates to a composition that no longer exists. The
        // onDispose lambda also keeps the listener reachable, which matters because
        // SharedPreferences holds registered listeners only weakly.
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    MaterialTheme(colorScheme = if (isDark) DarkColors else LightColors, typography = Typography, content = content)
}
