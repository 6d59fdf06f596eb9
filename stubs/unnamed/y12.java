// Stand-in for androidx.compose.material.icons.filled.EditKt under its obfuscated name.
package unnamed;

import androidx.compose.material.icons.filled.EditKt;

public final class y12 {
    private y12() {
    }

    /** getEdit(Icons.Filled). */
    public static ec3 a(h83.a icons) {
        return new ec3(EditKt.getEdit(icons.filled()));
    }
}
