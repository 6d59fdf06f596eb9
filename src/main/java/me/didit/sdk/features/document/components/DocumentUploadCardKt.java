/*
 * Builds a document-upload card: DocumentUploadCard lays out a column that holds either an empty
 * input card or one of two preview cards, and then the allowed-types caption. The choice depends
 * on selectedImage and selectedFileType. subtitleText and onTap reach only InputCard, while
 * isUploading and onRemove reach only the previews. Each composable packs its parameters into the
 * changed bit field, three bits per parameter above a low force bit, and forwards the relevant
 * slots to its children by shifting and masking. When composer.j() returns a scope, each one
 * registers a local restart class that calls it again with the same arguments, and
 * dashedBorder_u9dIaqA supplies the border all three cards share.
 */
package me.didit.sdk.features.document.components;

import android.graphics.Bitmap;

import androidx.compose.foundation.b;

import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a15;
import unnamed.a41;
import unnamed.b16;
import unnamed.b50;
import unnamed.bb6;
import unnamed.by6;
import unnamed.c83;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.f83;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
import unnamed.hi6;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.l93;
import unnamed.m47;
import unnamed.mi7;
import unnamed.na3;
import unnamed.nd7;
import unnamed.p31;
import unnamed.pf;
import unnamed.q81;
import unnamed.qa6;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.y05;
import unnamed.yp3;
import unnamed.za6;
import unnamed.zu0;

public final class DocumentUploadCardKt {
    /**
     * Parameter slots in changed run in order: titleText 0, subtitleText 1, allowedTypesText 2,
     * selectedImage 3, selectedFileType 4, isUploading 5, onTap 6, onRemove 7, modifier 8, where
     * slot n occupies bits 3n+1 to 3n+3. defaults holds one bit per parameter index, so only bit 8
     * (256) is read here. No dirty value is computed, so the body runs on every call and changed
     * is forwarded as received.
     */
    public static final void DocumentUploadCard(String titleText, String subtitleText, String allowedTypesText, Bitmap selectedImage, FileTypeCategory selectedFileType, boolean isUploading, sr2<dt7> onTap, sr2<dt7> onRemove, xh4 modifier, p31 parentComposer, int changed, int defaults) {
        // The same number, 264761681, is passed here and to a41.V below, tying both calls to this
        // function.
        p31 composer = parentComposer.g(264761681);
        // Bit 8 of defaults marks modifier as omitted, and xh4.a_4 then takes its place. This
        // resolved value, not the raw argument, is what the restart object later keeps.
        xh4 resolvedModifier = (defaults & 256) != 0 ? xh4.a_4 : modifier;
        if (a41.N()) {
            a41.V(264761681, changed, -1, "me.didit.sdk.features.document.components.DocumentUploadCard (DocumentUploadCard.kt:139)");
        }
        // A preview is shown once an image or a file type with an icon has been selected
        boolean hasSelection = selectedImage != null || (selectedFileType != null && selectedFileType.getShouldShowIcon());
        composer.A(-483455358);
        g74 columnPolicy = gz0.a(ip.a.g(), e9.a_4.k(), composer, 0);
        composer.A(-1323940314);
        int columnKeyHash = s21.a(composer, 0);
        i51 columnLocals = composer.p();
        l31.a uiNode = l31.u;
        sr2<l31> columnFactory = uiNode.a();
        ks2<rt6<l31>, p31, Integer, dt7> columnContent = wq3.a(resolvedModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(columnFactory);
        } else {
            composer.q();
        }
        p31 columnUpdater = du7.a(composer);
        du7.b(columnUpdater, columnPolicy, uiNode.c());
        du7.b(columnUpdater, columnLocals, uiNode.e());
        is2 columnSetKeyHash = uiNode.b();
        if (columnUpdater.e() || !tj3.a(columnUpdater.B(), columnKeyHash)) {
            columnUpdater.r(columnKeyHash);
            columnUpdater.w(columnKeyHash, columnSetKeyHash);
        }
        columnContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        jz0 columnScope = jz0.a;
        // Order of checks matters: an icon-capable file type wins over an image. For example, a
        // Bitmap together with a type whose getShouldShowIcon() is true shows the icon preview,
        // and selectedImage is ignored.
        if (hasSelection) {
            composer.A(-1929281392);
            if (selectedFileType != null && selectedFileType.getShouldShowIcon()) {
                composer.A(-1929281284);
                // Shifting by nine moves upper slots down three places: selectedFileType's slot 4
                // (mask 57344) lands in slot 1 (mask 112), and isUploading's slot 5 lands in slot
                // 2 (mask 896).
                int shifted = changed >> 9;
                // titleText keeps slot 0, and onRemove moves from slot 7 by twelve bits into slot
                // 3 (mask 7168). The trailing 16 sets defaults bit 4, so the child replaces the
                // null modifier with its own default.
                PreviewCardWithIcon(titleText, selectedFileType, isUploading, onRemove, null, composer, (changed & 14) | (shifted & 112) | (shifted & 896) | ((changed >> 12) & 7168), 16);
                composer.S();
            } else if (selectedImage != null) {
                composer.A(-1929281002);
                // Uses the same mapping as the icon branch except slot 1: the image's bits are not
                // forwarded and the fixed value 64 is written there instead. The null modifier is
                // again covered by defaults 16.
                PreviewCard(titleText, selectedImage, isUploading, onRemove, null, composer, (changed & 14) | 64 | ((changed >> 9) & 896) | ((changed >> 12) & 7168), 16);
                composer.S();
            } else {
                composer.A(-1929280767);
                composer.S();
            }
            composer.S();
        } else {
            composer.A(-1929280751);
            // (changed & 126) keeps slots 0 and 1, titleText and subtitleText, as they are.
            // onTap's slot 6 shifts by twelve into slot 2, and defaults 8 marks InputCard's fourth
            // parameter, its modifier, as omitted.
            InputCard(titleText, subtitleText, onTap, null, composer, (changed & 126) | ((changed >> 12) & 896), 8);
            composer.S();
        }
        // The allowed-types caption is emitted after whichever card was chosen, so it appears
        // under the input card and under both previews alike.
        mi7 smallCaption = DiditTypography.INSTANCE.getSmallCaption();
        long secondary_0d7_KjU = ThemeManager.INSTANCE.getSecondary_0d7_KjU();
        // allowedTypesText's slot 2 shifts by six into slot 0 of wg7.b, and 48 fills slot 1, the
        // modifier argument. That modifier is built from a fresh xh4.a_4 and spacingSM, so
        // resolvedModifier is not part of the caption's own chain.
        wg7.b(allowedTypesText, androidx.compose.foundation.layout.e.m(androidx.compose.foundation.layout.f.h(xh4.a_4, 0.0f, 1, null), 0.0f, DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM(), 0.0f, 0.0f, 13, null), secondary_0d7_KjU, 0L, null, null, null, 0L, null, nd7.h(nd7.b.a()), 0L, 0, false, 0, 0, null, smallCaption, composer, ((changed >> 6) & 14) | 48, 0, 65016);
        composer.S();
        composer.u();
        composer.S();
        composer.S();
        if (a41.N()) {
            a41.U();
        }
        // When composer.j() returns null, the call ends here without registering a restart object.
        hi6 scope = composer.j();
        if (scope != null) {
            // Re-invokes this composable when its scope is recomposed
            final class DocumentUploadCardRestart extends yp3 implements is2 {
                /**
                 * These fields capture the arguments, which are replayed unchanged on every
                 * restart. modifier holds the already resolved value.
                 */
                final String titleText;
                final String subtitleText;
                final String allowedTypesText;
                final Bitmap selectedImage;
                final FileTypeCategory selectedFileType;
                final boolean isUploading;
                final sr2<dt7> onTap;
                final sr2<dt7> onRemove;
                final xh4 modifier;
                /**
                 * changed and defaults are stored raw; the force bit is added only when invoke
                 * runs.
                 */
                final int changed;
                final int defaults;

                public DocumentUploadCardRestart(String titleText, String subtitleText, String allowedTypesText, Bitmap selectedImage, FileTypeCategory selectedFileType, boolean isUploading, sr2<dt7> onTap, sr2<dt7> onRemove, xh4 modifier, int changed, int defaults) {
                    // The 2 matches the two arguments taken by the invoke methods below.
                    super(2);
                    this.titleText = titleText;
                    this.subtitleText = subtitleText;
                    this.allowedTypesText = allowedTypesText;
                    this.selectedImage = selectedImage;
                    this.selectedFileType = selectedFileType;
                    this.isUploading = isUploading;
                    this.onTap = onTap;
                    this.onRemove = onRemove;
                    this.modifier = modifier;
                    this.changed = changed;
                    this.defaults = defaults;
                }

                public final void invoke(p31 composer, int force) {
                    // changed | 1 sets bit 0, the force bit that lies outside every parameter
                    // slot, before the value passes through b16.a. defaults is reused as is, so
                    // bit 8 still swaps in xh4.a_4 on the replay.
                    DocumentUploadCardKt.DocumentUploadCard(titleText, subtitleText, allowedTypesText, selectedImage, selectedFileType, isUploading, onTap, onRemove, modifier, composer, b16.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    // Untyped bridge: composer must be a p31 and force a Number, or the casts
                    // throw. The result is always dt7.a.
                    invoke((p31) composer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            // Passes the caller's original changed, not a recomputed value, together with
            // resolvedModifier.
            scope.a(new DocumentUploadCardRestart(titleText, subtitleText, allowedTypesText, selectedImage, selectedFileType, isUploading, onTap, onRemove, resolvedModifier, changed, defaults));
        }
    }

    /**
     * Tap target shown when nothing is selected. Slots are titleText 0, subtitleText 1, onTap 2
     * and modifier 3. It first builds dirty from changed and defaults, then either skips its body
     * or emits a bordered box holding an icon square and two lines of text.
     */
    private static final void InputCard(final String titleText, final String subtitleText, final sr2<dt7> onTap, xh4 modifier, p31 parentComposer, int changed, int defaults) {
        int dirty;
        p31 composer = parentComposer.g(-557524275);
        // For each slot, a set defaults bit fills the slot with 0b011 (6, 48, 384, 3072).
        // Otherwise, if the caller left the slot empty, the composer is asked and the slot gets
        // 0b010 when it answers true or 0b001 when false, which is 4 or 2 for slot 0. A slot the
        // caller already filled is kept.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer.T(titleText) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.T(subtitleText) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            // onTap is checked through composer.D, while the String and modifier arguments go
            // through composer.T.
            dirty |= composer.D(onTap) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.T(modifier) ? 2048 : 1024;
        }
        xh4 resolvedModifier = modifier;
        // The mask 5851 keeps bit 0 plus bits 0b101 of each of the four slots, and 1170 is 0b001
        // in every slot with bit 0 clear. For example, four slots answered false give
        // 2|16|128|1024 = 1170, and a defaulted slot (0b011) also reduces to 0b001. If
        // composer.h() also holds, composer.K() runs and nothing is emitted. A slot at 0b010 or a
        // set force bit fails the test.
        if ((dirty & 5851) == 1170 && composer.h()) {
            composer.K();
        } else {
            // The default modifier is applied only on the emitting path. On the skip path
            // resolvedModifier keeps the argument, null when called from DocumentUploadCard, and
            // that value goes to the restart object.
            if ((defaults & 8) != 0) {
                resolvedModifier = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(-557524275, dirty, -1, "me.didit.sdk.features.document.components.InputCard (DocumentUploadCard.kt:194)");
            }
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            // A single shape built from radiusMedium is used both by the border helper and by
            // zu0.a, so both follow the same corners.
            qa6 shape = ra6.c(diditDimensions.getRadiusMedium_D9Ej5fM());
            xh4 fullWidth = androidx.compose.foundation.layout.f.h(resolvedModifier, 0.0f, 1, null);
            ThemeManager themeManager = ThemeManager.INSTANCE;
            // Chain order: full width from the caller's modifier, then the border, then zu0.a with
            // the shape, then androidx.compose.foundation.b.d carrying onTap, then e.i with
            // spacingMD. onTap appears nowhere else in this card.
            xh4 boxModifier = androidx.compose.foundation.layout.e.i(b.d(zu0.a(dashedBorder_u9dIaqA(fullWidth, themeManager.getSurface2_0d7_KjU(), shape, jv1.s(1.0f), jv1.s(6.0f), jv1.s(4.0f), composer, 224256), shape), false, null, null, onTap, 7, null), diditDimensions.getSpacingMD_D9Ej5fM());
            composer.A(733328855);
            e9.a alignments = e9.a_4;
            g74 boxPolicy = x50.j(alignments.o(), false, composer, 0);
            composer.A(-1323940314);
            int boxKeyHash = s21.a(composer, 0);
            i51 boxLocals = composer.p();
            l31.a uiNode = l31.u;
            sr2<l31> boxFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> boxContent = wq3.a(boxModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(boxFactory);
            } else {
                composer.q();
            }
            p31 boxUpdater = du7.a(composer);
            du7.b(boxUpdater, boxPolicy, uiNode.c());
            du7.b(boxUpdater, boxLocals, uiNode.e());
            is2 boxSetKeyHash = uiNode.b();
            if (boxUpdater.e() || !tj3.a(boxUpdater.B(), boxKeyHash)) {
                boxUpdater.r(boxKeyHash);
                boxUpdater.w(boxKeyHash, boxSetKeyHash);
            }
            boxContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            e9.c verticalAlignment = alignments.i();
            composer.A(693286680);
            xh4.a modifierCompanion = xh4.a_4;
            ip arrangement = ip.a;
            // 48 fills slot 1 of xa6.b, the verticalAlignment argument taken from alignments.i().
            g74 rowPolicy = xa6.b(arrangement.f(), verticalAlignment, composer, 48);
            composer.A(-1323940314);
            int rowKeyHash = s21.a(composer, 0);
            i51 rowLocals = composer.p();
            sr2<l31> rowFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> rowContent = wq3.a(modifierCompanion);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(rowFactory);
            } else {
                composer.q();
            }
            p31 rowUpdater = du7.a(composer);
            du7.b(rowUpdater, rowPolicy, uiNode.c());
            du7.b(rowUpdater, rowLocals, uiNode.e());
            is2 rowSetKeyHash = uiNode.b();
            if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowKeyHash)) {
                rowUpdater.r(rowKeyHash);
                rowUpdater.w(rowKeyHash, rowSetKeyHash);
            }
            rowContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            bb6 rowScope = bb6.a;
            // The icon square has size 52, its own shape from radiusButton and a surface2
            // background, and holds the upload icon through the centered policy from
            // alignments.e().
            xh4 iconBoxModifier = androidx.compose.foundation.a.d(zu0.a(androidx.compose.foundation.layout.f.r(modifierCompanion, jv1.s(52.0f)), ra6.c(themeManager.getRadiusButton_D9Ej5fM())), themeManager.getSurface2_0d7_KjU(), null, 2, null);
            e9 center = alignments.e();
            composer.A(733328855);
            g74 iconBoxPolicy = x50.j(center, false, composer, 6);
            composer.A(-1323940314);
            int iconBoxKeyHash = s21.a(composer, 0);
            i51 iconBoxLocals = composer.p();
            sr2<l31> iconBoxFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> iconBoxContent = wq3.a(iconBoxModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(iconBoxFactory);
            } else {
                composer.q();
            }
            p31 iconBoxUpdater = du7.a(composer);
            du7.b(iconBoxUpdater, iconBoxPolicy, uiNode.c());
            du7.b(iconBoxUpdater, iconBoxLocals, uiNode.e());
            is2 iconBoxSetKeyHash = uiNode.b();
            if (iconBoxUpdater.e() || !tj3.a(iconBoxUpdater.B(), iconBoxKeyHash)) {
                iconBoxUpdater.r(iconBoxKeyHash);
                iconBoxUpdater.w(iconBoxKeyHash, iconBoxSetKeyHash);
            }
            iconBoxContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            // The icon comes from the ic_document_upload drawable and is drawn at size 28 with the
            // pillText colour.
            y05 uploadIcon = a15.c(me.didit.sdk.R.drawable.ic_document_upload, composer, 0);
            long pillText_0d7_KjU = themeManager.getPillText_0d7_KjU();
            f83.b(uploadIcon, null, androidx.compose.foundation.layout.f.r(modifierCompanion, jv1.s(28.0f)), pillText_0d7_KjU, composer, 440, 0);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            // An element sized from spacingMD sits between the icon square and the text column in
            // the row.
            by6.a(androidx.compose.foundation.layout.f.w(modifierCompanion, diditDimensions.getSpacingMD_D9Ej5fM()), composer, 6);
            composer.A(-483455358);
            g74 columnPolicy = gz0.a(arrangement.g(), alignments.k(), composer, 0);
            composer.A(-1323940314);
            int columnKeyHash = s21.a(composer, 0);
            i51 columnLocals = composer.p();
            sr2<l31> columnFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> columnContent = wq3.a(modifierCompanion);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(columnFactory);
            } else {
                composer.q();
            }
            p31 columnUpdater = du7.a(composer);
            du7.b(columnUpdater, columnPolicy, uiNode.c());
            du7.b(columnUpdater, columnLocals, uiNode.e());
            is2 columnSetKeyHash = uiNode.b();
            if (columnUpdater.e() || !tj3.a(columnUpdater.B(), columnKeyHash)) {
                columnUpdater.r(columnKeyHash);
                columnUpdater.w(columnKeyHash, columnSetKeyHash);
            }
            columnContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            jz0 columnScope = jz0.a;
            DiditTypography diditTypography = DiditTypography.INSTANCE;
            mi7 body = diditTypography.getBody();
            // dirty & 14 passes titleText's slot 0 straight through, drawn in the body style with
            // the primary colour.
            wg7.b(titleText, null, themeManager.getPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, dirty & 14, 0, 65530);
            mi7 caption = diditTypography.getCaption();
            // The subtitle moves its slot 1 down by three into slot 0. Its colour is pillText
            // passed through fx0.m with 0.7, so it differs from the title's primary.
            wg7.b(subtitleText, null, fx0.m(themeManager.getPillText_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, composer, (dirty >> 3) & 14, 0, 65530);
            // The three closing runs below mirror the three layouts opened above, in reverse order
            // of opening: text column, row, outer box. The icon square was already closed after
            // its icon.
            composer.S();
            composer.u();
            composer.S();
            composer.S();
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
        }
        hi6 scope = composer.j();
        if (scope != null) {
            // Re-invokes this composable when its scope is recomposed
            final class InputCardRestart extends yp3 implements is2 {
                final String titleText;
                final String subtitleText;
                final sr2<dt7> onTap;
                /**
                 * modifier here is resolvedModifier, which on the skip path is still the caller's
                 * value.
                 */
                final xh4 modifier;
                final int changed;
                final int defaults;

                public InputCardRestart(String titleText, String subtitleText, sr2<dt7> onTap, xh4 modifier, int changed, int defaults) {
                    super(2);
                    this.titleText = titleText;
                    this.subtitleText = subtitleText;
                    this.onTap = onTap;
                    this.modifier = modifier;
                    this.changed = changed;
                    this.defaults = defaults;
                }

                public final void invoke(p31 composer, int force) {
                    // changed | 1 sets bit 0, which the skip test requires to be clear.
                    DocumentUploadCardKt.InputCard(titleText, subtitleText, onTap, modifier, composer, b16.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((p31) composer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            scope.a(new InputCardRestart(titleText, subtitleText, onTap, resolvedModifier, changed, defaults));
        }
    }

    /**
     * Shows a selected Bitmap as a thumbnail with the title, the document_loaded caption and,
     * unless uploading, a remove button. Slots are titleText 0, image 1, isUploading 2, onRemove 3
     * and modifier 4, and defaults bit 4 (16) marks the modifier as omitted. No dirty value is
     * built, so there is no skip branch, and changed is used directly when forwarding.
     */
    private static final void PreviewCard(final String titleText, final Bitmap image, final boolean isUploading, final sr2<dt7> onRemove, xh4 modifier, p31 parentComposer, int changed, int defaults) {
        p31 composer = parentComposer.g(445693525);
        xh4 resolvedModifier = (defaults & 16) != 0 ? xh4.a_4 : modifier;
        if (a41.N()) {
            a41.V(445693525, changed, -1, "me.didit.sdk.features.document.components.PreviewCard (DocumentUploadCard.kt:259)");
        }
        DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
        qa6 shape = ra6.c(diditDimensions.getRadiusMedium_D9Ej5fM());
        // Uploading lowers the thumbnail and both texts to 0.6. For example, isUploading=false
        // gives 1.0, and true gives 0.6.
        float alpha = isUploading ? 0.6f : 1.0f;
        xh4 fullWidth = androidx.compose.foundation.layout.f.h(resolvedModifier, 0.0f, 1, null);
        ThemeManager themeManager = ThemeManager.INSTANCE;
        // Same chain as InputCard's outer box, minus the b.d element, so onTap has no counterpart
        // here.
        xh4 boxModifier = androidx.compose.foundation.layout.e.i(zu0.a(dashedBorder_u9dIaqA(fullWidth, themeManager.getSurface2_0d7_KjU(), shape, jv1.s(1.0f), jv1.s(6.0f), jv1.s(4.0f), composer, 224256), shape), diditDimensions.getSpacingMD_D9Ej5fM());
        composer.A(733328855);
        e9.a alignments = e9.a_4;
        g74 boxPolicy = x50.j(alignments.o(), false, composer, 0);
        composer.A(-1323940314);
        int boxKeyHash = s21.a(composer, 0);
        i51 boxLocals = composer.p();
        l31.a uiNode = l31.u;
        sr2<l31> boxFactory = uiNode.a();
        ks2<rt6<l31>, p31, Integer, dt7> boxContent = wq3.a(boxModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(boxFactory);
        } else {
            composer.q();
        }
        p31 boxUpdater = du7.a(composer);
        du7.b(boxUpdater, boxPolicy, uiNode.c());
        du7.b(boxUpdater, boxLocals, uiNode.e());
        is2 boxSetKeyHash = uiNode.b();
        if (boxUpdater.e() || !tj3.a(boxUpdater.B(), boxKeyHash)) {
            boxUpdater.r(boxKeyHash);
            boxUpdater.w(boxKeyHash, boxSetKeyHash);
        }
        boxContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
        e9.c verticalAlignment = alignments.i();
        xh4.a modifierCompanion = xh4.a_4;
        // Unlike InputCard's row, which uses the bare xh4.a_4, this row is given full width
        // through f.h.
        xh4 rowModifier = androidx.compose.foundation.layout.f.h(modifierCompanion, 0.0f, 1, null);
        composer.A(693286680);
        g74 rowPolicy = xa6.b(ip.a.f(), verticalAlignment, composer, 48);
        composer.A(-1323940314);
        int rowKeyHash = s21.a(composer, 0);
        i51 rowLocals = composer.p();
        sr2<l31> rowFactory = uiNode.a();
        ks2<rt6<l31>, p31, Integer, dt7> rowContent = wq3.a(rowModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(rowFactory);
        } else {
            composer.q();
        }
        p31 rowUpdater = du7.a(composer);
        du7.b(rowUpdater, rowPolicy, uiNode.c());
        du7.b(rowUpdater, rowLocals, uiNode.e());
        is2 rowSetKeyHash = uiNode.b();
        if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowKeyHash)) {
            rowUpdater.r(rowKeyHash);
            rowUpdater.w(rowKeyHash, rowSetKeyHash);
        }
        rowContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        bb6 rowScope = bb6.a;
        // The Bitmap goes through pf.c before reaching na3.b. It must be non-null, which
        // DocumentUploadCard ensures by checking selectedImage before calling.
        l93 imageBitmap = pf.c(image);
        q81 contentScale = q81.a_4.a();
        // The thumbnail is a square of 60 with corner radius 8, drawn with q81.a_4.a() as content
        // scale and the upload alpha.
        na3.b(imageBitmap, null, zu0.a(androidx.compose.foundation.layout.f.r(modifierCompanion, jv1.s(60.0f)), ra6.c(jv1.s(8.0f))), null, contentScale, alpha, null, 0, composer, 24632, 200);
        by6.a(androidx.compose.foundation.layout.f.w(modifierCompanion, diditDimensions.getSpacingMD_D9Ej5fM()), composer, 6);
        // The text column's modifier comes from za6.b with rowScope and the factor 1.0, unlike
        // InputCard's column, which uses the bare xh4.a_4.
        xh4 columnModifier = za6.b(rowScope, modifierCompanion, 1.0f, false, 2, null);
        composer.A(-483455358);
        g74 columnPolicy = gz0.a(ip.a.g(), alignments.k(), composer, 0);
        composer.A(-1323940314);
        int columnKeyHash = s21.a(composer, 0);
        i51 columnLocals = composer.p();
        sr2<l31> columnFactory = uiNode.a();
        ks2<rt6<l31>, p31, Integer, dt7> columnContent = wq3.a(columnModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(columnFactory);
        } else {
            composer.q();
        }
        p31 columnUpdater = du7.a(composer);
        du7.b(columnUpdater, columnPolicy, uiNode.c());
        du7.b(columnUpdater, columnLocals, uiNode.e());
        is2 columnSetKeyHash = uiNode.b();
        if (columnUpdater.e() || !tj3.a(columnUpdater.B(), columnKeyHash)) {
            columnUpdater.r(columnKeyHash);
            columnUpdater.w(columnKeyHash, columnSetKeyHash);
        }
        columnContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        jz0 columnScope = jz0.a;
        DiditTypography diditTypography = DiditTypography.INSTANCE;
        mi7 body = diditTypography.getBody();
        // Title and caption both pass alpha through fx0.m, so they dim together with the thumbnail
        // while uploading. changed & 14 forwards titleText's slot 0.
        wg7.b(titleText, null, fx0.m(themeManager.getPrimary_0d7_KjU(), alpha, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, body, composer, (changed & 14), 3072, 57338);
        // The caption is the document_loaded string resource, not caller text, so both preview
        // cards show the same wording.
        String loadedText = m47.a(me.didit.sdk.R.string.document_loaded, composer, 0);
        mi7 caption = diditTypography.getCaption();
        wg7.b(loadedText, null, fx0.m(themeManager.getSecondary_0d7_KjU(), alpha, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, composer, 0, 0, 65530);
        composer.S();
        composer.u();
        composer.S();
        composer.S();
        // The group around the remove button is opened and closed whether or not the button is
        // emitted, keeping the surrounding structure the same in both states.
        composer.A(135062385);
        if (!isUploading) {
            // onRemove's slot 3 shifts by nine into slot 0 of c83.a, and 196608 (0b011 shifted to
            // bit 16) fills slot 5, the content lambda getLambda_1 from
            // ComposableSingletons$DocumentUploadCardKt.
            c83.a(onRemove, null, false, null, null, ComposableSingletons$DocumentUploadCardKt.INSTANCE.getLambda_1$sdk_core_release(), composer, 196608 | ((changed >> 9) & 14), 30);
        }
        composer.S();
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
        hi6 scope = composer.j();
        if (scope != null) {
            // Re-invokes this composable when its scope is recomposed
            final class PreviewCardRestart extends yp3 implements is2 {
                final String titleText;
                final Bitmap image;
                final boolean isUploading;
                final sr2<dt7> onRemove;
                final xh4 modifier;
                final int changed;
                final int defaults;

                public PreviewCardRestart(String titleText, Bitmap image, boolean isUploading, sr2<dt7> onRemove, xh4 modifier, int changed, int defaults) {
                    super(2);
                    this.titleText = titleText;
                    this.image = image;
                    this.isUploading = isUploading;
                    this.onRemove = onRemove;
                    this.modifier = modifier;
                    this.changed = changed;
                    this.defaults = defaults;
                }

                public final void invoke(p31 composer, int force) {
                    DocumentUploadCardKt.PreviewCard(titleText, image, isUploading, onRemove, modifier, composer, b16.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((p31) composer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            // Stores resolvedModifier with the raw defaults, so a replay with bit 4 set swaps in
            // xh4.a_4 again.
            scope.a(new PreviewCardRestart(titleText, image, isUploading, onRemove, resolvedModifier, changed, defaults));
        }
    }

    /**
     * Like PreviewCard, but shows the file type's icon instead of a thumbnail. Slots are titleText
     * 0, fileType 1, isUploading 2, onRemove 3 and modifier 4. Unlike PreviewCard, it computes
     * dirty and can skip its body.
     */
    private static final void PreviewCardWithIcon(final String titleText, final FileTypeCategory fileType, final boolean isUploading, final sr2<dt7> onRemove, xh4 modifier, p31 parentComposer, int changed, int defaults) {
        int dirty;
        p31 composer = parentComposer.g(756978385);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer.T(titleText) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.T(fileType) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            // The boolean isUploading is checked through composer.a, and onRemove below through
            // composer.D.
            dirty |= composer.a(isUploading) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.D(onRemove) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composer.T(modifier) ? 16384 : 8192;
        }
        // 46811 extends InputCard's mask 5851 with bits 13 and 15 for slot 4, and 9362 is 1170
        // plus 8192. The body is skipped only when all five slots read 0b001 under mask 0b101, bit
        // 0 is clear, and composer.h() holds.
        if ((dirty & 46811) == 9362 && composer.h()) {
            composer.K();
        } else {
            // Here the parameter itself is reassigned, so on the skip path the restart object
            // keeps the caller's modifier.
            if ((defaults & 16) != 0) {
                modifier = xh4.a_4;
            }
            if (a41.N()) {
                a41.V(756978385, dirty, -1, "me.didit.sdk.features.document.components.PreviewCardWithIcon (DocumentUploadCard.kt:337)");
            }
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            qa6 shape = ra6.c(diditDimensions.getRadiusMedium_D9Ej5fM());
            // Same dimming rule as PreviewCard: 0.6 while uploading, otherwise 1.0.
            float alpha = isUploading ? 0.6f : 1.0f;
            xh4 fullWidth = androidx.compose.foundation.layout.f.h(modifier, 0.0f, 1, null);
            ThemeManager themeManager = ThemeManager.INSTANCE;
            xh4 boxModifier = androidx.compose.foundation.layout.e.i(zu0.a(dashedBorder_u9dIaqA(fullWidth, themeManager.getSurface2_0d7_KjU(), shape, jv1.s(1.0f), jv1.s(6.0f), jv1.s(4.0f), composer, 224256), shape), diditDimensions.getSpacingMD_D9Ej5fM());
            composer.A(733328855);
            e9.a alignments = e9.a_4;
            g74 boxPolicy = x50.j(alignments.o(), false, composer, 0);
            composer.A(-1323940314);
            int boxKeyHash = s21.a(composer, 0);
            i51 boxLocals = composer.p();
            l31.a uiNode = l31.u;
            sr2<l31> boxFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> boxContent = wq3.a(boxModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(boxFactory);
            } else {
                composer.q();
            }
            p31 boxUpdater = du7.a(composer);
            du7.b(boxUpdater, boxPolicy, uiNode.c());
            du7.b(boxUpdater, boxLocals, uiNode.e());
            is2 boxSetKeyHash = uiNode.b();
            if (boxUpdater.e() || !tj3.a(boxUpdater.B(), boxKeyHash)) {
                boxUpdater.r(boxKeyHash);
                boxUpdater.w(boxKeyHash, boxSetKeyHash);
            }
            boxContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            e9.c verticalAlignment = alignments.i();
            xh4.a modifierCompanion = xh4.a_4;
            xh4 rowModifier = androidx.compose.foundation.layout.f.h(modifierCompanion, 0.0f, 1, null);
            composer.A(693286680);
            ip arrangement = ip.a;
            g74 rowPolicy = xa6.b(arrangement.f(), verticalAlignment, composer, 48);
            composer.A(-1323940314);
            int rowKeyHash = s21.a(composer, 0);
            i51 rowLocals = composer.p();
            sr2<l31> rowFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> rowContent = wq3.a(rowModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(rowFactory);
            } else {
                composer.q();
            }
            p31 rowUpdater = du7.a(composer);
            du7.b(rowUpdater, rowPolicy, uiNode.c());
            du7.b(rowUpdater, rowLocals, uiNode.e());
            is2 rowSetKeyHash = uiNode.b();
            if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowKeyHash)) {
                rowUpdater.r(rowKeyHash);
                rowUpdater.w(rowKeyHash, rowSetKeyHash);
            }
            rowContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            bb6 rowScope = bb6.a;
            // The icon square is 60 with radius 8, the same size and corners as PreviewCard's
            // thumbnail, on a surface2 colour passed through fx0.m with 0.7.
            xh4 iconBoxModifier = androidx.compose.foundation.a.d(zu0.a(androidx.compose.foundation.layout.f.r(modifierCompanion, jv1.s(60.0f)), ra6.c(jv1.s(8.0f))), fx0.m(themeManager.getSurface2_0d7_KjU(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null);
            e9 center = alignments.e();
            composer.A(733328855);
            g74 iconBoxPolicy = x50.j(center, false, composer, 6);
            composer.A(-1323940314);
            int iconBoxKeyHash = s21.a(composer, 0);
            i51 iconBoxLocals = composer.p();
            sr2<l31> iconBoxFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> iconBoxContent = wq3.a(iconBoxModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(iconBoxFactory);
            } else {
                composer.q();
            }
            p31 iconBoxUpdater = du7.a(composer);
            du7.b(iconBoxUpdater, iconBoxPolicy, uiNode.c());
            du7.b(iconBoxUpdater, iconBoxLocals, uiNode.e());
            is2 iconBoxSetKeyHash = uiNode.b();
            if (iconBoxUpdater.e() || !tj3.a(iconBoxUpdater.B(), iconBoxKeyHash)) {
                iconBoxUpdater.r(iconBoxKeyHash);
                iconBoxUpdater.w(iconBoxKeyHash, iconBoxSetKeyHash);
            }
            iconBoxContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            // fileType must be non-null because getIconResId() is called directly;
            // DocumentUploadCard reaches this card only after its null check. The icon is drawn at
            // size 42 with the tint from fx0.b.f().
            y05 fileIcon = a15.c(fileType.getIconResId(), composer, 0);
            long iconTint = fx0.b.f();
            f83.b(fileIcon, null, androidx.compose.foundation.layout.f.r(modifierCompanion, jv1.s(42.0f)), iconTint, composer, 3512, 0);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            by6.a(androidx.compose.foundation.layout.f.w(modifierCompanion, diditDimensions.getSpacingMD_D9Ej5fM()), composer, 6);
            xh4 columnModifier = za6.b(rowScope, modifierCompanion, 1.0f, false, 2, null);
            composer.A(-483455358);
            g74 columnPolicy = gz0.a(arrangement.g(), alignments.k(), composer, 0);
            composer.A(-1323940314);
            int columnKeyHash = s21.a(composer, 0);
            i51 columnLocals = composer.p();
            sr2<l31> columnFactory = uiNode.a();
            ks2<rt6<l31>, p31, Integer, dt7> columnContent = wq3.a(columnModifier);
            if (composer.i() == null) {
                s21.d();
            }
            composer.H();
            if (composer.e()) {
                composer.E(columnFactory);
            } else {
                composer.q();
            }
            p31 columnUpdater = du7.a(composer);
            du7.b(columnUpdater, columnPolicy, uiNode.c());
            du7.b(columnUpdater, columnLocals, uiNode.e());
            is2 columnSetKeyHash = uiNode.b();
            if (columnUpdater.e() || !tj3.a(columnUpdater.B(), columnKeyHash)) {
                columnUpdater.r(columnKeyHash);
                columnUpdater.w(columnKeyHash, columnSetKeyHash);
            }
            columnContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            jz0 columnScope = jz0.a;
            DiditTypography diditTypography = DiditTypography.INSTANCE;
            mi7 body = diditTypography.getBody();
            // Forwards dirty & 14 where PreviewCard forwards changed & 14; both carry titleText's
            // slot 0.
            wg7.b(titleText, null, fx0.m(themeManager.getPrimary_0d7_KjU(), alpha, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, body, composer, dirty & 14, 3072, 57338);
            String loadedText = m47.a(me.didit.sdk.R.string.document_loaded, composer, 0);
            mi7 caption = diditTypography.getCaption();
            wg7.b(loadedText, null, fx0.m(themeManager.getSecondary_0d7_KjU(), alpha, 0.0f, 0.0f, 0.0f, 14, null), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, composer, 0, 0, 65530);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            composer.A(-687959452);
            if (!isUploading) {
                // Uses dirty >> 9, so the onRemove answer computed above, not just the caller's
                // bits, reaches slot 0 of c83.a. The button content is getLambda_2 instead of
                // getLambda_1.
                c83.a(onRemove, null, false, null, null, ComposableSingletons$DocumentUploadCardKt.INSTANCE.getLambda_2$sdk_core_release(), composer, 196608 | ((dirty >> 9) & 14), 30);
            }
            composer.S();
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
        }
        hi6 scope = composer.j();
        if (scope != null) {
            // Re-invokes this composable when its scope is recomposed
            final class PreviewCardWithIconRestart extends yp3 implements is2 {
                final String titleText;
                final FileTypeCategory fileType;
                final boolean isUploading;
                final sr2<dt7> onRemove;
                final xh4 modifier;
                final int changed;
                final int defaults;

                public PreviewCardWithIconRestart(String titleText, FileTypeCategory fileType, boolean isUploading, sr2<dt7> onRemove, xh4 modifier, int changed, int defaults) {
                    super(2);
                    this.titleText = titleText;
                    this.fileType = fileType;
                    this.isUploading = isUploading;
                    this.onRemove = onRemove;
                    this.modifier = modifier;
                    this.changed = changed;
                    this.defaults = defaults;
                }

                public final void invoke(p31 composer, int force) {
                    DocumentUploadCardKt.PreviewCardWithIcon(titleText, fileType, isUploading, onRemove, modifier, composer, b16.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composer, Object force) {
                    invoke((p31) composer, ((Number) force).intValue());
                    return dt7.a;
                }
            }
            // Receives modifier after its possible reassignment on the emitting path.
            scope.a(new PreviewCardWithIconRestart(titleText, fileType, isUploading, onRemove, modifier, changed, defaults));
        }
    }

    // Draws a solid border of the given width; the dash and gap lengths are currently unused.
    private static final xh4 dashedBorder_u9dIaqA(xh4 modifier, long color, qa6 shape, float strokeWidth, float dashLength, float gapLength, p31 composer, int changed) {
        composer.A(-907977567);
        if (a41.N()) {
            a41.V(-907977567, changed, -1, "me.didit.sdk.features.document.components.dashedBorder (DocumentUploadCard.kt:419)");
        }
        // The border is built on xh4.a_4 from strokeWidth, color and shape, then combined with the
        // incoming modifier through modifier.j. All three callers pass stroke 1, dash 6 and gap 4
        // through jv1.s, plus the surface2 colour and their radiusMedium shape.
        xh4 bordered = modifier.j(b50.f(xh4.a_4, strokeWidth, color, shape));
        if (a41.N()) {
            a41.U();
        }
        composer.S();
        return bordered;
    }
}
