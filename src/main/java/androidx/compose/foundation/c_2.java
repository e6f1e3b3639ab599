/*
 * Thin static wrappers around Android framework calls for boring-text measurement and layout,
 * line-break config and editor-bounds builders, and back-callback registration. Two of them simply
 * cast an Object to a platform interface type. These calls are grouped in one class so callers
 * reach these newer APIs through plain static methods.
 */
package androidx.compose.foundation;

import android.graphics.text.LineBreakConfig;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager$AccessibilityServicesStateChangeListener;
import android.view.inputmethod.EditorBoundsInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import navigation.BackCallback;

public abstract class c_2 {
    public static LineBreakConfig.Builder b() {
        return new LineBreakConfig.Builder();
    }

    public static BoringLayout.Metrics e(CharSequence sequence, TextPaint paint, TextDirectionHeuristic heuristic) {
        // Uses the overload that takes a fallback-line-spacing flag, here true. With null metrics
        // the framework allocates new Metrics, and it returns null when the text cannot be laid
        // out as boring.
        return BoringLayout.isBoring(sequence, paint, heuristic, true, null);
    }

    public static BoringLayout f(CharSequence sequence, TextPaint paint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePad, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The wrapper takes useFallbackLineSpacing before ellipsize, but the constructor takes it
        // last. Callers must follow the wrapper's order, not the constructor's.
        return new BoringLayout(sequence, paint, width, alignment, spacingMult, spacingAdd, metrics, includePad, ellipsize, ellipsizedWidth, useFallbackLineSpacing);
    }

    public static AccessibilityManager$AccessibilityServicesStateChangeListener g(Object listener) {
        // A plain cast, so passing an object of another type throws ClassCastException.
        return (AccessibilityManager$AccessibilityServicesStateChangeListener) listener;
    }

    public static EditorBoundsInfo.Builder j() {
        return new EditorBoundsInfo.Builder();
    }

    public static OnBackInvokedCallback m(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    public static void s(StaticLayout.Builder builder, LineBreakConfig config) {
        builder.setLineBreakConfig(config);
    }

    public static void x(OnBackInvokedDispatcher dispatcher, BackCallback callback) {
        // Priority 1000000 equals OnBackInvokedDispatcher.PRIORITY_OVERLAY, so this callback is
        // ordered above default-priority callbacks.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
