// Stand-in for androidx.compose.ui.layout.LayoutKt under its readable name.
package unnamed;

public final class LayoutModifiers {
    private LayoutModifiers() {
    }

    /** modifierMaterializerOf: sets the materialized modifier and key hash on the node, as wq3's does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf(Modifier modifier) {
        ks2 materializer = wq3.a(xh4.of(modifier));
        Function3 result = (updater, composer, changed) -> {
            materializer.invoke(rt6.a(((SkippableUpdater) updater).composer), composer, changed);
            return Unit.INSTANCE;
        };
        return result;
    }
}
