// Stand-in for kotlin.jvm.internal.DefaultConstructorMarker under a readable name: the parameter type
// of synthetic constructors, for which only null is passed.
package unnamed;

public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
