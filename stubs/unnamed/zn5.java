// Stand-in for a simple fixed-size object pool under its obfuscated name: it holds up to maxPoolSize instances.
package unnamed;

public class zn5<T> implements xn5<T> {
    private final Object[] pool;

    public zn5(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[maxPoolSize];
    }
}
