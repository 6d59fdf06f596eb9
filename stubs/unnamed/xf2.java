// Stand-in for an encoder's field descriptor (a name and its properties) under its obfuscated name.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class xf2 {
    public final String name;
    public final List<Object> properties;

    private xf2(String name, List<Object> properties) {
        this.name = name;
        this.properties = Collections.unmodifiableList(new ArrayList<>(properties));
    }

    /** builder(name). */
    public static b a(String name) {
        return new b(name);
    }

    /** The descriptor's builder. */
    public static final class b {
        private final String name;
        private final List<Object> properties = new ArrayList<>();

        b(String name) {
            this.name = name;
        }

        /** withProperty(property). */
        public b b(Object property) {
            properties.add(property);
            return this;
        }

        /** build(). */
        public xf2 a() {
            return new xf2(name, properties);
        }
    }
}
