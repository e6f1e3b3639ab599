/*
 * No-argument focus actions. Each instance holds one FocusRequester and, when invoked, passes it
 * alone to one of twenty-six functions picked by classId. Three of these belong to the live TV,
 * movie and series screens, and twenty-three are in VideoPlayerKt. The wrapper only dispatches, so
 * whether and when focus moves is up to the target.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.ui.focus.FocusRequester;

public final class SingleFocusRequestAction implements kotlin.jvm.functions.Function0 {
    // selects the lambda body to run
    public final int classId;
    /**
     * Shared by every case, so the same requester object can back several instances with different
     * ids.
     */
    public final FocusRequester focusRequester;

    /**
     * classId is not range-checked. A value past 24 is accepted here and only shows its effect at
     * invoke time, when it reaches the default branch.
     */
    public SingleFocusRequestAction(FocusRequester focusRequester, int classId) {
        this.classId = classId;
        this.focusRequester = focusRequester;
    }

    /**
     * Returns Unit.INSTANCE in every branch because Function0's Java signature requires an Object.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The switch has explicit cases 0 to 24. Ids 0, 1 and 2 go to the live TV, movie and
        // series screens, and 3 onward go to the video player.
        switch (classId) {
            case 0:
                LiveTvScreenKt.requestInitialFocus(focusRequester);
                return Unit.INSTANCE;
            case 1:
                MovieScreenKt.requestMovieFocus(focusRequester);
                return Unit.INSTANCE;
            case 2:
                SeriesScreenKt.requestFocusFor(focusRequester);
                return Unit.INSTANCE;
            case 3:
                VideoPlayerKt.focusQualityButton(focusRequester);
                return Unit.INSTANCE;
            case 4:
                VideoPlayerKt.focusSubtitleButton(focusRequester);
                return Unit.INSTANCE;
            case 5:
                VideoPlayerKt.focusSettingsButton(focusRequester);
                return Unit.INSTANCE;
            case 6:
                VideoPlayerKt.focusSpeedButton(focusRequester);
                return Unit.INSTANCE;
            case 7:
                VideoPlayerKt.focusRewind(focusRequester);
                return Unit.INSTANCE;
            case 8:
                VideoPlayerKt.restoreFocusAction(focusRequester);
                return Unit.INSTANCE;
            case 9:
                VideoPlayerKt.focusPlayPause(focusRequester);
                return Unit.INSTANCE;
            case 10:
                VideoPlayerKt.focusSeekBar(focusRequester);
                return Unit.INSTANCE;
            case 11:
                VideoPlayerKt.overlayFocusAction(focusRequester);
                return Unit.INSTANCE;
            case 12:
                VideoPlayerKt.focusVolumeButton(focusRequester);
                return Unit.INSTANCE;
            case 13:
                VideoPlayerKt.focusOverflowButton(focusRequester);
                return Unit.INSTANCE;
            case 14:
                VideoPlayerKt.dismissFocusAction(focusRequester);
                return Unit.INSTANCE;
            case 15:
                VideoPlayerKt.focusAspectButton(focusRequester);
                return Unit.INSTANCE;
            case 16:
                VideoPlayerKt.settingsFocusAction(focusRequester);
                return Unit.INSTANCE;
            case 17:
                VideoPlayerKt.focusPlayerControls(focusRequester);
                return Unit.INSTANCE;
            case 18:
                VideoPlayerKt.seekFocusAction(focusRequester);
                return Unit.INSTANCE;
            case 19:
                VideoPlayerKt.menuFocusAction(focusRequester);
                return Unit.INSTANCE;
            case 20:
                VideoPlayerKt.focusFastForward(focusRequester);
                return Unit.INSTANCE;
            case 21:
                VideoPlayerKt.volumeFocusAction(focusRequester);
                return Unit.INSTANCE;
            case 22:
                VideoPlayerKt.focusTrackList(focusRequester);
                return Unit.INSTANCE;
            case 23:
                VideoPlayerKt.focusNextButton(focusRequester);
                return Unit.INSTANCE;
            case 24:
                VideoPlayerKt.requestFocusAction(focusRequester);
                return Unit.INSTANCE;
            // Covers 25 and every id outside 0 to 24, negatives included, so an out-of-range id
            // calls clearFocusRequest rather than failing.
            default:
                VideoPlayerKt.clearFocusRequest(focusRequester);
                return Unit.INSTANCE;
        }
    }
}
