/*
 * Contract for composables that draw the NFC step, implemented by the fallback renderer and by the
 * class the registry loads reflectively.
 */
package me.didit.sdk.core.nfc;

import me.didit.sdk.models.session.SessionCurrentStep;

import unnamed.dt7;
import unnamed.p31;
import unnamed.sr2;
import unnamed.ur2;

public interface NfcStepRenderer {
    void Render(int currentFeatureIndex, int totalFeatures, sr2<dt7> onClose, ur2<? super SessionCurrentStep, dt7> onComplete, p31 composer, int changed);
}
