/*
 * Hosts the verification screen in a locale taken from the SDK configuration, or from the device
 * language when none is set. attachBaseContext wraps the incoming context with that locale before
 * the activity is set up. onCreate then sets Compose content that runs VerificationFlow with a
 * cached completion callback, and that callback passes the result to DiditSdk and finishes the
 * activity.
 */
package me.didit.sdk.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.Locale;

import me.didit.sdk.Configuration;
import me.didit.sdk.DiditSdk;
import me.didit.sdk.VerificationResult;
import me.didit.sdk.core.localization.SupportedLanguage;
import me.didit.sdk.core.utils.SdkLogger;

import unnamed.a41;
import unnamed.d57;
import unnamed.dt7;
import unnamed.f11;
import unnamed.i12;
import unnamed.i21;
import unnamed.is2;
import unnamed.k11;
import unnamed.p31;
import unnamed.ur2;
import unnamed.xv4;

/**
 * Activity that hosts the verification flow.
 */
public final class VerificationActivity extends f11 {

    /**
     * When a tag passes the "-" test, only the first two parts returned by E0 become language and
     * country, so any later parts are dropped. Any other tag is used whole as the language, with
     * no country.
     */
    private final Locale parseLocale(String localeTag) {
        if (d57.R(localeTag, "-", false, 2, null)) {
            List parts = d57.E0(localeTag, new String[]{"-"}, false, 0, 6, null);
            return new Locale((String) parts.get(0), (String) parts.get(1));
        }
        return new Locale(localeTag);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // If the configuration, its language or that language's code is null, the supported
        // language for the device locale is used instead, so a tag is resolved even when
        // getConfiguration() returns null.
        Configuration configuration = DiditSdk.INSTANCE.getConfiguration();
        SupportedLanguage languageLocale;
        String localeTag;
        if (configuration == null || (languageLocale = configuration.getLanguageLocale()) == null
                || (localeTag = languageLocale.getCode()) == null) {
            localeTag = SupportedLanguage.Companion.fromDeviceLocale().getCode();
        }
        Locale locale = parseLocale(localeTag);

        // A copy of the base configuration gets the new locale, and the context built from it is
        // what super receives, so the activity's resources resolve against that locale. onCreate
        // logs the locale read back from those resources.
        android.content.res.Configuration config = new android.content.res.Configuration(newBase.getResources().getConfiguration());
        config.setLocale(locale);
        Context localizedContext = newBase.createConfigurationContext(config);

        super.attachBaseContext(localizedContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Locale currentLocale = getResources().getConfiguration().getLocales().get(0);
        if (SdkLogger.INSTANCE.isEnabled()) Log.i("DiditSDK", "[VerificationActivity] onCreate with locale: " + currentLocale);

        i12.b(this, null, null, 3, null);

        // Registered disabled; it does not intercept back presses
        getOnBackPressedDispatcher().e(this, new xv4(false) {
            @Override
            public void handleOnBackPressed() {
            }
        });

        k11.b(this, null, i21.c(-892687630, true, new is2() {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((p31) composerArg, ((Number) changedArg).intValue());
                return dt7.a;
            }

            public final void invoke(p31 composer, int changed) {
                if ((changed & 11) == 2 && composer.h()) {
                    composer.K();
                    return;
                }
                if (a41.N()) {
                    a41.V(-892687630, changed, -1,
                            "me.didit.sdk.ui.VerificationActivity.onCreate.<anonymous> (VerificationActivity.kt:85)");
                }
                composer.A(1272590910);
                // The completion callback is stored with r and then reused. A new one is built
                // only when T reports a different activity instance or B returns the p31.a_4.a()
                // marker.
                boolean activityChanged = composer.T(VerificationActivity.this);
                Object onComplete = composer.B();
                if (activityChanged || onComplete == p31.a_4.a()) {
                    // Hands the result to the SDK and closes the activity
                    onComplete = new ur2() {
                        @Override
                        public Object invoke(Object resultArg) {
                            invoke((VerificationResult) resultArg);
                            return dt7.a;
                        }

                        // The result reaches DiditSdk before finish() closes the activity. This
                        // callback is the only place in the class that reports a result.
                        public final void invoke(VerificationResult result) {
                            if (SdkLogger.INSTANCE.isEnabled()) Log.i("DiditSDK", "[VerificationActivity] Flow completed: " + result);
                            DiditSdk.INSTANCE.completeVerification$sdk_core_release(result);
                            VerificationActivity.this.finish();
                        }
                    };
                    composer.r(onComplete);
                }
                ur2 onCompleteCallback = (ur2) onComplete;
                composer.S();
                VerificationFlowKt.VerificationFlow(onCompleteCallback, composer, 0);
                if (a41.N()) {
                    a41.U();
                }
            }
        }), 1, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (SdkLogger.INSTANCE.isEnabled()) Log.d("DiditSDK", "[VerificationActivity] onDestroy");
    }
}
