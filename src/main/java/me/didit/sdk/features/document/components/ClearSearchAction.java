/*
 * Clear-button action: it sends an empty string through the text-change callback, the same path as
 * typing. That empties the search holder and brings back the full list.
 */
package me.didit.sdk.features.document.components;

import unnamed.dt7;
import unnamed.sr2;
import unnamed.ur2;
import unnamed.yp3;

final class ClearSearchAction extends yp3 implements sr2 {
    final ur2<String, dt7> $onTextChange;

    public ClearSearchAction(ur2<? super String, dt7> ur2Var) {
        super(0);
        $onTextChange = (ur2<String, dt7>) ur2Var;
    }

    @Override
    public final Object invoke() {
        this.$onTextChange.invoke("");
        return dt7.a;
    }
}
