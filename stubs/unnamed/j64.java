// Stand-in for androidx.compose.material3.MaterialThemeKt under its obfuscated name.
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;

public final class j64 {
    private j64() {
    }

    /** MaterialTheme(colorScheme, shapes, typography, content); the content gets the composer wrapped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(ColorScheme colorScheme, Object shapes, cs7 typography, is2 content, p31 composer, int changed, int mask) {
        Object body = content instanceof c21 || content instanceof ComposableLambda ? content : c21.adapt(content);
        MaterialThemeKt.MaterialTheme(colorScheme, (Shapes) shapes, typography == null ? null : typography.typography,
                (Function2) body, composer.unwrap(), changed, mask);
    }
}
