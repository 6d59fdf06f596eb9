// Stand-in for androidx.compose.material.icons.filled.CloseKt under its obfuscated name.
package unnamed;

import androidx.compose.material.icons.filled.CloseKt;

public final class mv0 {
    private mv0() {
    }

    /** getClose(Icons.Filled). */
    public static ec3 a(h83.a icons) {
        return new ec3(CloseKt.getClose(icons.filled()));
    }
}
