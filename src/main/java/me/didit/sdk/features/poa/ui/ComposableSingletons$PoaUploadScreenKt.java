/*
 * Collects the nine content lambdas of the proof-of-address upload screen in static fields. Each
 * field is built at class load by passing a lambda class's INSTANCE to i21.c, together with the
 * same integer key that class gives a41.V. Instance getters reached through INSTANCE hand out
 * whatever i21.c returned.
 */
package me.didit.sdk.features.poa.ui;

import unnamed.dt7;
import unnamed.i21;
import unnamed.is2;
import unnamed.ks2;
import unnamed.p31;
import unnamed.za6;

public final class ComposableSingletons$PoaUploadScreenKt {
   /**
    * Needed only to reach the instance getters, since the fields themselves are static.
    */
   public static final ComposableSingletons$PoaUploadScreenKt INSTANCE = new ComposableSingletons$PoaUploadScreenKt();
   /**
    * The ks2 fields taking a receiver are lambda_1, 2, 4, 6 and 7; the two-argument is2 fields are
    * lambda_3, 5, 8 and 9. The key here, 1612416892, equals the one in the a41.V call of
    * ComposableSingletons$PoaUploadScreenKt$1, and every field passes false.
    */
   public static ks2<za6, p31, Integer, dt7> lambda_1 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(1612416892, false, ComposableSingletons$PoaUploadScreenKt$1.INSTANCE);
   public static ks2<za6, p31, Integer, dt7> lambda_2 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-157054722, false, ComposableSingletons$PoaUploadScreenKt$2.INSTANCE);
   public static is2<p31, Integer, dt7> lambda_3 = (is2<p31, Integer, dt7>) (is2) i21.c(614226050, false, ComposableSingletons$PoaUploadScreenKt$3.INSTANCE);
   public static ks2<za6, p31, Integer, dt7> lambda_4 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-1915861389, false, ComposableSingletons$PoaUploadScreenKt$4.INSTANCE);
   public static is2<p31, Integer, dt7> lambda_5 = (is2<p31, Integer, dt7>) (is2) i21.c(895413753, false, ComposableSingletons$PoaUploadScreenKt$5.INSTANCE);
   public static ks2<za6, p31, Integer, dt7> lambda_6 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(-121676044, false, ComposableSingletons$PoaUploadScreenKt$6.INSTANCE);
   public static ks2<za6, p31, Integer, dt7> lambda_7 = (ks2<za6, p31, Integer, dt7>) (ks2) i21.c(223152118, false, ComposableSingletons$PoaUploadScreenKt$7.INSTANCE);
   public static is2<p31, Integer, dt7> lambda_8 = (is2<p31, Integer, dt7>) (is2) i21.c(-1605368198, false, ComposableSingletons$PoaUploadScreenKt$8.INSTANCE);
   public static is2<p31, Integer, dt7> lambda_9 = (is2<p31, Integer, dt7>) (is2) i21.c(556457450, false, ComposableSingletons$PoaUploadScreenKt$9.INSTANCE);

   /**
    * Each getter reads its public, non-final static field at call time, so callers see any value
    * assigned to the field later.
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

   public final ks2<za6, p31, Integer, dt7> getLambda_4$sdk_core_release() {
      return lambda_4;
   }

   public final is2<p31, Integer, dt7> getLambda_5$sdk_core_release() {
      return lambda_5;
   }

   public final ks2<za6, p31, Integer, dt7> getLambda_6$sdk_core_release() {
      return lambda_6;
   }

   public final ks2<za6, p31, Integer, dt7> getLambda_7$sdk_core_release() {
      return lambda_7;
   }

   public final is2<p31, Integer, dt7> getLambda_8$sdk_core_release() {
      return lambda_8;
   }

   public final is2<p31, Integer, dt7> getLambda_9$sdk_core_release() {
      return lambda_9;
   }
}
