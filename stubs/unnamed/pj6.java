// Stand-in for androidx.compose.material.icons.filled.SearchKt under its obfuscated name.
package unnamed;

import androidx.compose.material.icons.filled.SearchKt;

public final class pj6 {
    private pj6() {
    }

    /** getSearch(Icons.Filled). */
    public static ec3 a(h83.a icons) {
        return new ec3(SearchKt.getSearch(icons.filled()));
    }
}
