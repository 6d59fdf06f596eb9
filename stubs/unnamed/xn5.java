// Stand-in for an object pool type (a pool of reusable instances) under its obfuscated name.
package unnamed;

public interface xn5<T> {
}
