/*
 * Constructs its superclass from ea9.G(), independent of the given source.
 */
package unnamed;

public final class Scope extends mn9 implements dp9
{
    public Scope(final z99 source)
    {
        super(ea9.G());
    }
}
