package me.didit.sdk.features.phone.components;

import unnamed.dt7;
import unnamed.sr2;
import unnamed.yp3;

/**
 * Zero-argument callback that only forwards to onDismiss. One instance is stored per onDismiss
 * value and reused. Hiding the sheet is the caller's job.
 */
final class DismissSheetAction extends yp3 implements sr2 {
    final sr2<dt7> onDismiss;

    DismissSheetAction(final sr2<dt7> onDismiss) {
        super(0);
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        dismiss();
        return dt7.a;
    }

    public final void dismiss() {
        onDismiss.invoke();
    }
}
