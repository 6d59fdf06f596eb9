// Stand-in for androidx.compose.material.icons.filled.LockKt under its obfuscated name.
package unnamed;

import androidx.compose.material.icons.filled.LockKt;

public final class h14 {
    private h14() {
    }

    /** getLock(Icons.Filled). */
    public static ec3 a(h83.a icons) {
        return new ec3(LockKt.getLock(icons.filled()));
    }
}
