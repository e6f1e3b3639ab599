package androidx.compose.foundation;

public final class R {
    private R() {
    }

    public static final class string {
        public static int tooltip_description = 2131820847;
        public static int tooltip_label = 2131820848;

        private string() {
        }
    }
}
