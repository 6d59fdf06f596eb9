// Stand-in for androidx.compose.runtime.Updater (its value-class statics) under its obfuscated name.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class du7 {
    private du7() {
    }

    /** Updater.constructor-impl: the updater is the composer itself. */
    public static p31 a(p31 composer) {
        return composer;
    }

    /** Updater.set-impl: applies the value to the node when it is new or has changed. */
    public static void b(p31 composer, Object value, is2<?, ?, dt7> block) {
        Object real = value instanceof g74 ? ((g74) value).policy : value instanceof i51 ? ((i51) value).map : value;
        if (composer.e() || !Intrinsics.areEqual(composer.B(), real)) {
            composer.r(real);
            composer.w(real, block);
        }
    }
}
