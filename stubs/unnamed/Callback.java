// Stand-in for the callback interface that UpdateCallback extends, under its readable name: it declares nothing of its own.
package unnamed;

public interface Callback {
}
