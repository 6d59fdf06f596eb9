// Stand-in for androidx.compose.ui.Modifier under its obfuscated name: a Modifier itself, so Java
// hands it to the library and to Kotlin as it is; the library's modifiers come back wrapped.
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface xh4 extends unnamed.Modifier {
    /** Modifier.Companion, the empty modifier. */
    a a_4 = new a();

    /** The library's modifier as an xh4. */
    static xh4 of(Modifier modifier) {
        if (modifier instanceof xh4) {
            return (xh4) modifier;
        }
        return modifier == Modifier.Companion ? a_4 : new Wrapper(modifier);
    }

    /** then. */
    default xh4 j(Modifier other) {
        return of(then(other));
    }

    /** Modifier.Companion. */
    final class a extends Wrapper {
        a() {
            super(Modifier.Companion);
        }
    }

    /** A library modifier seen as an xh4. */
    class Wrapper implements xh4 {
        private final Modifier modifier;

        Wrapper(Modifier modifier) {
            this.modifier = modifier;
        }

        @Override
        public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            return modifier.foldIn(initial, operation);
        }

        @Override
        public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
            return modifier.foldOut(initial, operation);
        }

        @Override
        public boolean any(Function1<? super Element, Boolean> predicate) {
            return modifier.any(predicate);
        }

        @Override
        public boolean all(Function1<? super Element, Boolean> predicate) {
            return modifier.all(predicate);
        }

        @Override
        public Modifier then(Modifier other) {
            return other == Modifier.Companion || other == a_4 ? this : modifier.then(other);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Wrapper ? modifier.equals(((Wrapper) other).modifier) : modifier.equals(other);
        }

        @Override
        public int hashCode() {
            return modifier.hashCode();
        }

        @Override
        public String toString() {
            return modifier.toString();
        }
    }
}
