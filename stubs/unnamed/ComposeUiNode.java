// Stand-in for androidx.compose.ui.node.ComposeUiNode under its readable name: its Companion hands out
// the library's node constructor and setters as the function stand-ins.
package unnamed;

public interface ComposeUiNode {
    /** ComposeUiNode.Companion. */
    Companion Companion = new Companion();

    /** ComposeUiNode.Companion. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    final class Companion {
        private static final androidx.compose.ui.node.ComposeUiNode.Companion C = androidx.compose.ui.node.ComposeUiNode.Companion;

        private Companion() {
        }

        /** getConstructor: raw, so that the node the library makes (not a ComposeUiNode) passes through uncast. */
        public Function0<ComposeUiNode> getConstructor() {
            Function0 constructor = () -> C.getConstructor().invoke();
            return constructor;
        }

        /** getSetCompositeKeyHash. */
        public Function2 getSetCompositeKeyHash() {
            return setter(C.getSetCompositeKeyHash());
        }

        /** getSetMeasurePolicy. */
        public Function2 getSetMeasurePolicy() {
            return setter(C.getSetMeasurePolicy());
        }

        /** getSetResolvedCompositionLocals. */
        public Function2 getSetResolvedCompositionLocals() {
            return setter(C.getSetResolvedCompositionLocals());
        }

        private static Function2 setter(kotlin.jvm.functions.Function2 real) {
            Function2 setter = (node, value) -> {
                real.invoke(node, value);
                return Unit.INSTANCE;
            };
            return setter;
        }
    }
}
