/*
 * Static helpers that build a grapheme-cluster segment finder for text measured with a paint, cast
 * an object to SegmentFinder, and provide an empty method.
 */
package androidx.compose.foundation.text.input.internal;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class f_2 {
    public static GraphemeClusterSegmentFinder l(CharSequence sequence, TextPaint paint) {
        return new GraphemeClusterSegmentFinder(sequence, paint);
    }

    /**
     * A plain cast, so any other type throws ClassCastException.
     */
    public static SegmentFinder m(Object finder) {
        return (SegmentFinder) finder;
    }

    public static void s() {
    }
}
