/*
 * A fixed palette of Compose colors, built once when the class loads and exposed through one
 * static getter per constant. Each constant is the long that Compose's Color factory returns for a
 * packed ARGB literal, so callers get ready color values without creating new ones. Several names
 * share a literal, so there are fewer distinct colors than entries: the purple set repeats the red
 * set, and Purple40 and Pink40 repeat the first two reds.
 */
package com.pro.xtreameiptv.ui.theme;

public final class ColorKt {
    /**
     * The factory reads its argument as alpha, red, green and blue bytes from high to low.
     * Literals with an L suffix use the Long overload; unsuffixed ones fit in a signed int and use
     * the Int overload, which reads the same bits.
     */
    private static final long LoopRed = androidx.compose.ui.graphics.ColorKt.Color(4293200148L);
    private static final long LoopRedDark = androidx.compose.ui.graphics.ColorKt.Color(4290646588L);
    private static final long LoopRedDeep = androidx.compose.ui.graphics.ColorKt.Color(4287107895L);
    private static final long LoopRedGlow = androidx.compose.ui.graphics.ColorKt.Color(1944389908);
    private static final long LoopRedSubtle = androidx.compose.ui.graphics.ColorKt.Color(870648084);
    /**
     * Same literal as LoopRed, so this accent renders identically; editing one constant does not
     * change the other.
     */
    private static final long LoopPurple = androidx.compose.ui.graphics.ColorKt.Color(4293200148L);
    /**
     * Same literal as LoopRedDark.
     */
    private static final long LoopPurpleDark = androidx.compose.ui.graphics.ColorKt.Color(4290646588L);
    private static final long LoopPurpleLight = androidx.compose.ui.graphics.ColorKt.Color(4294914877L);
    /**
     * Same literal as LoopRedGlow.
     */
    private static final long LoopPurpleGlow = androidx.compose.ui.graphics.ColorKt.Color(1944389908);
    private static final long LoopBackground = androidx.compose.ui.graphics.ColorKt.Color(4278388498L);
    private static final long LoopDeepSpace = androidx.compose.ui.graphics.ColorKt.Color(4278585614L);
    private static final long LoopSurface = androidx.compose.ui.graphics.ColorKt.Color(4111076888L);
    private static final long LoopCard = androidx.compose.ui.graphics.ColorKt.Color(3759018780L);
    private static final long LoopCardElevated = androidx.compose.ui.graphics.ColorKt.Color(4061535274L);
    /**
     * Same literal as LoopCardElevated, so hovered and elevated cards look alike.
     */
    private static final long LoopCardHover = androidx.compose.ui.graphics.ColorKt.Color(4061535274L);
    private static final long LoopBorder = androidx.compose.ui.graphics.ColorKt.Color(352321535);
    private static final long LoopBorderFocused = androidx.compose.ui.graphics.ColorKt.Color(3655665940L);
    private static final long LoopTextPrimary = androidx.compose.ui.graphics.ColorKt.Color(4294967295L);
    private static final long LoopTextSecondary = androidx.compose.ui.graphics.ColorKt.Color(4291548641L);
    private static final long LoopTextMuted = androidx.compose.ui.graphics.ColorKt.Color(4287931320L);
    private static final long LoopGold = androidx.compose.ui.graphics.ColorKt.Color(4294951175L);
    private static final long LoopGreen = androidx.compose.ui.graphics.ColorKt.Color(4279286145L);
    private static final long LoopAmber = androidx.compose.ui.graphics.ColorKt.Color(4294286859L);
    private static final long LoopBlue = androidx.compose.ui.graphics.ColorKt.Color(4281908728L);
    private static final long Purple80 = androidx.compose.ui.graphics.ColorKt.Color(4294948011L);
    private static final long PurpleGrey80 = androidx.compose.ui.graphics.ColorKt.Color(4293377464L);
    private static final long Pink80 = androidx.compose.ui.graphics.ColorKt.Color(4294947764L);
    /**
     * Same literal as LoopRed.
     */
    private static final long Purple40 = androidx.compose.ui.graphics.ColorKt.Color(4293200148L);
    private static final long PurpleGrey40 = androidx.compose.ui.graphics.ColorKt.Color(4287372568L);
    /**
     * Same literal as LoopRedDark.
     */
    private static final long Pink40 = androidx.compose.ui.graphics.ColorKt.Color(4290646588L);

    /**
     * Each getter returns the stored long. Color is a value class, so this long is Compose's
     * encoded color, not the ARGB literal; compare it with other getters or Color results, not
     * with the numbers above.
     */
    public static final long getLoopAmber() {
        return LoopAmber;
    }

    public static final long getLoopBackground() {
        return LoopBackground;
    }

    public static final long getLoopBlue() {
        return LoopBlue;
    }

    public static final long getLoopBorder() {
        return LoopBorder;
    }

    public static final long getLoopBorderFocused() {
        return LoopBorderFocused;
    }

    public static final long getLoopCard() {
        return LoopCard;
    }

    public static final long getLoopCardElevated() {
        return LoopCardElevated;
    }

    public static final long getLoopCardHover() {
        return LoopCardHover;
    }

    public static final long getLoopDeepSpace() {
        return LoopDeepSpace;
    }

    public static final long getLoopGold() {
        return LoopGold;
    }

    public static final long getLoopGreen() {
        return LoopGreen;
    }

    public static final long getLoopPurple() {
        return LoopPurple;
    }

    public static final long getLoopPurpleDark() {
        return LoopPurpleDark;
    }

    public static final long getLoopPurpleGlow() {
        return LoopPurpleGlow;
    }

    public static final long getLoopPurpleLight() {
        return LoopPurpleLight;
    }

    public static final long getLoopRed() {
        return LoopRed;
    }

    public static final long getLoopRedDark() {
        return LoopRedDark;
    }

    public static final long getLoopRedDeep() {
        return LoopRedDeep;
    }

    public static final long getLoopRedGlow() {
        return LoopRedGlow;
    }

    public static final long getLoopRedSubtle() {
        return LoopRedSubtle;
    }

    public static final long getLoopSurface() {
        return LoopSurface;
    }

    public static final long getLoopTextMuted() {
        return LoopTextMuted;
    }

    public static final long getLoopTextPrimary() {
        return LoopTextPrimary;
    }

    public static final long getLoopTextSecondary() {
        return LoopTextSecondary;
    }

    public static final long getPink40() {
        return Pink40;
    }

    public static final long getPink80() {
        return Pink80;
    }

    public static final long getPurple40() {
        return Purple40;
    }

    public static final long getPurple80() {
        return Purple80;
    }

    public static final long getPurpleGrey40() {
        return PurpleGrey40;
    }

    public static final long getPurpleGrey80() {
        return PurpleGrey80;
    }
}
