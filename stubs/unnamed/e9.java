// Stand-in for androidx.compose.ui.Alignment under its obfuscated name: it holds the library's
// alignment; e9.b and e9.c hold the horizontal and vertical ones.
package unnamed;

import androidx.compose.ui.Alignment;

public class e9 {
    /** Alignment.Companion. */
    public static final a a_4 = new a();

    public final Alignment alignment;

    e9(Alignment alignment) {
        this.alignment = alignment;
    }

    /** Alignment.Horizontal. */
    public static final class b {
        public final Alignment.Horizontal horizontal;

        b(Alignment.Horizontal horizontal) {
            this.horizontal = horizontal;
        }
    }

    /** Alignment.Vertical. */
    public static final class c {
        public final Alignment.Vertical vertical;

        c(Alignment.Vertical vertical) {
            this.vertical = vertical;
        }
    }

    /** Alignment.Companion. */
    public static final class a {
        private static final Alignment.Companion A = Alignment.Companion;

        public e9 b() {
            return new e9(A.getBottomCenter());
        }

        public e9 c() {
            return new e9(A.getBottomEnd());
        }

        public e9 e() {
            return new e9(A.getCenter());
        }

        public e9 f() {
            return new e9(A.getCenterEnd());
        }

        public b g() {
            return new b(A.getCenterHorizontally());
        }

        public e9 h() {
            return new e9(A.getCenterStart());
        }

        public c i() {
            return new c(A.getCenterVertically());
        }

        public b k() {
            return new b(A.getStart());
        }

        public c l() {
            return new c(A.getTop());
        }

        public e9 o() {
            return new e9(A.getTopStart());
        }
    }
}
