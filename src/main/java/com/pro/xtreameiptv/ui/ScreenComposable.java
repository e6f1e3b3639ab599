/*
 * A two-argument composable callback that packs the inputs of one of three large screen sections:
 * account entry (variant 0), the live TV channel list (variant 1) or the login card (variant 2).
 * Each of the three constructors sets variant and spreads its seventeen arguments over a shared
 * set of fields: three longs, a context, a scope, five MutableState fields and seven Object fields
 * whose runtime type depends on the variant. invoke casts each Object back to the type the
 * matching constructor stored, then appends the Composer, the unboxed changed int and a fixed 0.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.UriHandler;

import com.google.android.exoplayer2.ExoPlayer;
import com.pro.xtreameiptv.model.XtreamAccount;
import com.pro.xtreameiptv.viewmodel.LoginViewModel;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final long firstLong;
    public final long secondLong;
    public final long thirdLong;
    /**
     * firstObject holds a ClipboardManager in variant 2, a FocusRequester in variant 1 and an
     * XtreamAccount in variant 0.
     */
    public final Object firstObject;
    /**
     * fifthState holds a plain MutableState in variant 2, a MutableFloatState in variant 1 and the
     * third MutableIntState in variant 0, and each branch casts it back accordingly.
     */
    public final MutableState fifthState;
    public final MutableState firstState;
    /**
     * secondObject holds a SnackbarHostState in variant 2, an ExoPlayer in variant 1 and a
     * one-argument callback in variant 0.
     */
    public final Object secondObject;
    public final MutableState secondState;
    /**
     * sixthObject holds a MutableState in variants 0 and 2 and the third FocusRequester in variant
     * 1.
     */
    public final Object sixthObject;
    /**
     * seventhObject holds a MutableState in variant 2, an ActivityResultLauncher in variant 1 and
     * the second MutableIntState in variant 0.
     */
    public final Object seventhObject;
    public final Context context;
    /**
     * thirdObject holds a UriHandler in variant 2 and a zero-argument callback in variants 0 and
     * 1.
     */
    public final Object thirdObject;
    /**
     * fourthObject holds a LoginViewModel in variant 2, a List in variant 1 and the first
     * MutableIntState in variant 0.
     */
    public final Object fourthObject;
    public final MutableState thirdState;
    public final MutableState fourthState;
    /**
     * fifthObject holds a MutableState in variants 0 and 2 and the second FocusRequester in
     * variant 1.
     */
    public final Object fifthObject;
    /**
     * scope is the same CoroutineScope slot in all three variants, though each constructor takes
     * it at a different position.
     */
    public final CoroutineScope scope;

    /**
     * This is the login card constructor (variant 2). fifthObject, sixthObject and seventhObject
     * receive three MutableStates stored as Object, while the final state argument goes to
     * fifthState.
     */
    public ScreenComposable(long firstLong, long secondLong, long thirdLong, ClipboardManager clipboardManager, CoroutineScope scope, MutableState firstState, SnackbarHostState snackbarHostState, MutableState secondState, Context context, UriHandler uriHandler, LoginViewModel loginViewModel, MutableState thirdState, MutableState fourthState, MutableState fifthObject, MutableState sixthObject, MutableState seventhObject, MutableState fifthState) {
        this.variant = 2;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.thirdLong = thirdLong;
        this.firstObject = clipboardManager;
        this.scope = scope;
        this.firstState = firstState;
        this.secondObject = snackbarHostState;
        this.secondState = secondState;
        this.context = context;
        this.thirdObject = uriHandler;
        this.fourthObject = loginViewModel;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthObject = fifthObject;
        this.sixthObject = sixthObject;
        this.seventhObject = seventhObject;
        this.fifthState = fifthState;
    }

    /**
     * This is the channel list constructor (variant 1). Its three FocusRequesters land in
     * firstObject, fifthObject and sixthObject, and its longs are spread out, with firstLong
     * first, secondLong eighth and thirdLong last.
     */
    public ScreenComposable(long firstLong, FocusRequester focusRequester, ExoPlayer exoPlayer, kotlin.jvm.functions.Function0 thirdObject, FocusRequester secondFocusRequester, FocusRequester thirdFocusRequester, MutableState firstState, long secondLong, MutableState secondState, List list, CoroutineScope scope, Context context, androidx.activity.result.ActivityResultLauncher seventhObject, MutableState thirdState, MutableState fourthState, MutableFloatState floatState, long thirdLong) {
        this.variant = 1;
        this.firstLong = firstLong;
        this.firstObject = focusRequester;
        this.secondObject = exoPlayer;
        this.thirdObject = thirdObject;
        this.fifthObject = secondFocusRequester;
        this.sixthObject = thirdFocusRequester;
        this.firstState = firstState;
        this.secondLong = secondLong;
        this.secondState = secondState;
        this.fourthObject = list;
        this.scope = scope;
        this.context = context;
        this.seventhObject = seventhObject;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = floatState;
        this.thirdLong = thirdLong;
    }

    /**
     * This is the account entry constructor (variant 0). The three MutableIntStates go to
     * fourthObject, seventhObject and fifthState in that order, and invoke reads them back in the
     * same order.
     */
    public ScreenComposable(Context context, long firstLong, long secondLong, XtreamAccount xtreamAccount, kotlin.jvm.functions.Function1 secondObject, kotlin.jvm.functions.Function0 thirdObject, long thirdLong, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthObject, MutableState sixthObject, MutableIntState firstIntState, MutableIntState secondIntState, MutableIntState thirdIntState, CoroutineScope scope) {
        this.variant = 0;
        this.context = context;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.firstObject = xtreamAccount;
        this.secondObject = secondObject;
        this.thirdObject = thirdObject;
        this.thirdLong = thirdLong;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthObject = fifthObject;
        this.sixthObject = sixthObject;
        this.fourthObject = firstIntState;
        this.seventhObject = secondIntState;
        this.fifthState = thirdIntState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg a boxed Integer; a null changedArg throws
        // NullPointerException when unboxed. A type mismatch between a constructor and its case only shows up here, as
        // ClassCastException.
        switch (this.variant) {
            case 0:
                // Only this call starts with the context. The other two start with firstLong, and
                // all three end with the Composer, the changed int and 0.
                HomeScreenKt.accountEntryContent(this.context, this.firstLong, this.secondLong, (XtreamAccount) this.firstObject, (kotlin.jvm.functions.Function1) this.secondObject, (kotlin.jvm.functions.Function0) this.thirdObject, this.thirdLong, this.firstState, this.secondState, this.thirdState, this.fourthState, (MutableState) this.fifthObject, (MutableState) this.sixthObject, (MutableIntState) this.fourthObject, (MutableIntState) this.seventhObject, (MutableIntState) this.fifthState, this.scope, (Composer) composerArg, ((Integer) changedArg).intValue(), 0);
                return Unit.INSTANCE;
            case 1:
                // The call order matches the variant 1 constructor argument for argument, so
                // adding a parameter means inserting it at the same position in both places.
                LiveTvScreenKt.ChannelListContent(this.firstLong, (FocusRequester) this.firstObject, (ExoPlayer) this.secondObject, (kotlin.jvm.functions.Function0) this.thirdObject, (FocusRequester) this.fifthObject, (FocusRequester) this.sixthObject, this.firstState, this.secondLong, this.secondState, (List) this.fourthObject, this.scope, this.context, (androidx.activity.result.ActivityResultLauncher) this.seventhObject, this.thirdState, this.fourthState, (MutableFloatState) this.fifthState, this.thirdLong, (Composer) composerArg, ((Integer) changedArg).intValue(), 0);
                return Unit.INSTANCE;
            default:
                // This default branch serves variant 2. variant is final and set only by the three
                // constructors, so no other value reaches it.
                LoginScreenKt.renderLoginCard(this.firstLong, this.secondLong, this.thirdLong, (ClipboardManager) this.firstObject, this.scope, this.firstState, (SnackbarHostState) this.secondObject, this.secondState, this.context, (UriHandler) this.thirdObject, (LoginViewModel) this.fourthObject, this.thirdState, this.fourthState, (MutableState) this.fifthObject, (MutableState) this.sixthObject, (MutableState) this.seventhObject, this.fifthState, (Composer) composerArg, ((Integer) changedArg).intValue(), 0);
                return Unit.INSTANCE;
        }
    }
}
