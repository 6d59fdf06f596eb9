/*
 * Builds the header item that CountryListBox puts above the list when showPreselected is true. An
 * outer column holds an inner column, a by6.a spacer and a wu1.a element. The inner column holds
 * an uppercased caption and one CountryRow for preselectedCode. A tap on that row reaches
 * onCountrySelected through a $1$1$1$1$1$1$1 handler, which is kept in composer state between
 * passes. Only the two captured values flow in: the code is shown and reported, and the callback
 * receives it.
 */
package me.didit.sdk.features.questionnaire.components.inputs;

import androidx.compose.foundation.layout.f;

import java.util.Locale;

import me.didit.sdk.core.utils.CountryUtils;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.by6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.kt3;
import unnamed.l31;
import unnamed.m47;
import unnamed.mi7;
import unnamed.p31;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.ur2;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.wu1;
import unnamed.xh4;
import unnamed.yp3;

final class QuestionnaireCountrySelectKt$CountryListBox$1$1$1 extends yp3 implements ks2 {
    final String $preselectedCode;
    final ur2<String, dt7> $onCountrySelected;

    public QuestionnaireCountrySelectKt$CountryListBox$1$1$1(String preselectedCode, ur2<? super String, dt7> onCountrySelected) {
        super(3);
        this.$preselectedCode = preselectedCode;
        this.$onCountrySelected = (ur2<String, dt7>) onCountrySelected;
    }

    public final void invoke(kt3 itemScope, p31 composer, int changed) {
        // Skip test: when changed masked with 0x51 equals 16 and composer.h() is true,
        // composer.K() runs and nothing is emitted. No flag is computed for itemScope, because the
        // body never reads it.
        if ((changed & 0x51) == 16 && composer.h()) {
            composer.K();
            return;
        }
        if (a41.N()) {
            a41.V(1818113755, changed, -1,
                    "me.didit.sdk.features.questionnaire.components.inputs.CountryListBox.<anonymous>.<anonymous>.<anonymous> (QuestionnaireCountrySelect.kt:369)");
        }
        xh4.a modifierCompanion = xh4.a_4;
        xh4 headerModifier = f.h(modifierCompanion, 0.0F, 1, null);
        String code = this.$preselectedCode;
        ur2<String, dt7> onSelected = this.$onCountrySelected;
        // The outer column closes with the last S, u, S, S sequence near the end, so the spacer
        // and the tinted element below sit inside it, after the inner column.
        composer.A(-483455358);
        ip arrangements = ip.a;
        ip.m topArrangement = arrangements.g();
        e9.a alignments = e9.a_4;
        g74 outerPolicy = gz0.a(topArrangement, alignments.k(), composer, 0);
        composer.A(-1323940314);
        int outerKeyHash = s21.a(composer, 0);
        i51 outerLocals = composer.p();
        l31.a uiNode = l31.u;
        sr2<l31> outerFactory = uiNode.a();
        ks2<rt6<l31>, p31, Integer, dt7> outerContent = wq3.a(headerModifier);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(outerFactory);
        } else {
            composer.q();
        }
        p31 outerUpdater = du7.a(composer);
        du7.b(outerUpdater, outerPolicy, uiNode.c());
        du7.b(outerUpdater, outerLocals, uiNode.e());
        is2 outerSetKeyHash = uiNode.b();
        if (outerUpdater.e() || !tj3.a(outerUpdater.B(), outerKeyHash)) {
            outerUpdater.r(outerKeyHash);
            outerUpdater.w(outerKeyHash, outerSetKeyHash);
        }
        outerContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        jz0 outerScope = jz0.a;
        // The inner column is spaced through arrangements.n(jv1.s(4.0F)) and passes 6 as its
        // flags, where the outer column passes 0.
        ip.f innerArrangement = arrangements.n(jv1.s(4.0F));
        composer.A(-483455358);
        g74 innerPolicy = gz0.a(innerArrangement, alignments.k(), composer, 6);
        composer.A(-1323940314);
        int innerKeyHash = s21.a(composer, 0);
        i51 innerLocals = composer.p();
        sr2<l31> innerFactory = uiNode.a();
        ks2<rt6<l31>, p31, Integer, dt7> innerContent = wq3.a(modifierCompanion);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(innerFactory);
        } else {
            composer.q();
        }
        p31 innerUpdater = du7.a(composer);
        du7.b(innerUpdater, innerPolicy, uiNode.c());
        du7.b(innerUpdater, innerLocals, uiNode.e());
        is2 innerSetKeyHash = uiNode.b();
        if (innerUpdater.e() || !tj3.a(innerUpdater.B(), innerKeyHash)) {
            innerUpdater.r(innerKeyHash);
            innerUpdater.w(innerKeyHash, innerSetKeyHash);
        }
        innerContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
        composer.A(2058660585);
        String label = m47.a(me.didit.sdk.R.string.questionnaire_country_current_location, composer, 0);
        Locale locale = Locale.getDefault();
        // The uppercasing uses the device default locale, so the caption changes with it. Under a
        // Turkish default, for example, a lowercase i becomes a dotted capital İ.
        String upperCase = label.toUpperCase(locale);
        mi7 labelStyle = QuestionnaireCountrySelectKt.CurrentLocationLabelStyle;
        ThemeManager manager = ThemeManager.INSTANCE;
        wg7.b(upperCase, null, manager.getSurface1_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, labelStyle, composer, 0, 1572864, 65530);
        // The name is looked up again on every pass rather than kept in composer state, so a new
        // preselectedCode shows its own name at once.
        String countryName = CountryUtils.INSTANCE.getCountryName(code);
        composer.A(-1061958992);
        // The non-short-circuit | makes both composer.D and composer.T run on every pass. A new
        // handler that captures the current onSelected and code is built when either returns true,
        // or when the stored slot equals the empty marker from p31.a_4.a().
        boolean callbackChanged = composer.D(onSelected) | composer.T(code);
        Object onClickState = composer.B();
        if (callbackChanged || onClickState == p31.a_4.a()) {
            onClickState = new QuestionnaireCountrySelectKt$CountryListBox$1$1$1$1$1$1$1(onSelected, code);
            composer.r(onClickState);
        }
        sr2 onClick = (sr2) onClickState;
        composer.S();
        // The header uses the same CountryRow as the list items, so the preselected country
        // reports its code through the same callback as any other row.
        QuestionnaireCountrySelectKt.CountryRow(code, countryName, onClick, composer, 0);
        composer.S();
        composer.u();
        composer.S();
        composer.S();
        // Once the inner column is closed, a by6.a element sized by jv1.s(4.0F) follows. After it
        // comes a wu1.a element given jv1.s(1.5F) and the surface1 theme color passed through
        // fx0.m with 0.2F.
        by6.a(f.i(modifierCompanion, jv1.s(4.0F)), composer, 6);
        wu1.a(null, jv1.s(1.5F), fx0.m(manager.getSurface1_0d7_KjU(), 0.2F, 0.0F, 0.0F, 0.0F, 14, null), composer,
                48, 1);
        composer.S();
        composer.u();
        composer.S();
        composer.S();
        if (a41.N()) {
            a41.U();
        }
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        // Generic bridge: changed arrives boxed and is unwrapped through Number.intValue(). The
        // result is always dt7.a.
        invoke((kt3) itemScope, (p31) composer, ((Number) changed).intValue());
        return dt7.a;
    }
}
