/*
 * Renders a searchable bottom-sheet picker for US states, along with the button that opens it.
 * UsStateSelectorButton shows the name looked up for the selected code and forwards taps to
 * onClick. UsStateSelectionModal keeps a search string in a stored state object, derives the
 * filtered list through UsStatesKt.searchUsStates, and hands both to a sheet body that stacks
 * ModalHeader, SearchField and either EmptySearchView or StateList. A tap on a row runs
 * StateListItemComposable, then SelectStateAction, then SelectAndDismissAction, which reports the
 * state before calling onDismiss. Each composable function ends by registering a restart object
 * that calls the same function again with its original arguments.
 */
package me.didit.sdk.features.kyb.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;
import androidx.compose.ui.graphics.c;

import java.util.List;
import java.util.Locale;

import me.didit.sdk.features.kyb.UsState;
import me.didit.sdk.features.kyb.UsStatesKt;
import me.didit.sdk.ui.components.SdkBottomSheetKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.b50;
import unnamed.bb6;
import unnamed.bw6;
import unnamed.by6;
import unnamed.c15;
import unnamed.c81;
import unnamed.c83;
import unnamed.cp2;
import unnamed.d57;
import unnamed.dt6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.ec3;
import unnamed.ex0;
import unnamed.f30;
import unnamed.f83;
import unnamed.fq7;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
import unnamed.h83;
import unnamed.hi6;
import unnamed.hv3;
import unnamed.hx0;
import unnamed.i21;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.iz0;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.kt3;
import unnamed.l31;
import unnamed.lv3;
import unnamed.m47;
import unnamed.mi7;
import unnamed.ms2;
import unnamed.mv0;
import unnamed.mv3;
import unnamed.nh7;
import unnamed.nx6;
import unnamed.p31;
import unnamed.pj6;
import unnamed.po3;
import unnamed.pw1;
import unnamed.qa6;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sb8;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.u60;
import unnamed.ur2;
import unnamed.uu3;
import unnamed.wg7;
import unnamed.wm4;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.xr3;
import unnamed.y07;
import unnamed.yp3;
import unnamed.z50;
import unnamed.za6;
import unnamed.zu0;

/**
 * Static holder for the composable functions; the nested classes at the bottom are the callbacks
 * and item builders those functions create, cache in the composer and pass to the list and text
 * field.
 */
public final class UsStateSelectionModalKt {
  /**
   * Shown in place of the state list when the filtered list is empty: a column with a search icon,
   * a no-results title and a hint. Its only parameter is the modifier, and bit 1 of defaults marks
   * it as omitted, which swaps in xh4.a_4 before layout.
   */
  private static final void EmptySearchView(xh4 modifier, p31 parentComposer, int changed, int defaults) {
    p31 composer = parentComposer.g(363114830);
    // The modifier's state lives in the mask-14 field of dirty. It becomes 6 when defaulted; when
    // the caller left that field at 0, composer.T(modifier) decides between 4 and 2; otherwise the
    // caller's value is kept.
    int modifierDefaulted = defaults & 1;
    int dirty;
    xh4 currentModifier;
    if (modifierDefaulted != 0) {
      dirty = changed | 6;
      currentModifier = modifier;
    } else if ((changed & 14) == 0) {
      currentModifier = modifier;
      dirty = changed | (composer.T(modifier) ? 4 : 2);
    } else {
      currentModifier = modifier;
      dirty = changed;
    }
    // Mask 11 keeps bits 1, 2 and 8, so the body can be skipped only when bit 2 is set and bits 1
    // and 8 are clear. For example, a defaulted modifier gives dirty 6, and 6 & 11 is 2. Even
    // then, composer.h() must also return true. Restarts pass this.$$changed | 1 through b16.a.
    if ((dirty & 11) == 2 && composer.h()) {
      composer.K();
    } else {
      // The default is applied only on the path that lays out content. A skipped run keeps the
      // caller's modifier, which is what the restart object then receives.
      if (modifierDefaulted != 0) {
        currentModifier = xh4.a_4;
      }
      // a41.V receives the function key, dirty and a name string only when a41.N() is true; the
      // matching a41.U at the end sits under the same check, so the two calls stay paired.
      if (a41.N()) {
        a41.V(363114830, dirty, -1, "me.didit.sdk.features.kyb.components.EmptySearchView (UsStateSelectionModal.kt:396)");
      }
      xh4 columnModifier = f.h(currentModifier, 0.0f, 1, null);
      e9.b horizontalAlignment = e9.a_4.g();
      ip.f verticalArrangement = ip.a.b();
      // Same node sequence used throughout this file. Open groups with A, get a measure policy,
      // then H(). Next, E(constructor) when composer.e() is true, else q(). Then the updater
      // writes the policy and locals, and writes the composite key hash only when the updater
      // reports e() or its stored B() differs by tj3.a. Finally the content lambda from
      // wq3.a(modifier) runs.
      composer.A(-483455358);
      g74 measurePolicy = gz0.a(verticalArrangement, horizontalAlignment, composer, 54);
      composer.A(-1323940314);
      int compositeKeyHash = s21.a(composer, 0);
      i51 localMap = composer.p();
      l31.a uiNode = l31.u;
      sr2<l31> constructor = uiNode.a();
      ks2<rt6<l31>, p31, Integer, dt7> skippableUpdate = wq3.a(columnModifier);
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
      du7.b(updater, measurePolicy, uiNode.c());
      du7.b(updater, localMap, uiNode.e());
      is2 setCompositeKeyHash = uiNode.b();
      if (updater.e() || !tj3.a(updater.B(), compositeKeyHash)) {
        updater.r(compositeKeyHash);
        updater.w(compositeKeyHash, setCompositeKeyHash);
      }
      skippableUpdate.invoke(rt6.a(rt6.b(composer)), composer, 0);
      composer.A(2058660585);
      jz0 columnScope = jz0.a;
      // Icon at size 48 with the surface1 tint and no content description, followed by spacers of
      // spacingMD and spacingSM between the icon, title and hint.
      ec3 searchIcon = pj6.a(h83.a_4.a());
      ThemeManager themeManager = ThemeManager.INSTANCE;
      long iconTint = themeManager.getSurface1_0d7_KjU();
      xh4.a modifierCompanion = xh4.a_4;
      f83.a(searchIcon, null, f.r(modifierCompanion, jv1.s(48.0f)), iconTint, composer, 432, 0);
      DiditDimensions dimensions = DiditDimensions.INSTANCE;
      by6.a(f.i(modifierCompanion, dimensions.getSpacingMD_D9Ej5fM()), composer, 6);
      // Title and hint reuse the country_ string resources, in headline with the primary colour
      // and body with the secondary colour.
      String title = m47.a(me.didit.sdk.R.string.country_no_results, composer, 0);
      DiditTypography diditTypography = DiditTypography.INSTANCE;
      mi7 headline = diditTypography.getHeadline();
      wg7.b(title, null, themeManager.getPrimary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headline, composer, 0, 0, 65530);
      by6.a(f.i(modifierCompanion, dimensions.getSpacingSM_D9Ej5fM()), composer, 6);
      String hint = m47.a(me.didit.sdk.R.string.country_try_different_search, composer, 0);
      mi7 body = diditTypography.getBody();
      wg7.b(hint, null, themeManager.getSecondary_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65530);
      // Closes the groups opened at 120, 122 and 146 plus the node itself; these A, S and u calls
      // nest in matching order, so keep them paired when adding children.
      composer.S();
      composer.u();
      composer.S();
      composer.S();
      if (a41.N()) {
        a41.U();
      }
    }
    // composer.j() can return null, in which case no restart is registered. Otherwise the scope
    // gets an object that re-enters EmptySearchView with the original changed and defaults, so the
    // default check runs again on each restart.
    hi6 scope = composer.j();
    if (scope != null) {
      // Restart object of arity 2 (super(2)); the force argument given to invoke is ignored, and
      // only the stored changed value, with bit 1 added, reaches the next call.
      final class EmptySearchViewContent extends yp3 implements is2 {
        final xh4 $modifier;
        final int $$changed;
        final int $$default;

        public EmptySearchViewContent(xh4 restartModifier, int restartChanged, int restartDefault) {
          super(2);
          this.$modifier = restartModifier;
          this.$$changed = restartChanged;
          this.$$default = restartDefault;
        }

        public final void invoke(p31 restartComposer, int force) {
          UsStateSelectionModalKt.EmptySearchView(this.$modifier, restartComposer, b16.a(this.$$changed | 1), this.$$default);
        }

        @Override
        public Object invoke(Object composerArg, Object forceArg) {
          invoke((p31) composerArg, ((Number) forceArg).intValue());
          return dt7.a;
        }
      }
      scope.a(new EmptySearchViewContent(currentModifier, changed, defaults));
    }
  }

  /**
   * Top of the sheet: a column holding a small drag-handle bar, then a box with a round close
   * button, the kyb_field_region title and a spacer. onDismiss uses the mask-14 field of dirty and
   * the modifier uses the mask-112 field, whose default is flagged by bit 2 of defaults.
   */
  private static final void ModalHeader(sr2<dt7> onDismiss, xh4 modifier, p31 parentComposer, int changed, int defaults) {
    p31 composer = parentComposer.g(1648065858);
    int dirty;
    if ((defaults & 1) != 0) {
      dirty = changed | 6;
    } else if ((changed & 14) == 0) {
      // Callbacks are compared with composer.D, while the modifier below goes through composer.T;
      // each comparison writes 4 or 2 into that parameter's own field.
      dirty = (composer.D(onDismiss) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    int modifierDefaulted = defaults & 2;
    xh4 currentModifier;
    if (modifierDefaulted != 0) {
      dirty |= 48;
      currentModifier = modifier;
    } else if ((changed & 112) == 0) {
      currentModifier = modifier;
      dirty |= composer.T(modifier) ? 32 : 16;
    } else {
      currentModifier = modifier;
    }
    // Mask 91 keeps bit 1 and the two low test bits of each field. For example, changed 0, D false
    // and a defaulted modifier give dirty 2 | 48 = 50, and 50 & 91 = 18, so the body may be
    // skipped if composer.h() agrees.
    if ((dirty & 91) == 18 && composer.h()) {
      composer.K();
    } else {
      if (modifierDefaulted != 0) {
        currentModifier = xh4.a_4;
      }
      if (a41.N()) {
        a41.V(1648065858, dirty, -1, "me.didit.sdk.features.kyb.components.ModalHeader (UsStateSelectionModal.kt:169)");
      }
      // The outer column fills width through f.h and lays out with ip.a.g() and alignment.k().
      xh4 columnModifier = f.h(currentModifier, 0.0f, 1, null);
      composer.A(-483455358);
      ip.m columnArrangement = ip.a.g();
      e9.a alignment = e9.a_4;
      g74 columnPolicy = gz0.a(columnArrangement, alignment.k(), composer, 0);
      composer.A(-1323940314);
      int columnKeyHash = s21.a(composer, 0);
      i51 columnLocals = composer.p();
      l31.a uiNode = l31.u;
      sr2<l31> columnConstructor = uiNode.a();
      ks2<rt6<l31>, p31, Integer, dt7> columnContent = wq3.a(columnModifier);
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
      xh4.a modifierCompanion = xh4.a_4;
      // Drag handle
      xh4 handleContainerModifier = e.m(f.h(modifierCompanion, 0.0f, 1, null), 0.0f, jv1.s(8.0f), 0.0f, jv1.s(4.0f), 5, null);
      // The handle box wraps the bar and is padded through e.m with 8 and 4 in its second and
      // fourth value slots.
      e9 handleAlignment = alignment.e();
      composer.A(733328855);
      g74 handlePolicy = x50.j(handleAlignment, false, composer, 6);
      composer.A(-1323940314);
      int handleKeyHash = s21.a(composer, 0);
      i51 handleLocals = composer.p();
      sr2<l31> handleConstructor = uiNode.a();
      ks2<rt6<l31>, p31, Integer, dt7> handleContent = wq3.a(handleContainerModifier);
      if (composer.i() == null) {
        s21.d();
      }
      composer.H();
      if (composer.e()) {
        composer.E(handleConstructor);
      } else {
        composer.q();
      }
      p31 handleUpdater = du7.a(composer);
      du7.b(handleUpdater, handlePolicy, uiNode.c());
      du7.b(handleUpdater, handleLocals, uiNode.e());
      is2 handleSetKeyHash = uiNode.b();
      if (handleUpdater.e() || !tj3.a(handleUpdater.B(), handleKeyHash)) {
        handleUpdater.r(handleKeyHash);
        handleUpdater.w(handleKeyHash, handleSetKeyHash);
      }
      handleContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
      composer.A(2058660585);
      z50 boxScope = b.a;
      // Bar of 36 by 5, clipped to ra6.a(50) and filled with the fixed colour hx0.d(4291809231L)
      // rather than a theme colour.
      x50.a(a.d(zu0.a(f.t(modifierCompanion, jv1.s(36.0f), jv1.s(5.0f)), ra6.a(50)), hx0.d(4291809231L), null, 2, null), composer, 0);
      composer.S();
      composer.u();
      composer.S();
      composer.S();
      // Title row with the close button
      xh4 titleRowBase = f.h(modifierCompanion, 0.0f, 1, null);
      float startPadding = jv1.s(20.0f);
      float endPadding = jv1.s(20.0f);
      // Title row padding is 20 on both sides, with 4 and 24 in the other two slots of e.l.
      xh4 titleRowModifier = e.l(titleRowBase, startPadding, jv1.s(4.0f), endPadding, jv1.s(24.0f));
      composer.A(733328855);
      g74 titlePolicy = x50.j(alignment.o(), false, composer, 0);
      composer.A(-1323940314);
      int titleKeyHash = s21.a(composer, 0);
      i51 titleLocals = composer.p();
      sr2<l31> titleConstructor = uiNode.a();
      ks2<rt6<l31>, p31, Integer, dt7> titleContent = wq3.a(titleRowModifier);
      if (composer.i() == null) {
        s21.d();
      }
      composer.H();
      if (composer.e()) {
        composer.E(titleConstructor);
      } else {
        composer.q();
      }
      p31 titleUpdater = du7.a(composer);
      du7.b(titleUpdater, titlePolicy, uiNode.c());
      du7.b(titleUpdater, titleLocals, uiNode.e());
      is2 titleSetKeyHash = uiNode.b();
      if (titleUpdater.e() || !tj3.a(titleUpdater.B(), titleKeyHash)) {
        titleUpdater.r(titleKeyHash);
        titleUpdater.w(titleKeyHash, titleSetKeyHash);
      }
      titleContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
      composer.A(2058660585);
      // Close button: boxScope.f with alignment.h(), size 32, clipped to ra6.a(50) and filled with
      // the surface2 colour.
      xh4 closeShape = zu0.a(f.r(boxScope.f(modifierCompanion, alignment.h()), jv1.s(32.0f)), ra6.a(50));
      ThemeManager themeManager = ThemeManager.INSTANCE;
      xh4 closeBackground = a.d(closeShape, themeManager.getSurface2_0d7_KjU(), null, 2, null);
      composer.A(192002454);
      // Field value 4 means composer.D saw a different onDismiss. Only then, or when the slot read
      // back with B() equals the marker p31.a_4.a(), is a new click object built and stored with
      // r.
      boolean dismissChanged = (dirty & 14) == 4;
      Object cachedClick = composer.B();
      if (dismissChanged || cachedClick == p31.a_4.a()) {
        // Wraps onDismiss so the clickable gets a no-argument callback with the right return type;
        // invoke_2 forwards the call and invoke returns dt7.a.
        final class ModalHeaderDismissAction extends yp3 implements sr2 {
          final sr2<dt7> $onDismiss;

          public ModalHeaderDismissAction(sr2<dt7> dismiss) {
            super(0);
            this.$onDismiss = dismiss;
          }

          @Override
          public Object invoke() {
            invoke_2();
            return dt7.a;
          }

          public final void invoke_2() {
            this.$onDismiss.invoke();
          }
        }
        cachedClick = new ModalHeaderDismissAction(onDismiss);
        composer.r(cachedClick);
      }
      sr2 closeClick = (sr2) cachedClick;
      composer.S();
      // The clickable is built on top of the clipped background, so the tap area is the 32-size
      // circle.
      xh4 closeModifier = androidx.compose.foundation.b.d(closeBackground, false, null, null, closeClick, 7, null);
      e9 closeAlignment = alignment.e();
      composer.A(733328855);
      g74 closePolicy = x50.j(closeAlignment, false, composer, 6);
      composer.A(-1323940314);
      int closeKeyHash = s21.a(composer, 0);
      i51 closeLocals = composer.p();
      sr2<l31> closeConstructor = uiNode.a();
      ks2<rt6<l31>, p31, Integer, dt7> closeContent = wq3.a(closeModifier);
      if (composer.i() == null) {
        s21.d();
      }
      composer.H();
      if (composer.e()) {
        composer.E(closeConstructor);
      } else {
        composer.q();
      }
      p31 closeUpdater = du7.a(composer);
      du7.b(closeUpdater, closePolicy, uiNode.c());
      du7.b(closeUpdater, closeLocals, uiNode.e());
      is2 closeSetKeyHash = uiNode.b();
      if (closeUpdater.e() || !tj3.a(closeUpdater.B(), closeKeyHash)) {
        closeUpdater.r(closeKeyHash);
        closeUpdater.w(closeKeyHash, closeSetKeyHash);
      }
      closeContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
      composer.A(2058660585);
      // Close icon at size 16, labelled with the common_close string and tinted with the pillText
      // colour.
      ec3 closeIcon = mv0.a(h83.a_4.a());
      String closeLabel = m47.a(me.didit.sdk.R.string.common_close, composer, 0);
      long closeTint = themeManager.getPillText_0d7_KjU();
      f83.a(closeIcon, closeLabel, f.r(modifierCompanion, jv1.s(16.0f)), closeTint, composer, 384, 0);
      composer.S();
      composer.u();
      composer.S();
      composer.S();
      String title = m47.a(me.didit.sdk.R.string.kyb_field_region, composer, 0);
      mi7 headline = DiditTypography.INSTANCE.getHeadline();
      long titleColor = themeManager.getPrimary_0d7_KjU();
      // The title is aligned by alignment.e() inside the same box as the close button, so both
      // share the row.
      wg7.b(title, boxScope.f(modifierCompanion, alignment.e()), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headline, composer, 0, 0, 65528);
      // Spacer of 32 aligned by alignment.f(), the same size as the close button.
      by6.a(f.r(boxScope.f(modifierCompanion, alignment.f()), jv1.s(32.0f)), composer, 0);
      // Closes the title box, then the outer column; there are four closing calls for each node.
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
    // Registers a restart that calls ModalHeader with the same onDismiss and modifier and the
    // original changed and defaults.
    hi6 scope = composer.j();
    if (scope != null) {
      final class ModalHeaderContent extends yp3 implements is2 {
        final sr2<dt7> $onDismiss;
        final xh4 $modifier;
        final int $$changed;
        final int $$default;

        public ModalHeaderContent(sr2<dt7> restartDismiss, xh4 restartModifier, int restartChanged, int restartDefault) {
          super(2);
          this.$onDismiss = restartDismiss;
          this.$modifier = restartModifier;
          this.$$changed = restartChanged;
          this.$$default = restartDefault;
        }

        public final void invoke(p31 restartComposer, int force) {
          UsStateSelectionModalKt.ModalHeader(this.$onDismiss, this.$modifier, restartComposer, b16.a(this.$$changed | 1), this.$$default);
        }

        @Override
        public Object invoke(Object composerArg, Object forceArg) {
          invoke((p31) composerArg, ((Number) forceArg).intValue());
          return dt7.a;
        }
      }
      scope.a(new ModalHeaderContent(onDismiss, currentModifier, changed, defaults));
    }
  }

  /**
   * Search input. f30.b receives the text, onTextChange and the modifier, a style that merges the
   * pillText colour into body typography, an nx6 built from the panel colour, and SearchFieldBody
   * as its decoration content. Fields: text uses mask 14, onTextChange uses 112, and the modifier
   * uses 896 with default bit 4.
   */
  private static final void SearchField(String text, ur2<? super String, dt7> onTextChange, xh4 modifier, p31 parentComposer, int changed, int defaults) {
    p31 composer = parentComposer.g(-1033622820);
    int dirty;
    if ((defaults & 1) != 0) {
      dirty = changed | 6;
    } else if ((changed & 14) == 0) {
      dirty = (composer.T(text) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((defaults & 2) != 0) {
      dirty |= 48;
    } else if ((changed & 112) == 0) {
      dirty |= composer.D(onTextChange) ? 32 : 16;
    }
    int modifierDefaulted = defaults & 4;
    xh4 currentModifier;
    if (modifierDefaulted != 0) {
      dirty |= 384;
      currentModifier = modifier;
    } else if ((changed & 896) == 0) {
      currentModifier = modifier;
      dirty |= composer.T(modifier) ? 256 : 128;
    } else {
      currentModifier = modifier;
    }
    // Mask 731 keeps bit 1 plus the 2 and 8 bits of the three fields, so 146 (2 + 16 + 128) means
    // all three reported the unchanged value and bit 1 is clear.
    if ((dirty & 731) == 146 && composer.h()) {
      composer.K();
    } else {
      currentModifier = modifierDefaulted != 0 ? xh4.a_4 : currentModifier;
      if (a41.N()) {
        a41.V(-1033622820, dirty, -1, "me.didit.sdk.features.kyb.components.SearchField (UsStateSelectionModal.kt:233)");
      }
      ThemeManager themeManager = ThemeManager.INSTANCE;
      // The field shape comes from the radiusPanel dimension and is captured by SearchFieldBody
      // for clipping, background and border.
      qa6 fieldShape = ra6.c(themeManager.getRadiusPanel_D9Ej5fM());
      // Decoration box: search icon, placeholder / inner text field and a clear button
      final class SearchFieldBody extends yp3 implements ks2 {
        final qa6 $shape;
        final String $text;
        final ur2<String, dt7> $onTextChange;

        public SearchFieldBody(qa6 shape, String currentText, ur2<? super String, dt7> textChange) {
          super(3);
          this.$shape = shape;
          this.$text = currentText;
          this.$onTextChange = (ur2<String, dt7>) textChange;
        }

        /**
         * The innerTextField field of bodyDirty uses mask 14. The body is skipped through K() only
         * when (bodyDirty & 91) == 18 and composer.h() is true, as in ModalHeader.
         */
        public final void invoke(is2<? super p31, ? super Integer, dt7> innerTextField, p31 bodyComposer, int bodyChanged) {
          int bodyDirty = bodyChanged;
          if ((bodyDirty & 14) == 0) {
            bodyDirty |= bodyComposer.D(innerTextField) ? 4 : 2;
          }
          if ((bodyDirty & 91) == 18 && bodyComposer.h()) {
            bodyComposer.K();
            return;
          }
          if (a41.N()) {
            a41.V(-456221722, bodyDirty, -1, "me.didit.sdk.features.kyb.components.SearchField.<anonymous> (UsStateSelectionModal.kt:246)");
          }
          xh4.a modifierCompanion = xh4.a_4;
          xh4 clipped = zu0.a(f.h(modifierCompanion, 0.0f, 1, null), this.$shape);
          ThemeManager theme = ThemeManager.INSTANCE;
          // Fills width, clips to the shape, paints a surface2 background, adds a 2-wide border in
          // the same colour, then pads by 4 and 4.
          xh4 rowModifier = e.j(b50.f(a.c(clipped, theme.getSurface2_0d7_KjU(), this.$shape), jv1.s(2.0f), theme.getSurface2_0d7_KjU(), this.$shape), jv1.s(4.0f), jv1.s(4.0f));
          e9.a alignment = e9.a_4;
          e9.c verticalAlignment = alignment.i();
          // Children sit 4 apart in the row, with vertical alignment from alignment.i().
          ip.f rowArrangement = ip.a.n(jv1.s(4.0f));
          CharSequence currentText = this.$text;
          ur2<String, dt7> textChange = this.$onTextChange;
          bodyComposer.A(693286680);
          g74 rowPolicy = xa6.b(rowArrangement, verticalAlignment, bodyComposer, 54);
          bodyComposer.A(-1323940314);
          int rowKeyHash = s21.a(bodyComposer, 0);
          i51 rowLocals = bodyComposer.p();
          l31.a uiNode = l31.u;
          sr2<l31> rowConstructor = uiNode.a();
          ks2<rt6<l31>, p31, Integer, dt7> rowContent = wq3.a(rowModifier);
          if (bodyComposer.i() == null) {
            s21.d();
          }
          bodyComposer.H();
          if (bodyComposer.e()) {
            bodyComposer.E(rowConstructor);
          } else {
            bodyComposer.q();
          }
          p31 rowUpdater = du7.a(bodyComposer);
          du7.b(rowUpdater, rowPolicy, uiNode.c());
          du7.b(rowUpdater, rowLocals, uiNode.e());
          is2 rowSetKeyHash = uiNode.b();
          if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowKeyHash)) {
            rowUpdater.r(rowKeyHash);
            rowUpdater.w(rowKeyHash, rowSetKeyHash);
          }
          rowContent.invoke(rt6.a(rt6.b(bodyComposer)), bodyComposer, 0);
          bodyComposer.A(2058660585);
          bb6 rowScope = bb6.a;
          // Fixed 36 box holding a 20 search icon tinted with the placeholder colour.
          xh4 iconBoxModifier = f.r(modifierCompanion, jv1.s(36.0f));
          e9 iconAlignment = alignment.e();
          bodyComposer.A(733328855);
          g74 iconPolicy = x50.j(iconAlignment, false, bodyComposer, 6);
          bodyComposer.A(-1323940314);
          int iconKeyHash = s21.a(bodyComposer, 0);
          i51 iconLocals = bodyComposer.p();
          sr2<l31> iconConstructor = uiNode.a();
          ks2<rt6<l31>, p31, Integer, dt7> iconContent = wq3.a(iconBoxModifier);
          if (bodyComposer.i() == null) {
            s21.d();
          }
          bodyComposer.H();
          if (bodyComposer.e()) {
            bodyComposer.E(iconConstructor);
          } else {
            bodyComposer.q();
          }
          p31 iconUpdater = du7.a(bodyComposer);
          du7.b(iconUpdater, iconPolicy, uiNode.c());
          du7.b(iconUpdater, iconLocals, uiNode.e());
          is2 iconSetKeyHash = uiNode.b();
          if (iconUpdater.e() || !tj3.a(iconUpdater.B(), iconKeyHash)) {
            iconUpdater.r(iconKeyHash);
            iconUpdater.w(iconKeyHash, iconSetKeyHash);
          }
          iconContent.invoke(rt6.a(rt6.b(bodyComposer)), bodyComposer, 0);
          bodyComposer.A(2058660585);
          b iconBoxScope = b.a;
          ec3 searchIcon = pj6.a(h83.a_4.a());
          long placeholderColor = theme.getPlaceholder_0d7_KjU();
          f83.a(searchIcon, null, f.r(modifierCompanion, jv1.s(20.0f)), placeholderColor, bodyComposer, 432, 0);
          bodyComposer.S();
          bodyComposer.u();
          bodyComposer.S();
          bodyComposer.S();
          // The text box is built through za6.b from rowScope with 1.0f, and sits between the icon
          // and the clear button.
          xh4 fieldBoxModifier = za6.b(rowScope, modifierCompanion, 1.0f, false, 2, null);
          bodyComposer.A(733328855);
          g74 fieldPolicy = x50.j(alignment.o(), false, bodyComposer, 0);
          bodyComposer.A(-1323940314);
          int fieldKeyHash = s21.a(bodyComposer, 0);
          i51 fieldLocals = bodyComposer.p();
          sr2<l31> fieldConstructor = uiNode.a();
          ks2<rt6<l31>, p31, Integer, dt7> fieldContent = wq3.a(fieldBoxModifier);
          if (bodyComposer.i() == null) {
            s21.d();
          }
          bodyComposer.H();
          if (bodyComposer.e()) {
            bodyComposer.E(fieldConstructor);
          } else {
            bodyComposer.q();
          }
          p31 fieldUpdater = du7.a(bodyComposer);
          du7.b(fieldUpdater, fieldPolicy, uiNode.c());
          du7.b(fieldUpdater, fieldLocals, uiNode.e());
          is2 fieldSetKeyHash = uiNode.b();
          if (fieldUpdater.e() || !tj3.a(fieldUpdater.B(), fieldKeyHash)) {
            fieldUpdater.r(fieldKeyHash);
            fieldUpdater.w(fieldKeyHash, fieldSetKeyHash);
          }
          fieldContent.invoke(rt6.a(rt6.b(bodyComposer)), bodyComposer, 0);
          bodyComposer.A(2058660585);
          // The placeholder has its own group, opened even when the text is not empty, so the
          // group sequence is the same whether or not the placeholder shows. With text "" the
          // placeholder is laid out; with "t" only innerTextField is.
          bodyComposer.A(-651036946);
          if (currentText.length() == 0) {
            String placeholder = m47.a(me.didit.sdk.R.string.country_search_placeholder, bodyComposer, 0);
            mi7 body = DiditTypography.INSTANCE.getBody();
            wg7.b(placeholder, null, theme.getPlaceholder_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, bodyComposer, 0, 0, 65530);
          }
          bodyComposer.S();
          // innerTextField is called after the placeholder in the same box, with the mask-14 bits
          // of bodyDirty passed along as its changed value.
          innerTextField.invoke(bodyComposer, bodyDirty & 14);
          bodyComposer.S();
          bodyComposer.u();
          bodyComposer.S();
          bodyComposer.S();
          // The clear button exists only while the text is non-empty. Its click object is rebuilt
          // when composer.D reports a new textChange or the slot holds the marker.
          bodyComposer.A(1396644776);
          if (currentText.length() > 0) {
            bodyComposer.A(-712188124);
            boolean callbackChanged = bodyComposer.D(textChange);
            Object cachedClear = bodyComposer.B();
            if (callbackChanged || cachedClear == p31.a_4.a()) {
              cachedClear = new ClearSearchAction(textChange);
              bodyComposer.r(cachedClear);
            }
            sr2 clearAction = (sr2) cachedClear;
            bodyComposer.S();
            // The clear button is 24 in size, with its icon content taken from
            // ComposableSingletons$UsStateSelectionModalKt lambda_1.
            c83.a(clearAction, f.r(modifierCompanion, jv1.s(24.0f)), false, null, null, ComposableSingletons$UsStateSelectionModalKt.INSTANCE.getLambda_1$sdk_core_release(), bodyComposer, 196656, 28);
          }
          bodyComposer.S();
          bodyComposer.S();
          bodyComposer.u();
          bodyComposer.S();
          bodyComposer.S();
          if (a41.N()) {
            a41.U();
          }
        }

        @Override
        public Object invoke(Object fieldArg, Object composerArg, Object changedArg) {
          invoke((is2) fieldArg, (p31) composerArg, ((Number) changedArg).intValue());
          return dt7.a;
        }
      }
      // The first three arguments of f30.b match SearchField's own, so their dirty fields are
      // forwarded in place. For example, dirty 4 | 32 | 128 sends 164 | 0x6000000.
      f30.b(text, onTextChange, currentModifier, false, false, new mi7(themeManager.getPillText_0d7_KjU(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null).I(DiditTypography.INSTANCE.getBody()), null, null, true, 0, 0, null, null, null, new nx6(themeManager.getPanel_0d7_KjU(), null), (ks2) i21.b(composer, -456221722, true, new SearchFieldBody(fieldShape, text, onTextChange)), composer, 0x6000000 | (dirty & 14) | (dirty & 112) | (dirty & 896), 196608, 16088);
      if (a41.N()) {
        a41.U();
      }
    }
    // Restart registration re-enters SearchField with the captured text and callback plus the
    // original changed and defaults.
    hi6 scope = composer.j();
    if (scope != null) {
      final class SearchFieldContent extends yp3 implements is2 {
        final String $text;
        final ur2<String, dt7> $onTextChange;
        final xh4 $modifier;
        final int $$changed;
        final int $$default;

        public SearchFieldContent(String restartText, ur2<? super String, dt7> restartTextChange, xh4 restartModifier, int restartChanged, int restartDefault) {
          super(2);
          this.$text = restartText;
          this.$onTextChange = (ur2<String, dt7>) restartTextChange;
          this.$modifier = restartModifier;
          this.$$changed = restartChanged;
          this.$$default = restartDefault;
        }

        public final void invoke(p31 restartComposer, int force) {
          UsStateSelectionModalKt.SearchField(this.$text, this.$onTextChange, this.$modifier, restartComposer, b16.a(this.$$changed | 1), this.$$default);
        }

        @Override
        public Object invoke(Object composerArg, Object forceArg) {
          invoke((p31) composerArg, ((Number) forceArg).intValue());
          return dt7.a;
        }
      }
      scope.a(new SearchFieldContent(text, onTextChange, currentModifier, changed, defaults));
    }
  }

  /**
   * Scrollable list of states. Unlike the other functions here, it computes no dirty value and has
   * no skip check, so every call lays out again. Only bit 8 of defaults is read, to swap in
   * xh4.a_4 for the modifier.
   */
  private static final void StateList(List<UsState> states, String selectedStateCode, ur2<? super UsState, dt7> onStateSelected, xh4 modifier, p31 parentComposer, int changed, int defaults) {
    p31 composer = parentComposer.g(1099075449);
    xh4 currentModifier;
    if ((defaults & 8) != 0) {
      currentModifier = xh4.a_4;
    } else {
      currentModifier = modifier;
    }
    if (a41.N()) {
      a41.V(1099075449, changed, -1, "me.didit.sdk.features.kyb.components.StateList (UsStateSelectionModal.kt:326)");
    }
    // The list state from mv3.c is shared by the bottom check and the list itself.
    lv3 listState = mv3.c(0, 0, composer, 0, 3);
    composer.A(-1904132393);
    Object cachedAtBottom = composer.B();
    // The derived object is created only when the slot holds the marker, so later calls reuse the
    // one built around the first listState.
    if (cachedAtBottom == p31.a_4.a()) {
      // True when the last visible item is the last item of the list
      final class IsAtBottomState extends yp3<Boolean> implements sr2<Boolean> {
        final lv3 $listState;

        public IsAtBottomState(lv3 state) {
          super(0);
          this.$listState = state;
        }

        @Override
        public final Boolean invoke() {
          uu3 lastVisible = ex0.o0(this.$listState.x().i());
          int totalCount = this.$listState.x().e();
          // Example: with 50 items, a last visible index of 49 gives true and 48 gives false. A
          // null entry, or a count of 0 where no index equals -1, gives false.
          return lastVisible != null && lastVisible.getIndex() == totalCount - 1;
        }
      }
      cachedAtBottom = bw6.d(new IsAtBottomState(listState));
      composer.r(cachedAtBottom);
    }
    y07 isAtBottom = (y07) cachedAtBottom;
    composer.S();
    composer.A(733328855);
    g74 boxPolicy = x50.j(e9.a_4.o(), false, composer, 0);
    composer.A(-1323940314);
    int boxKeyHash = s21.a(composer, 0);
    i51 boxLocals = composer.p();
    l31.a uiNode = l31.u;
    sr2<l31> boxConstructor = uiNode.a();
    ks2<rt6<l31>, p31, Integer, dt7> boxContent = wq3.a(currentModifier);
    if (composer.i() == null) {
      s21.d();
    }
    composer.H();
    if (composer.e()) {
      composer.E(boxConstructor);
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
    b boxScope = b.a;
    // Item builder handed to the list: it registers the item count, a key per index, a content
    // type per index and the row composable, all over the same items list.
    final class StateListItems extends yp3 implements ur2 {
      final List<UsState> $states;
      final String $selectedStateCode;
      final ur2<UsState, dt7> $onStateSelected;

      public StateListItems(List<UsState> itemStates, String selectedCode, ur2<? super UsState, dt7> stateSelected) {
        super(1);
        this.$states = itemStates;
        this.$selectedStateCode = selectedCode;
        this.$onStateSelected = (ur2<UsState, dt7>) stateSelected;
      }

      public final void invoke(hv3 listScope) {
        List<UsState> items = this.$states;
        StateCodeKey key = StateCodeKey.INSTANCE;
        String selectedCode = this.$selectedStateCode;
        ur2<UsState, dt7> stateSelected = this.$onStateSelected;
        NullContentType contentType = NullContentType.INSTANCE;
        // Key and content-type lookups are index-based wrappers around StateCodeKey and
        // NullContentType, so both read the same list that the row composable reads.
        listScope.a(items.size(), new ItemKey(key, items), new ItemContentType(contentType, items), (ms2) i21.c(-632812321, true, new StateListItemComposable(items, selectedCode, stateSelected)));
      }

      @Override
      public Object invoke(Object scopeArg) {
        invoke((hv3) scopeArg);
        return dt7.a;
      }
    }
    // The fade is drawn only while isAtBottom is false, so it disappears once the last item is
    // visible. Rows are spaced 2 apart, the fade height is 40.0f, and the fading modifier starts
    // from xh4.a_4 because currentModifier already went to the outer box.
    xr3.a(bottomFadingEdge(f.f(xh4.a_4, 0.0f, 1, null), 40.0f, !isAtBottomValue(isAtBottom)), listState, null, false, ip.a.n(jv1.s(2.0f)), null, null, false, new StateListItems(states, selectedStateCode, onStateSelected), composer, 24576, 236);
    composer.S();
    composer.u();
    composer.S();
    composer.S();
    if (a41.N()) {
      a41.U();
    }
    // Restart re-runs StateList with the same list, selection and callback.
    hi6 scope = composer.j();
    if (scope != null) {
      final class StateListContent extends yp3 implements is2 {
        final List<UsState> $states;
        final String $selectedStateCode;
        final ur2<UsState, dt7> $onStateSelected;
        final xh4 $modifier;
        final int $$changed;
        final int $$default;

        public StateListContent(List<UsState> restartStates, String restartSelected, ur2<? super UsState, dt7> restartSelect, xh4 restartModifier, int restartChanged, int restartDefault) {
          super(2);
          this.$states = restartStates;
          this.$selectedStateCode = restartSelected;
          this.$onStateSelected = (ur2<UsState, dt7>) restartSelect;
          this.$modifier = restartModifier;
          this.$$changed = restartChanged;
          this.$$default = restartDefault;
        }

        public final void invoke(p31 restartComposer, int force) {
          UsStateSelectionModalKt.StateList(this.$states, this.$selectedStateCode, this.$onStateSelected, this.$modifier, restartComposer, b16.a(this.$$changed | 1), this.$$default);
        }

        @Override
        public Object invoke(Object composerArg, Object forceArg) {
          invoke((p31) composerArg, ((Number) forceArg).intValue());
          return dt7.a;
        }
      }
      scope.a(new StateListContent(states, selectedStateCode, onStateSelected, currentModifier, changed, defaults));
    }
  }

  /**
   * Unwraps the derived Boolean; calling it inside StateList reads the value during that call.
   */
  private static final boolean isAtBottomValue(y07<Boolean> isAtBottom) {
    return isAtBottom.getValue().booleanValue();
  }

  /**
   * One state row. Four dirty fields are used: state (14, via T), isSelected (112, via a), onClick
   * (896, via D) and modifier (7168, default bit 8). Mask 5851 with target 1170 (2 + 16 + 128 +
   * 1024) requires all four fields to report unchanged and bit 1 to be clear.
   */
  static final void StateListItem(UsState state, boolean isSelected, sr2<dt7> onClick, xh4 modifier, p31 parentComposer, int changed, int defaults) {
    p31 composer = parentComposer.g(2100392279);
    int dirty;
    if ((defaults & 1) != 0) {
      dirty = changed | 6;
    } else if ((changed & 14) == 0) {
      dirty = (composer.T(state) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((defaults & 2) != 0) {
      dirty |= 48;
    } else if ((changed & 112) == 0) {
      dirty |= composer.a(isSelected) ? 32 : 16;
    }
    if ((defaults & 4) != 0) {
      dirty |= 384;
    } else if ((changed & 896) == 0) {
      dirty |= composer.D(onClick) ? 256 : 128;
    }
    int modifierDefaulted = defaults & 8;
    xh4 currentModifier;
    if (modifierDefaulted != 0) {
      dirty |= 3072;
      currentModifier = modifier;
    } else if ((changed & 7168) == 0) {
      currentModifier = modifier;
      dirty |= composer.T(modifier) ? 2048 : 1024;
    } else {
      currentModifier = modifier;
    }
    if ((dirty & 5851) == 1170 && composer.h()) {
      composer.K();
    } else {
      if (modifierDefaulted != 0) {
        currentModifier = xh4.a_4;
      }
      if (a41.N()) {
        a41.V(2100392279, dirty, -1, "me.didit.sdk.features.kyb.components.StateListItem (UsStateSelectionModal.kt:369)");
      }
      // Fills width, clips to radius 8, makes the clipped area clickable with onClick, then pads
      // through e.k with 12 in its second slot, so the ripple and tap area follow the rounded
      // shape.
      xh4 itemModifier = e.k(androidx.compose.foundation.b.d(zu0.a(f.h(currentModifier, 0.0f, 1, null), ra6.c(jv1.s(8.0f))), false, null, null, onClick, 7, null), 0.0f, jv1.s(12.0f), 1, null);
      e9.c verticalAlignment = e9.a_4.i();
      // Name and code sit 9 apart, with vertical alignment from e9.a_4.i().
      ip.f rowArrangement = ip.a.n(jv1.s(9.0f));
      composer.A(693286680);
      g74 rowPolicy = xa6.b(rowArrangement, verticalAlignment, composer, 54);
      composer.A(-1323940314);
      int rowKeyHash = s21.a(composer, 0);
      i51 rowLocals = composer.p();
      l31.a uiNode = l31.u;
      sr2<l31> rowConstructor = uiNode.a();
      ks2<rt6<l31>, p31, Integer, dt7> rowContent = wq3.a(itemModifier);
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
      String name = state.getName();
      DiditTypography diditTypography = DiditTypography.INSTANCE;
      mi7 body = diditTypography.getBody();
      ThemeManager themeManager = ThemeManager.INSTANCE;
      long secondary_0d7_KjU = themeManager.getSecondary_0d7_KjU();
      cp2.a fontWeights = cp2.b;
      // The only visual difference for the selected row is the font weight: cp2.b.a() when
      // selected, cp2.b.c() otherwise; the colour stays secondary in both cases.
      cp2 fontWeight = isSelected ? fontWeights.a() : fontWeights.c();
      // The name takes the za6.b share of the row built from rowScope with 1.0f, which pushes the
      // code caption to the end.
      wg7.b(name, za6.b(rowScope, xh4.a_4, 1.0f, false, 2, null), secondary_0d7_KjU, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65496);
      String code = state.getCode();
      mi7 smallCaption = diditTypography.getSmallCaption();
      // The state code is drawn in smallCaption with the surface1 colour.
      wg7.b(code, null, themeManager.getSurface1_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, smallCaption, composer, 0, 0, 65530);
      composer.S();
      composer.u();
      composer.S();
      composer.S();
      if (a41.N()) {
        a41.U();
      }
    }
    // Restart re-enters StateListItem with the same state, flag, click and modifier.
    hi6 scope = composer.j();
    if (scope != null) {
      final class StateListItemContent extends yp3 implements is2 {
        final UsState $state;
        final boolean $isSelected;
        final sr2<dt7> $onClick;
        final xh4 $modifier;
        final int $$changed;
        final int $$default;

        public StateListItemContent(UsState restartState, boolean restartSelected, sr2<dt7> restartClick, xh4 restartModifier, int restartChanged, int restartDefault) {
          super(2);
          this.$state = restartState;
          this.$isSelected = restartSelected;
          this.$onClick = restartClick;
          this.$modifier = restartModifier;
          this.$$changed = restartChanged;
          this.$$default = restartDefault;
        }

        public final void invoke(p31 restartComposer, int force) {
          UsStateSelectionModalKt.StateListItem(this.$state, this.$isSelected, this.$onClick, this.$modifier, restartComposer, b16.a(this.$$changed | 1), this.$$default);
        }

        @Override
        public Object invoke(Object composerArg, Object forceArg) {
          invoke((p31) composerArg, ((Number) forceArg).intValue());
          return dt7.a;
        }
      }
      scope.a(new StateListItemContent(state, isSelected, onClick, currentModifier, changed, defaults));
    }
  }

  /**
   * Public entry for the picker sheet. All three parameters are required (there is no defaults
   * argument): selectedStateCode uses mask 14 via T, onStateSelected uses 112 via D, and onDismiss
   * uses 896 via D.
   */
  public static final void UsStateSelectionModal(String selectedStateCode, ur2<? super UsState, dt7> onStateSelected, sr2<dt7> onDismiss, p31 parentComposer, int changed) {
    p31 composer = parentComposer.g(-1015003321);
    int dirty;
    if ((changed & 14) == 0) {
      dirty = (composer.T(selectedStateCode) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((changed & 112) == 0) {
      dirty |= composer.D(onStateSelected) ? 32 : 16;
    }
    if ((changed & 896) == 0) {
      dirty |= composer.D(onDismiss) ? 256 : 128;
    }
    // Same 731 and 146 skip test as SearchField, over these three fields.
    if ((dirty & 731) == 146 && composer.h()) {
      composer.K();
    } else {
      if (a41.N()) {
        a41.V(-1015003321, dirty, -1, "me.didit.sdk.features.kyb.components.UsStateSelectionModal (UsStateSelectionModal.kt:115)");
      }
      // The search string is created once with bw6.j("") and kept in the slot, so typed text
      // survives later calls of this function.
      composer.A(-141903658);
      Object cachedSearch = composer.B();
      p31.a emptyMarker = p31.a_4;
      if (cachedSearch == emptyMarker.a()) {
        cachedSearch = bw6.j("", null, 2, null);
        composer.r(cachedSearch);
      }
      wm4 searchText = (wm4) cachedSearch;
      composer.S();
      // Reading the text here means composer.T sees every new value. A change, such as "c"
      // becoming "ca", rebuilds the derived list object, as does a slot holding the marker.
      String currentSearch = searchTextValue(searchText);
      composer.A(-141903598);
      boolean searchChanged = composer.T(currentSearch);
      Object cachedStates = composer.B();
      if (searchChanged || cachedStates == emptyMarker.a()) {
        // Derived list: each evaluation reads the search state and calls UsStatesKt.searchUsStates
        // with it.
        final class DisplayedStates extends yp3<List<? extends UsState>> implements sr2<List<? extends UsState>> {
          final wm4<String> $searchText$delegate;

          public DisplayedStates(wm4<String> search) {
            super(0);
            this.$searchText$delegate = search;
          }

          @Override
          public final List<UsState> invoke() {
            return UsStatesKt.searchUsStates(UsStateSelectionModalKt.searchTextValue(this.$searchText$delegate));
          }
        }
        cachedStates = bw6.d(new DisplayedStates(searchText));
        composer.r(cachedStates);
      }
      y07 displayedStates = (y07) cachedStates;
      composer.S();
      // Sheet body of arity 3, receiving iz0, a composer and changed. It captures the callbacks,
      // the selected code and both state objects so it can read them when the sheet lays it out.
      final class UsStateSelectionModalBody extends yp3 implements ks2 {
        final sr2<dt7> $onDismiss;
        final String $selectedStateCode;
        final ur2<UsState, dt7> $onStateSelected;
        final wm4<String> $searchText$delegate;
        final y07<List<UsState>> $displayedStates$delegate;

        public UsStateSelectionModalBody(sr2<dt7> dismiss, String selectedCode, ur2<? super UsState, dt7> stateSelected, wm4<String> search, y07<? extends List<UsState>> shownStates) {
          super(3);
          this.$onDismiss = dismiss;
          this.$selectedStateCode = selectedCode;
          this.$onStateSelected = (ur2<UsState, dt7>) stateSelected;
          this.$searchText$delegate = search;
          this.$displayedStates$delegate = (y07<List<UsState>>) (y07) shownStates;
        }

        public final void invoke(iz0 sheetScope, p31 bodyComposer, int bodyChanged) {
          // Mask 81 keeps bits 1, 16 and 64. The body is skipped only when bit 16 is set, bits 1
          // and 64 are clear, and composer.h() is true; the iz0 field is not tested.
          if ((bodyChanged & 81) == 16 && bodyComposer.h()) {
            bodyComposer.K();
            return;
          }
          if (a41.N()) {
            a41.V(-2052000821, bodyChanged, -1, "me.didit.sdk.features.kyb.components.UsStateSelectionModal.<anonymous> (UsStateSelectionModal.kt:127)");
          }
          xh4.a modifierCompanion = xh4.a_4;
          // The column fills via f.f and is wrapped by sb8.c before the children are added.
          xh4 columnModifier = sb8.c(f.f(modifierCompanion, 0.0f, 1, null));
          sr2<dt7> dismiss = this.$onDismiss;
          String selectedCode = this.$selectedStateCode;
          ur2<UsState, dt7> stateSelected = this.$onStateSelected;
          wm4<String> search = this.$searchText$delegate;
          y07<List<UsState>> shownStates = this.$displayedStates$delegate;
          bodyComposer.A(-483455358);
          g74 columnPolicy = gz0.a(ip.a.g(), e9.a_4.k(), bodyComposer, 0);
          bodyComposer.A(-1323940314);
          int columnKeyHash = s21.a(bodyComposer, 0);
          i51 columnLocals = bodyComposer.p();
          l31.a uiNode = l31.u;
          sr2<l31> columnConstructor = uiNode.a();
          ks2<rt6<l31>, p31, Integer, dt7> columnContent = wq3.a(columnModifier);
          if (bodyComposer.i() == null) {
            s21.d();
          }
          bodyComposer.H();
          if (bodyComposer.e()) {
            bodyComposer.E(columnConstructor);
          } else {
            bodyComposer.q();
          }
          p31 columnUpdater = du7.a(bodyComposer);
          du7.b(columnUpdater, columnPolicy, uiNode.c());
          du7.b(columnUpdater, columnLocals, uiNode.e());
          is2 columnSetKeyHash = uiNode.b();
          if (columnUpdater.e() || !tj3.a(columnUpdater.B(), columnKeyHash)) {
            columnUpdater.r(columnKeyHash);
            columnUpdater.w(columnKeyHash, columnSetKeyHash);
          }
          columnContent.invoke(rt6.a(rt6.b(bodyComposer)), bodyComposer, 0);
          bodyComposer.A(2058660585);
          jz0 columnScope = jz0.a;
          // defaults 2 marks the modifier as omitted, so ModalHeader uses xh4.a_4.
          UsStateSelectionModalKt.ModalHeader(dismiss, null, bodyComposer, 0, 2);
          String currentSearch = UsStateSelectionModalKt.searchTextValue(search);
          bodyComposer.A(-1686089498);
          Object cachedTextChange = bodyComposer.B();
          p31.a emptyMarker = p31.a_4;
          // The text callback is stored once, with no key. It captures the same search state
          // object every time, so it does not need rebuilding.
          if (cachedTextChange == emptyMarker.a()) {
            cachedTextChange = new SearchTextUpdate(search);
            bodyComposer.r(cachedTextChange);
          }
          ur2 textChange = (ur2) cachedTextChange;
          bodyComposer.S();
          // Flags 432 leave the text field at 0, so SearchField compares the text itself. They put
          // 48 and 384 into the callback and modifier fields, which SearchField then skips
          // testing, since it tests only fields left at 0. The modifier fills width, pads 32 in
          // e.k's first slot and 8 at the end of e.m.
          UsStateSelectionModalKt.SearchField(currentSearch, textChange, e.m(e.k(f.h(modifierCompanion, 0.0f, 1, null), jv1.s(32.0f), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, jv1.s(8.0f), 7, null), bodyComposer, 432, 0);
          // The list is read here to pick a branch and read again on the non-empty branch. Each
          // branch has its own group key, so switching between them replaces the content.
          if (UsStateSelectionModalKt.displayedStatesValue(shownStates).isEmpty()) {
            bodyComposer.A(-1686089221);
            // The empty view is built from columnScope through iz0.b with 1.0f, as the list is in
            // the other branch.
            UsStateSelectionModalKt.EmptySearchView(iz0.b(columnScope, modifierCompanion, 1.0f, false, 2, null), bodyComposer, 0, 0);
            bodyComposer.S();
          } else {
            bodyComposer.A(-1686089136);
            List list = UsStateSelectionModalKt.displayedStatesValue(shownStates);
            bodyComposer.A(-1686088964);
            // The selection callback is rebuilt when either onStateSelected or onDismiss differs
            // according to composer.D; the two results are joined with | so both comparisons
            // always run.
            boolean callbacksChanged = bodyComposer.D(stateSelected) | bodyComposer.D(dismiss);
            Object cachedSelect = bodyComposer.B();
            if (callbacksChanged || cachedSelect == emptyMarker.a()) {
              cachedSelect = new SelectAndDismissAction(stateSelected, dismiss);
              bodyComposer.r(cachedSelect);
            }
            ur2 selectAction = (ur2) cachedSelect;
            bodyComposer.S();
            // StateList gets changed 8 and defaults 0, so it uses this modifier: the iz0.b share
            // built from columnScope with 1.0f, padded 32 in e.k's first slot.
            UsStateSelectionModalKt.StateList(list, selectedCode, selectAction, e.k(iz0.b(columnScope, modifierCompanion, 1.0f, false, 2, null), jv1.s(32.0f), 0.0f, 2, null), bodyComposer, 8, 0);
            bodyComposer.S();
          }
          bodyComposer.S();
          bodyComposer.u();
          bodyComposer.S();
          bodyComposer.S();
          if (a41.N()) {
            a41.U();
          }
        }

        @Override
        public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
          invoke((iz0) scopeArg, (p31) composerArg, ((Number) changedArg).intValue());
          return dt7.a;
        }
      }
      // onDismiss is SdkBottomSheet's first argument, so its field is shifted down from 896 to 14.
      // For example, a dirty field of 256 becomes 256 >> 6 = 4. The sheet uses the background
      // colour and 1.0f, and the body is wrapped by i21.b with key -2052000821, the same key a41.V
      // uses inside the body.
      SdkBottomSheetKt.SdkBottomSheet_FU0evQE(onDismiss, null, ThemeManager.INSTANCE.getBackground_0d7_KjU(), null, 1.0f, (ks2) i21.b(composer, -2052000821, true, new UsStateSelectionModalBody(onDismiss, selectedStateCode, onStateSelected, searchText, displayedStates)), composer, ((dirty >> 6) & 14) | 0x36000, 10);
      if (a41.N()) {
        a41.U();
      }
    }
    // Restart re-enters UsStateSelectionModal with the three original arguments and changed.
    hi6 scope = composer.j();
    if (scope != null) {
      final class UsStateSelectionModalContent extends yp3 implements is2 {
        final String $selectedStateCode;
        final ur2<UsState, dt7> $onStateSelected;
        final sr2<dt7> $onDismiss;
        final int $$changed;

        public UsStateSelectionModalContent(String restartSelected, ur2<? super UsState, dt7> restartSelect, sr2<dt7> restartDismiss, int restartChanged) {
          super(2);
          this.$selectedStateCode = restartSelected;
          this.$onStateSelected = (ur2<UsState, dt7>) restartSelect;
          this.$onDismiss = restartDismiss;
          this.$$changed = restartChanged;
        }

        public final void invoke(p31 restartComposer, int force) {
          UsStateSelectionModalKt.UsStateSelectionModal(this.$selectedStateCode, this.$onStateSelected, this.$onDismiss, restartComposer, b16.a(this.$$changed | 1));
        }

        @Override
        public Object invoke(Object composerArg, Object forceArg) {
          invoke((p31) composerArg, ((Number) forceArg).intValue());
          return dt7.a;
        }
      }
      scope.a(new UsStateSelectionModalContent(selectedStateCode, onStateSelected, onDismiss, changed));
    }
  }

  /**
   * Getter for the stored search string, shared by the modal, the derived list and the body.
   */
  private static final String searchTextValue(wm4<String> searchText) {
    return searchText.getValue();
  }

  /**
   * Package-private setter, called by SearchTextUpdate; writing here changes what searchTextValue
   * returns on the next read.
   */
  static final void setSearchTextValue(wm4<String> searchText, String value) {
    searchText.setValue(value);
  }

  /**
   * Unwraps the derived list for the empty check and for StateList.
   */
  private static final List<UsState> displayedStatesValue(y07<? extends List<UsState>> displayedStates) {
    return displayedStates.getValue();
  }

  /**
   * Button showing the chosen state's name and opening the picker. Four dirty fields are used:
   * selectedStateCode (14), onClick (112), modifier (896, default bit 4) and enabled (7168,
   * default bit 8, defaulting to true).
   */
  public static final void UsStateSelectorButton(String selectedStateCode, sr2<dt7> onClick, xh4 modifier, boolean enabled, p31 parentComposer, int changed, int defaults) {
    p31 composer = parentComposer.g(1895098315);
    int dirty;
    if ((defaults & 1) != 0) {
      dirty = changed | 6;
    } else if ((changed & 14) == 0) {
      dirty = (composer.T(selectedStateCode) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((defaults & 2) != 0) {
      dirty |= 48;
    } else if ((changed & 112) == 0) {
      dirty |= composer.D(onClick) ? 32 : 16;
    }
    int modifierDefaulted = defaults & 4;
    if (modifierDefaulted != 0) {
      dirty |= 384;
    } else if ((changed & 896) == 0) {
      dirty |= composer.T(modifier) ? 256 : 128;
    }
    int enabledDefaulted = defaults & 8;
    if (enabledDefaulted != 0) {
      dirty |= 3072;
    } else if ((changed & 7168) == 0) {
      dirty |= composer.a(enabled) ? 2048 : 1024;
    }
    // Same 5851 and 1170 skip test as StateListItem. Defaults are applied only on the non-skipped
    // path, by reassigning the parameters themselves.
    if ((dirty & 5851) == 1170 && composer.h()) {
      composer.K();
    } else {
      if (modifierDefaulted != 0) {
        modifier = xh4.a_4;
      }
      if (enabledDefaulted != 0) {
        enabled = true;
      }
      if (a41.N()) {
        a41.V(1895098315, dirty, -1, "me.didit.sdk.features.kyb.components.UsStateSelectorButton (UsStateSelectionModal.kt:69)");
      }
      // Blank code shows the placeholder; unknown codes are shown as-is
      String stateName;
      if (d57.f0(selectedStateCode)) {
        stateName = null;
      } else {
        // A null lookup falls back to the raw code, so stateName is null only in the blank branch,
        // and only then does the label use the placeholder string.
        stateName = UsStatesKt.usStateName(selectedStateCode);
        if (stateName == null) {
          stateName = selectedStateCode;
        }
      }
      xh4 filled = f.h(modifier, 0.0f, 1, null);
      ThemeManager themeManager = ThemeManager.INSTANCE;
      // Fills width, clips to the radiusButton dimension and paints the surface2 colour, shared by
      // the clickable area below.
      xh4 background = a.d(zu0.a(filled, ra6.c(themeManager.getRadiusButton_D9Ej5fM())), themeManager.getSurface2_0d7_KjU(), null, 2, null);
      composer.A(-708415761);
      // Field value 32 means composer.D saw a different onClick; only then, or when the slot holds
      // the marker, is the forwarding click object rebuilt.
      boolean clickChanged = (dirty & 112) == 32;
      Object cachedClick = composer.B();
      if (clickChanged || cachedClick == p31.a_4.a()) {
        final class UsStateSelectorClick extends yp3 implements sr2 {
          final sr2<dt7> $onClick;

          public UsStateSelectorClick(sr2<dt7> click) {
            super(0);
            this.$onClick = click;
          }

          @Override
          public Object invoke() {
            invoke_2();
            return dt7.a;
          }

          public final void invoke_2() {
            this.$onClick.invoke();
          }
        }
        cachedClick = new UsStateSelectorClick(onClick);
        composer.r(cachedClick);
      }
      sr2 clickAction = (sr2) cachedClick;
      composer.S();
      // The enabled flag is passed into the clickable, so with enabled false the row still draws
      // but does not forward taps. Padding is 16 and 12.
      xh4 rowModifier = e.j(androidx.compose.foundation.b.d(background, enabled, null, null, clickAction, 6, null), jv1.s(16.0f), jv1.s(12.0f));
      e9.c verticalAlignment = e9.a_4.i();
      composer.A(693286680);
      // The row lays out with ip.a.f() and alignment e9.a_4.i().
      g74 rowPolicy = xa6.b(ip.a.f(), verticalAlignment, composer, 48);
      composer.A(-1323940314);
      int rowKeyHash = s21.a(composer, 0);
      i51 rowLocals = composer.p();
      l31.a uiNode = l31.u;
      sr2<l31> rowConstructor = uiNode.a();
      ks2<rt6<l31>, p31, Integer, dt7> rowContent = wq3.a(rowModifier);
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
      composer.A(987600703);
      // The label string lookup sits in its own group, opened even when stateName is set, so the
      // group sequence stays the same for both outcomes.
      String label = stateName == null ? m47.a(me.didit.sdk.R.string.kyb_field_region, composer, 0) : stateName;
      composer.S();
      // Copies the body style through mi7.c, changing only the cp2.b.b() weight slot.
      mi7 labelStyle = mi7.c(DiditTypography.INSTANCE.getBody(), 0L, 0L, cp2.b.b(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
      // A resolved name uses the pillText colour and the placeholder uses the secondary colour.
      // For example, a blank code shows kyb_field_region in secondary.
      long labelColor = stateName != null ? themeManager.getPillText_0d7_KjU() : themeManager.getSecondary_0d7_KjU();
      int overflow = nh7.a.b();
      xh4.a modifierCompanion = xh4.a_4;
      // The label takes the za6.b share built from rowScope with 1.0f, with overflow nh7.a.b() and
      // 1 in the following slot, so a long name shares the row with the chevron.
      wg7.b(label, za6.b(rowScope, modifierCompanion, 1.0f, false, 2, null), labelColor, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 1, 0, null, labelStyle, composer, 0, 3120, 55288);
      ec3 chevron = po3.a(h83.a_4.a());
      long chevronTint = themeManager.getPillText_0d7_KjU();
      // Chevron at size 20, tinted with pillText, with 12 in the first padding slot of e.m.
      f83.a(chevron, null, f.r(e.m(modifierCompanion, jv1.s(12.0f), 0.0f, 0.0f, 0.0f, 14, null), jv1.s(20.0f)), chevronTint, composer, 432, 0);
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
      final class UsStateSelectorButtonContent extends yp3 implements is2 {
        final String $selectedStateCode;
        final sr2<dt7> $onClick;
        final xh4 $modifier;
        final boolean $enabled;
        final int $$changed;
        final int $$default;

        public UsStateSelectorButtonContent(String restartCode, sr2<dt7> restartClick, xh4 restartModifier, boolean restartEnabled, int restartChanged, int restartDefault) {
          super(2);
          this.$selectedStateCode = restartCode;
          this.$onClick = restartClick;
          this.$modifier = restartModifier;
          this.$enabled = restartEnabled;
          this.$$changed = restartChanged;
          this.$$default = restartDefault;
        }

        public final void invoke(p31 restartComposer, int force) {
          UsStateSelectionModalKt.UsStateSelectorButton(this.$selectedStateCode, this.$onClick, this.$modifier, this.$enabled, restartComposer, b16.a(this.$$changed | 1), this.$$default);
        }

        @Override
        public Object invoke(Object composerArg, Object forceArg) {
          invoke((p31) composerArg, ((Number) forceArg).intValue());
          return dt7.a;
        }
      }
      // The restart gets modifier and enabled after any defaults were applied, plus the original
      // defaults, so the same defaults are applied again.
      scope.a(new UsStateSelectorButtonContent(selectedStateCode, onClick, modifier, enabled, changed, defaults));
    }
  }

  // Draws a vertical gradient over the bottom fadeHeight pixels of the content when isVisible is set
  private static final xh4 bottomFadingEdge(xh4 modifier, float fadeHeight, boolean isVisible) {
    // The draw lambda runs drawScope.d2() first, then, when the flag is set, paints a three-stop
    // gradient brush with blend c.a.i(). The middle stop sits at 1 - fadeHeight divided by
    // dt6.g(drawScope.d()). For example, fadeHeight 40 and a value of 400 put it at 0.9, so stops
    // 0 and 0.9 share colour fx0.b g and stop 1 uses fx0.b e.
    final class BottomFadingEdgeDraw extends yp3 implements ur2 {
      final boolean $isVisible;
      final float $fadeHeight;

      public BottomFadingEdgeDraw(boolean visible, float height) {
        super(1);
        this.$isVisible = visible;
        this.$fadeHeight = height;
      }

      public final void invoke(c81 drawScope) {
        drawScope.d2();
        if (this.$isVisible) {
          u60.a brushFactory = u60.b;
          c15[] stops = new c15[3];
          Float start = 0.0f;
          fx0.a colors = fx0.b;
          stops[0] = fq7.a(start, fx0.i(colors.g()));
          stops[1] = fq7.a(1.0f - this.$fadeHeight / dt6.g(drawScope.d()), fx0.i(colors.g()));
          stops[2] = fq7.a(1.0f, fx0.i(colors.e()));
          pw1.s1(drawScope, ((u60.a) null).h(brushFactory, stops, 0.0f, 0.0f, 0, 14, null), 0L, 0L, 0.0f, null, null, c.a.i(), 62, null);
        }
      }

      @Override
      public Object invoke(Object drawScopeArg) {
        invoke((c81) drawScopeArg);
        return dt7.a;
      }
    }

    // The draw lambda is attached through androidx.compose.ui.draw.a.d over
    // androidx.compose.ui.graphics.f.c(modifier, ...), whose last value slot receives
    // androidx.compose.ui.graphics.e.a.c(); the layer wraps the content the gradient is blended
    // onto.
    return androidx.compose.ui.draw.a.d(androidx.compose.ui.graphics.f.c(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, false, null, 0L, 0L, androidx.compose.ui.graphics.e.a.c(), 65535, null), new BottomFadingEdgeDraw(isVisible, fadeHeight));
  }

  // Clears the search text
  private static final class ClearSearchAction extends yp3 implements sr2 {
    /**
     * Passing "" makes the text length 0 on the next layout, so SearchFieldBody shows the
     * placeholder again and drops the clear button.
     */
    final ur2<String, dt7> $onTextChange;

    ClearSearchAction(ur2<? super String, dt7> textChange) {
      super(0);
      this.$onTextChange = (ur2<String, dt7>) textChange;
    }

    public final void invoke_2() {
      this.$onTextChange.invoke("");
    }

    @Override
    public Object invoke() {
      invoke_2();
      return dt7.a;
    }
  }

  // List item key: the state code
  private static final class StateCodeKey extends yp3<Object> implements ur2<UsState, Object> {
    /**
     * Shared single instance; it captures nothing, so one object serves every list.
     */
    static final StateCodeKey INSTANCE = new StateCodeKey();

    StateCodeKey() {
      super(1);
    }

    @Override
    public final Object invoke(UsState state) {
      return state.getCode();
    }
  }

  /**
   * Returns null for every item, so all rows report the same content type.
   */
  private static final class NullContentType extends yp3 implements ur2 {
    static final NullContentType INSTANCE = new NullContentType();

    NullContentType() {
      super(1);
    }

    @Override
    public final Void invoke(Object item) {
      return null;
    }
  }

  /**
   * Maps a list index to a key: items.get(index), then the key function. For example, index 0
   * gives the first state's code through StateCodeKey.
   */
  private static final class ItemKey extends yp3 implements ur2 {
    final ur2 $key;
    final List $items;

    ItemKey(ur2 key, List items) {
      super(1);
      this.$key = key;
      this.$items = items;
    }

    /**
     * Indexes the captured list directly, so the index must be below the size given alongside it
     * to listScope.a.
     */
    public final Object invoke(int index) {
      return this.$key.invoke(this.$items.get(index));
    }

    @Override
    public Object invoke(Object indexArg) {
      return invoke(((Number) indexArg).intValue());
    }
  }

  /**
   * Same index lookup as ItemKey, but through the content-type function.
   */
  private static final class ItemContentType extends yp3 implements ur2 {
    final ur2 $contentType;
    final List $items;

    ItemContentType(ur2 contentType, List items) {
      super(1);
      this.$contentType = contentType;
      this.$items = items;
    }

    public final Object invoke(int index) {
      return this.$contentType.invoke(this.$items.get(index));
    }

    @Override
    public Object invoke(Object indexArg) {
      return invoke(((Number) indexArg).intValue());
    }
  }

  /**
   * Row builder of arity 4: scope, index, composer and changed. It resolves one state from the
   * captured list and renders it with StateListItem.
   */
  private static final class StateListItemComposable extends yp3 implements ms2 {
    final List $items;
    final String $selectedStateCode;
    final ur2 $onStateSelected;

    StateListItemComposable(List items, String selectedCode, ur2 stateSelected) {
      super(4);
      this.$items = items;
      this.$selectedStateCode = selectedCode;
      this.$onStateSelected = stateSelected;
    }

    public final void invoke(kt3 itemScope, int index, p31 composer, int changed) {
      int dirty;
      // itemScope uses field 14 via T and index uses field 112 via c. The third field checked by
      // mask 731 comes from changed as given.
      if ((changed & 14) == 0) {
        dirty = (composer.T(itemScope) ? 4 : 2) | changed;
      } else {
        dirty = changed;
      }
      if ((changed & 112) == 0) {
        dirty |= composer.c(index) ? 32 : 16;
      }
      if ((dirty & 731) == 146 && composer.h()) {
        composer.K();
        return;
      }
      if (a41.N()) {
        a41.V(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
      }
      UsState state = (UsState) this.$items.get(index);
      String code = state.getCode();
      // The selection is upper-cased with Locale.ROOT before tj3.a compares it with the row's
      // code, so "ca" passed as selectedStateCode compares as "CA".
      String selectedCode = this.$selectedStateCode.toUpperCase(Locale.ROOT);
      boolean isSelected = tj3.a(code, selectedCode);
      composer.A(987915872);
      // The click object is rebuilt when the callback or the row's state differs, so a row never
      // keeps a click bound to the state a reused slot held before.
      boolean keysChanged = composer.D(this.$onStateSelected) | composer.T(state);
      Object cachedClick = composer.B();
      if (keysChanged || cachedClick == p31.a_4.a()) {
        cachedClick = new SelectStateAction(this.$onStateSelected, state);
        composer.r(cachedClick);
      }
      sr2 onClick = (sr2) cachedClick;
      composer.S();
      // defaults 8 flags the modifier as omitted, so StateListItem uses xh4.a_4.
      UsStateSelectionModalKt.StateListItem(state, isSelected, onClick, null, composer, 0, 8);
      if (a41.N()) {
        a41.U();
      }
    }

    @Override
    public Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      invoke((kt3) scopeArg, ((Number) indexArg).intValue(), (p31) composerArg, ((Number) changedArg).intValue());
      return dt7.a;
    }
  }

  /**
   * Binds one state to the selection callback so each row's click needs no argument.
   */
  private static final class SelectStateAction extends yp3 implements sr2 {
    final ur2<UsState, dt7> $onStateSelected;
    final UsState $state;

    SelectStateAction(ur2<? super UsState, dt7> stateSelected, UsState state) {
      super(0);
      this.$onStateSelected = (ur2<UsState, dt7>) stateSelected;
      this.$state = state;
    }

    public final void invoke_2() {
      this.$onStateSelected.invoke(this.$state);
    }

    @Override
    public Object invoke() {
      invoke_2();
      return dt7.a;
    }
  }

  /**
   * Bridges the text field's callback to the stored search state; each write changes what the
   * derived list sees on its next read.
   */
  private static final class SearchTextUpdate extends yp3 implements ur2 {
    final wm4<String> $searchText$delegate;

    SearchTextUpdate(wm4<String> search) {
      super(1);
      this.$searchText$delegate = search;
    }

    public final void invoke(String value) {
      UsStateSelectionModalKt.setSearchTextValue(this.$searchText$delegate, value);
    }

    @Override
    public Object invoke(Object valueArg) {
      invoke((String) valueArg);
      return dt7.a;
    }
  }

  // Reports the chosen state, then closes the sheet
  private static final class SelectAndDismissAction extends yp3 implements ur2 {
    final ur2<UsState, dt7> $onStateSelected;
    final sr2<dt7> $onDismiss;

    SelectAndDismissAction(ur2<? super UsState, dt7> stateSelected, sr2<dt7> dismiss) {
      super(1);
      this.$onStateSelected = (ur2<UsState, dt7>) stateSelected;
      this.$onDismiss = dismiss;
    }

    /**
     * The chosen state is reported first and onDismiss runs second, so the selection reaches the
     * caller before the sheet's dismiss callback.
     */
    public final void invoke(UsState state) {
      this.$onStateSelected.invoke(state);
      this.$onDismiss.invoke();
    }

    @Override
    public Object invoke(Object stateArg) {
      invoke((UsState) stateArg);
      return dt7.a;
    }
  }
}
