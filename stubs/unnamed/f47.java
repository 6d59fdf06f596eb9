// Stand-in for kotlin.jvm.internal.StringCompanionObject under its obfuscated name.
package unnamed;

public final class f47 {
    /** StringCompanionObject.INSTANCE. */
    public static final f47 a = new f47();

    private f47() {
    }
}
