// Stand-in for androidx.compose.material3.ButtonKt under its obfuscated name.
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class t80 {
    private t80() {
    }

    /**
     * Button: the filled button. The library fills in what the mask omits; the content gets the
     * row scope and composer wrapped.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(sr2 onClick, xh4 modifier, boolean enabled, qa6 shape, ButtonColors colors, Object elevation,
                         Object border, Object contentPadding, Object interactionSource, ks2 content, p31 composer,
                         int changed, int mask) {
        Object body = content instanceof c21 || content instanceof ComposableLambda ? content : c21.adapt(content);
        ButtonKt.Button(onClick, modifier, enabled, shape == null ? null : shape.shape, colors,
                (ButtonElevation) elevation, (BorderStroke) border, (PaddingValues) contentPadding,
                (MutableInteractionSource) interactionSource, (kotlin.jvm.functions.Function3) body, composer.unwrap(),
                changed, mask);
    }
}
