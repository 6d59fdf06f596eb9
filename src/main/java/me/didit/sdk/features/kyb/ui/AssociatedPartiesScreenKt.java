/*
 * Builds the KYB screen that lists associated parties still awaiting verification.
 * AssociatedPartiesScreen reads the pending people from the coordinator's session step data and
 * splits them into beneficial owners, shareholders and representatives. It then lays out the icon
 * from AwaitingUsersIcon, a title, a description, either EmptyPartiesCard or one PartyGroupSection
 * per non-empty group, an auto-advance note and PoweredByView. Each PartyGroupSection renders one
 * PendingPartyRow per party, and the row's copy action ends in copyToClipboard. Every A or H
 * issued on a composer here is matched later by S or u, innermost first.
 */
package me.didit.sdk.features.kyb.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import androidx.compose.foundation.a;
import androidx.compose.foundation.e;
import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.f;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import me.didit.sdk.features.kyb.KybCoordinator;
import me.didit.sdk.features.kyb.components.PendingPartyRowKt;
import me.didit.sdk.models.kyb.KeyPeoplePending;
import me.didit.sdk.models.session.SessionStepData;
import me.didit.sdk.ui.components.PoweredByViewKt;
import me.didit.sdk.ui.components.ScreenContainerKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.b50;
import unnamed.by6;
import unnamed.cp2;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.eo0;
import unnamed.ex0;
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
import unnamed.p31;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.si7;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.uo6;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.ww0;
import unnamed.x50;
import unnamed.xh4;
import unnamed.z50;
import unnamed.zu0;

/**
 * Holds the screen's composables and the two role sets as static members; only
 * AssociatedPartiesScreen is public.
 */
public final class AssociatedPartiesScreenKt {

    /**
     * Both sets are built from lowercase literals, and roles are lowercased with Locale.ROOT
     * before the check, so a role of "UBO" or "Ubo" is tested as "ubo".
     */
    private static final Set<String> UBO_ROLES = uo6.a("ubo");
    private static final Set<String> SHAREHOLDER_ROLES = uo6.a("shareholder");

    /**
     * Bit 8 of defaultFlags replaces onClose with null; that null value is also what the restart
     * callback passes back in.
     */
    public static final void AssociatedPartiesScreen(
            KybCoordinator coordinator,
            int currentStep,
            int totalSteps,
            sr2<dt7> onClose,
            p31 composer, int changed, int defaultFlags) {
        int dirty = changed;
        p31 composer2 = composer.g(-1748303587);
        sr2<dt7> onCloseOrNull = (defaultFlags & 8) != 0 ? null : onClose;
        if (a41.N()) {
            a41.V(-1748303587, dirty, -1, "me.didit.sdk.features.kyb.ui.AssociatedPartiesScreen (AssociatedPartiesScreen.kt:57)");
        }
        // The Context from the composition local is captured once and handed to every
        // PartyGroupSection, where the copy actions need it for the clipboard and the toast.
        Context appContext = (Context) composer2.l(AndroidCompositionLocals_androidKt.g());
        composer2.A(-1602753164);
        // coordinator.getSessionStepData() is called only when the value from B() equals
        // companion.a(); on every other pass the object stored with r is reused, so this call does
        // not re-read the coordinator.
        Object cachedStepData = composer2.B();
        p31.a companion = p31.a_4;
        if (cachedStepData == companion.a()) {
            cachedStepData = coordinator.getSessionStepData();
            composer2.r(cachedStepData);
        }
        SessionStepData sessionStepData = (SessionStepData) cachedStepData;
        composer2.S();
        // A null step data object and a null pending list both fall back to ww0.o(), so the three
        // filters iterate that value instead of dereferencing null.
        List keyPeople = sessionStepData != null ? sessionStepData.getKeyPeoplePending() : null;
        if (keyPeople == null) {
            keyPeople = ww0.o();
        }
        // Beneficial owners: parties whose role is "ubo"
        composer2.A(-1602753025);
        // The UBO list is rebuilt only when T(keyPeople) returns true or nothing has been stored
        // yet; otherwise the list stored with r on an earlier pass is returned unchanged.
        boolean uboKeyChanged = composer2.T(keyPeople);
        Object cachedUbos = composer2.B();
        if (uboKeyChanged || cachedUbos == companion.a()) {
            Collection uboList = new ArrayList();
            for (Object element : keyPeople) {
                KeyPeoplePending party = (KeyPeoplePending) element;
                Iterable uboRoles = UBO_ROLES;
                String role = party.getRole();
                // A null role is never lowercased; null itself is passed to ex0.W with UBO_ROLES.
                String lowerRole = role != null ? role.toLowerCase(Locale.ROOT) : null;
                boolean isUbo = ex0.W(uboRoles, lowerRole);
                if (isUbo) {
                    uboList.add(element);
                }
            }
            cachedUbos = (List) uboList;
            composer2.r(cachedUbos);
        }
        List ubos = (List) cachedUbos;
        composer2.S();
        // Shareholders: parties with a shareholder role or a company entity type
        composer2.A(-1602752880);
        boolean shareholderKeyChanged = composer2.T(keyPeople);
        Object cachedShareholders = composer2.B();
        if (shareholderKeyChanged || cachedShareholders == companion.a()) {
            Collection shareholderList = new ArrayList();
            for (Object element : keyPeople) {
                KeyPeoplePending party = (KeyPeoplePending) element;
                Iterable shareholderRoles = SHAREHOLDER_ROLES;
                String role = party.getRole();
                String lowerRole = role != null ? role.toLowerCase(Locale.ROOT) : null;
                // Nothing here excludes UBOs, so a party whose role is ubo and whose entity type
                // passes the "company" check lands in both ubos and shareholders.
                boolean isShareholder = ex0.W(shareholderRoles, lowerRole) || tj3.a(party.getEntityType(), "company");
                if (isShareholder) {
                    shareholderList.add(element);
                }
            }
            cachedShareholders = (List) shareholderList;
            composer2.r(cachedShareholders);
        }
        List shareholders = (List) cachedShareholders;
        composer2.S();
        // Representatives: everyone who is neither an owner nor a shareholder
        composer2.A(-1602752666);
        boolean representativeKeyChanged = composer2.T(keyPeople);
        Object cachedRepresentatives = composer2.B();
        if (representativeKeyChanged || cachedRepresentatives == companion.a()) {
            Collection representativeList = new ArrayList();
            for (Object element : keyPeople) {
                KeyPeoplePending party = (KeyPeoplePending) element;
                Iterable uboRoles = UBO_ROLES;
                String role = party.getRole();
                String lowerRole = role != null ? role.toLowerCase(Locale.ROOT) : null;
                // The role is read and lowercased a second time for the shareholder test. A party
                // reaches representatives only after failing both the UBO test and the shareholder
                // test, so every pending party appears in at least one of the three lists.
                if (!ex0.W(uboRoles, lowerRole)) {
                    Iterable shareholderRoles = SHAREHOLDER_ROLES;
                    String role2 = party.getRole();
                    String lowerRole2 = role2 != null ? role2.toLowerCase(Locale.ROOT) : null;
                    if (!ex0.W(shareholderRoles, lowerRole2) && !tj3.a(party.getEntityType(), "company")) {
                        representativeList.add(element);
                    }
                }
            }
            cachedRepresentatives = (List) representativeList;
            composer2.r(cachedRepresentatives);
        }
        List representatives = (List) cachedRepresentatives;
        composer2.S();
        // Because every party falls into at least one list, hasParties is true exactly when
        // keyPeople is non-empty; for example, two pending UBOs give ubos of size 2 and hasParties
        // true.
        boolean hasParties = !ubos.isEmpty() || !shareholders.isEmpty() || !representatives.isEmpty();
        // The content lambda reads ubos, shareholders, representatives, appContext and hasParties
        // as captured here, so all of them must be computed before this call.
        ScreenContainerKt.ScreenContainer(f.f(xh4.a_4, 0.0f, 1, null), (ks2) i21.b(composer2, 1400099620, true, new ks2<iz0, p31, Integer, dt7>() {
            @Override
            public dt7 invoke(iz0 scope, p31 composer3, Integer changedFlags) {
                invoke(scope, composer3, changedFlags.intValue());
                return dt7.a;
            }

            public final void invoke(iz0 scope, p31 composer3, int changedFlags) {
                // When the caller leaves the scope bits (mask 14) unset, they are filled with 4 if
                // T(scope) returns true and 2 otherwise. The next check compares changedFlags
                // masked with 91 against 18, and only that result together with h() chooses
                // between laying out the body and calling K().
                if ((changedFlags & 14) == 0) {
                    changedFlags |= composer3.T(scope) ? 4 : 2;
                }
                if ((changedFlags & 91) != 18 || !composer3.h()) {
                    if (a41.N()) {
                        a41.V(1400099620, changedFlags, -1, "me.didit.sdk.features.kyb.ui.AssociatedPartiesScreen.<anonymous> (AssociatedPartiesScreen.kt:83)");
                    }
                    xh4.a companion2 = xh4.a_4;
                    xh4 scrollModifier = e.d(f.h(iz0.b(scope, companion2, 1.0f, false, 2, null), 0.0f, 1, null), e.a(0, composer3, 0, 1), false, null, false, 14, null);
                    e9.a alignments = e9.a_4;
                    e9.b centerHorizontally = alignments.g();
                    List ubos2 = ubos;
                    Context context = appContext;
                    List shareholders2 = shareholders;
                    List representatives2 = representatives;
                    // Each column emission follows the same sequence: gz0.a builds measurePolicy
                    // from the arrangement and alignment, factory goes to E when e() is true and
                    // q() is called otherwise, then measurePolicy, the local map and
                    // compositeKeyHash are written through du7.
                    composer3.A(-483455358);
                    ip arrangement = ip.a;
                    g74 measurePolicy = gz0.a(arrangement.g(), centerHorizontally, composer3, 48);
                    composer3.A(-1323940314);
                    int compositeKeyHash = s21.a(composer3, 0);
                    i51 localMap = composer3.p();
                    l31.a uiNode = l31.u;
                    sr2 factory = uiNode.a();
                    ks2 materializer = wq3.a(scrollModifier);
                    if (composer3.i() == null) {
                        s21.d();
                    }
                    composer3.H();
                    if (composer3.e()) {
                        composer3.E(factory);
                    } else {
                        composer3.q();
                    }
                    p31 updater = du7.a(composer3);
                    du7.b(updater, measurePolicy, uiNode.c());
                    du7.b(updater, localMap, uiNode.e());
                    is2 setHash = uiNode.b();
                    // compositeKeyHash is rewritten only when updater.e() is true or the value
                    // from B() differs from it; an unchanged hash skips the w call.
                    if (updater.e() || !tj3.a(updater.B(), Integer.valueOf(compositeKeyHash))) {
                        updater.r(Integer.valueOf(compositeKeyHash));
                        updater.w(Integer.valueOf(compositeKeyHash), setHash);
                    }
                    materializer.invoke(rt6.a(rt6.b(composer3)), composer3, 0);
                    composer3.A(2058660585);
                    jz0 columnScope = jz0.a;
                    xh4 contentModifier = androidx.compose.foundation.layout.e.k(f.y(f.h(companion2, 0.0f, 1, null), 0.0f, jv1.s(448), 1, null), DiditDimensions.INSTANCE.getSpacingXL_D9Ej5fM(), 0.0f, 2, null);
                    e9.b centerHorizontally2 = alignments.g();
                    composer3.A(-483455358);
                    g74 measurePolicy2 = gz0.a(arrangement.g(), centerHorizontally2, composer3, 48);
                    composer3.A(-1323940314);
                    int compositeKeyHash2 = s21.a(composer3, 0);
                    i51 localMap2 = composer3.p();
                    sr2 factory2 = uiNode.a();
                    ks2 materializer2 = wq3.a(contentModifier);
                    if (composer3.i() == null) {
                        s21.d();
                    }
                    composer3.H();
                    if (composer3.e()) {
                        composer3.E(factory2);
                    } else {
                        composer3.q();
                    }
                    p31 updater2 = du7.a(composer3);
                    du7.b(updater2, measurePolicy2, uiNode.c());
                    du7.b(updater2, localMap2, uiNode.e());
                    is2 setHash2 = uiNode.b();
                    if (updater2.e() || !tj3.a(updater2.B(), Integer.valueOf(compositeKeyHash2))) {
                        updater2.r(Integer.valueOf(compositeKeyHash2));
                        updater2.w(Integer.valueOf(compositeKeyHash2), setHash2);
                    }
                    materializer2.invoke(rt6.a(rt6.b(composer3)), composer3, 0);
                    composer3.A(2058660585);
                    // by6.a calls sized from the XXL, LG, SM and XL spacing separate the icon,
                    // title, description and parties block in that order, so reordering these
                    // calls changes the on-screen order.
                    by6.a(f.i(companion2, DiditDimensions.INSTANCE.getSpacingXXL_D9Ej5fM()), composer3, 6);
                    AwaitingUsersIcon(composer3, 0);
                    by6.a(f.i(companion2, DiditDimensions.INSTANCE.getSpacingLG_D9Ej5fM()), composer3, 6);
                    String s = m47.a(me.didit.sdk.R.string.kyb_parties_title, composer3, 0);
                    mi7 title = DiditTypography.INSTANCE.getTitle();
                    ThemeManager themeManager = ThemeManager.INSTANCE;
                    long primary0d7KjU = themeManager.getPrimary_0d7_KjU();
                    xh4 titleModifier = f.h(companion2, 0.0f, 1, null);
                    int titleAlign = nd7.b.a();
                    // Title and description both take full width and nd7.h(nd7.b.a()) alignment;
                    // the title uses primary colour with Title typography, and the description
                    // uses secondary colour with Body typography.
                    wg7.b(s, titleModifier, primary0d7KjU, 0L, null, null, null, 0L, null, nd7.h(titleAlign), 0L, 0, false, 0, 0, null, title, composer3, 48, 0, 65016);
                    by6.a(f.i(companion2, DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM()), composer3, 6);
                    String s2 = m47.a(me.didit.sdk.R.string.kyb_parties_description, composer3, 0);
                    mi7 body1 = DiditTypography.INSTANCE.getBody();
                    long secondary0d7KjU = ThemeManager.INSTANCE.getSecondary_0d7_KjU();
                    int descriptionAlign = nd7.b.a();
                    wg7.b(s2, f.h(companion2, 0.0f, 1, null), secondary0d7KjU, 0L, null, null, null, 0L, null, nd7.h(descriptionAlign), 0L, 0, false, 0, 0, null, body1, composer3, 48, 0, 65016);
                    by6.a(f.i(companion2, DiditDimensions.INSTANCE.getSpacingXL_D9Ej5fM()), composer3, 6);
                    // The two branches open different keys, 1055843272 for the empty card and
                    // 1055843336 for the groups, and each branch matches its own key before the
                    // note below.
                    if (!hasParties) {
                        composer3.A(1055843272);
                        AssociatedPartiesScreenKt.EmptyPartiesCard(composer3, 0);
                        composer3.S();
                    } else {
                        composer3.A(1055843336);
                        // Groups are stacked in a start-aligned column spaced by SpacingXL, always
                        // in the order owners, shareholders, representatives; an empty list drops
                        // its whole section, label included.
                        ip.f groupSpacing = arrangement.n(DiditDimensions.INSTANCE.getSpacingXL_D9Ej5fM());
                        e9.b start = alignments.k();
                        composer3.A(-483455358);
                        g74 measurePolicy3 = gz0.a(groupSpacing, start, composer3, 6);
                        composer3.A(-1323940314);
                        int compositeKeyHash3 = s21.a(composer3, 0);
                        i51 localMap3 = composer3.p();
                        sr2 factory3 = uiNode.a();
                        ks2 materializer3 = wq3.a(companion2);
                        if (composer3.i() == null) {
                            s21.d();
                        }
                        composer3.H();
                        if (composer3.e()) {
                            composer3.E(factory3);
                        } else {
                            composer3.q();
                        }
                        p31 updater3 = du7.a(composer3);
                        du7.b(updater3, measurePolicy3, uiNode.c());
                        du7.b(updater3, localMap3, uiNode.e());
                        is2 setHash3 = uiNode.b();
                        if (updater3.e() || !tj3.a(updater3.B(), Integer.valueOf(compositeKeyHash3))) {
                            updater3.r(Integer.valueOf(compositeKeyHash3));
                            updater3.w(Integer.valueOf(compositeKeyHash3), setHash3);
                        }
                        materializer3.invoke(rt6.a(rt6.b(composer3)), composer3, 0);
                        composer3.A(2058660585);
                        composer3.A(955495847);
                        List partyParties = ubos2;
                        // Each section key (955495847, 955496194, 1055844167) is opened before its
                        // emptiness check and matched after it, so the A/S pairing holds whether
                        // or not the section is drawn.
                        if (!((Collection) partyParties).isEmpty()) {
                            String sectionLabel = m47.a(me.didit.sdk.R.string.kyb_parties_beneficial_owners, composer3, 0);
                            // Each call passes 576 as the changed flags, along with the shared
                            // context so its rows can copy links.
                            AssociatedPartiesScreenKt.PartyGroupSection(sectionLabel, partyParties, context, composer3, 576);
                        }
                        composer3.S();
                        composer3.A(955496194);
                        List partyParties2 = shareholders2;
                        if (!((Collection) partyParties2).isEmpty()) {
                            String sectionLabel2 = m47.a(me.didit.sdk.R.string.kyb_parties_shareholders, composer3, 0);
                            AssociatedPartiesScreenKt.PartyGroupSection(sectionLabel2, partyParties2, context, composer3, 576);
                        }
                        composer3.S();
                        composer3.A(1055844167);
                        List partyParties3 = representatives2;
                        if (!((Collection) partyParties3).isEmpty()) {
                            String sectionLabel3 = m47.a(me.didit.sdk.R.string.kyb_parties_representatives, composer3, 0);
                            AssociatedPartiesScreenKt.PartyGroupSection(sectionLabel3, partyParties3, context, composer3, 576);
                        }
                        composer3.S();
                        // These five calls match, innermost first, the 2058660585 key, H,
                        // -1323940314, -483455358 and the branch key 1055843336; dropping or
                        // reordering any of them would leave the composer calls unbalanced.
                        composer3.S();
                        composer3.u();
                        composer3.S();
                        composer3.S();
                        composer3.S();
                    }
                    // The auto-advance note follows in both branches, in SmallCaption typography
                    // and surface1 colour, full width, with LG spacing passed through layout.e.m.
                    by6.a(f.i(companion2, DiditDimensions.INSTANCE.getSpacingLG_D9Ej5fM()), composer3, 6);
                    String s22 = m47.a(me.didit.sdk.R.string.kyb_parties_auto_advance_note, composer3, 0);
                    mi7 small = DiditTypography.INSTANCE.getSmallCaption();
                    long noteColor = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
                    int noteAlign = nd7.b.a();
                    wg7.b(s22, androidx.compose.foundation.layout.e.m(f.h(companion2, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, DiditDimensions.INSTANCE.getSpacingLG_D9Ej5fM(), 7, null), noteColor, 0L, null, null, null, 0L, null, nd7.h(noteAlign), 0L, 0, false, 0, 0, null, small, composer3, 48, 0, 65016);
                    // The first four calls match the content column (S, u, S, S) and the next four
                    // match the outer column in the same pattern, in the reverse of the order they
                    // were opened.
                    composer3.S();
                    composer3.u();
                    composer3.S();
                    composer3.S();
                    composer3.S();
                    composer3.u();
                    composer3.S();
                    composer3.S();
                    // PoweredByView is emitted after both columns are matched, so it belongs to
                    // the container's scope rather than to the column built from scrollModifier.
                    PoweredByViewKt.PoweredByView(androidx.compose.foundation.layout.e.m(f.h(companion2, 0.0f, 1, null), 0.0f, DiditDimensions.INSTANCE.getSpacingMD_D9Ej5fM(), 0.0f, DiditDimensions.INSTANCE.getSpacingLG_D9Ej5fM(), 5, null), composer3, 6, 0);
                    if (a41.N()) {
                        a41.U();
                    }
                } else {
                    // When the flag check selects this branch, K() is the only call made and
                    // nothing in the body is laid out.
                    composer3.K();
                }
            }
        }), composer2, 54, 0);
        if (a41.N()) {
            a41.U();
        }
        // When j() returns non-null, it is given a callback that re-runs AssociatedPartiesScreen
        // with the original arguments, onCloseOrNull, and changed | 1 passed through b16.a.
        hi6 endRestartGroup = composer2.j();
        if (endRestartGroup != null) {
            endRestartGroup.a(new is2<p31, Integer, dt7>() {
                @Override
                public dt7 invoke(p31 composer3, Integer changed3) {
                    invoke(composer3, changed3.intValue());
                    return dt7.a;
                }

                public final void invoke(p31 composer3, int changed3) {
                    AssociatedPartiesScreen(coordinator, currentStep, totalSteps, onCloseOrNull, composer3, b16.a(changed | 1), defaultFlags);
                }
            });
        }
    }

    /**
     * A 60-sized box holds the 56-sized AwaitingUsersIconBackground drawing and a 20-sized badge.
     * The badge is placed with alignments.c() and passed through zu0.a with ra6.f() and through
     * a.d with button1 colour, and it centres the 12-sized AwaitingUsersIconCheck drawing.
     */
    private static final void AwaitingUsersIcon(p31 composer, final int changed) {
        p31 composer2 = composer.g(-367795228);
        // The body runs when changed is non-zero or h() returns false; otherwise only K() is
        // called, and the restart callback is still registered below in both cases.
        if (changed != 0 || !composer2.h()) {
            if (a41.N()) {
                a41.V(-367795228, changed, -1, "me.didit.sdk.features.kyb.ui.AwaitingUsersIcon (AssociatedPartiesScreen.kt:178)");
            }
            xh4 outerModifier = f.r(xh4.a_4, jv1.s(60));
            composer2.A(733328855);
            e9.a alignments = e9.a_4;
            g74 measurePolicy = x50.j(alignments.o(), false, composer2, 0);
            composer2.A(-1323940314);
            int compositeKeyHash = s21.a(composer2, 0);
            i51 localMap = composer2.p();
            l31.a uiNode = l31.u;
            sr2 factory = uiNode.a();
            ks2 materializer = wq3.a(outerModifier);
            if (composer2.i() == null) {
                s21.d();
            }
            composer2.H();
            if (composer2.e()) {
                composer2.E(factory);
            } else {
                composer2.q();
            }
            p31 updater = du7.a(composer2);
            du7.b(updater, measurePolicy, uiNode.c());
            du7.b(updater, localMap, uiNode.e());
            is2 setHash = uiNode.b();
            if (updater.e() || !tj3.a(updater.B(), Integer.valueOf(compositeKeyHash))) {
                updater.r(Integer.valueOf(compositeKeyHash));
                updater.w(Integer.valueOf(compositeKeyHash), setHash);
            }
            materializer.invoke(rt6.a(rt6.b(composer2)), composer2, 0);
            composer2.A(2058660585);
            z50 boxScope = b.a;
            eo0.a(f.r(xh4.a_4, jv1.s(56)), AwaitingUsersIconBackground.INSTANCE, composer2, 54);
            // The badge modifier starts from boxScope.f with alignments.c(), so it has to be built
            // inside the outer box's block, after boxScope exists.
            xh4 badgeModifier = a.d(zu0.a(f.r(boxScope.f(xh4.a_4, alignments.c()), jv1.s(20)), ra6.f()), ThemeManager.INSTANCE.getButton1_0d7_KjU(), null, 2, null);
            e9 center = alignments.e();
            composer2.A(733328855);
            g74 measurePolicy2 = x50.j(center, false, composer2, 6);
            composer2.A(-1323940314);
            int compositeKeyHash2 = s21.a(composer2, 0);
            i51 localMap2 = composer2.p();
            sr2 factory2 = uiNode.a();
            ks2 materializer2 = wq3.a(badgeModifier);
            if (composer2.i() == null) {
                s21.d();
            }
            composer2.H();
            if (composer2.e()) {
                composer2.E(factory2);
            } else {
                composer2.q();
            }
            p31 updater2 = du7.a(composer2);
            du7.b(updater2, measurePolicy2, uiNode.c());
            du7.b(updater2, localMap2, uiNode.e());
            is2 setHash2 = uiNode.b();
            if (updater2.e() || !tj3.a(updater2.B(), Integer.valueOf(compositeKeyHash2))) {
                updater2.r(Integer.valueOf(compositeKeyHash2));
                updater2.w(Integer.valueOf(compositeKeyHash2), setHash2);
            }
            materializer2.invoke(rt6.a(rt6.b(composer2)), composer2, 0);
            composer2.A(2058660585);
            eo0.a(f.r(xh4.a_4, jv1.s(12)), AwaitingUsersIconCheck.INSTANCE, composer2, 54);
            // These eight calls match the badge box first (S, u, S, S) and then the outer box, in
            // the reverse of the order they were opened.
            composer2.S();
            composer2.u();
            composer2.S();
            composer2.S();
            composer2.S();
            composer2.u();
            composer2.S();
            composer2.S();
            if (a41.N()) {
                a41.U();
            }
        } else {
            composer2.K();
        }
        hi6 endRestartGroup = composer2.j();
        if (endRestartGroup != null) {
            endRestartGroup.a(new is2<p31, Integer, dt7>() {
                @Override
                public dt7 invoke(p31 composer3, Integer changed3) {
                    invoke(composer3, changed3.intValue());
                    return dt7.a;
                }

                public final void invoke(p31 composer3, int changed3) {
                    AssociatedPartiesScreenKt.AwaitingUsersIcon(composer3, b16.a(changed | 1));
                }
            });
        }
    }

    /**
     * Shown only when hasParties is false. The card modifier chains zu0.a and a.d with the panel
     * radius and background colour, b50.f with width 1 and surface1 passed through fx0.m with 0.1,
     * then layout.e.i with LG spacing. Inside, the centred text reads kyb_parties_no_parties at
     * si7.f(14) in surface1 colour.
     */
    private static final void EmptyPartiesCard(p31 composer, final int changed) {
        p31 composer2 = composer.g(1894767126);
        // As in the icon, the body is skipped only when changed is 0 and h() is true.
        if (changed != 0 || !composer2.h()) {
            if (a41.N()) {
                a41.V(1894767126, changed, -1, "me.didit.sdk.features.kyb.ui.EmptyPartiesCard (AssociatedPartiesScreen.kt:223)");
            }
            xh4 fillWidth = f.h(xh4.a_4, 0.0f, 1, null);
            xh4 cardModifier = androidx.compose.foundation.layout.e.i(b50.f(a.d(zu0.a(fillWidth, ra6.c(ThemeManager.INSTANCE.getRadiusPanel_D9Ej5fM())), ThemeManager.INSTANCE.getBackground_0d7_KjU(), null, 2, null), jv1.s(1), fx0.m(ThemeManager.INSTANCE.getSurface1_0d7_KjU(), 0.1f, 0.0f, 0.0f, 0.0f, 14, null), ra6.c(ThemeManager.INSTANCE.getRadiusPanel_D9Ej5fM())), DiditDimensions.INSTANCE.getSpacingLG_D9Ej5fM());
            e9 center = e9.a_4.e();
            composer2.A(733328855);
            g74 measurePolicy = x50.j(center, false, composer2, 6);
            composer2.A(-1323940314);
            int compositeKeyHash = s21.a(composer2, 0);
            i51 localMap = composer2.p();
            l31.a uiNode = l31.u;
            sr2 factory = uiNode.a();
            ks2 materializer = wq3.a(cardModifier);
            if (composer2.i() == null) {
                s21.d();
            }
            composer2.H();
            if (composer2.e()) {
                composer2.E(factory);
            } else {
                composer2.q();
            }
            p31 updater = du7.a(composer2);
            du7.b(updater, measurePolicy, uiNode.c());
            du7.b(updater, localMap, uiNode.e());
            is2 setHash = uiNode.b();
            if (updater.e() || !tj3.a(updater.B(), Integer.valueOf(compositeKeyHash))) {
                updater.r(Integer.valueOf(compositeKeyHash));
                updater.w(Integer.valueOf(compositeKeyHash), setHash);
            }
            materializer.invoke(rt6.a(rt6.b(composer2)), composer2, 0);
            composer2.A(2058660585);
            b boxScope = b.a;
            String s = m47.a(me.didit.sdk.R.string.kyb_parties_no_parties, composer2, 0);
            long textColor = ThemeManager.INSTANCE.getSurface1_0d7_KjU();
            long sp = si7.f(14);
            int textAlign = nd7.b.a();
            wg7.b(s, null, textColor, sp, null, null, null, 0L, null, nd7.h(textAlign), 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 130546);
            composer2.S();
            composer2.u();
            composer2.S();
            composer2.S();
            if (a41.N()) {
                a41.U();
            }
        } else {
            composer2.K();
        }
        hi6 endRestartGroup = composer2.j();
        if (endRestartGroup != null) {
            endRestartGroup.a(new is2<p31, Integer, dt7>() {
                @Override
                public dt7 invoke(p31 composer3, Integer changed3) {
                    invoke(composer3, changed3.intValue());
                    return dt7.a;
                }

                public final void invoke(p31 composer3, int changed3) {
                    AssociatedPartiesScreenKt.EmptyPartiesCard(composer3, b16.a(changed | 1));
                }
            });
        }
    }

    /**
     * Lays out the label in upper case and then one PendingPartyRow per party, in list order, in a
     * start-aligned column spaced by SpacingSM. There is no h()/K() check here, so every call runs
     * the full body.
     */
    private static final void PartyGroupSection(String label, List<KeyPeoplePending> parties, final Context context, p31 composer, final int changed) {
        p31 composer2 = composer.g(-1780899083);
        if (a41.N()) {
            a41.V(-1780899083, changed, -1, "me.didit.sdk.features.kyb.ui.PartyGroupSection (AssociatedPartiesScreen.kt:252)");
        }
        ip.f rowSpacing = ip.a.n(DiditDimensions.INSTANCE.getSpacingSM_D9Ej5fM());
        e9.b start = e9.a_4.k();
        composer2.A(-483455358);
        xh4.a companion = xh4.a_4;
        g74 measurePolicy = gz0.a(rowSpacing, start, composer2, 6);
        composer2.A(-1323940314);
        int compositeKeyHash = s21.a(composer2, 0);
        i51 localMap = composer2.p();
        l31.a uiNode = l31.u;
        sr2 factory = uiNode.a();
        ks2 materializer = wq3.a(companion);
        if (composer2.i() == null) {
            s21.d();
        }
        composer2.H();
        if (composer2.e()) {
            composer2.E(factory);
        } else {
            composer2.q();
        }
        p31 updater = du7.a(composer2);
        du7.b(updater, measurePolicy, uiNode.c());
        du7.b(updater, localMap, uiNode.e());
        is2 setHash = uiNode.b();
        if (updater.e() || !tj3.a(updater.B(), Integer.valueOf(compositeKeyHash))) {
            updater.r(Integer.valueOf(compositeKeyHash));
            updater.w(Integer.valueOf(compositeKeyHash), setHash);
        }
        materializer.invoke(rt6.a(rt6.b(composer2)), composer2, 0);
        composer2.A(2058660585);
        jz0 columnScope = jz0.a;
        // Locale.ROOT keeps the uppercasing independent of the device language; for example, a
        // label of "Shareholders" becomes "SHAREHOLDERS".
        String upperLabel = label.toUpperCase(Locale.ROOT);
        upperLabel.getClass();
        // The label style comes from SmallCaption through mi7.c with si7.f(10), cp2.b.b() and
        // si7.d(0.5). Its colour is surface1 passed through fx0.m with 0.6, and the label is
        // offset by 4 through layout.e.m.
        mi7 labelStyle = mi7.c(DiditTypography.INSTANCE.getSmallCaption(), 0L, si7.f(10), cp2.b.b(), null, null, null, null, si7.d(0.5d), null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777081, null);
        long labelColor = fx0.m(ThemeManager.INSTANCE.getSurface1_0d7_KjU(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null);
        wg7.b(upperLabel, androidx.compose.foundation.layout.e.m(companion, jv1.s(4), 0.0f, 0.0f, 0.0f, 14, null), labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer2, 48, 0, 65528);
        composer2.A(447757433);
        // All rows are emitted inside one A(447757433)/S pair, in the order the list's iterator
        // returns them.
        Iterator<KeyPeoplePending> partyIterator = parties.iterator();
        while (partyIterator.hasNext()) {
            KeyPeoplePending party = partyIterator.next();
            // Each row gets its own onCopy that captures that party and the context. It reads the
            // verification link only when invoked, so if the link is null at that moment the call
            // copies nothing and shows no toast.
            sr2 onCopy = new sr2<dt7>() {
                @Override
                public dt7 invoke() {
                    String link = party.getVerificationLink();
                    if (link != null) {
                        Context appContext = context;
                        AssociatedPartiesScreenKt.copyToClipboard(appContext, link);
                    }
                    return dt7.a;
                }
            };
            PendingPartyRowKt.PendingPartyRow(party, onCopy, null, composer2, 0, 4);
        }
        composer2.S();
        composer2.S();
        composer2.u();
        composer2.S();
        composer2.S();
        if (a41.N()) {
            a41.U();
        }
        hi6 endRestartGroup = composer2.j();
        if (endRestartGroup != null) {
            endRestartGroup.a(new is2<p31, Integer, dt7>() {
                @Override
                public dt7 invoke(p31 composer3, Integer changed3) {
                    invoke(composer3, changed3.intValue());
                    return dt7.a;
                }

                public final void invoke(p31 composer3, int changed3) {
                    // The restart callback passes label, parties and context unchanged, with
                    // changed | 1 through b16.a.
                    AssociatedPartiesScreenKt.PartyGroupSection(label, parties, context, composer3, b16.a(changed | 1));
                }
            });
        }
    }

    /**
     * Copies the text to the system clipboard under the label "Verification Link", then shows a
     * short toast with the kyb_parties_link_copied string; the toast appears only after
     * setPrimaryClip returns.
     */
    private static final void copyToClipboard(Context context, String text) {
        Object systemService = context.getSystemService("clipboard");
        // getClass() throws NullPointerException when getSystemService returns null, before the
        // cast and before any toast.
        systemService.getClass();
        ClipboardManager cm = (ClipboardManager) systemService;
        ClipData clip = ClipData.newPlainText("Verification Link", text);
        cm.setPrimaryClip(clip);
        Toast.makeText(context, context.getString(me.didit.sdk.R.string.kyb_parties_link_copied), 0).show();
    }
}
