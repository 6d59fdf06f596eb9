/*
 * Holds three pools, each built by zn5 with 256, and a 32-slot ox6 array for indexed elements.
 */
package unnamed;

public class PacketCache
{
    public xn5<sp> primaryPool;
    public xn5<sp> secondaryPool;
    public xn5<ox6> elementPool;
    public ox6[] indexedElements = new ox6[32];

    public PacketCache()
    {
        this.primaryPool = new zn5<>(256);
        this.secondaryPool = new zn5<>(256);
        this.elementPool = new zn5<>(256);
    }
}
