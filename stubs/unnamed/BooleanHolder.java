// Stand-in for kotlin.jvm.internal.Ref.BooleanRef under its readable name (its field element is value here).
package unnamed;

public final class BooleanHolder {
    /** BooleanRef.element. */
    public boolean value;
}
