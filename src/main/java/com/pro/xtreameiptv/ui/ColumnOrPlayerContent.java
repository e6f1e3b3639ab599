/*
 * Serves as a three-argument composable content lambda for two unrelated places. Kind 0 draws a
 * home-screen action column from an icon, a title and a subtitle. Any other kind draws the video
 * player's control layer from a player, a visibility state and a track index. The three generic
 * slots leading, middle and trailing hold different types per kind and are only cast when invoke
 * runs. The creator must therefore fill them to match the kind it passes, or the mismatch surfaces
 * as ClassCastException at draw time rather than at construction.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final class ColumnOrPlayerContent implements Function3 {
    // selects the callback this instance forwards to
    public final int kind;
    public final List actions;
    public final Object leading;
    public final Object middle;
    public final Object trailing;

    public ColumnOrPlayerContent(List actions, Object leading, Object middle, Object trailing, int kind) {
        this.kind = kind;
        this.actions = actions;
        this.leading = leading;
        this.middle = middle;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object firstArg, Object composerArg, Object changedArg) {
        // The arguments follow the order Compose uses for a content lambda with a receiver:
        // firstArg is the receiver scope, composerArg the Composer and changedArg the boxed change
        // flags.
        switch(this.kind) {
            case 0:
                ImageVector icon = (ImageVector)this.leading;
                String title = (String)this.middle;
                String subtitle = (String)this.trailing;
                // For the column variant firstArg is a ColumnScope, but for the player variant below it
                // is an AnimatedVisibilityScope.
                ColumnScope columnScope = (ColumnScope)firstArg;
                Composer composer = (Composer)composerArg;
                // Casting and unboxing changedArg into an int here means a null flags value throws
                // NullPointerException in this branch.
                int changed = (Integer)changedArg;
                HomeScreenKt.actionColumnContent(this.actions, icon, title, subtitle, columnScope, composer, changed);
                return Unit.INSTANCE;
            // Any kind other than 0 leaves the switch and falls through to the player branch
            // below.
            default:
        }

        // In this branch leading must hold an ExoPlayer, middle a MutableState and trailing a
        // MutableIntState, or these casts throw ClassCastException.
        ExoPlayer player = (ExoPlayer)this.leading;
        MutableState visibleState = (MutableState)this.middle;
        MutableIntState trackIndex = (MutableIntState)this.trailing;
        VideoPlayerKt.playerControlsContent(this.actions, player, visibleState, trackIndex, (AnimatedVisibilityScope)firstArg, (Composer)composerArg, (Integer)changedArg);
        return Unit.INSTANCE;
    }
}
