package com.pro.xtreameiptv.ui;

import androidx.compose.ui.focus.FocusRequester;

/**
 * Focus actions for the live TV, movie, series and video player screens. Each target is a static
 * function taking only the FocusRequester. Ids 0 to 2 belong to the list screens, and 3 onward to
 * the video player.
 */
public final class FocusRequestAction3 implements kotlin.jvm.functions.Function0 {
    // selects the lambda body to run
    public final int $classId;
    public final FocusRequester $focusRequester;

    public FocusRequestAction3(FocusRequester focusRequester, int classId) {
        this.$classId = classId;
        this.$focusRequester = focusRequester;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int classId = this.$classId;
        FocusRequester focusRequester = this.$focusRequester;
        switch (classId) {
            case 0:
                return LiveTvScreenKt.requestInitialFocus$lambda$7(focusRequester);
            case 1:
                return MovieScreenKt.requestMovieFocus$lambda$3(focusRequester);
            case 2:
                return SeriesScreenKt.requestFocusFor$lambda$2(focusRequester);
            case 3:
                return VideoPlayerKt.focusQualityButton$lambda$112(focusRequester);
            case 4:
                return VideoPlayerKt.focusSubtitleButton$lambda$109(focusRequester);
            case 5:
                return VideoPlayerKt.focusSettingsButton$lambda$104(focusRequester);
            case 6:
                return VideoPlayerKt.focusSpeedButton$lambda$107(focusRequester);
            case 7:
                return VideoPlayerKt.focusRewind$lambda$85(focusRequester);
            case 8:
                return VideoPlayerKt.restoreFocusAction$lambda$29(focusRequester);
            case 9:
                return VideoPlayerKt.focusPlayPause$lambda$80(focusRequester);
            case 10:
                return VideoPlayerKt.focusSeekBar$lambda$39(focusRequester);
            case 11:
                return VideoPlayerKt.overlayFocusAction$lambda$61(focusRequester);
            case 12:
                return VideoPlayerKt.focusVolumeButton$lambda$117(focusRequester);
            case 13:
                return VideoPlayerKt.focusOverflowButton$lambda$114(focusRequester);
            case 14:
                return VideoPlayerKt.dismissFocusAction$lambda$27(focusRequester);
            case 15:
                return VideoPlayerKt.focusAspectButton$lambda$101(focusRequester);
            case 16:
                return VideoPlayerKt.settingsFocusAction$lambda$59(focusRequester);
            case 17:
                return VideoPlayerKt.focusPlayerControls$lambda$119(focusRequester);
            case 18:
                return VideoPlayerKt.seekFocusAction$lambda$41(focusRequester);
            case 19:
                return VideoPlayerKt.menuFocusAction$lambda$35(focusRequester);
            case 20:
                return VideoPlayerKt.focusFastForward$lambda$87(focusRequester);
            case 21:
                return VideoPlayerKt.volumeFocusAction$lambda$73(focusRequester);
            case 22:
                return VideoPlayerKt.focusTrackList$lambda$102(focusRequester);
            case 23:
                return VideoPlayerKt.focusNextButton$lambda$83(focusRequester);
            case 24:
                return VideoPlayerKt.requestFocusAction$lambda$31(focusRequester);
            default:
                return VideoPlayerKt.clearFocusRequest$lambda$33(focusRequester);
        }
    }
}
