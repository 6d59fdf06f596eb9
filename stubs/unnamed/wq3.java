// Stand-in for androidx.compose.ui.layout.LayoutKt under its obfuscated name.
package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

public final class wq3 {
    private wq3() {
    }

    /**
     * modifierMaterializerOf: the returned function sets the materialized modifier and the composite
     * key hash on the node being emitted, as the library's materializer does.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ks2<rt6<l31>, p31, Integer, dt7> a(xh4 modifier) {
        return (updater, composer, changed) -> {
            int compositeKeyHash = s21.a(composer, 0);
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            p31 nodeComposer = updater.composer;
            nodeComposer.A(509942095);
            is2 setModifier = (node, value) -> ComposeUiNode.Companion.getSetModifier().invoke((ComposeUiNode) node, (Modifier) value);
            du7.b(nodeComposer, materialized, setModifier);
            du7.b(nodeComposer, compositeKeyHash, l31.u.b());
            nodeComposer.S();
            return dt7.a;
        };
    }
}
