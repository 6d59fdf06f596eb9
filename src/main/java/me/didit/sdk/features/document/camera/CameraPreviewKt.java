/*
 * Hosts a camera preview in composable UI and ties the camera session to the composition.
 * CameraPreview resolves defaulted arguments, remembers one preview view per call site, and
 * registers a disposable effect. That effect starts the session through startCamera once the view
 * has a size or a layout, and stops it on dispose. The interop layer is given that same view
 * instance. A flag shared by the effect's layout listener and its dispose handle blocks a start
 * that arrives after disposal.
 */
package me.didit.sdk.features.document.camera;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import unnamed.ArityLambda;
import unnamed.BooleanHolder;
import unnamed.Callback1;
import unnamed.Callback2;
import unnamed.CameraPreviewView;
import unnamed.ChangedFlags;
import unnamed.CompositionTracing;
import unnamed.DisposeHandle;
import unnamed.DisposeScope;
import unnamed.Effects;
import unnamed.LifecycleHolder;
import unnamed.ScopeUpdater;
import unnamed.UiComposer;
import unnamed.UiModifier;
import unnamed.UnitValue;
import unnamed.ViewInterop;
import unnamed.ViewSupport;

public final class CameraPreviewKt {
    public static final void CameraPreview(final CameraManager cameraManager, UiModifier modifier, Object restartSignal,
            Callback1<? super Exception, UnitValue> onError, UiComposer parentComposer, final int changed,
            final int defaults) {
        // Fails with NullPointerException when cameraManager is null, before any group is opened.
        cameraManager.getClass();
        // Opens a restart group that endRestartGroup below must close; the key is the same
        // constant used for tracing.
        UiComposer composer = parentComposer.startRestartGroup(1588570349);
        // Each set bit in defaults replaces one argument with its default: 2 the modifier, 4 the
        // restart signal, 8 the error callback. For example, defaults 6 gives an empty modifier
        // and a null signal but keeps the caller's onError.
        final UiModifier resolvedModifier = (defaults & 2) != 0 ? UiModifier.EMPTY : modifier;
        final Object resolvedRestartSignal = (defaults & 4) != 0 ? null : restartSignal;
        final Callback1<? super Exception, UnitValue> resolvedOnError =
                (defaults & 8) != 0 ? DefaultErrorHandler.INSTANCE : onError;
        if (CompositionTracing.isTraceInProgress()) {
            CompositionTracing.traceEventStart(1588570349, changed, -1,
                    "me.didit.sdk.features.document.camera.CameraPreview (CameraPreview.kt:29)");
        }
        final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        final LifecycleHolder lifecycleOwner =
                (LifecycleHolder) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        composer.startReplaceableGroup(-493294904);
        Object remembered = composer.rememberedValue();
        // The empty sentinel means nothing is stored yet at this slot, so the view is built and
        // configured once and then reused by every later recomposition.
        if (remembered == UiComposer.Companion.empty()) {
            remembered = new CameraPreviewView(context);
            ((CameraPreviewView) remembered).setImplementationMode(CameraPreviewView.ImplementationMode.COMPATIBLE);
            ((CameraPreviewView) remembered).setScaleType(CameraPreviewView.ScaleType.FILL_CENTER);
            composer.updateRememberedValue(remembered);
        }
        final CameraPreviewView previewView = (CameraPreviewView) remembered;
        composer.endReplaceableGroup();
        // Each run creates its own disposed flag, so state from an earlier run never carries into
        // the next one.
        class StartCameraEffect extends ArityLambda<DisposeHandle> implements Callback1<DisposeScope, DisposeHandle> {
            final CameraPreviewView $previewView;
            final CameraManager cameraManager;
            final LifecycleHolder lifecycleOwner;
            final Callback1<Exception, UnitValue> onError;

            StartCameraEffect(CameraPreviewView previewView2, CameraManager cameraManager2,
                    LifecycleHolder lifecycleOwner2, Callback1<? super Exception, UnitValue> onError2) {
                super(1);
                this.$previewView = previewView2;
                this.cameraManager = cameraManager2;
                this.lifecycleOwner = lifecycleOwner2;
                this.onError = (Callback1<Exception, UnitValue>) onError2;
            }

            @Override
            public final DisposeHandle invoke(DisposeScope scope) {
                scope.getClass();
                // Shared by the layout listener and the dispose handle below; it is set once the
                // effect is disposed, so a start still waiting for layout is skipped.
                final BooleanHolder disposed = new BooleanHolder();
                // A view that already has a non-zero width and height can host the session right
                // away.
                if (this.$previewView.getWidth() > 0 && this.$previewView.getHeight() > 0) {
                    CameraPreviewKt.startCamera(disposed, this.cameraManager, this.lifecycleOwner, this.$previewView,
                            this.onError);
                } else {
                    final CameraPreviewView view2 = this.$previewView;
                    final CameraManager cameraManager2 = this.cameraManager;
                    final LifecycleHolder lifecycleOwner2 = this.lifecycleOwner;
                    final Callback1<Exception, UnitValue> onError2 = this.onError;
                    // A laid-out view with no pending layout request may get no further layout
                    // callback, so the camera starts now instead of waiting for one.
                    if (ViewSupport.isLaidOut(view2) && !view2.isLayoutRequested()) {
                        CameraPreviewKt.startCamera(disposed, cameraManager2, lifecycleOwner2, view2, onError2);
                    } else {
                        // Wait for the preview to be laid out before starting the camera.
                        view2.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                // Removing the listener first makes it one-shot; otherwise each
                                // later layout would call startCamera again.
                                view.removeOnLayoutChangeListener(this);
                                CameraPreviewKt.startCamera(disposed, cameraManager2, lifecycleOwner2, view2,
                                        onError2);
                            }
                        });
                    }
                }
                final CameraManager cameraManager3 = this.cameraManager;
                return new DisposeHandle() {
                    @Override
                    public void dispose() {
                        // The flag is set before the session stops, so the listener, which is not
                        // removed here, becomes a no-op if layout happens later.
                        disposed.value = true;
                        cameraManager3.stopSession();
                    }
                };
            }
        }
        // The lifecycle owner, the camera manager and the resolved restart signal are the keys
        // this effect is registered with.
        Effects.disposableEffect(lifecycleOwner, cameraManager, resolvedRestartSignal,
                new StartCameraEffect(previewView, cameraManager, lifecycleOwner, resolvedOnError), composer, 584);
        // Returns the remembered preview instead of building a view from the given context, so the
        // camera draws into the view that is on screen.
        class ViewFactory extends ArityLambda<CameraPreviewView> implements Callback1<Context, CameraPreviewView> {
            final CameraPreviewView $previewView;

            ViewFactory(CameraPreviewView previewView2) {
                super(1);
                this.$previewView = previewView2;
            }

            @Override
            public final CameraPreviewView invoke(Context context2) {
                context2.getClass();
                return this.$previewView;
            }
        }
        ViewInterop.androidView(new ViewFactory(previewView), resolvedModifier, null, composer, changed & 112, 4);
        if (CompositionTracing.isTraceInProgress()) {
            CompositionTracing.traceEventEnd();
        }
        // Null when no restart scope is needed; otherwise the scope gets a lambda that runs
        // CameraPreview again with the same arguments.
        ScopeUpdater scopeUpdater = composer.endRestartGroup();
        if (scopeUpdater != null) {
            // Keeps the resolved arguments with the original defaults mask; on replay the mask
            // picks the same defaults again.
            class CameraPreviewContent extends ArityLambda implements Callback2 {
                final CameraManager cameraManager;
                final UiModifier modifier;
                final Object restartSignal;
                final Callback1<Exception, UnitValue> onError;
                final int changed;
                final int defaultBits;

                CameraPreviewContent(CameraManager cameraManager2, UiModifier modifier2, Object restartSignal2,
                        Callback1<? super Exception, UnitValue> onError2, int changed2, int defaultBits2) {
                    super(2);
                    this.cameraManager = cameraManager2;
                    this.modifier = modifier2;
                    this.restartSignal = restartSignal2;
                    this.onError = (Callback1<Exception, UnitValue>) onError2;
                    this.changed = changed2;
                    this.defaultBits = defaultBits2;
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    // Untyped bridge: changedArg must be a Number, and the typed overload ignores
                    // its value.
                    invoke((UiComposer) composerArg, ((Number) changedArg).intValue());
                    return UnitValue.INSTANCE;
                }

                public final void invoke(UiComposer composer2, int changed2) {
                    CameraPreviewKt.CameraPreview(this.cameraManager, this.modifier, this.restartSignal, this.onError,
                            composer2, ChangedFlags.update(this.changed | 1), this.defaultBits);
                }
            }
            scopeUpdater.updateScope(new CameraPreviewContent(cameraManager, resolvedModifier, resolvedRestartSignal,
                    resolvedOnError, changed, defaults));
        }
    }

    /** Starts the camera session unless the effect has already been disposed. */
    private static final void startCamera(BooleanHolder disposed, CameraManager cameraManager,
            LifecycleHolder lifecycleOwner, CameraPreviewView previewView,
            Callback1<? super Exception, UnitValue> onError) {
        // Checked at call time because the layout listener may call this after dispose has already
        // run.
        if (disposed.value) {
            return;
        }
        cameraManager.setupAndStartSession(lifecycleOwner, previewView, (kotlin.jvm.functions.Function1) onError);
    }
}
