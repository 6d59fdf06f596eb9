// Stand-in for androidx.compose.material.icons.automirrored.filled.ArrowBackKt under its obfuscated name.
package unnamed;

import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

public final class qo3 {
    private qo3() {
    }

    /** getArrowBack(Icons.AutoMirrored.Filled). */
    public static ec3 a(g83 icons) {
        return new ec3(ArrowBackKt.getArrowBack(icons.filled()));
    }
}
