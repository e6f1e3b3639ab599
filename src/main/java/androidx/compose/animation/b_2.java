/*
 * Implements several single-method callback interfaces in one class, and the variant fixed at
 * construction picks the static delegate that each multi-case method forwards to. The create,
 * filter, fromBundle, shouldPause and listener-invoke methods ignore the variant and always call
 * one delegate. The static helpers b to l never return normally. Each builds a message from its
 * arguments, or wraps a cause, and throws, so a caller can use one call as a throw point.
 */
package androidx.compose.animation;

import android.database.SQLException;
import android.os.Bundle;

import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;

import coil.EventListener;
import coil.request.ImageRequest;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.database.DatabaseIOException;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import errors.FailureException;

import java.io.IOException;
import java.lang.reflect.Constructor;

/**
 * One instance answers every listed interface, so the same object can be handed to colour-space,
 * text-inclusion, transformation, extractor, bundle, pause and listener-iteration call sites.
 */
public final class b_2 implements DoubleFunction, ShouldPauseCallback, TextInclusionStrategy, VisualTransformation, EventListener.Factory, ListenerSet.IterationFinishedEvent, Bundleable.Creator, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier {
    // Selects which delegate the overridden methods below call
    public final int a;

    /**
     * The variant is final, so an instance keeps the branch it was built for. Values that match no
     * case fall through to each switch's default delegate.
     */
    public b_2(int variant) {
        this.a = variant;
    }

    /**
     * Declared void, yet it always throws, so code after a call to it is unreachable.
     */
    public static void b() {
        throw new FailureException();
    }

    /**
     * The message is prefix, then value, then ch cast to a char. For example, prefix "size (",
     * value 3 and ch 41 give "size (3)".
     */
    public static void c(int ch, Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).append((char) ch).toString();
        // Calling toString on a String returns that same string, so the message goes to the
        // exception unchanged.
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Turns the unchecked SQLException into the checked DatabaseIOException with the original as
     * its cause, so callers must declare or handle it.
     */
    public static void d(SQLException cause) throws DatabaseIOException {
        throw new DatabaseIOException(cause);
    }

    /**
     * If state is null, the toString call throws NullPointerException before the
     * IllegalStateException is built.
     */
    public static void e(Object state) {
        throw new IllegalStateException(state.toString());
    }

    /**
     * String concatenation renders null as "null", so first "a", second null and third 1 give
     * "anull1". The cause is kept on the thrown exception.
     */
    public static void f(Object first, Object second, Object third, Throwable cause) {
        String message = "" + first + second + third;
        throw new IllegalStateException(message, cause);
    }

    /**
     * The parts are joined with no separator in the order prefix, first, second.
     */
    public static void g(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message.toString());
    }

    /**
     * Unlike most helpers here, this one throws a checked IOException, which callers must declare.
     */
    public static void h(Object value, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value).toString());
    }

    /**
     * The float is appended in Java's default float form, so prefix "scale ", value 1.5f and extra
     * "x" give "scale 1.5x".
     */
    public static void i(String prefix, float value, Object extra) {
        String message = new StringBuilder(prefix).append(value).append(extra).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The five parts are joined in argument order with no separators, so "at ", 2, ":", 5, "!"
     * gives "at 2:5!".
     */
    public static void j(String prefix, int first, Object second, int third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The message is prefix plus value, and the cause is kept so its stack trace stays attached.
     */
    public static void k(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    /**
     * Appends to the caller's own builder before throwing, so that builder is left modified.
     */
    public static void l(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalArgumentException(message.toString());
    }

    @Override
    public EventListener create(ImageRequest request) {
        return EventListener.Factory.a(request);
    }

    @Override
    public TransformedText filter(AnnotatedString string) {
        return VisualTransformation.Companion.a(string);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        return AudioAttributes.a(bundle);
    }

    @Override
    public Constructor getConstructor() {
        // Only variant 28 selects DefaultExtractorsFactory.b(). Every other value, including those
        // used by the other switches, gets c().
        switch (a) {
            case 28:
                return DefaultExtractorsFactory.b();
            default:
                return DefaultExtractorsFactory.c();
        }
    }

    @Override
    public double invoke(double d) {
        // Variants 3 to 8 each map to one ColorSpaces transfer helper. Any other value, such as 0
        // or 28, uses Rgb.e.
        switch (a) {
            case 3:
                return ColorSpaces.b(d);
            case 4:
                return ColorSpaces.e(d);
            case 5:
                return ColorSpaces.c(d);
            case 6:
                return ColorSpaces.f(d);
            case 7:
                return ColorSpaces.d(d);
            case 8:
                return ColorSpaces.a(d);
            default:
                return Rgb.e(d);
        }
    }

    @Override
    public boolean isIncluded(Rect rect, Rect other) {
        // Variant 11 uses Companion.c and 12 uses Companion.a. Every other value uses Companion.b.
        switch (a) {
            case 11:
                return TextInclusionStrategy.Companion.c(rect, other);
            case 12:
                return TextInclusionStrategy.Companion.a(rect, other);
            default:
                return TextInclusionStrategy.Companion.b(rect, other);
        }
    }

    @Override
    public boolean shouldPause() {
        return LayoutNodeSubcompositionsState.a();
    }

    @Override
    public void invoke(Object listener, FlagSet flags) {
        // The untyped listener is cast to AnalyticsListener, so a listener of another type fails
        // with ClassCastException.
        DefaultAnalyticsCollector.i((AnalyticsListener) listener, flags);
    }
}
