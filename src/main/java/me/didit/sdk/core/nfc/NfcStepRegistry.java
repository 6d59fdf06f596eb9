/*
 * Decides at runtime which composable draws the NFC step, and whether the device supports NFC,
 * using classes looked up by name. Render loads the renderer only while its remembered slot is
 * empty, falls back to CoreOnlyNfcRenderer on any failure, and forwards every argument.
 * hasDeviceNfcSupport loads a provider the same way on each call and answers false when none
 * loads.
 */
package me.didit.sdk.core.nfc;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;

import me.didit.sdk.core.utils.SdkLogger;
import me.didit.sdk.models.session.SessionCurrentStep;

import unnamed.a41;
import unnamed.b16;
import unnamed.dt7;
import unnamed.hi6;
import unnamed.is2;
import unnamed.p31;
import unnamed.sr2;
import unnamed.ur2;
import unnamed.yp3;

public final class NfcStepRegistry {
    public static final int $stable = 0;
    /**
     * Each named class needs a no-argument constructor and must implement the matching interface,
     * or its loader returns null.
     */
    private static final String DEFAULT_RENDERER_CLASS = "me.didit.sdk.features.nfc.DefaultNfcStepRenderer";
    private static final String DEFAULT_SUPPORT_PROVIDER_CLASS = "me.didit.sdk.features.nfc.DefaultNfcSupportProvider";
    public static final NfcStepRegistry INSTANCE = new NfcStepRegistry();

    private NfcStepRegistry() {
    }

    // The NFC module is optional, so it is looked up reflectively.
    private final NfcStepRenderer loadRenderer() {
        try {
            Constructor<?> constructor = Class.forName(DEFAULT_RENDERER_CLASS).getDeclaredConstructor(new Class[0]);
            constructor.setAccessible(true);
            Object newInstance = constructor.newInstance(new Object[0]);
            // An instance of another type is dropped without any log line and yields null, like
            // the failure paths below.
            if (newInstance instanceof NfcStepRenderer) {
                return (NfcStepRenderer) newInstance;
            }
            return null;
        } catch (ClassNotFoundException unused) {
            // An absent class is logged as a warning and any other exception as an error, both
            // only when SdkLogger is enabled; every path returns null.
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.w("DiditSDK", "[NfcStepRegistry] NFC module is not present");
                return null;
            }
            return null;
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[NfcStepRegistry] Failed to load NFC module: " + e.getMessage());
                return null;
            }
            return null;
        }
    }

    private final NfcSupportProvider loadSupportProvider() {
        try {
            Constructor<?> constructor = Class.forName(DEFAULT_SUPPORT_PROVIDER_CLASS).getDeclaredConstructor(new Class[0]);
            constructor.setAccessible(true);
            Object newInstance = constructor.newInstance(new Object[0]);
            if (newInstance instanceof NfcSupportProvider) {
                return (NfcSupportProvider) newInstance;
            }
            return null;
        } catch (ClassNotFoundException unused) {
            // Unlike loadRenderer, an absent provider class returns null with no log line.
            return null;
        } catch (Exception e) {
            if (SdkLogger.INSTANCE.isEnabled()) {
                Log.e("DiditSDK", "[NfcStepRegistry] Failed to load NFC support provider: " + e.getMessage());
                return null;
            }
            return null;
        }
    }

    public final void Render(final int currentFeatureIndex, final int totalFeatures, final sr2<dt7> onClose, ur2<? super SessionCurrentStep, dt7> onComplete, p31 composer, final int changed) {
        int dirty;
        onComplete.getClass();
        p31 restarted = composer.g(-1334341643);
        // Each argument has a 3-bit flag slot (14, 112, 896, 7168). When the caller left a slot
        // zero, the value is compared with the stored one: ints through c, callbacks through D.
        // The lower bit (2, 16, 128, 1024) means same and the upper bit (4, 32, 256, 2048) means
        // changed.
        if ((changed & 14) == 0) {
            dirty = (restarted.c(currentFeatureIndex) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restarted.c(totalFeatures) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= restarted.D(onClose) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= restarted.D(onComplete) ? 2048 : 1024;
        }
        // 1170 is 2 + 16 + 128 + 1024, the "same" bit of all four slots. The 5851 mask also takes
        // value 1 and each slot's top bit, which must be clear, so the body is skipped only when
        // nothing changed and restarted.h() is true.
        if ((dirty & 5851) == 1170 && restarted.h()) {
            restarted.K();
        } else {
            if (a41.N()) {
                a41.V(-1334341643, dirty, -1, "me.didit.sdk.core.nfc.NfcStepRegistry.Render (NfcStepRegistry.kt:52)");
            }
            restarted.A(1058274897);
            // The renderer is loaded and stored with r only when B returns p31.a_4.a(). Reflection
            // therefore runs once per composition position, and later passes reuse the stored
            // renderer.
            Object remembered = restarted.B();
            if (remembered == p31.a_4.a()) {
                NfcStepRenderer loadedRenderer = INSTANCE.loadRenderer();
                if (loadedRenderer == null) {
                    loadedRenderer = CoreOnlyNfcRenderer.INSTANCE;
                }
                restarted.r(loadedRenderer);
                remembered = loadedRenderer;
            }
            NfcStepRenderer renderer = (NfcStepRenderer) remembered;
            restarted.S();
            // dirty & 8190 keeps exactly the four argument slots (14 + 112 + 896 + 7168) and drops
            // value 1 before delegating.
            renderer.Render(currentFeatureIndex, totalFeatures, onClose, onComplete, restarted, dirty & 8190);
            if (a41.N()) {
                a41.U();
            }
        }
        hi6 scope = restarted.j();
        if (scope != null) {
            // Recomposes the registry with the same arguments.
            final class RenderRestart extends yp3 implements is2 {
                RenderRestart() {
                    super(2);
                }

                public final void invoke(p31 nextComposer, int ignored) {
                    NfcStepRegistry.this.Render(currentFeatureIndex, totalFeatures, onClose, onComplete, nextComposer, b16.a(changed | 1));
                }

                @Override
                public Object invoke(Object nextComposer, Object flags) {
                    invoke((p31) nextComposer, ((Number) flags).intValue());
                    return dt7.a;
                }
            }
            scope.a(new RenderRestart());
        }
    }

    public final boolean hasDeviceNfcSupport(Context context) {
        context.getClass();
        // Nothing is cached here: every call repeats the reflective lookup and construction.
        NfcSupportProvider provider = loadSupportProvider();
        if (provider != null) {
            return provider.isAvailable(context);
        }
        // False also covers a provider that failed to construct or had the wrong type.
        return false;
    }
}
