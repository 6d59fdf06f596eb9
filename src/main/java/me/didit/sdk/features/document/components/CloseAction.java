/*
 * Close-button action: it only calls onDismiss, so closing this way never reports a country.
 */
package me.didit.sdk.features.document.components;

import unnamed.dt7;
import unnamed.sr2;
import unnamed.yp3;

final class CloseAction extends yp3 implements sr2 {
    final sr2<dt7> $onDismiss;

    public CloseAction(sr2<dt7> sr2Var) {
        super(0);
        $onDismiss = sr2Var;
    }

    @Override
    public final dt7 invoke() {
        this.$onDismiss.invoke();
        return dt7.a;
    }
}
