// Stand-in for androidx.compose.ui.node.ComposeUiNode under its obfuscated name: its Companion hands
// out the library's node constructor and setters as the function stand-ins.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public interface l31 {
    a u = new a();

    /** ComposeUiNode.Companion. */
    final class a {
        /** getConstructor. */
        @SuppressWarnings({"unchecked", "rawtypes"})
        public sr2<l31> a() {
            // Raw, so that the node the library makes (not an l31) passes through uncast.
            sr2 constructor = () -> ComposeUiNode.Companion.getConstructor().invoke();
            return constructor;
        }

        /** getSetCompositeKeyHash. */
        public is2<l31, Integer, dt7> b() {
            return setter(ComposeUiNode.Companion.getSetCompositeKeyHash());
        }

        /** getSetMeasurePolicy. */
        public is2<l31, Object, dt7> c() {
            return setter(ComposeUiNode.Companion.getSetMeasurePolicy());
        }

        /** getSetResolvedCompositionLocals. */
        public is2<l31, Object, dt7> e() {
            return setter(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        private static is2 setter(kotlin.jvm.functions.Function2 real) {
            is2 setter = (node, value) -> {
                real.invoke(node, value);
                return dt7.a;
            };
            return setter;
        }
    }
}
