/*
 * Holds the five file upload content lambdas, each wrapped once by i21.c at class load. Each field
 * pairs with one INSTANCE under that INSTANCE's own trace key. lambda_1 and lambda_2 take a za6
 * receiver plus the composer and flags, while lambda_3 to lambda_5 take only the composer and
 * flags.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.ks2;
import unnamed.p31;
import unnamed.za6;

public final class ComposableSingletons$QuestionnaireFileUploadKt {
    public static final ComposableSingletons$QuestionnaireFileUploadKt INSTANCE = new ComposableSingletons$QuestionnaireFileUploadKt();
    /**
     * The double cast through the raw ks2 type compiles without a runtime check of the type
     * parameters, so a mismatch would only surface when the lambda is invoked.
     */
    public static ks2<za6, p31, Integer, dt7> lambda_1 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-1304101044, false, ComposableSingletons$QuestionnaireFileUploadKt$1.INSTANCE);
    public static ks2<za6, p31, Integer, dt7> lambda_2 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(910282574, false, ComposableSingletons$QuestionnaireFileUploadKt$2.INSTANCE);
    public static is2<p31, Integer, dt7> lambda_3 = (is2<p31, Integer, dt7>) (is2) i21.c(-1767449646, false, ComposableSingletons$QuestionnaireFileUploadKt$3.INSTANCE);
    public static is2<p31, Integer, dt7> lambda_4 = (is2<p31, Integer, dt7>) (is2) i21.c(-1097942206, false, ComposableSingletons$QuestionnaireFileUploadKt$4.INSTANCE);
    /**
     * These static fields are not final, so assigning any of them changes what the matching getter
     * returns from then on.
     */
    public static is2<p31, Integer, dt7> lambda_5 = (is2<p31, Integer, dt7>) (is2) i21.c(-349607193, false, ComposableSingletons$QuestionnaireFileUploadKt$5.INSTANCE);

    /**
     * Each getter returns the current field value and does not wrap the lambda again.
     */
    public final ks2<za6, p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    public final ks2<za6, p31, Integer, dt7> getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    public final is2<p31, Integer, dt7> getLambda_3$sdk_core_release() {
        return lambda_3;
    }

    public final is2<p31, Integer, dt7> getLambda_4$sdk_core_release() {
        return lambda_4;
    }

    public final is2<p31, Integer, dt7> getLambda_5$sdk_core_release() {
        return lambda_5;
    }
}
