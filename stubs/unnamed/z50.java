// Stand-in for androidx.compose.foundation.layout.BoxScope under its obfuscated name: a BoxScope
// itself, whose modifiers come back as xh4.
package unnamed;

import androidx.compose.foundation.layout.BoxScope;

public interface z50 extends BoxScope {
    /** align. */
    default xh4 f(xh4 modifier, e9 alignment) {
        return xh4.of(align(modifier, alignment.alignment));
    }
}
