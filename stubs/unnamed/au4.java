// Stand-in for an object encoder interface (encode(value, context)) under its obfuscated name.
package unnamed;

import java.io.IOException;

public interface au4 {
    /** encode(value, context). */
    void a(Object value, Object context) throws IOException;
}
