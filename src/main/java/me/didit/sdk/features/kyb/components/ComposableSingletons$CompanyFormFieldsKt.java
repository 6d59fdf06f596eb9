/*
 * Holds sixteen pieces of form-field content as static fields, each built once when the class
 * initializes by passing a key, false and a singleton instance to i21.c; callers read them through
 * the getters. Fields lambda_1 to lambda_14 are is2 values taking a composer and flags and render
 * placeholder text, while lambda_15 and lambda_16 are ks2 values that also take a za6 scope and
 * render the OK and Cancel labels. Field numbers do not follow class suffixes, and each wrapped
 * class reports its own key to a41.V.
 */
package me.didit.sdk.features.kyb.components;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.ks2;
import unnamed.p31;
import unnamed.za6;

public final class ComposableSingletons$CompanyFormFieldsKt {
    /**
     * INSTANCE is initialized first; the getters are instance methods, so callers reach the fields
     * through it.
     */
    public static final ComposableSingletons$CompanyFormFieldsKt INSTANCE = new ComposableSingletons$CompanyFormFieldsKt();


    /**
     * The cast to raw is2 is checked at run time and throws ClassCastException if i21.c returns
     * something else; the generic arguments are not checked.
     */
    public static is2<p31, Integer, dt7> lambda_1 = (is2<p31, Integer, dt7>) (is2) i21.c(942235315, false, ComposableSingletons$CompanyFormFieldsKt$1.INSTANCE);

    /**
     * lambda_2 through lambda_9 wrap $9 through $16 in order: alternative names, registration
     * number, tax number, company type, legal entity identifier, location of registration, legal
     * address and nature of business.
     */
    public static is2<p31, Integer, dt7> lambda_2 = (is2<p31, Integer, dt7>) (is2) i21.c(-366604822, false, ComposableSingletons$CompanyFormFieldsKt$9.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_3 = (is2<p31, Integer, dt7>) (is2) i21.c(-2125964693, false, ComposableSingletons$CompanyFormFieldsKt$10.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_4 = (is2<p31, Integer, dt7>) (is2) i21.c(409642732, false, ComposableSingletons$CompanyFormFieldsKt$11.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_5 = (is2<p31, Integer, dt7>) (is2) i21.c(1185890286, false, ComposableSingletons$CompanyFormFieldsKt$12.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_6 = (is2<p31, Integer, dt7>) (is2) i21.c(-2027447602, false, ComposableSingletons$CompanyFormFieldsKt$13.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_7 = (is2<p31, Integer, dt7>) (is2) i21.c(-573469585, false, ComposableSingletons$CompanyFormFieldsKt$14.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_8 = (is2<p31, Integer, dt7>) (is2) i21.c(1962137840, false, ComposableSingletons$CompanyFormFieldsKt$15.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_9 = (is2<p31, Integer, dt7>) (is2) i21.c(202777969, false, ComposableSingletons$CompanyFormFieldsKt$16.INSTANCE);

    /**
     * lambda_10 through lambda_14 wrap $2 through $6: capital amount, website, email, phone and
     * control scheme placeholders.
     */
    public static is2<p31, Integer, dt7> lambda_10 = (is2<p31, Integer, dt7>) (is2) i21.c(833808910, false, ComposableSingletons$CompanyFormFieldsKt$2.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_11 = (is2<p31, Integer, dt7>) (is2) i21.c(-925550961, false, ComposableSingletons$CompanyFormFieldsKt$3.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_12 = (is2<p31, Integer, dt7>) (is2) i21.c(162003910, false, ComposableSingletons$CompanyFormFieldsKt$4.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_13 = (is2<p31, Integer, dt7>) (is2) i21.c(883065494, false, ComposableSingletons$CompanyFormFieldsKt$5.INSTANCE);

    public static is2<p31, Integer, dt7> lambda_14 = (is2<p31, Integer, dt7>) (is2) i21.c(-1770183600, false, ComposableSingletons$CompanyFormFieldsKt$6.INSTANCE);

    /**
     * The ks2 fields take three arguments; lambda_15 wraps $7, drawing OK in the primary colour,
     * and lambda_16 wraps $8, drawing Cancel in the secondary colour.
     */
    public static ks2<za6, p31, Integer, dt7> lambda_15 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(1191576817, false, ComposableSingletons$CompanyFormFieldsKt$7.INSTANCE);

    public static ks2<za6, p31, Integer, dt7> lambda_16 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-83346829, false, ComposableSingletons$CompanyFormFieldsKt$8.INSTANCE);

    /**
     * Getters return the static field as it is now; because the fields are public and not final,
     * assigning one changes what its getter returns.
     */
    public final is2<p31, Integer, dt7> getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    /**
     * Getters are ordered by name as strings (1, 10 to 16, 2 to 9), not numerically.
     */
    public final is2<p31, Integer, dt7> getLambda_10$sdk_core_release() {
        return lambda_10;
    }

    public final is2<p31, Integer, dt7> getLambda_11$sdk_core_release() {
        return lambda_11;
    }

    public final is2<p31, Integer, dt7> getLambda_12$sdk_core_release() {
        return lambda_12;
    }

    public final is2<p31, Integer, dt7> getLambda_13$sdk_core_release() {
        return lambda_13;
    }

    public final is2<p31, Integer, dt7> getLambda_14$sdk_core_release() {
        return lambda_14;
    }

    public final ks2<za6, p31, Integer, dt7> getLambda_15$sdk_core_release() {
        return lambda_15;
    }

    public final ks2<za6, p31, Integer, dt7> getLambda_16$sdk_core_release() {
        return lambda_16;
    }

    public final is2<p31, Integer, dt7> getLambda_2$sdk_core_release() {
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

    public final is2<p31, Integer, dt7> getLambda_6$sdk_core_release() {
        return lambda_6;
    }

    public final is2<p31, Integer, dt7> getLambda_7$sdk_core_release() {
        return lambda_7;
    }

    public final is2<p31, Integer, dt7> getLambda_8$sdk_core_release() {
        return lambda_8;
    }

    public final is2<p31, Integer, dt7> getLambda_9$sdk_core_release() {
        return lambda_9;
    }
}
