package com.pro.xtreameiptv.ui.theme;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * The typography is built once when the class loads; only bodyLarge differs from the Material
 * defaults.
 */
public final class TypeKt {
    private static final Typography Typography;

    public static final Typography getTypography() {
        return Typography;
    }

    static {
        FontFamily defaultFontFamily = FontFamily.Companion.getDefault();
        FontWeight normal = FontWeight.Companion.getNormal();
        // Sizes are in sp, so they scale with the user's font-size setting.
        long fontSize = TextUnitKt.getSp(16);
        long lineHeight = TextUnitKt.getSp(24);
        long letterSpacing = TextUnitKt.getSp(0.5);
        // only bodyLarge is customised; the mask keeps the defaults for the other styles
        TextStyle bodyLarge = new TextStyle(0L, fontSize, normal, null, null, defaultFontFamily, null, letterSpacing, null, null, null, 0L, null, null,
                null, 0, 0, lineHeight, null, null, null, 0, 0, null, 16645977, null);
        // The bodyLarge argument goes in the tenth slot; the mask marks every other slot to use
        // its default value.
        Typography = new Typography(null, null, null, null, null, null, null, null, null, bodyLarge, null, null, null, null,
                null, 32255, null);
    }
}
