/*
 * Supplies the dispose effect for the transition video preview: each run returns a fresh result
 * whose dispose does nothing.
 */
package me.didit.sdk.ui.screens;

import unnamed.DisposableEffectResult;
import unnamed.DisposableEffectScope;
import unnamed.Function1;
import unnamed.Lambda;

final class TransitionVideoDisposeEffect extends Lambda<DisposableEffectResult> implements Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * One shared instance is enough because the effect keeps no state between runs.
     */
    public static final TransitionVideoDisposeEffect INSTANCE = new TransitionVideoDisposeEffect();

    public TransitionVideoDisposeEffect() {
        super(1);
    }

    @Override
    public final DisposableEffectResult invoke(DisposableEffectScope scope) {
        return new TransitionVideoDisposeResult();
    }
}
