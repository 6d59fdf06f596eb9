/*
 * Builds the card for one KYB document group and supplies the display label for a group key.
 * getDocumentGroupLabel maps a group key to a fixed English name or, failing that, a capitalized
 * form of the key itself. DocumentGroupCard looks up the group's subtype keys in
 * KYB_SUBTYPES_BY_GROUP and drops those disabled in subtypeConfig. It then nests a bordered box, a
 * row with a number, check or lock badge, and a column holding the label, a state pill and an
 * "accepted" line built from SUBTYPE_LABELS. State choices go through WhenMappings' ordinal table,
 * and when composer.j() yields a scope the function registers a restart that calls itself with the
 * same arguments.
 */
package me.didit.sdk.features.kyb.components;

import androidx.compose.foundation.a;
import androidx.compose.foundation.layout.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.didit.sdk.R;
import me.didit.sdk.models.kyb.KybDocSubtypeConfigRaw;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a41;
import unnamed.b16;
import unnamed.b50;
import unnamed.bb6;
import unnamed.by6;
import unnamed.cp2;
import unnamed.d57;
import unnamed.dt7;
import unnamed.du7;
import unnamed.dy6;
import unnamed.e9;
import unnamed.ec3;
import unnamed.ex0;
import unnamed.f83;
import unnamed.fk;
import unnamed.fq7;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
import unnamed.h14;
import unnamed.h83;
import unnamed.hi6;
import unnamed.i51;
import unnamed.ip;
import unnamed.is2;
import unnamed.jv1;
import unnamed.jz0;
import unnamed.ks2;
import unnamed.l31;
import unnamed.m47;
import unnamed.n;
import unnamed.n9;
import unnamed.p31;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.si7;
import unnamed.sr2;
import unnamed.ss0;
import unnamed.tj3;
import unnamed.vw0;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.ww0;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.y44;
import unnamed.yp3;
import unnamed.z47;
import unnamed.za6;
import unnamed.zu0;

public final class DocumentGroupCardKt {
    /**
     * Maps each upper-case group key to the subtype keys accepted for that group; list order is
     * the order labels appear in the card's accepted line. Lookups must uppercase the group key
     * first. A subtype listed here needs a SUBTYPE_LABELS entry, or it is silently left out of
     * that line.
     */
    private static final Map<String, List<String>> KYB_SUBTYPES_BY_GROUP = y44.l(
            fq7.a("LEGAL_PRESENCE", ww0.r(
                    "CERTIFICATE_OF_INCORPORATION",
                    "CERTIFICATE_OF_GOOD_STANDING",
                    "CERTIFICATE_OF_INCUMBENCY",
                    "REGISTRY_EXCERPT"
            )),
            fq7.a("COMPANY_DETAILS", ww0.r(
                    "CONFIRMATION_STATEMENT",
                    "ANNUAL_RETURN",
                    "STATEMENT_OF_INFORMATION"
            )),
            fq7.a("OWNERSHIP_STRUCTURE", ww0.r(
                    "SHAREHOLDER_REGISTRY",
                    "MEMORANDUM_OF_ASSOCIATION",
                    "ARTICLES_OF_ASSOCIATION"
            )),
            fq7.a("REPRESENTATIVES_AUTHORIZATION", ww0.r(
                    "DIRECTOR_REGISTRY",
                    "POWER_OF_ATTORNEY",
                    "TRUST_AGREEMENT"
            )),
            fq7.a("OTHER", vw0.e("UNKNOWN"))
    );

    /**
     * Maps each subtype key to its string resource and holds exactly the fourteen subtypes listed
     * across KYB_SUBTYPES_BY_GROUP. Keys are matched exactly, with no case folding.
     */
    private static final java.util.Map<String, Integer> SUBTYPE_LABELS = y44.l(
            fq7.a("CERTIFICATE_OF_INCORPORATION", R.string.kyb_subtype_certificate_of_incorporation),
            fq7.a("CERTIFICATE_OF_GOOD_STANDING", R.string.kyb_subtype_certificate_of_good_standing),
            fq7.a("CERTIFICATE_OF_INCUMBENCY", R.string.kyb_subtype_certificate_of_incumbency),
            fq7.a("REGISTRY_EXCERPT", R.string.kyb_subtype_registry_excerpt),
            fq7.a("CONFIRMATION_STATEMENT", R.string.kyb_subtype_confirmation_statement),
            fq7.a("ANNUAL_RETURN", R.string.kyb_subtype_annual_return),
            fq7.a("STATEMENT_OF_INFORMATION", R.string.kyb_subtype_statement_of_information),
            fq7.a("SHAREHOLDER_REGISTRY", R.string.kyb_subtype_shareholder_registry),
            fq7.a("MEMORANDUM_OF_ASSOCIATION", R.string.kyb_subtype_memorandum_of_association),
            fq7.a("ARTICLES_OF_ASSOCIATION", R.string.kyb_subtype_articles_of_association),
            fq7.a("DIRECTOR_REGISTRY", R.string.kyb_subtype_director_registry),
            fq7.a("POWER_OF_ATTORNEY", R.string.kyb_subtype_power_of_attorney),
            fq7.a("TRUST_AGREEMENT", R.string.kyb_subtype_trust_agreement),
            fq7.a("UNKNOWN", R.string.kyb_subtype_unknown)
    );

    /**
     * For the five known groups, returns a fixed English name, matched case-insensitively through
     * root-locale upper case; any other key is turned into words built from the key itself. The
     * lookup map is rebuilt on every call. Example: "legal_presence" uppercases to
     * "LEGAL_PRESENCE" and returns "Legal presence".
     */
    public static final String getDocumentGroupLabel(String group) {
        Map<String, String> labels = y44.l(
                fq7.a("LEGAL_PRESENCE", "Legal presence"),
                fq7.a("COMPANY_DETAILS", "Company details"),
                fq7.a("OWNERSHIP_STRUCTURE", "Ownership structure"),
                fq7.a("REPRESENTATIVES_AUTHORIZATION", "Representatives authorization"),
                fq7.a("OTHER", "Other"));
        String upperGroup = group.toUpperCase(Locale.ROOT);
        String label = labels.get(upperGroup);
        // The fallback works on the original, not upper-cased, key and capitalizes only each
        // word's first letter. So "tax_filings" gives "Tax Filings", while "TAX_FILINGS" gives
        // "TAX FILINGS".
        if (label == null) {
            // Unknown group: turn the key into words and capitalize each one
            return ex0.l0((Iterable) d57.D0(z47.E(group, '_', ' ', false, 4, null), new char[]{' '}, false, 0, 6, null),
                    " ", null, null, 0, null, CapitalizeFirstLetter.INSTANCE, 30, null);
        }
        return label;
    }

    /**
     * Composes the card for one group. index is the zero-based position, shown as index + 1 on the
     * badge while ACTIVE. subtypeConfig may be null, in which case every listed subtype counts as
     * enabled. Bit 0x20 of defaults means no modifier was given, and changed is forwarded with bit
     * 1 set when the card restarts itself.
     */
    public static final void DocumentGroupCard(String groupLabel, String groupKey,
            Map<String, KybDocSubtypeConfigRaw> subtypeConfig, int index, GroupState state, xh4 modifier,
            p31 outerComposer, int changed, int defaults) {
        // Passed as the third argument to every layout content invocation below.
        Integer zero = 0;
        p31 composer = outerComposer.g(-955726531);
        xh4 cardModifier;
        // Bit 0x20 corresponds to modifier, the sixth parameter; when it is set, the passed value
        // is ignored and xh4.a_4 is used instead.
        if ((defaults & 0x20) != 0) {
            cardModifier = xh4.a_4;
        } else {
            cardModifier = modifier;
        }
        // a41.V records this function's key and source name only when a41.N() is true; the
        // matching a41.U call at the end is guarded the same way.
        if (a41.N()) {
            a41.V(-955726531, changed, -1,
                    "me.didit.sdk.features.kyb.components.DocumentGroupCard (DocumentGroupCard.kt:94)");
        }
        long borderColor;
        // The border color is the theme pill-text color passed through fx0.m with a factor that
        // falls by state: 0.4 for ACTIVE, 0.15 for COMPLETED and 0.1 for LOCKED.
        switch (state) {
            case ACTIVE:
                borderColor = fx0.m(ThemeManager.INSTANCE.getPillText_0d7_KjU(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null);
                break;
            case COMPLETED:
                borderColor = fx0.m(ThemeManager.INSTANCE.getPillText_0d7_KjU(), 0.15F, 0.0F, 0.0F, 0.0F, 14, null);
                break;
            case LOCKED:
                borderColor = fx0.m(ThemeManager.INSTANCE.getPillText_0d7_KjU(), 0.1F, 0.0F, 0.0F, 0.0F, 14, null);
                break;
            default:
                n.a();
                return;
        }
        // LOCKED cards get 0.6 instead of 1.0, which is fed to n9.a in the modifier chain below.
        float alpha = state == GroupState.LOCKED ? 0.6F : 1.0F;
        Map<String, List<String>> subtypesByGroup = KYB_SUBTYPES_BY_GROUP;
        String upperGroupKey = groupKey.toUpperCase(Locale.ROOT);
        List<String> groupSubtypes = subtypesByGroup.get(upperGroupKey);
        // A group key missing from the map, such as "TAX", falls back to ww0.o() rather than null,
        // so the loop below can iterate without a null check.
        Iterable candidates = (Iterable) (groupSubtypes == null ? ww0.o() : groupSubtypes);
        // Subtypes explicitly disabled in the config are not listed
        ArrayList<String> enabledSubtypes = new ArrayList<>();
        for (Object candidate : candidates) {
            String subtype = (String) candidate;
            KybDocSubtypeConfigRaw config;
            // Only an entry that is present with getEnabled() false removes a subtype; a null map
            // or a missing key keeps it. Example: for "company_details" with ANNUAL_RETURN
            // disabled, the kept list is CONFIRMATION_STATEMENT then STATEMENT_OF_INFORMATION.
            // Config keys must match the upper-case subtype names exactly.
            boolean disabled = subtypeConfig != null && (config = subtypeConfig.get(subtype)) != null
                    && !config.getEnabled();
            if (!disabled) {
                enabledSubtypes.add(subtype);
            }
        }
        // Starts from cardModifier and puts the state alpha into n9.a. The same 16-unit shape
        // ra6.c is given to zu0.a and to b50.f, the latter with the 1-unit width and the state
        // border color. e.i with 16 wraps the whole chain.
        xh4 cardContentModifier = e.i(b50.f(zu0.a(n9.a(f.h(cardModifier, 0.0F, 1, null), alpha),
                ra6.c(jv1.s(16.0F))), jv1.s(1.0F), borderColor, ra6.c(jv1.s(16.0F))), jv1.s(16.0F));

        // Outer box
        composer.A(733328855);
        e9.a alignment = e9.a_4;
        // Each layout block from here follows one pattern: three A calls with fixed keys, a
        // policy, a factory from l31.u, the E or q branch, updater writes and a content
        // invocation. The S, u, S, S quartet that closes a block mirrors this in reverse, so add
        // or remove blocks as a whole.
        g74 boxPolicy = x50.j(alignment.o(), false, composer, 0);
        composer.A(-1323940314);
        int boxHash = s21.a(composer, 0);
        i51 boxLocals = composer.p();
        l31.a node = l31.u;
        sr2<l31> boxFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> boxContent = wq3.a(cardContentModifier);
        // When composer.i() returns null, s21.d() is called before the block continues; the same
        // check precedes each block below.
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        // composer.e() chooses between E with the factory and q; the later blocks branch the same
        // way.
        if (composer.e()) {
            composer.E(boxFactory);
        } else {
            composer.q();
        }
        p31 boxUpdater = du7.a(composer);
        du7.b(boxUpdater, boxPolicy, node.c());
        du7.b(boxUpdater, boxLocals, node.e());
        is2 boxSetHash = node.b();
        // The hash is written through r and w only when boxUpdater.e() is true or tj3.a finds that
        // the stored B() value differs from boxHash. An unchanged hash is therefore left alone.
        if (boxUpdater.e() || !tj3.a(boxUpdater.B(), boxHash)) {
            boxUpdater.r(boxHash);
            boxUpdater.w(boxHash, boxSetHash);
        }
        boxContent.invoke(rt6.a(rt6.b(composer)), composer, zero);
        composer.A(2058660585);
        b boxScope = b.a;

        // Row holding the badge and the texts
        ip arrangement = ip.a;
        // Row children are spaced 12 units apart and placed with alignment.l().
        ip.f rowSpacing = arrangement.n(jv1.s(12.0F));
        e9.c rowAlignment = alignment.l();
        composer.A(693286680);
        xh4.a companion = xh4.a_4;
        g74 rowPolicy = xa6.b(rowSpacing, rowAlignment, composer, 54);
        composer.A(-1323940314);
        int rowHash = s21.a(composer, 0);
        i51 rowLocals = composer.p();
        sr2<l31> rowFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> rowContent = wq3.a(companion);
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
        du7.b(rowUpdater, rowPolicy, node.c());
        du7.b(rowUpdater, rowLocals, node.e());
        is2 rowSetHash = node.b();
        if (rowUpdater.e() || !tj3.a(rowUpdater.B(), rowHash)) {
            rowUpdater.r(rowHash);
            rowUpdater.w(rowHash, rowSetHash);
        }
        rowContent.invoke(rt6.a(rt6.b(composer)), composer, zero);
        composer.A(2058660585);
        bb6 rowScope = bb6.a;

        // Round badge with the step number, a check or a lock
        xh4 badgeModifier = zu0.a(f.r(companion, jv1.s(32.0F)), ra6.f());
        // WhenMappings turns a state's ordinal into 1 for ACTIVE, 2 for COMPLETED and 3 for
        // LOCKED; every switch below uses those case numbers.
        int[] stateMapping = WhenMappings.$EnumSwitchMapping$0;
        long badgeColor;
        // Assigned only inside the next switch. The badge text, title and pill colors later read
        // it, which works because the switch's default case returns before those reads.
        ThemeManager manager;
        // Badge fill by state: ACTIVE uses surface2, COMPLETED uses button1, and LOCKED uses
        // surface2 through fx0.m with 0.5.
        switch (stateMapping[state.ordinal()]) {
            case 1:
                manager = ThemeManager.INSTANCE;
                badgeColor = manager.getSurface2_0d7_KjU();
                break;
            case 2:
                manager = ThemeManager.INSTANCE;
                badgeColor = manager.getButton1_0d7_KjU();
                break;
            case 3:
                manager = ThemeManager.INSTANCE;
                badgeColor = fx0.m(manager.getSurface2_0d7_KjU(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null);
                break;
            default:
                n.a();
                return;
        }
        // The badge is 32 units square, shaped by ra6.f(), filled with badgeColor, and centers its
        // content with alignment.e().
        xh4 badgeBackground = a.d(badgeModifier, badgeColor, null, 2, null);
        e9 center = alignment.e();
        composer.A(733328855);
        g74 badgePolicy = x50.j(center, false, composer, 6);
        composer.A(-1323940314);
        int badgeHash = s21.a(composer, 0);
        i51 badgeLocals = composer.p();
        sr2<l31> badgeFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> badgeContent = wq3.a(badgeBackground);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(badgeFactory);
        } else {
            composer.q();
        }
        p31 badgeUpdater = du7.a(composer);
        du7.b(badgeUpdater, badgePolicy, node.c());
        du7.b(badgeUpdater, badgeLocals, node.e());
        is2 badgeSetHash = node.b();
        if (badgeUpdater.e() || !tj3.a(badgeUpdater.B(), badgeHash)) {
            badgeUpdater.r(badgeHash);
            badgeUpdater.w(badgeHash, badgeSetHash);
        }
        badgeContent.invoke(rt6.a(rt6.b(composer)), composer, zero);
        composer.A(2058660585);
        // Each branch brackets its content between an A call with its own constant and an S call,
        // so no two branches share a key; keep the constants distinct when adding a state.
        switch (stateMapping[state.ordinal()]) {
            case 1:
                {
                    composer.A(-346394672);
                    // index 0 shows "1" and index 2 shows "3", at size 14 in the pill-text color.
                    String stepNumber = String.valueOf(index + 1);
                    long stepSize = si7.f(14);
                    cp2 stepWeight = cp2.b.d();
                    wg7.b(stepNumber, null, manager.getPillText_0d7_KjU(), stepSize, null, stepWeight, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                    composer.S();
                    dt7 unit = dt7.a;
                    break;
                }
            case 2:
                {
                    composer.A(-346395361);
                    // COMPLETED shows the ss0.a icon at 18 units, tinted buttonText1 over the
                    // button1 fill chosen above.
                    ec3 icon = ss0.a(h83.a_4.a());
                    long iconTint = manager.getButtonText1_0d7_KjU();
                    f83.a(icon, null, f.r(companion, jv1.s(18.0F)), iconTint, composer, 432, 0);
                    composer.S();
                    dt7 unit = dt7.a;
                    break;
                }
            case 3:
                {
                    composer.A(-346395024);
                    // LOCKED shows the h14.a icon at 16 units, tinted pill-text through fx0.m with
                    // 0.4.
                    ec3 icon = h14.a(h83.a_4.a());
                    long iconTint = fx0.m(manager.getPillText_0d7_KjU(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null);
                    f83.a(icon, null, f.r(companion, jv1.s(16.0F)), iconTint, composer, 432, 0);
                    composer.S();
                    dt7 unit = dt7.a;
                    break;
                }
            default:
                {
                    // A state with no mapping still opens and closes its group but puts nothing
                    // inside the badge.
                    composer.A(-346394412);
                    composer.S();
                    dt7 unit = dt7.a;
                    break;
                }
        }
        // Closes the badge block opened above, in reverse order of its three A calls.
        composer.S();
        composer.u();
        composer.S();
        composer.S();

        // Column with the title row and the accepted documents
        ip.f columnSpacing = arrangement.n(jv1.s(4.0F));
        // The column is sized within the row scope through za6.b with factor 1.0, and its children
        // are spaced 4 units apart.
        xh4 columnModifier = za6.b(rowScope, companion, 1.0F, false, 2, null);
        composer.A(-483455358);
        g74 columnPolicy = gz0.a(columnSpacing, alignment.k(), composer, 6);
        composer.A(-1323940314);
        int columnHash = s21.a(composer, 0);
        i51 columnLocals = composer.p();
        sr2<l31> columnFactory = node.a();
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
        du7.b(columnUpdater, columnPolicy, node.c());
        du7.b(columnUpdater, columnLocals, node.e());
        is2 columnSetHash = node.b();
        if (columnUpdater.e() || !tj3.a(columnUpdater.B(), columnHash)) {
            columnUpdater.r(columnHash);
            columnUpdater.w(columnHash, columnSetHash);
        }
        columnContent.invoke(rt6.a(rt6.b(composer)), composer, zero);
        composer.A(2058660585);
        jz0 columnScope = jz0.a;

        // Title row: group label and status pill
        e9.c titleAlignment = alignment.i();
        // The label and the pill sit 8 units apart and are placed with alignment.i().
        ip.f titleSpacing = arrangement.n(jv1.s(8.0F));
        composer.A(693286680);
        g74 titlePolicy = xa6.b(titleSpacing, titleAlignment, composer, 54);
        composer.A(-1323940314);
        int titleHash = s21.a(composer, 0);
        i51 titleLocals = composer.p();
        sr2<l31> titleFactory = node.a();
        ks2<rt6<l31>, p31, Integer, dt7> titleContent = wq3.a(companion);
        if (composer.i() == null) {
            s21.d();
        }
        composer.H();
        if (composer.e()) {
            composer.E(titleFactory);
        } else {
            composer.q();
        }
        p31 titleUpdater = du7.a(composer);
        du7.b(titleUpdater, titlePolicy, node.c());
        du7.b(titleUpdater, titleLocals, node.e());
        is2 titleSetHash = node.b();
        if (titleUpdater.e() || !tj3.a(titleUpdater.B(), titleHash)) {
            titleUpdater.r(titleHash);
            titleUpdater.w(titleHash, titleSetHash);
        }
        titleContent.invoke(rt6.a(rt6.b(composer)), composer, zero);
        composer.A(2058660585);
        long titleSize = si7.f(15);
        cp2.a fontWeights = cp2.b;
        cp2 titleWeight = fontWeights.d();
        // Shows the group label at size 15 with weight d() in the theme primary color. Only the
        // 0xe bits of changed are forwarded, combined with 0x30c00.
        wg7.b(groupLabel, null, manager.getPrimary_0d7_KjU(), titleSize, null, titleWeight, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, changed & 0xe | 0x30c00, 0, 131026);
        String statusText;
        // Picks the pill wording by state: the required-now string for ACTIVE, the uploaded string
        // for COMPLETED and the next string for LOCKED. Each is fetched through m47.a inside its
        // own group.
        switch (stateMapping[state.ordinal()]) {
            case 1:
                composer.A(1468614391);
                statusText = m47.a(R.string.kyb_documents_required_now, composer, 0);
                composer.S();
                break;
            case 2:
                composer.A(1468614294);
                statusText = m47.a(R.string.kyb_documents_uploaded, composer, 0);
                composer.S();
                break;
            case 3:
                composer.A(1468614492);
                statusText = m47.a(R.string.kyb_documents_next, composer, 0);
                composer.S();
                break;
            default:
                composer.A(1468607178);
                composer.S();
                n.a();
                return;
        }
        long pillBackground;
        // Pill fill: surface2 for ACTIVE, button1 through fx0.m with 0.15 for COMPLETED, and
        // surface2 through fx0.m with 0.4 for LOCKED.
        switch (stateMapping[state.ordinal()]) {
            case 1:
                pillBackground = manager.getSurface2_0d7_KjU();
                break;
            case 2:
                pillBackground = fx0.m(manager.getButton1_0d7_KjU(), 0.15F, 0.0F, 0.0F, 0.0F, 14, null);
                break;
            case 3:
                pillBackground = fx0.m(manager.getSurface2_0d7_KjU(), 0.4F, 0.0F, 0.0F, 0.0F, 14, null);
                break;
            default:
                n.a();
                return;
        }
        long pillTextColor;
        // Pill text: pill-text for ACTIVE, and button1 for COMPLETED, the same base color as that
        // state's 0.15 fill. LOCKED uses pill-text through fx0.m with 0.5.
        switch (stateMapping[state.ordinal()]) {
            case 1:
                pillTextColor = manager.getPillText_0d7_KjU();
                break;
            case 2:
                pillTextColor = manager.getButton1_0d7_KjU();
                break;
            case 3:
                pillTextColor = fx0.m(manager.getPillText_0d7_KjU(), 0.5F, 0.0F, 0.0F, 0.0F, 14, null);
                break;
            default:
                n.a();
                return;
        }
        long pillTextSize = si7.f(11);
        cp2 pillWeight = fontWeights.b();
        // The pill is the status text on a ra6.a(50) shaped background, padded 8 by 3, at size 11
        // with weight b().
        wg7.b(statusText, e.j(a.c(companion, pillBackground, ra6.a(50)), jv1.s(8.0F), jv1.s(3.0F)), pillTextColor,
                pillTextSize, null, pillWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                199680, 0, 131024);
        // Closes the title row, mirroring its three opening A calls.
        composer.S();
        composer.u();
        composer.S();
        composer.S();

        // "Accepted (any one): A, B, C" line
        composer.A(-19350391);
        // Nothing is drawn when no subtype survived filtering. The group opened just before this
        // check is still closed after it, so that closing S call must stay outside the if.
        if (!enabledSubtypes.isEmpty()) {
            // A 2-unit spacer made with f.i separates the title row from the accepted line.
            by6.a(f.i(companion, jv1.s(2.0F)), composer, 6);
            String acceptedPrefix = m47.a(R.string.kyb_documents_accepted_any_one, composer, 0);
            composer.A(-346392018);
            ArrayList<String> subtypeLabels = new ArrayList<>();
            int subtypeCount = enabledSubtypes.size();
            int subtypeIndex = 0;
            // Resolves each kept subtype to its localized label, in list order. A subtype absent
            // from SUBTYPE_LABELS yields null and is dropped. The A and S pair around each lookup
            // runs whether or not a resource exists.
            while (subtypeIndex < subtypeCount) {
                String subtype = enabledSubtypes.get(subtypeIndex);
                subtypeIndex++;
                Integer labelRes = SUBTYPE_LABELS.get(subtype);
                composer.A(-346391941);
                String label;
                if (labelRes == null) {
                    label = null;
                } else {
                    label = m47.a(labelRes.intValue(), composer, 0);
                }
                composer.S();
                if (label != null) {
                    subtypeLabels.add(label);
                }
            }
            // Counts the labels actually appended, so separators depend on kept labels rather than
            // on subtypes.
            int labelIndex = 0;
            composer.S();
            fk.b text = new fk.b(0, 1, null);
            // Opens the prefix style: the secondary color through fx0.m with 0.7. Each k call is
            // paired with an i call on the index it returned, inside a finally, so the style is
            // closed even if appending throws.
            int prefixStyle = text.k(new dy6(fx0.m(ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0.7F, 0.0F, 0.0F,
                    0.0F, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    null, 65534, null));
            try {
                // Example: two labels A and B produce "prefix: A, B". The prefix and separators
                // use the 0.7 style, and the labels use weight b().
                text.g(acceptedPrefix + ": ");
                dt7 unit = dt7.a;
            } finally {
                text.i(prefixStyle);
            }
            int labelCount = subtypeLabels.size();
            int position = 0;
            while (position < labelCount) {
                String label = subtypeLabels.get(position);
                position++;
                int nextIndex = labelIndex + 1;
                if (labelIndex < 0) {
                    ww0.x();
                }
                // A separator goes before every label except the first, so a single label gets
                // none.
                if (labelIndex > 0) {
                    int separatorStyle = text.k(new dy6(fx0.m(ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0.7F,
                            0.0F, 0.0F, 0.0F, 14, null), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                            null, null, null, null, 65534, null));
                    try {
                        text.g(", ");
                        dt7 unit = dt7.a;
                    } finally {
                        text.i(separatorStyle);
                    }
                }
                // Labels use the full secondary color with weight cp2.b.b().
                int labelStyle = text.k(new dy6(ThemeManager.INSTANCE.getSecondary_0d7_KjU(), 0L, cp2.b.b(), null,
                        null, null, null, 0L, null, null, null, 0L, null, null, null, null, 65530, null));
                try {
                    text.g(label);
                    dt7 unit = dt7.a;
                } finally {
                    text.i(labelStyle);
                }
                labelIndex = nextIndex;
            }
            // The finished text from text.l() is shown with si7.f(13) and si7.f(18) as its two
            // size arguments.
            wg7.c(text.l(), null, 0L, si7.f(13), null, null, null, 0L, null, null, si7.f(18), 0, false, 0, 0, null,
                    null, null, composer, 3072, 6, 261110);
        }
        composer.S();
        // These three quartets close, in order, the column, the outer row and the card box.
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
        // Ends the record begun by a41.V, under the same a41.N() guard.
        if (a41.N()) {
            a41.U();
        }
        // When composer.j() returns a scope, it is handed a restart object; when it returns null,
        // no restart is registered.
        hi6 scope = composer.j();
        if (scope != null) {
            // Restarts this composable with the same arguments
            final class RestartDocumentGroupCard extends yp3 implements is2 {
                /**
                 * Holds copies of every DocumentGroupCard argument except the composer, which is
                 * supplied when the restart runs.
                 */
                final String groupLabel;
                final String groupKey;
                final Map<String, KybDocSubtypeConfigRaw> subtypeConfig;
                final int index;
                final GroupState state;
                final xh4 modifier;
                final int changed;
                final int defaults;

                public RestartDocumentGroupCard(String groupLabel, String groupKey,
                        Map<String, KybDocSubtypeConfigRaw> subtypeConfig, int index, GroupState state, xh4 modifier,
                        int changed, int defaults) {
                    super(2);
                    this.groupLabel = groupLabel;
                    this.groupKey = groupKey;
                    this.subtypeConfig = subtypeConfig;
                    this.index = index;
                    this.state = state;
                    this.modifier = modifier;
                    this.changed = changed;
                    this.defaults = defaults;
                }

                /**
                 * Calls the card again with the stored arguments and the supplied composer,
                 * setting bit 1 of changed through b16.a; the int argument is not used.
                 */
                public final void invoke(p31 composer, int ignored) {
                    DocumentGroupCardKt.DocumentGroupCard(groupLabel, groupKey, subtypeConfig, index, state,
                            modifier, composer, b16.a(changed | 1), defaults);
                }

                /**
                 * Generic entry point: casts the composer, unboxes the flags, forwards both and
                 * returns dt7.a.
                 */
                @Override
                public Object invoke(Object composer, Object flags) {
                    invoke((p31) composer, ((Number) flags).intValue());
                    return dt7.a;
                }
            }
            // Stores cardModifier, the resolved value, rather than the raw modifier argument.
            // Because defaults is passed unchanged, bit 0x20 still makes the rerun use xh4.a_4.
            scope.a(new RestartDocumentGroupCard(groupLabel, groupKey, subtypeConfig, index, state, cardModifier,
                    changed, defaults));
        }
    }

    /**
     * Maps GroupState ordinals to the case numbers the switches above use.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized by the enum's constant count; any slot never set stays 0 and lands in the
            // switches' default branches.
            int[] mapping = new int[GroupState.values().length];
            try {
                mapping[GroupState.ACTIVE.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[GroupState.COMPLETED.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[GroupState.LOCKED.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
