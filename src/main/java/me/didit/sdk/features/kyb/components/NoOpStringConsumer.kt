package me.didit.sdk.features.kyb.components

/**
 * Accepts a value and does nothing with it.
 */
private class NoOpStringConsumer : (String) -> Unit {
    /**
     * Ignores every value, for places that require a (String) -> Unit callback.
     */
    override fun invoke(value: String) {
        // No operation
    }
}
