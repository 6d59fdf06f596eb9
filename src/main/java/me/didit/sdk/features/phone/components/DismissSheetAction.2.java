package me.didit.sdk.features.phone.components;

import unnamed.dt7;
import unnamed.sr2;
import unnamed.yp3;

/**
 * Close button callback. It only forwards to onDismiss; hiding the sheet is the caller's job.
 */
final class DismissSheetAction extends yp3 implements sr2 {
    final sr2<dt7> onDismiss;

    public DismissSheetAction(sr2<dt7> onDismiss) {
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
