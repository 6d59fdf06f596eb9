/*
 * Builds the screen shown when a verification session asks the user to resubmit, together with the
 * helpers that turn raw reason data into readable rows. ResubmitInfoScreen reads the resubmit
 * reasons from DiditSdk's session step data each time its body runs, sorts them by key, and turns
 * each entry into a (key, feature, reason) triple. It then lays out a logo, a title, a
 * description, a ReasonsCard that is shown only when there is at least one triple, and a footer
 * whose button runs the caller's onContinue. ReasonsCard draws one ReasonRow per triple, and
 * ReasonRow turns the feature and reason strings into labels through translateFeatureName and
 * translateReasonCode. Each of the three composables ends by handing composer.j(), when it is not
 * null, an object that calls the same function again with the same arguments.
 */
package me.didit.sdk.ui.screens;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import me.didit.sdk.DiditSdk;
import me.didit.sdk.R;
import me.didit.sdk.models.session.ResubmitReason;
import me.didit.sdk.models.session.SessionStepData;
import me.didit.sdk.ui.components.AppLogoKt;
import me.didit.sdk.ui.components.ButtonSeparatorKt;
import me.didit.sdk.ui.components.PoweredByViewKt;
import me.didit.sdk.ui.components.PrimaryButtonKt;
import me.didit.sdk.ui.components.ScreenContainerKt;
import me.didit.sdk.ui.flow.FeatureType;
import me.didit.sdk.ui.theme.DiditColors;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a15;
import unnamed.a41;
import unnamed.b16;
import unnamed.b50;
import unnamed.bb6;
import unnamed.by6;
import unnamed.cp2;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.ex0;
import unnamed.f83;
import unnamed.fq7;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
import unnamed.hi6;
import unnamed.i21;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.iz0;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.m47;
import unnamed.mi7;
import unnamed.nd7;
import unnamed.op7;
import unnamed.p31;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.wu1;
import unnamed.ww0;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.xw0;
import unnamed.y05;
import unnamed.y44;
import unnamed.yp3;
import unnamed.z47;
import unnamed.zz0;

/**
 * The only static state is reasonCodeResources, which translateReasonCode reads. Every other value
 * is passed in as a parameter or read from DiditSdk, ThemeManager, DiditDimensions or
 * DiditTypography.
 */
public final class ResubmitInfoScreenKt {
   // Maps backend resubmit reason codes to their localized string resources.
   private static final Map<String, Integer> reasonCodeResources = y44.l(fq7.a("ADDRESS_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_address_mismatch_with_provided), fq7.a("AGE_BELOW_MINIMUM", R.string.resubmit_reason_age_below_minimum), fq7.a("AGE_NOT_DETECTED", R.string.resubmit_reason_age_not_detected), fq7.a("AGE_VERIFICATION_FAILED", R.string.resubmit_reason_age_verification_failed), fq7.a("AML_CHECK_FAILED", R.string.resubmit_reason_aml_check_failed), fq7.a("BARCODE_NOT_DETECTED", R.string.resubmit_reason_barcode_not_detected), fq7.a("BARCODE_VALIDATION_FAILED", R.string.resubmit_reason_barcode_validation_failed), fq7.a("BLACKLISTED", R.string.resubmit_reason_blacklisted), fq7.a("BREACHED_EMAIL_DETECTED", R.string.resubmit_reason_breached_email_detected), fq7.a("COULD_NOT_DETECT_DOCUMENT_TYPE", R.string.resubmit_reason_could_not_detect_document_type), fq7.a("COULD_NOT_PERFORM_AML_SCREENING", R.string.resubmit_reason_could_not_perform_aml_screening), fq7.a("COULD_NOT_PERFORM_DATABASE_VALIDATION", R.string.resubmit_reason_could_not_perform_database_validation), fq7.a("COULD_NOT_RECOGNIZE_DOCUMENT", R.string.resubmit_reason_could_not_recognize_document), fq7.a("COUNTRY_FROM_DOCUMENT_DOES_NOT_MATCH_COUNTRY_FROM_IP", R.string.resubmit_reason_country_from_document_does_not_match_country_from_ip), fq7.a("COUNTRY_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_country_mismatch_with_provided), fq7.a("CUSTOM_STATUS_RULE_TRIGGERED", R.string.resubmit_reason_custom_status_rule_triggered), fq7.a("DATABASE_VALIDATION_FAILED", R.string.resubmit_reason_database_validation_failed), fq7.a("DATABASE_VALIDATION_NO_MATCH", R.string.resubmit_reason_database_validation_no_match), fq7.a("DATABASE_VALIDATION_PARTIAL_MATCH", R.string.resubmit_reason_database_validation_partial_match), fq7.a("DATA_INCONSISTENT", R.string.resubmit_reason_data_inconsistent), fq7.a("DATE_OF_BIRTH_NOT_DETECTED", R.string.resubmit_reason_date_of_birth_not_detected), fq7.a("DEFAULT", R.string.resubmit_reason_default), fq7.a("DISPOSABLE_EMAIL_DETECTED", R.string.resubmit_reason_disposable_email_detected), fq7.a("DISPOSABLE_NUMBER_DETECTED", R.string.resubmit_reason_disposable_number_detected), fq7.a("DOB_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_dob_mismatch_with_provided), fq7.a("DOCUMENT_COUNTRY_NOT_ALLOWED", R.string.resubmit_reason_document_country_not_allowed), fq7.a("DOCUMENT_EXPIRED", R.string.resubmit_reason_document_expired), fq7.a("DOCUMENT_METADATA_MISMATCH", R.string.resubmit_reason_document_metadata_mismatch), fq7.a("DOCUMENT_NAME_DIFFERENT_FROM_OTHER_APPROVED_DOCUMENTS", R.string.resubmit_reason_document_name_different_from_other_approved_documents), fq7.a("DOCUMENT_NOT_SUPPORTED_FOR_APPLICATION", R.string.resubmit_reason_document_not_supported_for_application), fq7.a("DOCUMENT_NUMBER_NOT_DETECTED", R.string.resubmit_reason_document_number_not_detected), fq7.a("DOCUMENT_SIDES_MISMATCH", R.string.resubmit_reason_document_sides_mismatch), fq7.a("EXPIRATION_DATE_NOT_DETECTED", R.string.resubmit_reason_expiration_date_not_detected), fq7.a("FRONT_SIDE_UPLOADED_WHEN_BACK_EXPECTED", R.string.resubmit_reason_front_side_uploaded_when_back_expected), fq7.a("FULL_NAME_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_full_name_mismatch_with_provided), fq7.a("FUTURE_ISSUE_DATE", R.string.resubmit_reason_future_issue_date), fq7.a("GENDER_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_gender_mismatch_with_provided), fq7.a("HIGH_FACE_LUMINANCE", R.string.resubmit_reason_high_face_luminance), fq7.a("HIGH_FACE_OCCLUSION", R.string.resubmit_reason_high_face_occlusion), fq7.a("IDENTIFICATION_NUMBER_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_identification_number_mismatch_with_provided), fq7.a("INVALID_DATE", R.string.resubmit_reason_invalid_date), fq7.a("INVALID_DOCUMENT_TYPE", R.string.resubmit_reason_invalid_document_type), fq7.a("LOW_FACE_LUMINANCE", R.string.resubmit_reason_low_face_luminance), fq7.a("LOW_FACE_MATCH_SIMILARITY", R.string.resubmit_reason_low_face_match_similarity), fq7.a("LOW_FACE_QUALITY", R.string.resubmit_reason_low_face_quality), fq7.a("LOW_LIVENESS_SCORE", R.string.resubmit_reason_low_liveness_score), fq7.a("MAXIMUM_AGE_EXCEEDED", R.string.resubmit_reason_maximum_age_exceeded), fq7.a("MINIMUM_AGE_NOT_MET", R.string.resubmit_reason_minimum_age_not_met), fq7.a("MISSING_ADDRESS_INFORMATION", R.string.resubmit_reason_missing_address_information), fq7.a("MRZ_NOT_DETECTED", R.string.resubmit_reason_mrz_not_detected), fq7.a("MRZ_VALIDATION_FAILED", R.string.resubmit_reason_mrz_validation_failed), fq7.a("MULTIPLE_FACES_DETECTED", R.string.resubmit_reason_multiple_faces_detected), fq7.a("NAME_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_name_mismatch_with_provided), fq7.a("NAME_NOT_DETECTED", R.string.resubmit_reason_name_not_detected), fq7.a("NATIONALITY_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_nationality_mismatch_with_provided), fq7.a("NO_FACE_DETECTED", R.string.resubmit_reason_no_face_detected), fq7.a("POA_COUNTRY_MISMATCH_WITH_PROVIDED", R.string.resubmit_reason_poa_country_mismatch_with_provided), fq7.a("POA_DOCUMENT_EXPIRED", R.string.resubmit_reason_poa_document_expired), fq7.a("POA_DOCUMENT_NOT_SUPPORTED", R.string.resubmit_reason_poa_document_not_supported), fq7.a("POA_NAME_NOT_DETECTED", R.string.resubmit_reason_poa_name_not_detected), fq7.a("POOR_DOCUMENT_QUALITY", R.string.resubmit_reason_poor_document_quality), fq7.a("PORTRAIT_IMAGE_NOT_DETECTED", R.string.resubmit_reason_portrait_image_not_detected), fq7.a("PORTRAIT_MANIPULATION_DETECTED", R.string.resubmit_reason_portrait_manipulation_detected), fq7.a("POSSIBLE_MATCH_FOUND", R.string.resubmit_reason_possible_match_found), fq7.a("PRINTED_COPY_DETECTED", R.string.resubmit_reason_printed_copy_detected), fq7.a("PRIVATE_NETWORK_DETECTED", R.string.resubmit_reason_private_network_detected), fq7.a("QR_NOT_DETECTED", R.string.resubmit_reason_qr_not_detected), fq7.a("QR_VALIDATION_FAILED", R.string.resubmit_reason_qr_validation_failed), fq7.a("SCREEN_CAPTURE_DETECTED", R.string.resubmit_reason_screen_capture_detected), fq7.a("UNABLE_TO_EXTRACT_ISSUE_DATE", R.string.resubmit_reason_unable_to_extract_issue_date), fq7.a("UNSUPPORTED_DOCUMENT_LANGUAGE", R.string.resubmit_reason_unsupported_document_language), fq7.a("VERIFICATION_CODE_ATTEMPTS_EXCEEDED", R.string.resubmit_reason_verification_code_attempts_exceeded), fq7.a("VOIP_NUMBER_DETECTED", R.string.resubmit_reason_voip_number_detected));

   /**
    * Draws one reason. On the left is an icon 20 units square, tinted with DiditColors' warning
    * color. Beside it is a column with the feature label, in primary body text with weight
    * cp2.b.b(), above the reason label in secondary caption text. ReasonsCard is the only caller
    * and passes entry.b() as feature and entry.c() as reason.
    */
   private static final void ReasonRow(final String feature, final String reason, p31 $composer, final int $changed) {
      p31 composer = $composer.g(-345053244);
      // dirty starts as the caller's $changed. Bits under mask 14 (0b1110) describe feature, and
      // bits under mask 112 (0b1110000) describe reason. A slot the caller left at zero is filled
      // from composer.T: 4 or 2 for feature, 32 or 16 for reason.
      int dirty = $changed;
      if (($changed & 14) == 0) {
         dirty = (composer.T(feature) ? 4 : 2) | $changed;
      }

      if (($changed & 112) == 0) {
         dirty |= composer.T(reason) ? 32 : 16;
      }

      // Mask 91 (0b1011011) keeps bit 0, the lower two bits of each parameter slot and bit 6. Only
      // dirty values that reduce to 18 (feature 2, reason 16) may take the composer.K() branch,
      // and only when composer.h() is true. For example, $changed 0 with both T calls false gives
      // 2|16 = 18, so skipping is possible. If T(reason) is true instead, dirty is 2|32 = 34, and
      // 34 & 91 = 2, so the body runs.
      if ((dirty & 91) != 18 || !composer.h()) {
         if (a41.N()) {
            a41.V(-345053244, dirty, -1, "me.didit.sdk.ui.screens.ReasonRow (ResubmitInfoScreen.kt:262)");
         }

         // rowModifier is built from xh4.a_4 in two steps: f.h first, then e.k with 4 as its third
         // argument. The result is handed to wq3.a below.
         xh4 rowModifier = f.h(xh4.a_4, 0.0F, 1, (Object)null);
         rowModifier = e.k(rowModifier, 0.0F, jv1.s((float)4), 1, (Object)null);
         ip.f rowArrangement = ip.a.n(DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM());
         // The row opens groups A(693286680), A(-1323940314) and later A(2058660585), plus one
         // H(). The nested column repeats the same pattern, and the S()/u() calls at the end close
         // both in reverse order.
         composer.A(693286680);
         g74 rowMeasurePolicy = xa6.b(rowArrangement, e9.a_4.l(), composer, 6);
         composer.A(-1323940314);
         int rowHash = s21.a(composer, 0);
         i51 rowLocals = composer.p();
         l31.a nodeFactory = l31.u;
         sr2 rowConstructor = nodeFactory.a();
         ks2 rowContent = (ks2)wq3.a(rowModifier);
         // The null check on composer.i() runs before H(). After H(), composer.e() decides between
         // inserting a node built by the factory's constructor (E) and calling q().
         if (composer.i() == null) {
            s21.d();
         }

         composer.H();
         if (composer.e()) {
            composer.E(rowConstructor);
         } else {
            composer.q();
         }

         p31 rowUpdater = du7.a(composer);
         du7.b(rowUpdater, rowMeasurePolicy, nodeFactory.c());
         du7.b(rowUpdater, rowLocals, nodeFactory.e());
         is2 rowHashSetter = nodeFactory.b();
         // The hash is written only when rowUpdater.e() is true or when tj3.a finds that the
         // stored value from B() differs from rowHash. An unchanged hash is therefore not
         // rewritten.
         if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowHash)) {
            rowUpdater.r(rowHash);
            rowUpdater.w(rowHash, rowHashSetter);
         }

         rowContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
         composer.A(2058660585);
         bb6 rowScope = bb6.a;
         // The icon gets a null content description and a modifier of size 20 with e.m given 2 in
         // its second spacing argument. The value 3512 is passed as the call's own flags.
         y05 icon = a15.c(R.drawable.ic_close_circle_fill, composer, 0);
         long iconTint = DiditColors.INSTANCE.getWarning_0d7_KjU();
         f83.b(icon, (String)null, e.m(f.r(xh4.a_4, jv1.s((float)20)), 0.0F, jv1.s((float)2), 0.0F, 0.0F, 13, (Object)null), iconTint, composer, 3512, 0);
         xh4 columnModifier = xh4.a_4;
         ip.f columnArrangement = ip.a.n(jv1.s((float)2));
         composer.A(-483455358);
         // The inner column is built with the same node-insertion steps as the row, but with
         // gz0.a, e9.a_4.k() and spacing 2 between its two texts. It reuses the nodeFactory taken
         // for the row.
         g74 columnMeasurePolicy = gz0.a(columnArrangement, e9.a_4.k(), composer, 6);
         composer.A(-1323940314);
         int columnHash = s21.a(composer, 0);
         i51 columnLocals = composer.p();
         sr2 columnConstructor = nodeFactory.a();
         ks2 columnContent = (ks2)wq3.a(columnModifier);
         if (composer.i() == null) {
            s21.d();
         }

         composer.H();
         if (composer.e()) {
            composer.E(columnConstructor);
         } else {
            composer.q();
         }

         p31 columnUpdater = du7.a(composer);
         du7.b(columnUpdater, columnMeasurePolicy, nodeFactory.c());
         du7.b(columnUpdater, columnLocals, nodeFactory.e());
         is2 columnHashSetter = nodeFactory.b();
         if (columnUpdater.e() || !tj3.a(columnUpdater.B(), columnHash)) {
            columnUpdater.r(columnHash);
            columnUpdater.w(columnHash, columnHashSetter);
         }

         columnContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
         composer.A(2058660585);
         jz0 columnScope = jz0.a;
         // translateFeatureName is a plain function, not a composable call, so it takes no
         // composer and opens no group.
         String featureLabel = translateFeatureName(feature);
         mi7 textStyle = DiditTypography.INSTANCE.getBody();
         cp2 fontWeight = cp2.b.b();
         ThemeManager theme = ThemeManager.INSTANCE;
         wg7.b(featureLabel, null, theme.getPrimary_0d7_KjU(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65498);
         // dirty >> 3 & 14 moves reason's slot (mask 112) down into the first-parameter slot that
         // translateReasonCode reads. For example, dirty 34 gives 34 >> 3 = 4, and 4 & 14 = 4.
         String reasonLabel = translateReasonCode(reason, composer, dirty >> 3 & 14);
         textStyle = DiditTypography.INSTANCE.getCaption();
         wg7.b(reasonLabel, null, theme.getSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65530);
         // The closing calls run column first, then row. The six A(...) calls above match six S()
         // calls here, and the two H() calls match two u() calls. Adding or removing a nested
         // group means changing this sequence to match.
         composer.S();
         composer.u();
         composer.S();
         composer.S();
         composer.S();
         composer.u();
         composer.S();
         composer.S();
         if (a41.N()) {
            a41.U();
         }
      } else {
         // Skip path: composer.K() replaces the whole body, so no icon or text calls run in this
         // composition.
         composer.K();
      }

      // The restart object captures feature, reason and $changed. It calls ReasonRow again with
      // b16.a($changed | 1), which sets bit 0 before the conversion.
      hi6 scope = composer.j();
      if (scope != null) {
         final class ReasonRowRestart extends yp3 implements is2 {
            ReasonRowRestart() {
               super(2);
            }

            public final void invoke(p31 restartComposer, int changed) {
               ResubmitInfoScreenKt.ReasonRow(feature, reason, restartComposer, b16.a($changed | 1));
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               // The generic overload unboxes changedArg through Number, calls the typed overload,
               // and returns dt7.a.
               invoke((p31)composerArg, ((Number)changedArg).intValue());
               return dt7.a;
            }
         }
         scope.a(new ReasonRowRestart());
      }

   }

   /**
    * Draws a full-width card. The card has a surface2 background clipped by ra6.c(12), and a
    * border of width 1 in the secondary color passed through fx0.m with 0.2. Inside, padded by
    * spacingMD and spaced by spacingSM, are a bold title, a spacer of height 4, and then one
    * ReasonRow per triple in list order.
    */
   private static final void ReasonsCard(final List<op7<String, String, String>> reasons, p31 $composer, final int $changed) {
      p31 composer = $composer.g(1152202221);
      // Unlike ReasonRow and ResubmitInfoScreen, this function builds no dirty mask and never
      // calls composer.K(). Its body runs every time it is called, and $changed is only forwarded
      // to a41.V and the restart.
      if (a41.N()) {
         a41.V(1152202221, $changed, -1, "me.didit.sdk.ui.screens.ReasonsCard (ResubmitInfoScreen.kt:218)");
      }

      xh4 cardModifier = f.h(xh4.a_4, 0.0F, 1, (Object)null);
      ThemeManager theme = ThemeManager.INSTANCE;
      // The background and the border both take ra6.c(12), so the two use the same corner value.
      cardModifier = a.c(cardModifier, theme.getSurface2_0d7_KjU(), ra6.c(jv1.s((float)12)));
      cardModifier = b50.f(cardModifier, jv1.s((float)1), fx0.m(theme.getSecondary_0d7_KjU(), 0.2F, 0.0F, 0.0F, 0.0F, 14, (Object)null), ra6.c(jv1.s((float)12)));
      DiditDimensions dimensions = DiditDimensions.INSTANCE;
      cardModifier = e.i(cardModifier, dimensions.getSpacingMD_D9Ej5fM());
      ip.f arrangement = ip.a.n(dimensions.getSpacingSM_D9Ej5fM());
      composer.A(-483455358);
      g74 measurePolicy = gz0.a(arrangement, e9.a_4.k(), composer, 6);
      composer.A(-1323940314);
      int compositeHash = s21.a(composer, 0);
      i51 localMap = composer.p();
      l31.a nodeFactory = l31.u;
      sr2 constructor = nodeFactory.a();
      ks2 content = (ks2)wq3.a(cardModifier);
      if (composer.i() == null) {
         s21.d();
      }

      composer.H();
      if (composer.e()) {
         composer.E(constructor);
      } else {
         composer.q();
      }

      p31 updater = du7.a(composer);
      du7.b(updater, measurePolicy, nodeFactory.c());
      du7.b(updater, localMap, nodeFactory.e());
      is2 hashSetter = nodeFactory.b();
      if (updater.e() || !tj3.a(updater.B(), compositeHash)) {
         updater.r(compositeHash);
         updater.w(compositeHash, hashSetter);
      }

      content.invoke(rt6.a(rt6.b(composer)), composer, 0);
      composer.A(2058660585);
      jz0 columnScope = jz0.a;
      String title = m47.a(R.string.resubmit_reasons_title, composer, 0);
      mi7 textStyle = DiditTypography.INSTANCE.getBody();
      cp2 fontWeight = cp2.b.b();
      wg7.b(title, null, theme.getPrimary_0d7_KjU(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 196608, 0, 65498);
      by6.a(f.i(xh4.a_4, jv1.s((float)4)), composer, 6);
      // Group -1469023245 wraps the whole loop and is closed by the first S() after it.
      composer.A(-1469023245);
      // index is advanced by the for loop's update clause, in step with iterator.next(). It
      // becomes negative only if it overflows past Integer.MAX_VALUE entries, and in that case
      // ww0.x() is called.
      int index = 0;

      for(Iterator<op7<String, String, String>> iterator = reasons.iterator(); iterator.hasNext(); ++index) {
         Object item = iterator.next();
         if (index < 0) {
            ww0.x();
         }

         op7 entry = (op7)item;
         // Each row is called with $changed 0, so ReasonRow fills both of its slots from
         // composer.T on every call.
         ReasonRow((String)entry.b(), (String)entry.c(), composer, 0);
         // Group 250368139 is opened on every pass and closed by the S() at the end of the loop
         // body, whether or not the divider is drawn.
         composer.A(250368139);
         // Divider between rows, not after the last one
         if (index < reasons.size() - 1) {
            // With three reasons, reasons.size() - 1 is 2, so indices 0 and 1 get a divider of
            // thickness 1 and index 2 does not. With a single reason, no divider is drawn.
            long dividerColor = fx0.m(ThemeManager.INSTANCE.getSurface1_0d7_KjU(), 0.1F, 0.0F, 0.0F, 0.0F, 14, (Object)null);
            wu1.a((xh4)null, jv1.s((float)1), dividerColor, composer, 48, 1);
         }

         composer.S();
      }

      // The four S() calls close the loop group, A(2058660585), A(-1323940314) and A(-483455358).
      // The u() pairs with the single H() above.
      composer.S();
      composer.S();
      composer.u();
      composer.S();
      composer.S();
      if (a41.N()) {
         a41.U();
      }

      // The restart object captures the same list reference and calls ReasonsCard again with
      // b16.a($changed | 1).
      hi6 scope = composer.j();
      if (scope != null) {
         final class ReasonsCardRestart extends yp3 implements is2 {
            ReasonsCardRestart() {
               super(2);
            }

            public final void invoke(p31 restartComposer, int changed) {
               ResubmitInfoScreenKt.ReasonsCard(reasons, restartComposer, b16.a($changed | 1));
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((p31)composerArg, ((Number)changedArg).intValue());
               return dt7.a;
            }
         }
         scope.a(new ReasonsCardRestart());
      }

   }

   /**
    * Public entry point. The only use of onContinue is as the continue button's action, and
    * modifier is passed to ScreenContainer. $default marks omitted arguments: bit value 1 for
    * onContinue and bit value 2 for modifier.
    */
   public static final void ResubmitInfoScreen(final sr2<dt7> onContinue, xh4 modifier, p31 $composer, final int $changed, final int $default) {
      p31 composer = $composer.g(599595192);
      int dirty = $changed;
      // An omitted onContinue forces its slot to 6. A supplied one whose slot is zero gets 4 or 2
      // from composer.D. Note that modifier uses composer.T instead.
      if (($default & 1) != 0) {
         dirty = $changed | 6;
      } else if (($changed & 14) == 0) {
         dirty = $changed | (composer.D(onContinue) ? 4 : 2);
      }

      // An omitted modifier forces its slot to 48, and the body then replaces modifier with
      // xh4.a_4. Because the forced slot is 48, an omitted modifier never lets dirty & 91 equal
      // 18.
      if (($default & 2) != 0) {
         dirty |= 48;
      } else if (($changed & 112) == 0) {
         dirty |= composer.T(modifier) ? 32 : 16;
      }

      // As in ReasonRow, composer.K() is called instead of the body only when dirty & 91 is 18 and
      // composer.h() is true.
      if ((dirty & 91) == 18 && composer.h()) {
         composer.K();
      } else {
         if (($default & 2) != 0) {
            modifier = xh4.a_4;
         }

         if (a41.N()) {
            a41.V(599595192, dirty, -1, "me.didit.sdk.ui.screens.ResubmitInfoScreen (ResubmitInfoScreen.kt:134)");
         }

         // Reasons come from the SDK singleton, not from a parameter, so the list reflects the
         // session state at the time the body runs. A null step data, a null map or a null ex0.w0
         // result all lead to ww0.o(), so the screen still shows title, description and button.
         SessionStepData stepData = DiditSdk.INSTANCE.getSessionStepData$sdk_core_release();
         Map<String, ResubmitReason> reasons;
         Set<Map.Entry<String, ResubmitReason>> entrySet;
         List sortedEntries;
         final List<op7<String, String, String>> reasonEntries;
         // Reasons sorted by key, flattened into (key, feature, reason) triples
         if (stepData != null && (reasons = stepData.getResubmitReasons()) != null
               && (entrySet = reasons.entrySet()) != null && (sortedEntries = ex0.w0((Iterable)entrySet, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
               // Entries are ordered by comparing their String keys with zz0.d. Keys come from a
               // Map and so are distinct, which means no two entries compare as the same entry.
               return zz0.d((String)((Map.Entry)first).getKey(), (String)((Map.Entry)second).getKey());
            }
         })) != null) {
            // The ArrayList is created with xw0.y(sortedEntries, 10) as its initial capacity, and
            // then receives one triple per sorted entry in the same order.
            reasonEntries = new ArrayList<>(xw0.y((Iterable)sortedEntries, 10));
            for (Object item : sortedEntries) {
               Map.Entry entry = (Map.Entry)item;
               // getValue() is read twice per entry: once for getFeature() and once for
               // getReason(). The key stays in the triple, but ReasonsCard passes only b() and c()
               // on to ReasonRow.
               reasonEntries.add(new op7<>((String)entry.getKey(), ((ResubmitReason)entry.getValue()).getFeature(), ((ResubmitReason)entry.getValue()).getReason()));
            }
         } else {
            reasonEntries = ww0.o();
         }

         // The content lambda passed to ScreenContainer builds two columns in order. The first,
         // built from containerScope through iz0.b with 1.0F, holds the logo, title, description
         // and, when there are triples, the card. The second is the footer with the separator, the
         // continue button and PoweredByView.
         final class ResubmitContent extends yp3 implements ks2 {
            ResubmitContent() {
               super(3);
            }

            public final void invoke(iz0 containerScope, p31 innerComposer, int scopeChanged) {
               int scopeDirty = scopeChanged;
               // Only containerScope has a slot (mask 14), and the same 91 == 18 test together
               // with innerComposer.h() decides whether the body is skipped.
               if ((scopeChanged & 14) == 0) {
                  scopeDirty = scopeChanged | (innerComposer.T(containerScope) ? 4 : 2);
               }

               if ((scopeDirty & 91) != 18 || !innerComposer.h()) {
                  if (a41.N()) {
                     a41.V(127850833, scopeDirty, -1, "me.didit.sdk.ui.screens.ResubmitInfoScreen.<anonymous> (ResubmitInfoScreen.kt:146)");
                  }

                  xh4 scrollModifier = iz0.b(containerScope, xh4.a_4, 1.0F, false, 2, (Object)null);
                  scrollModifier = androidx.compose.foundation.e.d(scrollModifier, androidx.compose.foundation.e.a(0, innerComposer, 0, 1), false, null, false, 14, (Object)null);
                  DiditDimensions dimensions = DiditDimensions.INSTANCE;
                  scrollModifier = e.k(scrollModifier, dimensions.getSpacingLG_D9Ej5fM(), 0.0F, 2, (Object)null);
                  e9.b centerAlignment = e9.a_4.g();
                  // entries is the reasonEntries list captured from the enclosing call. Each
                  // composition of ResubmitInfoScreen builds a new list and a new ResubmitContent
                  // around it.
                  List<op7<String, String, String>> entries = reasonEntries;
                  innerComposer.A(-483455358);
                  ip arrangements = ip.a;
                  // The first column uses arrangements.g() and centerAlignment, with flags 48.
                  // Every child below is added with this alignment.
                  g74 contentMeasurePolicy = gz0.a(arrangements.g(), centerAlignment, innerComposer, 48);
                  innerComposer.A(-1323940314);
                  int contentHash = s21.a(innerComposer, 0);
                  i51 contentLocals = innerComposer.p();
                  l31.a nodeFactory = l31.u;
                  sr2 contentConstructor = nodeFactory.a();
                  ks2 contentBody = (ks2)wq3.a(scrollModifier);
                  if (innerComposer.i() == null) {
                     s21.d();
                  }

                  innerComposer.H();
                  if (innerComposer.e()) {
                     innerComposer.E(contentConstructor);
                  } else {
                     innerComposer.q();
                  }

                  p31 contentUpdater = du7.a(innerComposer);
                  du7.b(contentUpdater, contentMeasurePolicy, nodeFactory.c());
                  du7.b(contentUpdater, contentLocals, nodeFactory.e());
                  is2 contentHashSetter = nodeFactory.b();
                  if (contentUpdater.e() || !tj3.a(contentUpdater.B(), contentHash)) {
                     contentUpdater.r(contentHash);
                     contentUpdater.w(contentHash, contentHashSetter);
                  }

                  contentBody.invoke(rt6.a(rt6.b(innerComposer)), innerComposer, 0);
                  innerComposer.A(2058660585);
                  jz0 columnScope = jz0.a;
                  float logoHeight = dimensions.getLogoHeightLarge_D9Ej5fM();
                  AppLogoKt.AppLogo_rAjV9yQ(e.m(xh4.a_4, 0.0F, dimensions.getSpacingLG_D9Ej5fM(), 0.0F, 0.0F, 13, (Object)null), logoHeight, innerComposer, 54, 0);
                  by6.a(f.i(xh4.a_4, dimensions.getSpacingLG_D9Ej5fM()), innerComposer, 6);
                  String title = m47.a(R.string.resubmit_modal_title, innerComposer, 0);
                  mi7 textStyle = DiditTypography.INSTANCE.getTitle();
                  ThemeManager theme = ThemeManager.INSTANCE;
                  long titleColor = theme.getPrimary_0d7_KjU();
                  nd7.a textAlign = nd7.b;
                  // The title and description both pass nd7.h(textAlign.a()), so both texts share
                  // the same alignment value. The flag 65018 differs from the 65498 used in
                  // ReasonRow and ReasonsCard.
                  wg7.b(title, null, titleColor, 0L, null, null, null, 0L, null, nd7.h(textAlign.a()), 0L, 0, false, 0, 0, null, textStyle, innerComposer, 0, 0, 65018);
                  xh4 spacer = f.i(xh4.a_4, dimensions.getSpacingSM_D9Ej5fM());
                  by6.a(spacer, innerComposer, 6);
                  String description = m47.a(R.string.resubmit_modal_description, innerComposer, 0);
                  textStyle = DiditTypography.INSTANCE.getBody();
                  wg7.b(description, null, theme.getSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, nd7.h(textAlign.a()), 0L, 0, false, 0, 0, null, textStyle, innerComposer, 0, 0, 65018);
                  // Group 1401945514 wraps the optional card so that the same group is opened and
                  // closed whether or not the list is empty. Only its contents change between the
                  // two cases.
                  innerComposer.A(1401945514);
                  if (!entries.isEmpty()) {
                     spacer = f.i(xh4.a_4, dimensions.getSpacingLG_D9Ej5fM());
                     by6.a(spacer, innerComposer, 6);
                     // The value 8 passed as $changed has no effect on skipping, because
                     // ReasonsCard never masks it.
                     ReasonsCard(entries, innerComposer, 8);
                  }

                  innerComposer.S();
                  spacer = f.i(xh4.a_4, dimensions.getSpacingLG_D9Ej5fM());
                  by6.a(spacer, innerComposer, 6);
                  // The S(), u(), S(), S() calls close the first column's groups before the footer
                  // opens its own. Moving footer code above these calls would nest it inside the
                  // first column.
                  innerComposer.S();
                  innerComposer.u();
                  innerComposer.S();
                  innerComposer.S();
                  // The footer modifier is f.h, then e.k with spacingLG, then e.m with spacingLG
                  // as its fourth spacing argument. The footer children are spaced by spacingMD.
                  xh4 footerModifier = e.k(f.h(xh4.a_4, 0.0F, 1, (Object)null), dimensions.getSpacingLG_D9Ej5fM(), 0.0F, 2, (Object)null);
                  footerModifier = e.m(footerModifier, 0.0F, 0.0F, 0.0F, dimensions.getSpacingLG_D9Ej5fM(), 7, (Object)null);
                  e9.b footerAlignment = e9.a_4.g();
                  ip.f footerArrangement = arrangements.n(dimensions.getSpacingMD_D9Ej5fM());
                  // continueAction is onContinue captured from the enclosing call. It becomes
                  // PrimaryButton's second argument, and this is the only path by which onContinue
                  // can be triggered.
                  sr2<dt7> continueAction = onContinue;
                  innerComposer.A(-483455358);
                  g74 footerMeasurePolicy = gz0.a(footerArrangement, footerAlignment, innerComposer, 54);
                  innerComposer.A(-1323940314);
                  int footerHash = s21.a(innerComposer, 0);
                  i51 footerLocals = innerComposer.p();
                  sr2 footerConstructor = nodeFactory.a();
                  ks2 footerContent = (ks2)wq3.a(footerModifier);
                  if (innerComposer.i() == null) {
                     s21.d();
                  }

                  innerComposer.H();
                  if (innerComposer.e()) {
                     innerComposer.E(footerConstructor);
                  } else {
                     innerComposer.q();
                  }

                  p31 footerUpdater = du7.a(innerComposer);
                  du7.b(footerUpdater, footerMeasurePolicy, nodeFactory.c());
                  du7.b(footerUpdater, footerLocals, nodeFactory.e());
                  is2 footerHashSetter = nodeFactory.b();
                  if (footerUpdater.e() || !tj3.a(footerUpdater.B(), footerHash)) {
                     footerUpdater.r(footerHash);
                     footerUpdater.w(footerHash, footerHashSetter);
                  }

                  footerContent.invoke(rt6.a(rt6.b(innerComposer)), innerComposer, 0);
                  innerComposer.A(2058660585);
                  ButtonSeparatorKt.ButtonSeparator(innerComposer, 0);
                  String buttonLabel = m47.a(R.string.resubmit_continue_button, innerComposer, 0);
                  // PrimaryButton receives null for its modifier and false for both boolean
                  // arguments, with 28 as its last flag value.
                  PrimaryButtonKt.PrimaryButton(buttonLabel, continueAction, (xh4)null, false, false, innerComposer, 0, 28);
                  PoweredByViewKt.PoweredByView((xh4)null, innerComposer, 0, 1);
                  // This closes the footer's A(2058660585), H(), A(-1323940314) and A(-483455358),
                  // in reverse order of opening.
                  innerComposer.S();
                  innerComposer.u();
                  innerComposer.S();
                  innerComposer.S();
                  if (a41.N()) {
                     a41.U();
                  }
               } else {
                  innerComposer.K();
               }

            }

            @Override
            public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
               invoke((iz0)scopeArg, (p31)composerArg, ((Number)changedArg).intValue());
               return dt7.a;
            }
         }
         // i21.b wraps ResubmitContent under key 127850833, the same key the lambda reports to
         // a41.V. dirty >> 3 & 14 moves modifier's slot into the first slot, then 48 is added. For
         // example, an omitted modifier gives dirty 48, 48 >> 3 = 6, 6 & 14 = 6, and 6 | 48 = 54.
         ScreenContainerKt.ScreenContainer(modifier, (ks2)i21.b(composer, 127850833, true, new ResubmitContent()), composer, dirty >> 3 & 14 | 48, 0);
         if (a41.N()) {
            a41.U();
         }
      }

      hi6 scope = composer.j();
      if (scope != null) {
         // restartModifier holds modifier after any defaulting. The restart also passes the
         // original $default, so a defaulted modifier is set to xh4.a_4 again on the next run.
         final xh4 restartModifier = modifier;
         final class ResubmitInfoScreenRestart extends yp3 implements is2 {
            ResubmitInfoScreenRestart() {
               super(2);
            }

            public final void invoke(p31 restartComposer, int changed) {
               ResubmitInfoScreenKt.ResubmitInfoScreen(onContinue, restartModifier, restartComposer, b16.a($changed | 1), $default);
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               invoke((p31)composerArg, ((Number)changedArg).intValue());
               return dt7.a;
            }
         }
         scope.a(new ResubmitInfoScreenRestart());
      }

   }

   // Uses the feature's label when known, otherwise a capitalized, space-separated form of the raw value.
   private static final String translateFeatureName(String feature) {
      // feature must not be null, because toUpperCase is called on it first. Only this upper-cased
      // form is given to FeatureType.fromValue. The fallback starts again from the original
      // feature.
      FeatureType featureType = FeatureType.Companion.fromValue(feature.toUpperCase(Locale.ROOT));
      if (featureType != null) {
         return featureType.getLabel();
      } else {
         // The fallback lowercases the whole string and then upper-cases only its first character.
         // For example, "ID CARD" becomes "id card" and then "Id card". An empty string skips the
         // capitalization and returns "".
         String spaced = z47.F(feature, "_", " ", false, 4, (Object)null);
         String label = spaced.toLowerCase(Locale.ROOT);
         if (label.length() > 0) {
            String firstChar = String.valueOf(label.charAt(0));
            String upperFirst = firstChar.toUpperCase(Locale.ROOT);
            label = upperFirst + label.substring(1);
         }

         return label;
      }
   }

   // Looks up the normalized code in reasonCodeResources; unknown codes fall back to a humanized form.
   private static final String translateReasonCode(String reasonCode, p31 $composer, int $changed) {
      // Group -232048077 is opened here and closed by an S() on each of the two return paths. Any
      // new early return needs its own S(), and a41.U() whenever a41.N() is true.
      $composer.A(-232048077);
      if (a41.N()) {
         a41.V(-232048077, $changed, -1, "me.didit.sdk.ui.screens.translateReasonCode (ResubmitInfoScreen.kt:324)");
      }

      Locale locale = Locale.ROOT;
      String upperCode = reasonCode.toUpperCase(locale);
      // The lookup key is the upper-cased code after z47.F with " " and "_", checked against the
      // table's upper-case keys. A code that matches no key, including an empty one, takes the
      // fallback branch.
      String normalizedCode = z47.F(upperCode, " ", "_", false, 4, (Object)null);
      Integer resourceId = reasonCodeResources.get(normalizedCode);
      if (resourceId != null) {
         // When the table has the code, the label comes from m47.a with the mapped string
         // resource, so it follows the resources that m47.a resolves.
         String translated = m47.a(resourceId, $composer, 0);
         if (a41.N()) {
            a41.U();
         }

         $composer.S();
         return translated;
      } else {
         // The fallback starts from the original reasonCode, not from the normalized key, and
         // capitalizes it the same way translateFeatureName does. For example, "LOW QUALITY"
         // becomes "low quality" and then "Low quality".
         String spaced = z47.F(reasonCode, "_", " ", false, 4, (Object)null);
         String label = spaced.toLowerCase(locale);
         if (label.length() > 0) {
            String firstChar = String.valueOf(label.charAt(0));
            String upperFirst = firstChar.toUpperCase(locale);
            label = upperFirst + label.substring(1);
         }

         if (a41.N()) {
            a41.U();
         }

         $composer.S();
         return label;
      }
   }
}
