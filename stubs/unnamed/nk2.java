// Stand-in for androidx.compose.foundation.layout.FlowRowScopeInstance under its obfuscated name: the
// Java files only hold it in a local of an inlined FlowRow.
package unnamed;

public final class nk2 {
    /** FlowRowScopeInstance.INSTANCE. */
    public static final nk2 b = new nk2();

    private nk2() {
    }
}
