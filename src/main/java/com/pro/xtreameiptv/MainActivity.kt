/*
 * Sets up the app's only activity. onCreate initializes the network module and the app language,
 * creates the download notification channel on Android O and above, and asks for storage
 * permission on older Android versions. It then starts a background license check, installs a
 * global Coil image loader with memory and disk caches, and sets the Compose root. The window is
 * kept immersive by hiding the system bars again whenever focus returns. Every key event passes
 * first through the static onGlobalKeyEvent hook, which can consume it before the default dispatch
 * runs.
 */
package com.pro.xtreameiptv

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowInsetsController
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.ImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.pro.xtreameiptv.network.NetworkModule
import com.pro.xtreameiptv.util.AppLanguageManager
import com.pro.xtreameiptv.util.LicenseManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : ComponentActivity() {

    private fun requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) return
        // Between them, the two early returns limit this request to API 28 (P) and lower; on API
        // 29, for example, the second check returns.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // onCreate does not wait for the user's answer and goes on to its next steps straight
            // away.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                STORAGE_PERMISSION_CODE
            )
        }
    }

    // ===================== Immersive Mode =====================

    private fun setImmersiveMode(enable: Boolean) {
        // API 30 (R) and above use WindowInsetsController, while older versions fall back to the
        // deprecated systemUiVisibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // insetsController can be null, and in that case the call changes nothing.
            window.insetsController?.apply {
                if (enable) {
                    hide(
                        android.view.WindowInsets.Type.statusBars() or
                                android.view.WindowInsets.Type.navigationBars()
                    )
                    // With this behavior, a swipe shows the bars only for a while before they hide
                    // again.
                    systemBarsBehavior =
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                } else {
                    show(
                        android.view.WindowInsets.Type.statusBars() or
                                android.view.WindowInsets.Type.navigationBars()
                    )
                }
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                if (enable)
                    // The layout flags let content be drawn as if the bars were hidden, so it does
                    // not shift when they briefly appear; a value of 0 clears every flag.
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                else 0
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus comes back after a dialog closes or the user returns from another app, and the
        // bars may have reappeared by then.
        if (hasFocus) setImmersiveMode(true)
    }

    // ===================== KEY EVENTS =====================

    companion object {
        private const val STORAGE_PERMISSION_CODE = 1002

        /**
         * Because this lives in the companion, it is global and outlasts any single activity
         * instance; setting it to null turns the hook off.
         */
        var onGlobalKeyEvent: ((KeyEvent) -> Boolean)? = null
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        try {
            val callback = onGlobalKeyEvent
            // A return of true consumes the event. A return of false, or any exception thrown by
            // the callback, falls through to the default dispatch.
            if (callback != null && callback.invoke(event) as Boolean) return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.dispatchKeyEvent(event)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The literal 1001 is checked here, and the outcome is only printed.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                println("VPN Permission Granted")
            } else {
                println("VPN Permission Denied")
            }
        }
    }

    // ===================== onCreate =====================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. Initialize network module
        NetworkModule.initialize(this)

        // 2. Init language and notification channel
        AppLanguageManager.init(this)
        // A channel is required for notifications on API 26 and above, and "download_channel" is
        // the id under which it is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = android.app.NotificationChannel(
                "download_channel", getString(R.string.app_name), android.app.NotificationManager.IMPORTANCE_LOW
            )
            channel.description = "Download progress"
            channel.setShowBadge(false)
            val manager = getSystemService(android.app.NotificationManager::class.java)
            manager?.createNotificationChannel(channel)
        }

        // 3. Request storage permissions
        requestStoragePermissions()


        // The check runs on the IO dispatcher so it stays off the main thread, and lifecycleScope
        // cancels it when the activity is destroyed. The empty callback means this code does
        // nothing with the result.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Check the license in the background
                LicenseManager.checkLicense(this@MainActivity) { }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 6. Initialize Coil image loader with custom cache
        try {
            // The loader is installed before setContent so that composables use it. If building it
            // fails, Coil keeps its default loader. Because respectCacheHeaders is false, images
            // are cached whatever the server's cache headers say.
            Coil.setImageLoader(
                ImageLoader.Builder(this)
                    .memoryCache { createMemoryCache(this@MainActivity) }
                    .diskCache { createDiskCache(this@MainActivity) }
                    .okHttpClient(::imageOkHttpClient)
                    .crossfade(true)
                    .respectCacheHeaders(false)
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // 7. Set root Compose content
        setContent {
            App()
        }
    }

    // ===================== Image loader helpers =====================

    private fun createMemoryCache(context: MainActivity): MemoryCache {
        // This holds a quarter (0.25) of the memory Coil treats as available to the app.
        return MemoryCache.Builder(context)
            .maxSizePercent(0.25)
            .build()
    }

    private fun createDiskCache(context: MainActivity): DiskCache {
        // The limit is 200 MiB, which is 209,715,200 bytes, stored under cacheDir/image_cache.
        return DiskCache.Builder()
            .directory(File(context.cacheDir, "image_cache"))
            .maxSizeBytes(200L * 1024 * 1024)
            .build()
    }

    /**
     * This uses NetworkModule's client, so it depends on NetworkModule.initialize, which onCreate
     * calls before building the loader.
     */
    private fun imageOkHttpClient() = NetworkModule.imageOkHttpClient
}
