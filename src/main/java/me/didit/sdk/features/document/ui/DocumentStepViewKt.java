/*
 * Composes the document step from the coordinator's current screen, selected country code and
 * document type, each read as state, and renders at most one screen for that value: document
 * selection, front or back camera capture, or front or back upload. Every callback handed to those
 * screens is a small lambda that forwards to the coordinator, so navigation, completion and
 * switching between scanning and uploading all go through that one shared object. The session step
 * data is read once and remembered, and its allowed capture methods decide whether capture screens
 * offer upload and upload screens offer scanning. At the end the method registers itself so the
 * composer can run it again with the same arguments.
 */
package me.didit.sdk.features.document.ui;

import java.util.List;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.features.document.DocumentCoordinator;
import me.didit.sdk.features.document.DocumentScreen;
import me.didit.sdk.features.document.upload.DocumentUploadManager;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.DocumentType;
import me.didit.sdk.models.NextStepResponse;
import me.didit.sdk.models.session.ImageCaptureMethod;
import me.didit.sdk.models.session.SessionCurrentStep;
import me.didit.sdk.models.session.SessionStepData;

import unnamed.ChangedFlagsKt;
import unnamed.Composer;
import unnamed.ComposerTraceKt;
import unnamed.CollectionsKt;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Modifier;
import unnamed.RecomposeScope;
import unnamed.State;
import unnamed.StateCollectKt;
import unnamed.Unit;

public final class DocumentStepViewKt {
    /**
     * The parameters after onComplete carry composer state. changedFlags packs three bits per
     * parameter starting at bit 1, so coordinator, totalFeatures, currentFeatureIndex, onClose and
     * modifier own masks 14, 112, 896, 7168 and 57344. The calls below copy or shift these slots
     * to match each callee's parameter positions.
     */
    public static final void DocumentStepView(final DocumentCoordinator coordinator, final int totalFeatures, final int currentFeatureIndex, Function0<Unit> onClose, Modifier modifier, final Function0<Unit> onComplete, Composer composer, final int changedFlags, final int defaultFlags) {
        // Both calls throw NullPointerException at once if coordinator or onComplete is null,
        // before any group is opened.
        coordinator.getClass();
        onComplete.getClass();
        // The restart group opened here is closed by endRestartGroup below, and every replaceable
        // group opened later is closed inside the same branch, so starts and ends stay matched in
        // order.
        Composer currentComposer = composer.startRestartGroup(-1782541506);
        // Bits in defaultFlags mark parameters that fall back to their default value
        final Function0<Unit> resolvedOnClose;
        // Example: defaultFlags 24 sets both bits, so onClose resolves to null and modifier to the
        // empty Modifier.Companion.
        if ((defaultFlags & 8) != 0) {
            resolvedOnClose = null;
        } else {
            resolvedOnClose = onClose;
        }
        final Modifier resolvedModifier;
        if ((defaultFlags & 16) != 0) {
            resolvedModifier = Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        // Trace events are emitted only while a trace is running; the matching traceEventEnd after
        // the switch is guarded by the same check.
        if (ComposerTraceKt.isTraceInProgress()) {
            ComposerTraceKt.traceEventStart(-1782541506, changedFlags, -1, "me.didit.sdk.features.document.ui.DocumentStepView (DocumentStepView.kt:38)");
        }
        // Each call turns a coordinator stream into a State whose current value is read below, so
        // the screen, country code and document type seen here follow what the coordinator
        // publishes.
        State screenState = StateCollectKt.collectAsState(coordinator.getCurrentScreen(), null, currentComposer, 8, 1);
        State countryCodeState = StateCollectKt.collectAsState(coordinator.getSelectedCountryCode(), null, currentComposer, 8, 1);
        State documentTypeState = StateCollectKt.collectAsState(coordinator.getSelectedDocumentType(), null, currentComposer, 8, 1);
        // The code is converted to a Country only when it has changed or nothing is remembered
        // yet; a null code stores null, so the screens below get a null country until a code is
        // selected.
        currentComposer.startReplaceableGroup(-2111359274);
        boolean countryCodeChanged = currentComposer.changed(countryCodeOf(countryCodeState));
        Object rememberedCountry = currentComposer.rememberedValue();
        if (countryCodeChanged || rememberedCountry == Composer.Companion.getEmpty()) {
            String countryCode = countryCodeOf(countryCodeState);
            Object resolvedCountry = countryCode != null ? Country.Companion.from(countryCode) : null;
            currentComposer.updateRememberedValue(resolvedCountry);
            rememberedCountry = resolvedCountry;
        }
        final Country country = (Country) rememberedCountry;
        currentComposer.endReplaceableGroup();
        // No key is compared, so the step data is fetched from DiditSdk the first time this group
        // runs and the same object is reused on every later recomposition, even if the SDK's value
        // changes.
        currentComposer.startReplaceableGroup(-2111359117);
        Object rememberedStepData = currentComposer.rememberedValue();
        if (rememberedStepData == Composer.Companion.getEmpty()) {
            rememberedStepData = DiditSdk.INSTANCE.getSessionStepData$sdk_core_release();
            currentComposer.updateRememberedValue(rememberedStepData);
        }
        SessionStepData sessionStepData = (SessionStepData) rememberedStepData;
        currentComposer.endReplaceableGroup();
        // A null session or a null method list falls back to camera scan only, giving canScan true
        // and canUpload false; an empty list is kept as it is and disables both.
        List imageCaptureMethodsAllowed = sessionStepData != null ? sessionStepData.getImageCaptureMethodsAllowed() : null;
        if (imageCaptureMethodsAllowed == null) {
            imageCaptureMethodsAllowed = CollectionsKt.listOf(ImageCaptureMethod.CAMERA_SCAN);
        }
        final boolean canUpload = imageCaptureMethodsAllowed.contains(ImageCaptureMethod.UPLOAD);
        final boolean canScan = imageCaptureMethodsAllowed.contains(ImageCaptureMethod.CAMERA_SCAN);
        // Each branch wraps its screen in a replaceable group with its own key, so switching
        // screens drops the previous screen's remembered state instead of reusing its slots.
        // Screen values not listed render nothing but still open and close an empty group.
        switch (screenOf(screenState)) {
            case SELECT:
                currentComposer.startReplaceableGroup(-2111358762);
                // Coordinator, totalFeatures, currentFeatureIndex, onClose and modifier sit in the
                // same positions in both signatures, so their changed bits are copied unshifted;
                // the literal 8 fills the coordinator slot in place of its bits.
                DocumentSelectionScreenKt.DocumentSelectionScreen(coordinator, totalFeatures, currentFeatureIndex, resolvedOnClose, resolvedModifier, currentComposer, (changedFlags & 112) | 8 | (changedFlags & 896) | (changedFlags & 7168) | (changedFlags & 57344), 0);
                currentComposer.endReplaceableGroup();
                break;
            case FRONT_SCAN:
                currentComposer.startReplaceableGroup(-2111358433);
                // Front capture callbacks forward going back and switching to upload to the
                // coordinator. A response or step value completes the step, and a finished capture
                // is reported with didCaptureFront.
                Function0 frontGoBack = new Function0() {
                    @Override
                    public final Object invoke() {
                        coordinator.goBack();
                        return Unit.INSTANCE;
                    }
                };
                Function0 frontUploadInstead = new Function0() {
                    @Override
                    public final Object invoke() {
                        coordinator.uploadInstead();
                        return Unit.INSTANCE;
                    }
                };
                Function1 frontOnResponse = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        NextStepResponse nextStepResponse = (NextStepResponse) value;
                        // A null response throws here before the coordinator is called.
                        nextStepResponse.getClass();
                        coordinator.complete(nextStepResponse);
                        return Unit.INSTANCE;
                    }
                };
                Function1 frontOnStep = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        SessionCurrentStep sessionCurrentStep = (SessionCurrentStep) value;
                        sessionCurrentStep.getClass();
                        coordinator.complete(sessionCurrentStep);
                        return Unit.INSTANCE;
                    }
                };
                Function0 frontOnCaptured = new Function0() {
                    @Override
                    public final Object invoke() {
                        coordinator.didCaptureFront();
                        return Unit.INSTANCE;
                    }
                };
                // The left shift by three moves the modifier from slot 4 here to slot 5 in the
                // capture call, after side, country, document type, upload manager and canUpload:
                // 57344 shifted left by 3 is exactly 458752. Only that slot is passed through; the
                // rest comes from the constant 4102.
                int captureFrontFlags = changedFlags << 3;
                DocumentCaptureScreenKt.DocumentCaptureScreen(DocumentCaptureSide.FRONT, country, documentTypeOf(documentTypeState), coordinator.getUploadManager(), canUpload, resolvedModifier, frontGoBack, frontUploadInstead, frontOnResponse, frontOnStep, frontOnCaptured, currentComposer, (captureFrontFlags & 458752) | 4102, 0, 0);
                currentComposer.endReplaceableGroup();
                break;
            case BACK_SCAN:
                currentComposer.startReplaceableGroup(-2111357607);
                Function0 backGoBack = new Function0() {
                    @Override
                    public final Object invoke() {
                        coordinator.goBack();
                        return Unit.INSTANCE;
                    }
                };
                Function0 backUploadInstead = new Function0() {
                    @Override
                    public final Object invoke() {
                        coordinator.uploadInstead();
                        return Unit.INSTANCE;
                    }
                };
                Function1 backOnResponse = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        NextStepResponse nextStepResponse = (NextStepResponse) value;
                        nextStepResponse.getClass();
                        coordinator.complete(nextStepResponse);
                        return Unit.INSTANCE;
                    }
                };
                Function1 backOnStep = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        SessionCurrentStep sessionCurrentStep = (SessionCurrentStep) value;
                        sessionCurrentStep.getClass();
                        coordinator.complete(sessionCurrentStep);
                        return Unit.INSTANCE;
                    }
                };
                // Unlike the front side, a finished back capture is not reported to the
                // coordinator; it only resets the upload manager, and completion is left to the
                // response and step callbacks.
                Function0 backOnCaptured = new Function0() {
                    @Override
                    public final Object invoke() {
                        coordinator.getUploadManager().reset();
                        return Unit.INSTANCE;
                    }
                };
                int captureBackFlags = changedFlags << 3;
                DocumentCaptureScreenKt.DocumentCaptureScreen(DocumentCaptureSide.BACK, country, documentTypeOf(documentTypeState), coordinator.getUploadManager(), canUpload, resolvedModifier, backGoBack, backUploadInstead, backOnResponse, backOnStep, backOnCaptured, currentComposer, (captureBackFlags & 458752) | 4102, 0, 0);
                currentComposer.endReplaceableGroup();
                break;
            case UPLOAD_FRONT:
                currentComposer.startReplaceableGroup(-2111356775);
                DocumentUploadSide frontUploadSide = DocumentUploadSide.FRONT;
                DocumentType frontDocumentType = documentTypeOf(documentTypeState);
                DocumentUploadManager frontUploadManager = coordinator.getUploadManager();
                // canGoBack is read from the coordinator while composing and passed to the screen
                // as a plain boolean.
                boolean frontCanGoBack = coordinator.getCanGoBack();
                Function0 uploadFrontGoBack = new Function0() {
                    @Override
                    public final Object invoke() {
                        coordinator.goBack();
                        return Unit.INSTANCE;
                    }
                };
                Function0 uploadFrontScanInstead = new Function0() {
                    @Override
                    public final Object invoke() {
                        coordinator.scanInstead();
                        return Unit.INSTANCE;
                    }
                };
                // A next step of OCR_BACK keeps the flow inside this step and switches to the back
                // upload screen; any other next step completes the document step. Example: after
                // the front upload the server answers OCR_BACK, so UPLOAD_BACK is shown instead of
                // calling complete.
                Function1 uploadFrontOnResponse = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        NextStepResponse nextStepResponse = (NextStepResponse) value;
                        nextStepResponse.getClass();
                        if (nextStepResponse.getNextStepEnum() == SessionCurrentStep.OCR_BACK) {
                            coordinator.navigate(DocumentScreen.UPLOAD_BACK);
                        } else {
                            coordinator.complete(nextStepResponse);
                        }
                        return Unit.INSTANCE;
                    }
                };
                // Applies the same OCR_BACK rule to a bare step value.
                Function1 uploadFrontOnStep = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        SessionCurrentStep sessionCurrentStep = (SessionCurrentStep) value;
                        sessionCurrentStep.getClass();
                        if (sessionCurrentStep == SessionCurrentStep.OCR_BACK) {
                            coordinator.navigate(DocumentScreen.UPLOAD_BACK);
                        } else {
                            coordinator.complete(sessionCurrentStep);
                        }
                        return Unit.INSTANCE;
                    }
                };
                // When the front upload finishes, the back upload screen is shown without any
                // check.
                Function0 uploadFrontOnUploaded = new Function0() {
                    @Override
                    public final Object invoke() {
                        coordinator.navigate(DocumentScreen.UPLOAD_BACK);
                        return Unit.INSTANCE;
                    }
                };
                // Three slots move to new positions: totalFeatures goes from slot 1 to slot 5
                // (shift 12, mask 458752), onClose from slot 3 to slot 8, and modifier from slot 4
                // to slot 9 (shift 15, masks 234881024 and 1879048192). Example: 57344 shifted
                // left by 15 is 1879048192.
                int uploadFrontFlags = changedFlags << 15;
                // The screen gets the index plus one, so feature index 0 of 3 reaches it as 1.
                DocumentUploadScreenKt.DocumentUploadScreen(frontUploadSide, country, frontDocumentType, frontUploadManager, currentFeatureIndex + 1, totalFeatures, frontCanGoBack, canScan, resolvedOnClose, resolvedModifier, uploadFrontGoBack, uploadFrontScanInstead, uploadFrontOnResponse, uploadFrontOnStep, uploadFrontOnUploaded, currentComposer, ((changedFlags << 12) & 458752) | 4102 | (uploadFrontFlags & 234881024) | (uploadFrontFlags & 1879048192), 0, 0);
                currentComposer.endReplaceableGroup();
                break;
            case UPLOAD_BACK:
                currentComposer.startReplaceableGroup(-2111355011);
                DocumentUploadSide backUploadSide = DocumentUploadSide.BACK;
                DocumentType backDocumentType = documentTypeOf(documentTypeState);
                DocumentUploadManager backUploadManager = coordinator.getUploadManager();
                boolean backCanGoBack = coordinator.getCanGoBack();
                Function0 uploadBackGoBack = new Function0() {
                    @Override
                    public final Object invoke() {
                        coordinator.goBack();
                        return Unit.INSTANCE;
                    }
                };
                Function0 uploadBackScanInstead = new Function0() {
                    @Override
                    public final Object invoke() {
                        coordinator.scanInstead();
                        return Unit.INSTANCE;
                    }
                };
                Function1 uploadBackOnResponse = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        NextStepResponse nextStepResponse = (NextStepResponse) value;
                        nextStepResponse.getClass();
                        coordinator.complete(nextStepResponse);
                        return Unit.INSTANCE;
                    }
                };
                Function1 uploadBackOnStep = new Function1() {
                    @Override
                    public final Object invoke(Object value) {
                        SessionCurrentStep sessionCurrentStep = (SessionCurrentStep) value;
                        sessionCurrentStep.getClass();
                        coordinator.complete(sessionCurrentStep);
                        return Unit.INSTANCE;
                    }
                };
                // The back upload passes the shared no-op INSTANCE as its on-uploaded action, so
                // an upload here never navigates by itself and the step ends only when the
                // response or step callback calls complete. This is also the only call that passes
                // 24576 as its second flag word, where the front upload passes 0.
                int uploadBackFlags = changedFlags << 15;
                DocumentUploadScreenKt.DocumentUploadScreen(backUploadSide, country, backDocumentType, backUploadManager, currentFeatureIndex + 1, totalFeatures, backCanGoBack, canScan, resolvedOnClose, resolvedModifier, uploadBackGoBack, uploadBackScanInstead, uploadBackOnResponse, uploadBackOnStep, DocumentStepViewKt$DocumentStepView$20.INSTANCE, currentComposer, ((changedFlags << 12) & 458752) | 4102 | (uploadBackFlags & 234881024) | (uploadBackFlags & 1879048192), 24576, 0);
                currentComposer.endReplaceableGroup();
                break;
            default:
                currentComposer.startReplaceableGroup(-2111354029);
                currentComposer.endReplaceableGroup();
                break;
        }
        if (ComposerTraceKt.isTraceInProgress()) {
            ComposerTraceKt.traceEventEnd();
        }
        // When the composer returns no scope, no restart lambda is registered.
        RecomposeScope endRestartGroup = currentComposer.endRestartGroup();
        if (endRestartGroup != null) {
            // Re-runs this composable with the same arguments on recomposition
            endRestartGroup.updateScope(new Function2() {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer scopeComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // The resolved onClose and modifier are passed back with the original
                    // defaultFlags, so the same defaults apply again on restart; changedFlags gets
                    // its lowest bit set before updateChangedFlags adjusts it for the restarted
                    // call.
                    DocumentStepViewKt.DocumentStepView(coordinator, totalFeatures, currentFeatureIndex, resolvedOnClose, resolvedModifier, onComplete, scopeComposer, ChangedFlagsKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * These three helpers only unwrap a State's current value, so each call site reads the latest
     * value at the point where it is used.
     */
    private static final DocumentScreen screenOf(State<? extends DocumentScreen> state) {
        return state.getValue();
    }

    private static final String countryCodeOf(State<String> state) {
        return state.getValue();
    }

    private static final DocumentType documentTypeOf(State<? extends DocumentType> state) {
        return state.getValue();
    }
}
