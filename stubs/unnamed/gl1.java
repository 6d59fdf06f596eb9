// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under its obfuscated name: the parameter type
// of synthetic constructors, for which only null is passed.
package unnamed;

public final class gl1 {
    private gl1() {
    }
}
