/*
 * A Function2 closure for composable content that takes the Composer and changed flags. Each
 * constructor stores its six captured values in shared generic slots and fixes the selector.
 * invoke reads the slots back with the same mapping and calls either HomeScreenKt.detailRow or
 * HomeScreenKt.homeViewAllButtonAction.
 */
package com.pro.xtreameiptv.ui;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ContentComposableLambda implements Function2 {
    public final int selector;
    /**
     * What primary, secondary, tertiary, longArg, firstInt and secondInt hold depends on selector,
     * so invoke must read each slot with the same meaning the constructor gave it.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final long longArg;
    public final int firstInt;
    public final int secondInt;

    // Constructor for detail rows (selector 0)
    public ContentComposableLambda(ImageVector icon, String label, String value,
                                   long iconTint, int valueTint, int textTint) {
        this.selector = 0;
        this.primary = icon;
        this.secondary = label;
        this.tertiary = value;
        this.longArg = iconTint;
        this.firstInt = valueTint;
        this.secondInt = textTint;
    }

    // Constructor for button content (selector 1)
    public ContentComposableLambda(Function0 onClick, long backgroundTint, FocusRequester focusRequester,
                                   Function0 onFocused, int contentTint, int borderTint) {
        // Slot order differs from parameter order here: longArg takes backgroundTint, and
        // secondary takes focusRequester. invoke for this selector reads them back the same way.
        this.selector = 1;
        this.primary = onClick;
        this.longArg = backgroundTint;
        this.secondary = focusRequester;
        this.tertiary = onFocused;
        this.firstInt = contentTint;
        this.secondInt = borderTint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.selector) {
            case 0:
                ImageVector icon = (ImageVector) this.primary;
                String label = (String) this.secondary;
                String value = (String) this.tertiary;
                long iconTint = this.longArg;
                int valueTint = this.firstInt;
                int textTint = this.secondInt;
                HomeScreenKt.detailRow(
                    icon,
                    label,
                    value,
                    iconTint,
                    valueTint,
                    textTint,
                    (Composer) composerArg,
                    (Integer) changedArg
                );
                return Unit.INSTANCE;
            // Only the two constructors set selector, so this branch is reached only for selector
            // 1.
            default:
                Function0 onClick = (Function0) this.primary;
                long backgroundTint = this.longArg;
                FocusRequester focusRequester = (FocusRequester) this.secondary;
                Function0 onFocused = (Function0) this.tertiary;
                int contentTint = this.firstInt;
                int borderTint = this.secondInt;
                HomeScreenKt.homeViewAllButtonAction(
                    onClick,
                    backgroundTint,
                    focusRequester,
                    onFocused,
                    contentTint,
                    borderTint,
                    (Composer) composerArg,
                    (Integer) changedArg
                );
                return Unit.INSTANCE;
        }
    }
}
