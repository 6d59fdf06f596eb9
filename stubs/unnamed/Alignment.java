// Stand-in for androidx.compose.ui.Alignment under its readable name: Horizontal and Vertical hold the
// library's alignments; the Companion's members are the getters, by the names the Java files call.
package unnamed;

public final class Alignment {
    /** Alignment.Companion. */
    public static final Companion Companion = new Companion();

    private Alignment() {
    }

    /** Alignment.Horizontal. */
    public static final class Horizontal {
        public final androidx.compose.ui.Alignment.Horizontal horizontal;

        Horizontal(androidx.compose.ui.Alignment.Horizontal horizontal) {
            this.horizontal = horizontal;
        }
    }

    /** Alignment.Vertical. */
    public static final class Vertical {
        public final androidx.compose.ui.Alignment.Vertical vertical;

        Vertical(androidx.compose.ui.Alignment.Vertical vertical) {
            this.vertical = vertical;
        }
    }

    /** Alignment.Companion. */
    public static final class Companion {
        private static final androidx.compose.ui.Alignment.Companion A = androidx.compose.ui.Alignment.Companion;

        private Companion() {
        }

        /** getCenterHorizontally. */
        public Horizontal centerHorizontally() {
            return new Horizontal(A.getCenterHorizontally());
        }

        /** getCenterVertically. */
        public Vertical centerVertically() {
            return new Vertical(A.getCenterVertically());
        }

        /** getStart. */
        public Horizontal start() {
            return new Horizontal(A.getStart());
        }

        /** getTop. */
        public Vertical top() {
            return new Vertical(A.getTop());
        }
    }
}
