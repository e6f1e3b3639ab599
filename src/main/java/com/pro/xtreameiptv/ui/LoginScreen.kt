/*
 * Builds the login screen: it shows the device's MAC address and key, runs one licence check, and
 * logs in either with a playlist picked from the server's list or with a typed host, user and
 * password. All state lives in remembered MutableState holders created in LoginScreen and handed
 * down to the card, dialog and grid builders, whose click handlers change them. A manual submit
 * reaches LoginViewModel.login through isSubmitting and a LaunchedEffect; a picked playlist
 * reaches it through loginWithAccount and loadingAccount. One effect watching the view model's
 * userInfo and isLoading then finishes either path, calling onLoginSuccess or setting loginError.
 */
package com.pro.xtreameiptv.ui

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.pro.xtreameiptv.BoundFunction1
import com.pro.xtreameiptv.R
import com.pro.xtreameiptv.model.SubscriptionResponse
import com.pro.xtreameiptv.model.XtreamAccount
import com.pro.xtreameiptv.ui.theme.LoopBackground
import com.pro.xtreameiptv.ui.theme.LoopCard
import com.pro.xtreameiptv.ui.theme.LoopRed
import com.pro.xtreameiptv.ui.theme.loopBorder
import com.pro.xtreameiptv.ui.theme.loopGreen
import com.pro.xtreameiptv.ui.theme.loopPurpleLight
import com.pro.xtreameiptv.ui.theme.loopTextMuted
import com.pro.xtreameiptv.ui.theme.loopTextPrimary
import com.pro.xtreameiptv.ui.theme.loopTextSecondary
import com.pro.xtreameiptv.util.LicenseManager
import com.pro.xtreameiptv.util.MacAddressHelper
import com.pro.xtreameiptv.util.SessionManager
import com.pro.xtreameiptv.viewmodel.LoginViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.pro.xtreameiptv.util.AppLanguageManager

/**
 * The first screen: this device's MAC address, device key and licence plan; the playlists that the
 * licence server assigns to the device; and a manual login with host, user and password (or an
 * M3U get.php URL in the host field). A successful login calls [onLoginSuccess].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun LoginScreen(onLoginSuccess: (XtreamAccount) -> Unit) {
    val context = LocalContext.current
    val vm: LoginViewModel = viewModel()
    val clipboardManager = LocalClipboardManager.current
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }

    // The theme is read again whenever the screen resumes.
    val themeState = rememberThemeFollowing(2)

    // Read once when the screen first composes and kept across recompositions; a later change in
    // the helper's answer is not picked up until the screen is recreated.
    val macAddress = remember { mutableStateOf(MacAddressHelper.getMacAddress(context)) }
    val deviceKey = remember { mutableStateOf(SessionManager.getDeviceKey(context)) }
    val host = remember { mutableStateOf("") }
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val passwordVisible = remember { mutableStateOf(false) }
    val loginError = remember { mutableStateOf<String?>(null) }
    val isSubmitting = remember { mutableStateOf(false) }

    // Starts true, so the title shows "Checking licence..." until the licence refresh sets it
    // false.
    val checkingServer = remember { mutableStateOf(true) }
    val subscriptionInfo = remember { mutableStateOf<SubscriptionResponse?>(null) }
    val accountList = remember { mutableStateOf<List<XtreamAccount>>(emptyList()) }
    val selectedAccount = remember { mutableStateOf<XtreamAccount?>(null) }
    val showSuccessDialog = remember { mutableStateOf(false) }
    val showAccountDialog = remember { mutableStateOf(false) }
    // Typed Any? but holds only the XtreamAccount being logged in from the picker, or null; the
    // result effect casts it back, and the grid disables every card while it is non-null.
    val loadingAccount = remember { mutableStateOf<Any?>(null) }

    // The licence check runs once; one playlist logs in at once, several open the picker.
    LaunchedEffect(Unit) {
        refreshLicense(
            context, vm, checkingServer, subscriptionInfo, deviceKey, accountList,
            selectedAccount, showSuccessDialog, showAccountDialog
        )
    }

    // A manual submit: check the fields, then log in with them.
    LaunchedEffect(isSubmitting.value) {
        // The effect also runs when isSubmitting turns false again, so it returns early; only the
        // change to true does the submit.
        if (!isSubmitting.value) return@LaunchedEffect
        val h = host.value.trim()
        val u = username.value.trim()
        // All three fields are trimmed, so a password with leading or trailing spaces is sent
        // without them.
        val p = password.value.trim()
        // A non-null result supplies host, user and password in that order and makes the user and
        // password fields optional.
        val fromM3u = LicenseManager.parseM3uUrlToXtream(h)
        // For example, host "example" with an empty password fails here, while an M3U link that
        // parses passes with both other fields empty.
        if (h.isEmpty() || (fromM3u == null && (u.isEmpty() || p.isEmpty()))) {
            loginError.value = "Enter the server URL, username and password"
            // Resetting the flag re-enables the button and lets the next press change the state
            // again.
            isSubmitting.value = false
            return@LaunchedEffect
        }
        val account = XtreamAccount(
            "My Playlist", fromM3u?.first ?: h, fromM3u?.second ?: u, fromM3u?.third ?: p, "", ""
        )
        // The result effect reads this as the pending account when no picked playlist is loading.
        selectedAccount.value = account
        SessionManager.saveLogin(context, account.host, account.username, account.password)
        vm.login(h, u, p)
    }

    // Whichever way a login started, its answer ends here.
    val userInfo by vm.userInfo.collectAsState()
    val vmLoading by vm.isLoading.collectAsState()
    // Restarts only when userInfo or vmLoading change; setting selectedAccount or loadingAccount
    // alone does not run it, so it waits for the view model to report.
    LaunchedEffect(userInfo, vmLoading) {
        val pending = (loadingAccount.value as? XtreamAccount) ?: selectedAccount.value
        // Skips the first composition, any answer with no login pending, and any pass while the
        // view model is still loading.
        if (pending == null || vmLoading) return@LaunchedEffect
        val info = userInfo?.user_info
        // Both pending holders and the submit flag are cleared before the outcome is known, so
        // every later answer is ignored until another login starts.
        loadingAccount.value = null
        selectedAccount.value = null
        isSubmitting.value = false
        // Any auth other than 1, including a null user_info, counts as a failed login.
        if (info?.auth == 1) {
            showAccountDialog.value = false
            onLoginSuccess(
                pending.copy(
                    status = info.status ?: pending.status,
                    // The panel gives the expiry in epoch seconds; the account keeps it as a date.
                    expiryDate = info.exp_date?.toLongOrNull()?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it * 1000)) }
                        ?: info.exp_date ?: pending.expiryDate
                )
            )
        } else {
            // Failure hides the progress dialog; success leaves it as it is and hands over through
            // onLoginSuccess.
            showSuccessDialog.value = false
            loginError.value = "Login failed: check the server, username and password"
        }
    }

    // Cached until subscriptionInfo changes, then re-read from SessionManager, so the plan chip
    // follows a licence refresh.
    val planLabel = remember(subscriptionInfo.value) { SessionManager.getPlanLabel(context) }
    val isDark = themeState.value.isDarkMode
    // The red accent is used in both dark and light mode; only the card, text and background
    // colours switch.
    val accent = LoopRed
    val cardColor = if (isDark) LoopCard else Color.White
    val textColor = if (isDark) loopTextPrimary else Color(0xFF0F172A)

    // The glows are drawn behind the scrolling content and stay fixed while it scrolls.
    Box(
        Modifier
            .fillMaxSize()
            .background(if (isDark) LoopBackground else Color(0xFFF1F5F9))
            .drawBehind(StreamCallbackDispatcher(24) as DrawScope.() -> Unit)
    ) {
        // The padding comes after verticalScroll, so it scrolls with the content instead of
        // framing the viewport.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                (DynamicLongContent(accent.value.toLong(), 15) as @Composable () -> Unit)()
                Surface(shape = RoundedCornerShape(6.dp), border = BorderStroke(1.dp, accent), color = Color.Transparent) {
                    (ComposableSingletonInvoker(18) as @Composable () -> Unit)()
                }
            }
            (ScreenTitleContent(if (checkingServer.value) "Checking licence..." else planLabel, 3) as @Composable () -> Unit)()

            // Hands the form its state holders; the login button inside only flips isSubmitting
            // and loginError, and the effect above does the rest.
            ScreenComposable(
                accent.value.toLong(), cardColor.value.toLong(), textColor.value.toLong(),
                clipboardManager, scope, macAddress, snackbarHostState, deviceKey, context, uriHandler, vm,
                host, username, password, passwordVisible, loginError, isSubmitting
            ).let { (it as @Composable () -> Unit)() }

            // The button shows only for more than one playlist, since a single assigned playlist
            // is logged in without a picker.
            if (accountList.value.size > 1) {
                OutlinedButton(
                    onClick = { showAccountDialog.value = true },
                    border = BorderStroke(1.dp, loopPurpleLight)
                ) {
                    (ComposableSingletonLambda(14) as @Composable androidx.compose.foundation.layout.RowScope.() -> Unit)(this)
                }
            }
        }
        // Aligned in the Box, not the Column, so copy notices sit at the bottom of the screen
        // whatever the scroll position.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }

    if (showAccountDialog.value) {
        ScreenBuilderLambda(
            cardColor.value.toLong(), loopBorder.value.toLong(), textColor.value.toLong(), vm, context,
            accent.value.toLong(), showAccountDialog, accountList, loadingAccount, selectedAccount
        ).let { (it as @Composable () -> Unit)() }
    }

    if (showSuccessDialog.value) {
        // With an empty dismiss handler and no buttons, the user cannot close it; it goes away
        // when the result effect sets its flag false.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            title = { Text("Playlist activated") },
            text = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                    Spacer(Modifier.width(12.dp))
                    // The name can already be null here, since the result effect clears
                    // selectedAccount before the dialog hides.
                    Text("Logging in to ${selectedAccount.value?.name ?: "your playlist"}...")
                }
            }
        )
    }
}

/**
 * The device card: MAC address and device key with their copy buttons, share and web portal, and
 * the manual login form.
 */
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("renderLoginCard")
fun renderLoginCard(
    accent: Color,
    cardColor: Color,
    textColor: Color,
    clipboardManager: ClipboardManager,
    scope: CoroutineScope,
    macAddress: MutableState<String>,
    snackbarHostState: SnackbarHostState,
    deviceKey: MutableState<String>,
    context: Context,
    uriHandler: UriHandler,
    vm: LoginViewModel,
    host: MutableState<String>,
    username: MutableState<String>,
    password: MutableState<String>,
    passwordVisible: MutableState<Boolean>,
    loginError: MutableState<String?>,
    isSubmitting: MutableState<Boolean>
) {
    // Collected here too so the button also stays disabled and spinning during a login started
    // from the picker.
    val vmLoading by vm.isLoading.collectAsState()
    // Capped at 520dp so the card does not stretch across wide or TV screens, then filling width
    // below that.
    Column(
        Modifier
            .widthIn(max = 520.dp)
            .fillMaxWidth()
            .background(cardColor, RoundedCornerShape(18.dp))
            .border(1.dp, loopBorder, RoundedCornerShape(18.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The copy action is built from the clipboard, the scope, the MAC holder and the snackbar
        // host.
        DeviceValueRow("MAC ADDRESS", macAddress.value, textColor) {
            IconButton(onClick = ClipboardSnackbarAction(clipboardManager, scope, macAddress, snackbarHostState, 0) as () -> Unit) {
                (ComposableSingletonInvoker(19) as @Composable () -> Unit)()
            }
        }
        // Built the same way as the MAC row's action, but from the device-key holder.
        DeviceValueRow("DEVICE KEY", deviceKey.value, textColor) {
            IconButton(onClick = ClipboardSnackbarAction(clipboardManager, scope, deviceKey, snackbarHostState, 1) as () -> Unit) {
                (ComposableSingletonInvoker(22) as @Composable () -> Unit)()
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Box(
                Modifier
                    .weight(1f)
                    .border(1.dp, loopGreen, RoundedCornerShape(10.dp))
                    .clickable { shareDeviceInfo(context, macAddress.value, deviceKey.value) }
            ) { (ComposableSingletonInvoker(20) as @Composable () -> Unit)() }
            Box(
                Modifier
                    .weight(1f)
                    .border(1.dp, loopPurpleLight, RoundedCornerShape(10.dp))
                    .clickable(onClick = DeferredValueAction(uriHandler, 3) as () -> Unit)
            ) { (ComposableSingletonInvoker(21) as @Composable () -> Unit)() }
        }

        Text("OR LOG IN WITH YOUR PROVIDER", color = loopTextMuted, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        // This one field takes either a server URL or an M3U link; the submit effect decides which
        // by parsing it.
        OutlinedTextField(
            value = host.value,
            onValueChange = { host.value = it },
            label = { Text("Server URL or M3U link") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri),
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = username.value,
            onValueChange = { username.value = it },
            label = { Text("Username") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = password.value,
            onValueChange = { password.value = it },
            label = { Text("Password") },
            singleLine = true,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            trailingIcon = {
                IconButton(onClick = StateActionDispatcherTwo(26, passwordVisible) as () -> Unit) {
                    Icon(
                        if (passwordVisible.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        if (passwordVisible.value) "Hide password" else "Show password"
                    )
                }
            },
            modifier = Modifier.fillMaxWidth()
        )
        // The banner shows only while an error is set; a new submit clears it before trying again.
        loginError.value?.let { error ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(accent.copy(alpha = 0.12f), RoundedCornerShape(8.dp))
                    .padding(start = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(error, color = accent, fontSize = 12.sp, modifier = Modifier.weight(1f))
                // A handler built from the error holder, cast to a plain click action.
                IconButton(onClick = StateActionDispatcherTwo(27, loginError) as () -> Unit) {
                    Icon(Icons.Filled.Close, "Dismiss", tint = accent, modifier = Modifier.size(16.dp))
                }
            }
        }
        Button(
            onClick = ContextStateAction(context, isSubmitting, loginError, 1) as () -> Unit,
            enabled = !isSubmitting.value && !vmLoading,
            colors = ButtonDefaults.buttonColors(containerColor = accent, contentColor = Color.White),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 48.dp)
        ) {
            if (isSubmitting.value || vmLoading) {
                CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
            } else {
                Text("LOGIN", fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Composable
private fun DeviceValueRow(label: String, value: String, textColor: Color, action: @Composable () -> Unit) {
    // The label and value column takes the remaining width, keeping the action button at the right
    // edge.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(label, color = loopTextSecondary, fontSize = 11.sp, fontWeight = FontWeight.Bold)
            Text(value, color = textColor, fontSize = 18.sp, fontFamily = FontFamily.Monospace, fontWeight = FontWeight.Bold)
        }
        action()
    }
}

/** Shares this device's MAC address and key, e.g. to send them to the reseller. */
private fun shareDeviceInfo(context: Context, mac: String, key: String) {
    // Plain text, so any app that accepts shared text can appear in the chooser.
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, "MAC: $mac\nDevice Key: $key\nPortal: ${SessionManager.PORTAL_URL}")
    // NEW_TASK is needed because the context passed in may not be an Activity, and starting an
    // activity from a non-Activity context needs it.
    context.startActivity(Intent.createChooser(send, "Share device info").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** A playlist picked in the dialog: logs in with it; LoginScreen ends the login when the answer comes. */
fun loginWithAccount(context: Context, viewModel: LoginViewModel, loadingAccount: MutableState<Any?>, account: XtreamAccount) {
    // Set first, so the grid disables further clicks and the result effect has this account as its
    // pending login.
    loadingAccount.value = account
    viewModel.clearAllData()
    // The credentials are stored before the request goes out, whether or not the login then
    // succeeds.
    SessionManager.saveLogin(context, account.host, account.username, account.password)
    viewModel.login(account.host, account.username, account.password)
}

/**
 * Copies the current MAC address to the clipboard and shows a notice.
 */
fun copyMacAddress(
    clipboardManager: ClipboardManager,
    scope: CoroutineScope,
    macAddress: MutableState<String>,
    snackbarHostState: SnackbarHostState
) {
    clipboardManager.setText(AnnotatedString(macAddress.value))
    // Showing a snackbar suspends until it is dismissed, so it runs in the screen's scope instead
    // of blocking the click.
    scope.launch { showMacCopiedSnackbar(snackbarHostState) }
}

/**
 * Copies the current device key to the clipboard and shows a notice.
 */
fun copyPlaylistKey(
    clipboardManager: ClipboardManager,
    scope: CoroutineScope,
    deviceKey: MutableState<String>,
    snackbarHostState: SnackbarHostState
) {
    clipboardManager.setText(AnnotatedString(deviceKey.value))
    scope.launch { showDeviceKeyCopiedSnackbar(snackbarHostState) }
}

/**
 * Opens the web portal in whatever app handles the link.
 */
fun openPortal(uriHandler: UriHandler) {
    try {
        uriHandler.openUri(SessionManager.PORTAL_URL)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Flips the password field between masked and plain text.
 */
fun togglePasswordVisibility(passwordVisible: MutableState<Boolean>) {
    passwordVisible.value = !passwordVisible.value
}

/**
 * Hides the error banner.
 */
fun clearLoginError(loginError: MutableState<String?>) {
    loginError.value = null
}

/** The login button: closes the keyboard and starts the submit that LoginScreen carries out. */
fun submitWithContext(context: Context, isSubmitting: MutableState<Boolean>, loginError: MutableState<String?>) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.let { imm -> (context as? android.app.Activity)?.currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) } }
    // The error is cleared before the flag is set, so the new attempt starts without the old
    // message.
    loginError.value = null
    // Changing the flag to true restarts LoginScreen's submit effect; setting it while it is
    // already true changes nothing.
    isSubmitting.value = true
}

/**
 * Re-reads the theme whenever the owner resumes; every other lifecycle event is ignored.
 */
fun onLoginLifecycleEvent(
    themeManager: ThemeManager,
    themeState: MutableState<ThemeState>,
    source: LifecycleOwner,
    event: Lifecycle.Event
) {
    if (event == Lifecycle.Event.ON_RESUME) themeState.value = themeManager.getCurrentThemeState()
}

/** Two soft glows, red at the top left and purple at the bottom right. */
fun drawBackgroundGlows(scope: DrawScope) {
    // For example, on a 1080 by 1920 canvas minDimension is 1080, so the red glow has a 756px
    // radius at the top left corner and the purple one 648px at the bottom right.
    with(scope) {
        drawCircle(
            Brush.radialGradient(listOf(LoopRed.copy(alpha = 0.22f), Color.Transparent), Offset(0f, 0f), size.minDimension * 0.7f),
            radius = size.minDimension * 0.7f,
            center = Offset(0f, 0f)
        )
        drawCircle(
            Brush.radialGradient(listOf(loopPurpleLight.copy(alpha = 0.15f), Color.Transparent), Offset(size.width, size.height), size.minDimension * 0.6f),
            radius = size.minDimension * 0.6f,
            center = Offset(size.width, size.height)
        )
    }
}

/**
 * The app name from resources, in large extra-bold type.
 */
@Composable
@JvmName("titleContent")
fun titleContent(color: Color) {
    Text(stringResource(R.string.app_name), color = color, fontSize = 28.sp, fontWeight = FontWeight.ExtraBold)
}

@Composable
fun renderPlanChip(planLabel: String) {
    // A 50 percent corner radius makes the chip a pill whatever its width.
    Surface(shape = RoundedCornerShape(50), color = loopGreen.copy(alpha = 0.15f), border = BorderStroke(1.dp, loopGreen)) {
        Text(planLabel, color = loopGreen, fontSize = 12.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp))
    }
}

/** The picker for the playlists that the licence server assigns to this device. */
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("renderPlaylistDialog")
fun renderPlaylistDialog(
    cardColor: Color,
    borderColor: Color,
    textColor: Color,
    vm: LoginViewModel,
    context: Context,
    accent: Color,
    showAccountDialog: MutableState<Boolean>,
    accountList: MutableState<List<XtreamAccount>>,
    loadingAccount: MutableState<Any?>,
    selectedAccount: MutableState<XtreamAccount?>
) {
    AlertDialog(
        onDismissRequest = { if (loadingAccount.value == null) showAccountDialog.value = false },
        confirmButton = {
            TextButton(onClick = { showAccountDialog.value = false }) { Text(AppLanguageManager.t("cancel"), color = accent) }
        },
        title = { Text("Choose Playlist", color = textColor, fontWeight = FontWeight.Bold) },
        containerColor = cardColor,
        text = {
            LazyVerticalGrid(
                columns = GridCells.Adaptive(200.dp),
                modifier = Modifier.heightIn(max = 360.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                content = LazyGridContentBuilder(
                    cardColor.value.toLong(), borderColor.value.toLong(), textColor.value.toLong(), context,
                    accountList, loadingAccount, selectedAccount, showAccountDialog, vm
                ) as LazyGridScope.() -> Unit
            )
        }
    )
}

/**
 * Adds one grid item per playlist to the dialog's lazy grid.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("loginGridContent")
fun loginGridContent(
    accountList: MutableState<List<XtreamAccount>>,
    cardColor: Color,
    vm: LoginViewModel,
    context: Context,
    loadingAccount: MutableState<Any?>,
    selectedAccount: MutableState<XtreamAccount?>,
    showAccountDialog: MutableState<Boolean>,
    borderColor: Color,
    textColor: Color,
    scope: LazyGridScope
) {
    scope.items(
        accountList.value.size,
        itemContent = LoginGridItemContent(
            textColor.value.toLong(), cardColor.value.toLong(), borderColor.value.toLong(), context,
            accountList, loadingAccount, selectedAccount, showAccountDialog, vm
        ) as @Composable LazyGridItemScope.(Int) -> Unit
    )
}

/** One playlist card; a click logs in with it. */
@Suppress("UNCHECKED_CAST")
@Composable
@JvmName("playlistGridItemContent")
fun playlistGridItemContent(
    textColor: Color,
    vm: LoginViewModel,
    context: Context,
    accountList: MutableState<List<XtreamAccount>>,
    loadingAccount: MutableState<Any?>,
    selectedAccount: MutableState<XtreamAccount?>,
    showAccountDialog: MutableState<Boolean>,
    cardColor: Color,
    borderColor: Color,
    scope: LazyGridItemScope,
    index: Int
) {
    // The list can shrink between building the grid and composing an item, so an index past its
    // end draws nothing.
    val account = accountList.value.getOrNull(index) ?: return
    // Remembered per context and view model only, so the holder captured here must stay the same
    // one for the grid's lifetime.
    val pick = remember(context, vm) { BoundFunction1(context, vm, loadingAccount, 0) as (XtreamAccount) -> Any? }
    // Compared with equals, so the card whose account matches the one being logged in shows the
    // spinner and red border.
    val isLoading = loadingAccount.value == account
    Row(
        Modifier
            .fillMaxWidth()
            .background(cardColor, RoundedCornerShape(12.dp))
            .border(1.dp, if (isLoading) LoopRed else borderColor, RoundedCornerShape(12.dp))
            .clickable(enabled = loadingAccount.value == null) { pick(account) }
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(account.name, color = textColor, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(account.host, color = loopTextSecondary, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        if (isLoading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp, color = LoopRed)
    }
}

/**
 * The theme as ThemeManager holds it, read again each time the screen resumes through the
 * screen's own case of ThemeLifecycleObserver ([observerKind]: 0 downloads, 1 live TV, 2 login).
 */
@Composable
fun rememberThemeFollowing(observerKind: Int): MutableState<ThemeState> {
    // Returns a theme state that is set from ThemeManager on the first composition and again on
    // each resume.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Created once for this composition, so every resume reads through the same manager.
    val themeManager = remember { ThemeManager(context) }
    val themeState = remember { mutableStateOf(themeManager.getCurrentThemeState()) }
    // Keyed on the lifecycle owner, so a new owner gets a new observer and the old registration is
    // disposed.
    DisposableEffect(lifecycleOwner) {
        val observer = ThemeLifecycleObserver(themeManager, themeState, observerKind)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The effect's result, built from the owner and the observer, is what Compose calls when
        // the owner changes or the screen leaves composition.
        LifecycleObserverDisposable(lifecycleOwner, observer)
    }
    return themeState
}
