// Stand-in for androidx.compose.ui.graphics.StrokeCap under its obfuscated name: the Java files read
// its Companion (i57.a) for the raw value of a cap.
package unnamed;

public final class i57 {
    /** StrokeCap.Companion. */
    public static final a a = new a();

    private i57() {
    }

    /** StrokeCap.Companion. */
    public static final class a {
        /** getRound-KaPHkGw(): the raw value of StrokeCap.Round. */
        public int b() {
            return StrokeCaps.round();
        }
    }
}
