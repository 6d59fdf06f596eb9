// Stand-in for kotlinx.coroutines.ExperimentalCoroutinesApi (an opt-in marker) under its obfuscated name.
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ar1 {
}
