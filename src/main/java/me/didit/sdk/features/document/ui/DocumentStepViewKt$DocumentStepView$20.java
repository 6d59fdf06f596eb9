/*
 * Shared no-op callback that takes no arguments; its single INSTANCE is passed by the document
 * step view as the back-side upload screen's on-uploaded action.
 */
package me.didit.sdk.features.document.ui;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;

// Action that does nothing when invoked
final class DocumentStepViewKt$DocumentStepView$20 extends Lambda implements Function0<Unit> {
    public static final DocumentStepViewKt$DocumentStepView$20 INSTANCE = new DocumentStepViewKt$DocumentStepView$20();

    public DocumentStepViewKt$DocumentStepView$20() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
