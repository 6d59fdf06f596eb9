/*
 * Draws the screen shown between two verification features: a steps header, a title naming the
 * next feature with its ordinal, a muted looping preview video, an explanation caption, and a
 * footer with a continue button. FeatureTransitionScreen takes the feature type string from the
 * SessionCurrentStep once per step and the ordinal text from instanceNumber, then hands both, with
 * the callbacks, to a FeatureTransitionScreenBody inside ScreenContainer. The body emits
 * TitleSection, TransitionVideoPreview and ExplanationSection in one column and BottomSection
 * after it. The feature type string picks every label through getFeatureDisplayName and picks the
 * preview video; unknown types get a capitalised label and no video. Each drawing function, but
 * not the two string helpers, registers a small Content object that reruns it with the same
 * arguments when its scope must recompose.
 */
package me.didit.sdk.ui.screens;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import androidx.compose.foundation.layout.a;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Locale;

import me.didit.sdk.R;
import me.didit.sdk.core.state.FeatureTrackingState;
import me.didit.sdk.models.session.SessionCurrentStep;
import me.didit.sdk.ui.components.ButtonSeparatorKt;
import me.didit.sdk.ui.components.FeatureStepsHeaderKt;
import me.didit.sdk.ui.components.PoweredByViewKt;
import me.didit.sdk.ui.components.PrimaryButtonKt;
import me.didit.sdk.ui.components.ScreenContainerKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.Alignment;
import unnamed.AndroidViews;
import unnamed.Arrangement;
import unnamed.ClipModifiers;
import unnamed.ColumnLayout;
import unnamed.ColumnScope;
import unnamed.ColumnScopeInstance;
import unnamed.ComposableLambdas;
import unnamed.ComposeNodes;
import unnamed.ComposeUiNode;
import unnamed.Composer;
import unnamed.CompositionLocalMap;
import unnamed.CompositionTracing;
import unnamed.Dp;
import unnamed.Effects;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Function3;
import unnamed.IconComposables;
import unnamed.Icons;
import unnamed.ImageVector;
import unnamed.InfoIcons;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.LayoutModifiers;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.Painter;
import unnamed.PainterResources;
import unnamed.RecomposeFlags;
import unnamed.RoundedCornerShapes;
import unnamed.RowLayout;
import unnamed.RowScopeInstance;
import unnamed.ScopeUpdateScope;
import unnamed.SkippableUpdater;
import unnamed.Spacers;
import unnamed.StringResources;
import unnamed.TextComposables;
import unnamed.TextStyle;
import unnamed.Unit;
import unnamed.Updater;

/**
 * Holds the screen's composables as static methods with no fields; all per-screen state lives in
 * composer slots and in the values captured by the nested Content and Body objects.
 */
public final class FeatureTransitionScreenKt {
    /**
     * Builds a column holding, in order, a separator, a centred row with a 16 dp security icon and
     * the protection caption, the continue button wired to onContinue, and the powered-by view;
     * onContinue is the only argument, so only the first flag slot is tracked.
     */
    private static final void BottomSection(final Function0<Unit> onContinue, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(1233255774);
        // When the caller's flags hold nothing about onContinue, it is compared with the value
        // stored on the last pass: 4 marks it changed, 2 marks it the same, and that bit is merged
        // into the caller's flags.
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changedInstance(onContinue) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 11 covers bit 0 plus the first slot's bits, so the body is skipped only when
        // onContinue is known unchanged, no forced rerun is set and the composer allows skipping;
        // the restart group below still closes either way.
        if ((dirty & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (CompositionTracing.isTraceInProgress()) {
                CompositionTracing.traceEventStart(1233255774, dirty, -1, "me.didit.sdk.ui.screens.BottomSection (FeatureTransitionScreen.kt:224)");
            }
            Modifier fillWidth = f.h(Modifier.Companion, 0.0f, 1, null);
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            Modifier columnModifier = e.i(fillWidth, dimensions.getSpacingLG_D9Ej5fM());
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.HorizontalOrVertical columnArrangement = arrangement.spacedBy(dimensions.getSpacingMD_D9Ej5fM());
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Horizontal horizontalAlignment = alignment.centerHorizontally();
            // Opens the groups for the column node; they must be closed in reverse order by the
            // end calls after the children, or the composer's group structure no longer matches
            // between passes.
            restartComposer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(columnArrangement, horizontalAlignment, restartComposer, 54);
            restartComposer.startReplaceableGroup(-1323940314);
            int columnKeyHash = ComposeNodes.currentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> columnFactory = node.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnContent = LayoutModifiers.materializerOf(columnModifier);
            if (restartComposer.getApplier() == null) {
                ComposeNodes.invalidApplier();
            }
            restartComposer.startReusableNode();
            // On the first pass a new layout node is created from the factory; on later passes the
            // existing node is reused and only the setters below update it.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnFactory);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = Updater.of(restartComposer);
            Updater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
            // The composite key hash is pushed to the node only when the node is new or the
            // remembered hash differs, so an unchanged hash costs no apply on recomposition.
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, setColumnKeyHash);
            }
            columnContent.invoke(SkippableUpdater.box(SkippableUpdater.create(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Children are emitted in their top-to-bottom order in the column, so moving a call
            // here moves its position on screen.
            ButtonSeparatorKt.ButtonSeparator(restartComposer, 0);
            Modifier rowModifier = f.h(Modifier.Companion, 0.0f, 1, null);
            Arrangement.HorizontalOrVertical rowArrangement = arrangement.center();
            Alignment.Vertical verticalAlignment = alignment.centerVertically();
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(rowArrangement, verticalAlignment, restartComposer, 54);
            restartComposer.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposeNodes.currentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> rowFactory = node.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowContent = LayoutModifiers.materializerOf(rowModifier);
            if (restartComposer.getApplier() == null) {
                ComposeNodes.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowFactory);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = Updater.of(restartComposer);
            Updater.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            Updater.set(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 setRowKeyHash = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, setRowKeyHash);
            }
            rowContent.invoke(SkippableUpdater.box(SkippableUpdater.create(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Painter securityIcon = PainterResources.painterResource(R.drawable.security_safe, restartComposer, 0);
            ThemeManager themeManager = ThemeManager.INSTANCE;
            long surfaceColor = themeManager.getSurface1_0d7_KjU();
            // The icon and the caption next to it both take the Surface1 theme colour, read from
            // ThemeManager on each pass.
            IconComposables.iconFromPainter(securityIcon, null, f.r(Modifier.Companion, Dp.of(16.0f)), surfaceColor, restartComposer, 440, 0);
            Spacers.spacer(f.w(Modifier.Companion, dimensions.getSpacingXS_D9Ej5fM()), restartComposer, 6);
            String protectionText = StringResources.stringResource(R.string.document_info_protection, restartComposer, 0);
            TextStyle caption = DiditTypography.INSTANCE.getCaption();
            TextComposables.text(protectionText, null, themeManager.getSurface1_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, restartComposer, 0, 0, 65530);
            // Closes the row's content group, its node and its two setup groups, mirroring the
            // three opens and startReusableNode above.
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            // ((dirty << 3) & 112) moves onContinue's flag bits from this function's first slot to
            // the button's second slot, where onContinue is passed; 384 is 6 shifted into the
            // third slot, marking the modifier argument as not needing comparison.
            PrimaryButtonKt.PrimaryButton(StringResources.stringResource(R.string.feature_transition_continue, restartComposer, 0), onContinue, f.h(Modifier.Companion, 0.0f, 1, null), false, false, restartComposer, ((dirty << 3) & 112) | 384, 24);
            PoweredByViewKt.PoweredByView(null, restartComposer, 0, 1);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (CompositionTracing.isTraceInProgress()) {
                CompositionTracing.traceEventEnd();
            }
        }
        // When the composer returns a scope, the registered BottomSectionContent reruns this
        // function with the same onContinue and the original flags, whether the body ran or was
        // skipped.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BottomSectionContent(onContinue, changed));
        }
    }

    /**
     * Draws one row: an outlined info icon in Surface1 colour, a small spacer, and a caption made
     * by inserting the feature's display name into the feature_transition_explanation format
     * string.
     */
    private static final void ExplanationSection(final String featureType, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(1533369787);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(featureType) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (CompositionTracing.isTraceInProgress()) {
                CompositionTracing.traceEventStart(1533369787, dirty, -1, "me.didit.sdk.ui.screens.ExplanationSection (FeatureTransitionScreen.kt:194)");
            }
            // The display name is resolved before the row is opened; dirty & 14 forwards
            // featureType's flag slot unchanged because it is also the helper's first argument.
            Object[] explanationArgs = {getFeatureDisplayName(featureType, restartComposer, dirty & 14)};
            String explanation = StringResources.formattedStringResource(R.string.feature_transition_explanation, explanationArgs, restartComposer, 64);
            Modifier rowModifier = f.h(Modifier.Companion, 0.0f, 1, null);
            Arrangement.HorizontalOrVertical rowArrangement = Arrangement.INSTANCE.center();
            // Top vertical alignment keeps the icon at the row's top edge instead of centring it
            // against a caption that wraps to several lines.
            Alignment.Vertical verticalAlignment = Alignment.Companion.top();
            restartComposer.startReplaceableGroup(693286680);
            MeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(rowArrangement, verticalAlignment, restartComposer, 54);
            restartComposer.startReplaceableGroup(-1323940314);
            int rowKeyHash = ComposeNodes.currentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> rowFactory = node.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> rowContent = LayoutModifiers.materializerOf(rowModifier);
            if (restartComposer.getApplier() == null) {
                ComposeNodes.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowFactory);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = Updater.of(restartComposer);
            Updater.set(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            Updater.set(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 setRowKeyHash = node.getSetCompositeKeyHash();
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, setRowKeyHash);
            }
            rowContent.invoke(SkippableUpdater.box(SkippableUpdater.create(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            ImageVector infoIcon = InfoIcons.info(Icons.Outlined.INSTANCE);
            ThemeManager themeManager = ThemeManager.INSTANCE;
            long surfaceColor = themeManager.getSurface1_0d7_KjU();
            // The info icon uses the same Surface1 colour as the caption that follows the spacer.
            IconComposables.iconFromVector(infoIcon, null, e.m(f.r(Modifier.Companion, Dp.of(16.0f)), 0.0f, Dp.of(2.0f), 0.0f, 0.0f, 13, null), surfaceColor, restartComposer, 432, 0);
            Spacers.spacer(f.w(Modifier.Companion, DiditDimensions.INSTANCE.getSpacingXS_D9Ej5fM()), restartComposer, 6);
            TextStyle caption = DiditTypography.INSTANCE.getCaption();
            TextComposables.text(explanation, null, themeManager.getSurface1_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, caption, restartComposer, 0, 0, 65530);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (CompositionTracing.isTraceInProgress()) {
                CompositionTracing.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ExplanationSectionContent(featureType, changed));
        }
    }

    /**
     * Tracks change flags for all six arguments, remembers the feature type derived from
     * featureStep, formats instanceNumber as ordinal text, and hands the strings and callbacks to
     * a FeatureTransitionScreenBody shown inside ScreenContainer. Only onClose is given a default
     * value, null.
     */
    public static final void FeatureTransitionScreen(SessionCurrentStep featureStep, int instanceNumber, int currentFeatureIndex, int totalFeatures, Function0<Unit> onClose, Function0<Unit> onContinue, Composer composer, int changed, int defaults) {
        Composer restartComposer = composer.startRestartGroup(-1511678133);
        int dirty;
        // Each argument has a three-bit slot in the flags, shifted by 3 per argument; a set
        // default bit writes 6 into that slot (48, 384, 3072, 24576, 196608 for slots two to six)
        // so the argument is not compared.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(featureStep) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changedInt(instanceNumber) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changedInt(currentFeatureIndex) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.changedInt(totalFeatures) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= restartComposer.changedInstance(onClose) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= restartComposer.changedInstance(onContinue) ? 131072 : 65536;
        }
        // 74898 is the unchanged value 2 in every one of the six slots (2 + 16 + 128 + 1024 + 8192
        // + 65536); the odd mask 374491 also takes bit 0, so the body is skipped only when every
        // argument is known unchanged and no forced rerun is set by changed | 1.
        if ((374491 & dirty) == 74898 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Only onClose is replaced by its default; the other defaulted slots keep whatever
            // value the caller passed, and the defaults mask travels with the restart lambda so
            // null is reapplied on each rerun.
            if ((defaults & 16) != 0) {
                onClose = null;
            }
            if (CompositionTracing.isTraceInProgress()) {
                CompositionTracing.traceEventStart(-1511678133, dirty, -1, "me.didit.sdk.ui.screens.FeatureTransitionScreen (FeatureTransitionScreen.kt:66)");
            }
            restartComposer.startReplaceableGroup(1626757591);
            // (dirty & 14) == 4 means featureStep compared as different, so the feature type is
            // recomputed and stored; otherwise the string stored on the first pass is reused. A
            // defaulted featureStep has slot value 6, so it never counts as changed after the
            // first pass.
            boolean stepChanged = (dirty & 14) == 4;
            Object featureTypeValue = restartComposer.rememberedValue();
            if (stepChanged || featureTypeValue == Composer.Companion.getEmpty()) {
                featureTypeValue = FeatureTrackingState.INSTANCE.getFeatureType(featureStep);
                restartComposer.updateRememberedValue(featureTypeValue);
            }
            String featureType = (String) featureTypeValue;
            restartComposer.endReplaceableGroup();
            // The ordinal is recomputed on every executed pass; (dirty >> 3) & 14 moves
            // instanceNumber's flags from the second slot into the first, matching the helper's
            // parameter order.
            String ordinalText = getOrdinalText(instanceNumber, restartComposer, (dirty >> 3) & 14);
            // The body lambda is built with a fixed key and captures the strings already computed
            // here, so the content works from final text rather than from the step; 48 is 6 in
            // ScreenContainer's second slot, the slot of this lambda.
            ScreenContainerKt.ScreenContainer(null, (Function3) ComposableLambdas.composableLambda(restartComposer, 934449316, true, new FeatureTransitionScreenBody(currentFeatureIndex, totalFeatures, onClose, onContinue, ordinalText, featureType)), restartComposer, 48, 1);
            if (CompositionTracing.isTraceInProgress()) {
                CompositionTracing.traceEventEnd();
            }
        }
        // The restart lambda captures onClose after the default step above, plus the original
        // changed and defaults values, so a rerun repeats the same flag handling.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FeatureTransitionScreenContent(featureStep, instanceNumber, currentFeatureIndex, totalFeatures, onClose, onContinue, changed, defaults));
        }
    }

    /**
     * Draws a start-aligned column of two texts: the title from feature_transition_title filled
     * with the ordinal and the display name, in the primary colour and title style, then the
     * description from feature_transition_description filled with the display name alone, in the
     * secondary colour and body style.
     */
    private static final void TitleSection(final String ordinalText, final String featureType, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(-1189158309);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(ordinalText) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(featureType) ? 32 : 16;
        }
        // 91 covers bit 0 and the first two slots; 18 is 2 + 16, meaning ordinalText and
        // featureType are both known unchanged, which is the only case that skips.
        if ((dirty & 91) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (CompositionTracing.isTraceInProgress()) {
                CompositionTracing.traceEventStart(-1189158309, dirty, -1, "me.didit.sdk.ui.screens.TitleSection (FeatureTransitionScreen.kt:116)");
            }
            // (dirty >> 3) & 14 moves featureType's flags from this function's second slot into
            // the helper's first slot.
            String featureDisplayName = getFeatureDisplayName(featureType, restartComposer, (dirty >> 3) & 14);
            Modifier columnModifier = f.h(Modifier.Companion, 0.0f, 1, null);
            Arrangement.HorizontalOrVertical columnArrangement = Arrangement.INSTANCE.spacedBy(DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM());
            restartComposer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(columnArrangement, Alignment.Companion.start(), restartComposer, 6);
            restartComposer.startReplaceableGroup(-1323940314);
            int columnKeyHash = ComposeNodes.currentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> columnFactory = node.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnContent = LayoutModifiers.materializerOf(columnModifier);
            if (restartComposer.getApplier() == null) {
                ComposeNodes.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(columnFactory);
            } else {
                restartComposer.useNode();
            }
            Composer columnUpdater = Updater.of(restartComposer);
            Updater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, setColumnKeyHash);
            }
            columnContent.invoke(SkippableUpdater.box(SkippableUpdater.create(restartComposer)), restartComposer, 0);
            restartComposer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // Example: with instanceNumber 1 and featureType "nfc", the two title arguments are
            // "1st" and the feature_nfc string, in that order.
            String title = StringResources.formattedStringResource(R.string.feature_transition_title, new Object[]{ordinalText, featureDisplayName}, restartComposer, 64);
            DiditTypography typography = DiditTypography.INSTANCE;
            TextStyle titleStyle = typography.getTitle();
            ThemeManager themeManager = ThemeManager.INSTANCE;
            long primaryColor = themeManager.getPrimary_0d7_KjU();
            Object[] descriptionArgs = {featureDisplayName};
            TextComposables.text(title, null, primaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 0, 0, 65530);
            String description = StringResources.formattedStringResource(R.string.feature_transition_description, descriptionArgs, restartComposer, 64);
            TextStyle bodyStyle = typography.getBody();
            TextComposables.text(description, null, themeManager.getSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, restartComposer, 0, 0, 65530);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (CompositionTracing.isTraceInProgress()) {
                CompositionTracing.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TitleSectionContent(ordinalText, featureType, changed));
        }
    }

    /**
     * Shows a preview video for features that have one: the type is mapped to a raw resource, an
     * android.resource Uri is built for it, and a VideoView is embedded through androidView with
     * its corners clipped by a rounded shape of the medium radius.
     */
    private static final void TransitionVideoPreview(final String featureType, Composer composer, final int changed) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(649709297);
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(featureType) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 11) == 2 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (CompositionTracing.isTraceInProgress()) {
                CompositionTracing.traceEventStart(649709297, dirty, -1, "me.didit.sdk.ui.screens.TransitionVideoPreview (FeatureTransitionScreen.kt:148)");
            }
            Context context = restartComposer.consume(AndroidCompositionLocals_androidKt.g());
            Integer resId;
            // A null featureType makes this string switch throw NullPointerException. Four
            // face-related types share face_scan, while types such as questionnaire, nfc, email
            // and phone have no case and fall to null.
            switch (featureType) {
                case "proofOfAddress":
                    resId = R.raw.poa_doc_scan;
                    break;
                case "faceMatch":
                    resId = R.raw.face_scan;
                    break;
                case "face":
                    resId = R.raw.face_scan;
                    break;
                case "ageEstimation":
                    resId = R.raw.face_scan;
                    break;
                case "document":
                    resId = R.raw.doc_scan_animate;
                    break;
                case "liveness":
                    resId = R.raw.face_scan;
                    break;
                default:
                    resId = null;
                    break;
            }
            // Features without a preview video render nothing.
            if (resId == null) {
                // The early return first ends tracing and closes the restart group exactly as the
                // normal path does at the end, keeping the composer's groups balanced, and still
                // registers a rerun lambda for the scope.
                if (CompositionTracing.isTraceInProgress()) {
                    CompositionTracing.traceEventEnd();
                }
                ScopeUpdateScope scope = restartComposer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new TransitionVideoPreviewContent(featureType, changed));
                    return;
                }
                return;
            }
            restartComposer.startReplaceableGroup(1734515387);
            // The Uri is remembered keyed on resId, so moving between types with different videos,
            // such as document and face, rebuilds it, while face and liveness share the same id
            // and keep the stored Uri.
            boolean resIdChanged = restartComposer.changed(resId);
            Object uriValue = restartComposer.rememberedValue();
            if (resIdChanged || uriValue == Composer.Companion.getEmpty()) {
                uriValue = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
                restartComposer.updateRememberedValue(uriValue);
            }
            Uri uri = (Uri) uriValue;
            restartComposer.endReplaceableGroup();
            // A new VideoPreviewFactory wrapping the remembered Uri is passed on every executed
            // pass; the VideoView it builds has the Uri set at creation.
            AndroidViews.androidView(new VideoPreviewFactory(uri), ClipModifiers.clip(a.b(f.h(Modifier.Companion, 0.0f, 1, null), 1.7777778f, false, 2, null), RoundedCornerShapes.roundedCornerShape(DiditDimensions.INSTANCE.getRadiusMedium_D9Ej5fM())), null, restartComposer, 0, 4);
            // Keyed on the constant Unit.INSTANCE, so recomposition does not restart the effect;
            // its result's dispose does no work, so leaving composition runs no cleanup from here.
            Effects.disposableEffect(Unit.INSTANCE, TransitionVideoDisposeEffect.INSTANCE, restartComposer, 54);
            if (CompositionTracing.isTraceInProgress()) {
                CompositionTracing.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TransitionVideoPreviewContent(featureType, changed));
        }
    }

    /**
     * Maps a feature type string to a localised label from string resources; ageEstimation, face
     * and liveness all share feature_face_verification. It runs inside the caller's group rather
     * than its own restart group and returns the label directly.
     */
    private static final String getFeatureDisplayName(String featureType, Composer composer, int changed) {
        String displayName;
        composer.startReplaceableGroup(1326794253);
        if (CompositionTracing.isTraceInProgress()) {
            CompositionTracing.traceEventStart(1326794253, changed, -1, "me.didit.sdk.ui.screens.getFeatureDisplayName (FeatureTransitionScreen.kt:297)");
        }
        // Each branch opens its own replaceable group, so when the type changes between passes the
        // whole group is swapped instead of stored slots from another branch being reused.
        switch (featureType) {
            case "proofOfAddress":
                composer.startReplaceableGroup(556618565);
                displayName = StringResources.stringResource(R.string.feature_proof_of_address, composer, 0);
                composer.endReplaceableGroup();
                break;
            case "faceMatch":
                composer.startReplaceableGroup(556618351);
                displayName = StringResources.stringResource(R.string.feature_face_match, composer, 0);
                composer.endReplaceableGroup();
                break;
            case "questionnaire":
                composer.startReplaceableGroup(556618642);
                displayName = StringResources.stringResource(R.string.feature_questionnaire, composer, 0);
                composer.endReplaceableGroup();
                break;
            case "nfc":
                composer.startReplaceableGroup(556618706);
                displayName = StringResources.stringResource(R.string.feature_nfc, composer, 0);
                composer.endReplaceableGroup();
                break;
            case "email":
                composer.startReplaceableGroup(556618485);
                displayName = StringResources.stringResource(R.string.feature_email_verification, composer, 0);
                composer.endReplaceableGroup();
                break;
            case "phone":
                composer.startReplaceableGroup(556618414);
                displayName = StringResources.stringResource(R.string.feature_phone_verification, composer, 0);
                composer.endReplaceableGroup();
                break;
            case "ageEstimation":
                composer.startReplaceableGroup(556618277);
                displayName = StringResources.stringResource(R.string.feature_face_verification, composer, 0);
                composer.endReplaceableGroup();
                break;
            case "document":
                composer.startReplaceableGroup(556618120);
                displayName = StringResources.stringResource(R.string.feature_id_verification, composer, 0);
                composer.endReplaceableGroup();
                break;
            case "face":
            case "liveness":
                composer.startReplaceableGroup(556618199);
                displayName = StringResources.stringResource(R.string.feature_face_verification, composer, 0);
                composer.endReplaceableGroup();
                break;
            default:
                // The default branch opens and closes an empty group so that it, too, occupies a
                // distinct group like the resource branches.
                composer.startReplaceableGroup(556618771);
                composer.endReplaceableGroup();
                // Unknown feature types are shown as-is with the first letter capitalized.
                displayName = featureType;
                // An empty string skips capitalisation and stays empty; otherwise "bankStatement"
                // becomes "BankStatement", with Locale.ROOT keeping the upper-casing independent
                // of the device language.
                if (displayName.length() > 0) {
                    String upperCase = String.valueOf(displayName.charAt(0)).toUpperCase(Locale.ROOT);
                    displayName = upperCase + displayName.substring(1);
                }
                break;
        }
        if (CompositionTracing.isTraceInProgress()) {
            CompositionTracing.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return displayName;
    }

    /**
     * Returns ordinal text for the instance number: 2 to 5 come from dedicated string resources,
     * and every other value, including 1, 0 and negatives, is built from digits plus an English
     * suffix.
     */
    private static final String getOrdinalText(int number, Composer composer, int changed) {
        composer.startReplaceableGroup(-1195543766);
        if (CompositionTracing.isTraceInProgress()) {
            CompositionTracing.traceEventStart(-1195543766, changed, -1, "me.didit.sdk.ui.screens.getOrdinalText (FeatureTransitionScreen.kt:273)");
        }
        String str;
        // Each branch has its own replaceable group, as in getFeatureDisplayName, so switching
        // between resource and computed text keeps slot positions consistent.
        if (number == 2) {
            composer.startReplaceableGroup(847552164);
            str = StringResources.stringResource(R.string.feature_transition_ordinal_2, composer, 0);
            composer.endReplaceableGroup();
        } else if (number == 3) {
            composer.startReplaceableGroup(847552231);
            str = StringResources.stringResource(R.string.feature_transition_ordinal_3, composer, 0);
            composer.endReplaceableGroup();
        } else if (number == 4) {
            composer.startReplaceableGroup(847552298);
            str = StringResources.stringResource(R.string.feature_transition_ordinal_4, composer, 0);
            composer.endReplaceableGroup();
        } else if (number == 5) {
            composer.startReplaceableGroup(847552365);
            str = StringResources.stringResource(R.string.feature_transition_ordinal_5, composer, 0);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(847552435);
            composer.endReplaceableGroup();
            // English ordinal suffix; 11th to 13th always take "th".
            int lastTwoDigits = number % 100;
            String suffix = "th";
            if (11 > lastTwoDigits || lastTwoDigits >= 14) {
                int lastDigit = number % 10;
                if (lastDigit == 1) {
                    suffix = "st";
                } else if (lastDigit == 2) {
                    suffix = "nd";
                } else if (lastDigit == 3) {
                    suffix = "rd";
                }
            }
            str = number + suffix;
        }
        if (CompositionTracing.isTraceInProgress()) {
            CompositionTracing.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return str;
    }

    /**
     * Restart lambda for BottomSection: holds the onContinue and flags from the call that
     * registered it and replays them; the changedFlags given to invoke are ignored and bit 0 is
     * set through changed | 1 instead.
     */
    private static final class BottomSectionContent extends Lambda implements Function2 {
        final Function0<Unit> onContinue;
        final int changed;

        public BottomSectionContent(Function0<Unit> onContinue, int changed) {
            super(2);
            this.onContinue = onContinue;
            this.changed = changed;
        }

        /**
         * Untyped entry point for Function2: casts the composer, unboxes the flag value and
         * returns Unit.INSTANCE after the typed call.
         */
        @Override
        public Object invoke(Object composer, Object changedFlags) {
            invoke((Composer) composer, ((Number) changedFlags).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changedFlags) {
            FeatureTransitionScreenKt.BottomSection(onContinue, composer, RecomposeFlags.updateChangedFlags(changed | 1));
        }
    }

    /**
     * Restart lambda for ExplanationSection: replays the captured featureType with the original
     * flags plus bit 0.
     */
    private static final class ExplanationSectionContent extends Lambda implements Function2 {
        final String featureType;
        final int changed;

        public ExplanationSectionContent(String featureType, int changed) {
            super(2);
            this.featureType = featureType;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composer, Object changedFlags) {
            invoke((Composer) composer, ((Number) changedFlags).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changedFlags) {
            FeatureTransitionScreenKt.ExplanationSection(featureType, composer, RecomposeFlags.updateChangedFlags(changed | 1));
        }
    }

    /**
     * ScreenContainer content: holds the values computed by one FeatureTransitionScreen pass,
     * draws the steps header, then a weighted column with title, video and explanation, and then
     * BottomSection.
     */
    private static final class FeatureTransitionScreenBody extends Lambda implements Function3 {
        final int currentFeatureIndex;
        final int totalFeatures;
        final Function0<Unit> onClose;
        final Function0<Unit> onContinue;
        final String ordinalText;
        final String featureType;

        public FeatureTransitionScreenBody(int currentFeatureIndex, int totalFeatures, Function0<Unit> onClose, Function0<Unit> onContinue, String ordinalText, String featureType) {
            super(3);
            this.currentFeatureIndex = currentFeatureIndex;
            this.totalFeatures = totalFeatures;
            this.onClose = onClose;
            this.onContinue = onContinue;
            this.ordinalText = ordinalText;
            this.featureType = featureType;
        }

        /**
         * Only the ColumnScope argument is compared here; the captured fields are never compared.
         * The header is given currentFeatureIndex + 1 and totalFeatures, so index 0 of 3 shows 1
         * and 3, and onClose may be null when the screen's default was used.
         */
        public final void invoke(ColumnScope columnScope, Composer composer, int changed) {
            int dirty = changed;
            if ((changed & 14) == 0) {
                dirty |= composer.changed(columnScope) ? 4 : 2;
            }
            // 18 is 2 + 16, the unchanged value in the first two slots; with bit 0 clear and
            // skipping allowed, the whole body including the header is skipped.
            if ((dirty & 91) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (CompositionTracing.isTraceInProgress()) {
                CompositionTracing.traceEventStart(934449316, dirty, -1, "me.didit.sdk.ui.screens.FeatureTransitionScreen.<anonymous> (FeatureTransitionScreen.kt:74)");
            }
            // The header counts steps from 1.
            FeatureStepsHeaderKt.FeatureStepsHeader(currentFeatureIndex + 1, totalFeatures, null, onClose, null, composer, 0, 20);
            // The weight of 1 makes this column take the height left over in ScreenContainer's
            // column after the header and BottomSection.
            Modifier scrollModifier = androidx.compose.foundation.e.d(f.h(ColumnScope.weightWithDefaults(columnScope, Modifier.Companion, 1.0f, false, 2, null), 0.0f, 1, null), androidx.compose.foundation.e.a(0, composer, 0, 1), false, null, false, 14, null);
            DiditDimensions dimensions = DiditDimensions.INSTANCE;
            // Spacing values come from DiditDimensions: the children are spaced by SpacingLG, and
            // the column's own modifier chain also uses SpacingLG and SpacingMD.
            Modifier columnModifier = e.m(e.k(scrollModifier, dimensions.getSpacingLG_D9Ej5fM(), 0.0f, 2, null), 0.0f, dimensions.getSpacingMD_D9Ej5fM(), 0.0f, 0.0f, 13, null);
            Arrangement.HorizontalOrVertical columnArrangement = Arrangement.INSTANCE.spacedBy(dimensions.getSpacingLG_D9Ej5fM());
            String ordinal = ordinalText;
            String type = featureType;
            composer.startReplaceableGroup(-483455358);
            MeasurePolicy columnPolicy = ColumnLayout.columnMeasurePolicy(columnArrangement, Alignment.Companion.start(), composer, 6);
            composer.startReplaceableGroup(-1323940314);
            int columnKeyHash = ComposeNodes.currentCompositeKeyHash(composer, 0);
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> columnFactory = node.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnContent = LayoutModifiers.materializerOf(columnModifier);
            if (composer.getApplier() == null) {
                ComposeNodes.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            Composer columnUpdater = Updater.of(composer);
            Updater.set(columnUpdater, columnPolicy, node.getSetMeasurePolicy());
            Updater.set(columnUpdater, columnLocals, node.getSetResolvedCompositionLocals());
            Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
            if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
                columnUpdater.updateRememberedValue(columnKeyHash);
                columnUpdater.apply(columnKeyHash, setColumnKeyHash);
            }
            columnContent.invoke(SkippableUpdater.box(SkippableUpdater.create(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The three sections are emitted in their top-to-bottom order and all receive the same
            // feature type captured at creation.
            FeatureTransitionScreenKt.TitleSection(ordinal, type, composer, 0);
            FeatureTransitionScreenKt.TransitionVideoPreview(type, composer, 0);
            FeatureTransitionScreenKt.ExplanationSection(type, composer, 0);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // Called after the column's node and groups are closed, so BottomSection is a sibling
            // of the column in ScreenContainer's scope rather than a child inside it.
            FeatureTransitionScreenKt.BottomSection(onContinue, composer, 0);
            if (CompositionTracing.isTraceInProgress()) {
                CompositionTracing.traceEventEnd();
            }
        }

        @Override
        public Object invoke(Object columnScope, Object composer, Object changed) {
            invoke((ColumnScope) columnScope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda for FeatureTransitionScreen: replays all six captured arguments together with
     * the original defaults mask, so a defaulted onClose is set to null again on each rerun.
     */
    private static final class FeatureTransitionScreenContent extends Lambda implements Function2 {
        final SessionCurrentStep featureStep;
        final int instanceNumber;
        final int currentFeatureIndex;
        final int totalFeatures;
        final Function0<Unit> onClose;
        final Function0<Unit> onContinue;
        final int changed;
        final int defaults;

        public FeatureTransitionScreenContent(SessionCurrentStep featureStep, int instanceNumber, int currentFeatureIndex, int totalFeatures, Function0<Unit> onClose, Function0<Unit> onContinue, int changed, int defaults) {
            super(2);
            this.featureStep = featureStep;
            this.instanceNumber = instanceNumber;
            this.currentFeatureIndex = currentFeatureIndex;
            this.totalFeatures = totalFeatures;
            this.onClose = onClose;
            this.onContinue = onContinue;
            this.changed = changed;
            this.defaults = defaults;
        }

        /**
         * The changedFlags argument is ignored; the captured changed with bit 0 set is passed,
         * forcing the rerun to execute instead of skip.
         */
        public final void invoke(Composer composer, int changedFlags) {
            FeatureTransitionScreenKt.FeatureTransitionScreen(featureStep, instanceNumber, currentFeatureIndex, totalFeatures, onClose, onContinue, composer, RecomposeFlags.updateChangedFlags(changed | 1), defaults);
        }

        @Override
        public Object invoke(Object composer, Object changedFlags) {
            invoke((Composer) composer, ((Number) changedFlags).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda for TitleSection: replays the captured ordinal text and feature type with the
     * original flags plus bit 0.
     */
    private static final class TitleSectionContent extends Lambda implements Function2 {
        final String ordinalText;
        final String featureType;
        final int changed;

        public TitleSectionContent(String ordinalText, String featureType, int changed) {
            super(2);
            this.ordinalText = ordinalText;
            this.featureType = featureType;
            this.changed = changed;
        }

        public final void invoke(Composer composer, int changedFlags) {
            FeatureTransitionScreenKt.TitleSection(ordinalText, featureType, composer, RecomposeFlags.updateChangedFlags(changed | 1));
        }

        @Override
        public Object invoke(Object composer, Object changedFlags) {
            invoke((Composer) composer, ((Number) changedFlags).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Restart lambda for TransitionVideoPreview: replays the captured featureType, whether the
     * original call showed a video or returned early.
     */
    private static final class TransitionVideoPreviewContent extends Lambda implements Function2 {
        final String featureType;
        final int changed;

        public TransitionVideoPreviewContent(String featureType, int changed) {
            super(2);
            this.featureType = featureType;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composer, Object changedFlags) {
            invoke((Composer) composer, ((Number) changedFlags).intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int changedFlags) {
            FeatureTransitionScreenKt.TransitionVideoPreview(featureType, composer, RecomposeFlags.updateChangedFlags(changed | 1));
        }
    }

    /**
     * Factory handed to androidView: builds a VideoView for the captured Uri, starts it muted and
     * looping once the media is prepared, and consumes every touch on it.
     */
    private static final class VideoPreviewFactory extends Lambda<VideoView> implements Function1<Context, VideoView> {
        final Uri videoUri;

        public VideoPreviewFactory(Uri videoUri) {
            super(1);
            this.videoUri = videoUri;
        }

        /**
         * The volume of both channels is set to 0 and looping is switched on before start, so
         * playback begins already silent and repeating.
         */
        public static void startMutedLoop(MediaPlayer player) {
            player.setVolume(0.0f, 0.0f);
            player.setLooping(true);
            player.start();
        }

        // Swallows all touches so the preview cannot be interacted with.
        public static boolean consumeTouch(View view, MotionEvent event) {
            // Returning true marks every event as handled, so no touch reaches the VideoView or
            // any touch handling below it.
            return true;
        }

        @Override
        public final VideoView invoke(Context context) {
            VideoView view = new VideoView(context);
            view.setVideoURI(videoUri);
            // Playback is not started here; it begins in startMutedLoop once the media from the
            // Uri set above is prepared.
            view.setOnPreparedListener(VideoPreviewFactory::startMutedLoop);
            view.setOnTouchListener(VideoPreviewFactory::consumeTouch);
            return view;
        }
    }
}
