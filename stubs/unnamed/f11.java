// Stand-in for androidx.activity.ComponentActivity under its obfuscated name.
package unnamed;

import androidx.activity.ComponentActivity;

public class f11 extends ComponentActivity {
}
