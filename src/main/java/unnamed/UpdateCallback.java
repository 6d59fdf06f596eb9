/*
 * Declares an update-specific subtype of Callback that adds no members of its own.
 */
package unnamed;

public interface UpdateCallback extends Callback {}
