/*
 * Effect result created on each run of the transition video dispose effect.
 */
package me.didit.sdk.ui.screens;

import unnamed.DisposableEffectResult;

public final class TransitionVideoDisposeResult implements DisposableEffectResult {
    @Override
    public void dispose() {
        // Nothing to release.
    }
}
