/*
 * Builds the phone channel picker in Compose: ChannelSelector hands SdkBottomSheet a content
 * lambda that lays out a header box (title plus a close button wired to onDismiss) and a rounded
 * card holding one ChannelRow per entry of channels, in list order. Each row gets a cached
 * ChannelSelectAction, so a tap calls onSelect with that row's channel and then onDismiss.
 * ChannelRow draws the icon chosen by channelIconRes, the channel name and a
 * SelectionRadioIndicator that is filled when the row's channel is identical to selectedChannel.
 * The sheet content, ChannelRow and SelectionRadioIndicator test bit flags in changed to skip
 * unchanged work, and each of the three top-level functions registers a lambda that calls it again
 * with the same arguments.
 */
package me.didit.sdk.features.phone.components;

import android.graphics.Color;

import androidx.compose.foundation.a;
import androidx.compose.foundation.b;
import androidx.compose.foundation.layout.e;
import androidx.compose.foundation.layout.f;

import java.util.List;
import java.util.Objects;

import me.didit.sdk.models.session.PhoneChannel;
import me.didit.sdk.ui.components.SdkBottomSheetKt;
import me.didit.sdk.ui.theme.DiditDimensions;
import me.didit.sdk.ui.theme.DiditTypography;
import me.didit.sdk.ui.theme.ThemeManager;

import unnamed.a15;
import unnamed.a41;
import unnamed.b16;
import unnamed.bb6;
import unnamed.by6;
import unnamed.dt7;
import unnamed.du7;
import unnamed.e9;
import unnamed.ec3;
import unnamed.f83;
import unnamed.fx0;
import unnamed.g74;
import unnamed.gz0;
import unnamed.h83;
import unnamed.hi6;
import unnamed.hx0;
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
import unnamed.mv0;
import unnamed.n;
import unnamed.p31;
import unnamed.qa6;
import unnamed.ra6;
import unnamed.rt6;
import unnamed.s21;
import unnamed.sr2;
import unnamed.tj3;
import unnamed.ur2;
import unnamed.wg7;
import unnamed.wq3;
import unnamed.x50;
import unnamed.xa6;
import unnamed.xh4;
import unnamed.yp3;
import unnamed.z50;
import unnamed.za6;
import unnamed.zu0;

/**
 * Bottom sheet picker for choosing a phone delivery channel (SMS, WhatsApp, Telegram, Viber).
 */
public final class ChannelSelectorKt {
    /**
     * @param channels        Available channels to present.
     * @param selectedChannel The currently selected channel.
     * @param onSelect        Invoked with the channel the user picked; the sheet is dismissed afterwards.
     * @param onDismiss       Invoked to close the sheet (close icon and the bottom sheet's own dismissal).
     */
    public static final void ChannelSelector(final List<? extends PhoneChannel> channels, final PhoneChannel selectedChannel, final ur2<? super PhoneChannel, dt7> onSelect, final sr2<dt7> onDismiss, p31 outerComposer, final int changed) {
        // A null list, channel or callback throws NullPointerException here, before any UI is
        // built; a null element inside channels passes these checks and only fails later, in the
        // getClass() call of channelIconRes.
        Objects.requireNonNull(channels);
        Objects.requireNonNull(selectedChannel);
        Objects.requireNonNull(onSelect);
        Objects.requireNonNull(onDismiss);
        // Everything below goes through the composer returned by g with key -1304870437, not
        // outerComposer; a41.V gets the same key and changed only when a41.N() is true.
        p31 composer = outerComposer.g(-1304870437);
        if (a41.N()) {
            a41.V(-1304870437, changed, -1, "me.didit.sdk.features.phone.components.ChannelSelector (ChannelSelector.kt:48)");
        }
        // Content lambda for the sheet: it captures the four selector arguments in fields so the
        // sheet can call it later with its own scope, composer and flags, the three parameters
        // that match super(3).
        final class ChannelSelectorContent_2 extends yp3 implements ks2 {
            final sr2<dt7> onDismiss;
            final List<PhoneChannel> channels;
            final PhoneChannel selectedChannel;
            final ur2<PhoneChannel, dt7> onSelect;

            ChannelSelectorContent_2(sr2<dt7> onDismiss, List<? extends PhoneChannel> channels, PhoneChannel selectedChannel, ur2<? super PhoneChannel, dt7> onSelect) {
                super(3);
                this.onDismiss = onDismiss;
                this.channels = (List<PhoneChannel>) channels;
                this.selectedChannel = selectedChannel;
                this.onSelect = (ur2<PhoneChannel, dt7>) onSelect;
            }

            public final void invoke(iz0 sheetScope, p31 composer, int changed) {
                Objects.requireNonNull(sheetScope);
                // Skip when nothing changed and the composer allows skipping
                if ((changed & 81) != 16 || !composer.h()) {
                    if (a41.N()) {
                        a41.V(907945431, changed, -1, "me.didit.sdk.features.phone.components.ChannelSelector.<anonymous> (ChannelSelector.kt:54)");
                    }
                    xh4.a modifier = xh4.a_4;
                    xh4 fillWidth = f.h(modifier, 0.0f, 1, null);
                    // Every layout node in this file is built by the same sequence: open groups,
                    // build a policy, read a hash and the locals, hand the factory to composer.E
                    // only when composer.e() is true, write policy and locals through the updater,
                    // then invoke the content built from the modifier. Here the nesting is outer
                    // column, header box, close-button box, card box and inner list column.
                    composer.A(-483455358);
                    ip arrangement = ip.a;
                    e9.a alignment = e9.a_4;
                    g74 columnPolicy = gz0.a(arrangement.g(), alignment.k(), composer, 0);
                    composer.A(-1323940314);
                    int columnHash = s21.a(composer, 0);
                    i51 columnLocals = composer.p();
                    l31.a node = l31.u;
                    sr2<l31> columnFactory = node.a();
                    ks2<rt6<l31>, p31, Integer, dt7> columnContent = wq3.a(fillWidth);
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
                    is2<l31, Integer, dt7> columnSetHash = node.b();
                    // The hash is written only when the updater reports e() or the value it holds
                    // differs from columnHash; when the held hash is equal, neither r nor w runs,
                    // so an unchanged layout causes no write.
                    if (columnUpdater.e() || !tj3.a(columnUpdater.B(), Integer.valueOf(columnHash))) {
                        columnUpdater.r(Integer.valueOf(columnHash));
                        columnUpdater.w(Integer.valueOf(columnHash), columnSetHash);
                    }
                    columnContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
                    composer.A(2058660585);
                    jz0 columnScope = jz0.a;
                    ThemeManager themeManager = ThemeManager.INSTANCE;
                    xh4 headerWidth = f.h(modifier, 0.0f, 1, null);
                    DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
                    xh4 headerModifier = e.k(headerWidth, 0.0f, diditDimensions.getSpacingMD_D9Ej5fM(), 1, null);
                    composer.A(733328855);
                    // The header box holds two children, each placed through headerScope.f: the
                    // title with alignment.e() and the close button with alignment.f().
                    g74 headerPolicy = x50.j(alignment.o(), false, composer, 0);
                    composer.A(-1323940314);
                    int headerHash = s21.a(composer, 0);
                    i51 headerLocals = composer.p();
                    sr2<l31> headerFactory = node.a();
                    ks2<rt6<l31>, p31, Integer, dt7> headerContent = wq3.a(headerModifier);
                    if (composer.i() == null) {
                        s21.d();
                    }
                    composer.H();
                    if (composer.e()) {
                        composer.E(headerFactory);
                    } else {
                        composer.q();
                    }
                    p31 headerUpdater = du7.a(composer);
                    du7.b(headerUpdater, headerPolicy, node.c());
                    du7.b(headerUpdater, headerLocals, node.e());
                    is2<l31, Integer, dt7> headerSetHash = node.b();
                    if (headerUpdater.e() || !tj3.a(headerUpdater.B(), Integer.valueOf(headerHash))) {
                        headerUpdater.r(Integer.valueOf(headerHash));
                        headerUpdater.w(Integer.valueOf(headerHash), headerSetHash);
                    }
                    headerContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
                    composer.A(2058660585);
                    z50 headerScope = androidx.compose.foundation.layout.b.a;
                    // The title text comes from the phone_select_method string resource and is
                    // drawn in the theme's primary color with the headline style.
                    String title = m47.a(me.didit.sdk.R.string.phone_select_method, composer, 0);
                    mi7 headline = DiditTypography.INSTANCE.getHeadline();
                    long primary_0d7_KjU = themeManager.getPrimary_0d7_KjU();
                    wg7.b(title, headerScope.f(modifier, alignment.e()), primary_0d7_KjU, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headline, composer, 0, 0, 65528);
                    xh4 closeAligned = headerScope.f(modifier, alignment.f());
                    xh4 closePadded = e.m(closeAligned, 0.0f, 0.0f, diditDimensions.getSpacingLG_D9Ej5fM(), 0.0f, 11, null);
                    // The close button is a 30-unit square, spaced from the edge by spacingLG
                    // through e.m, clipped and filled with surface2 using the button radius; its
                    // 14-unit icon sits centred inside it.
                    xh4 closeSized = f.r(closePadded, jv1.s(30.0f));
                    qa6 closeShape = ra6.c(themeManager.getRadiusButton_D9Ej5fM());
                    xh4 closeBackground = a.d(zu0.a(closeSized, closeShape), themeManager.getSurface2_0d7_KjU(), null, 2, null);
                    composer.A(1464853974);
                    // The value held by B() is replaced only when D(onDismiss) is true or it
                    // equals p31.a_4.a(); otherwise the DismissSheetAction from the previous pass
                    // is passed on again, so the close modifier receives the same callback object.
                    boolean dismissChanged = composer.D(onDismiss);
                    Object dismissAction = composer.B();
                    if (dismissChanged || dismissAction == p31.a_4.a()) {
                        dismissAction = new DismissSheetAction(onDismiss);
                        composer.r(dismissAction);
                    }
                    composer.S();
                    // dismissAction is attached to closeModifier, which is the modifier of the
                    // close-button box below, so a tap on that 30-unit box runs onDismiss and not
                    // just a tap on the icon.
                    xh4 closeModifier = b.d(closeBackground, false, null, null, (sr2) dismissAction, 7, null);
                    e9 closeAlignment = alignment.e();
                    composer.A(733328855);
                    g74 closePolicy = x50.j(closeAlignment, false, composer, 6);
                    composer.A(-1323940314);
                    int closeHash = s21.a(composer, 0);
                    i51 closeLocals = composer.p();
                    sr2<l31> closeFactory = node.a();
                    ks2<rt6<l31>, p31, Integer, dt7> closeContent = wq3.a(closeModifier);
                    if (composer.i() == null) {
                        s21.d();
                    }
                    composer.H();
                    if (composer.e()) {
                        composer.E(closeFactory);
                    } else {
                        composer.q();
                    }
                    p31 closeUpdater = du7.a(composer);
                    du7.b(closeUpdater, closePolicy, node.c());
                    du7.b(closeUpdater, closeLocals, node.e());
                    is2<l31, Integer, dt7> closeSetHash = node.b();
                    if (closeUpdater.e() || !tj3.a(closeUpdater.B(), Integer.valueOf(closeHash))) {
                        closeUpdater.r(Integer.valueOf(closeHash));
                        closeUpdater.w(Integer.valueOf(closeHash), closeSetHash);
                    }
                    closeContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
                    composer.A(2058660585);
                    // The icon comes from h83.a_4.a() through mv0.a, is sized 14 by f.r, tinted
                    // with surface1 and carries "Close" as its description.
                    ec3 closeIcon = mv0.a(h83.a_4.a());
                    long surface1_0d7_KjU = themeManager.getSurface1_0d7_KjU();
                    f83.a(closeIcon, "Close", f.r(modifier, jv1.s(14.0f)), surface1_0d7_KjU, composer, 432, 0);
                    // These eight calls close the close-button box and then the header box, four
                    // per box, innermost first; their count and order must match the opens above.
                    composer.S();
                    composer.u();
                    composer.S();
                    composer.S();
                    composer.S();
                    composer.u();
                    composer.S();
                    composer.S();
                    qa6 cardShape = ra6.c(themeManager.getRadiusButton_D9Ej5fM());
                    // The card is spaced by spacingLG and spacingXXL, then clipped and filled with
                    // surface2 in the same rounded button shape, so rows draw on a single rounded
                    // panel.
                    xh4 cardPadded = e.m(e.k(f.h(modifier, 0.0f, 1, null), diditDimensions.getSpacingLG_D9Ej5fM(), 0.0f, 2, null), 0.0f, 0.0f, 0.0f, diditDimensions.getSpacingXXL_D9Ej5fM(), 7, null);
                    xh4 cardModifier = a.c(zu0.a(cardPadded, cardShape), themeManager.getSurface2_0d7_KjU(), cardShape);
                    composer.A(733328855);
                    g74 cardPolicy = x50.j(alignment.o(), false, composer, 0);
                    composer.A(-1323940314);
                    int cardHash = s21.a(composer, 0);
                    i51 cardLocals = composer.p();
                    sr2<l31> cardFactory = node.a();
                    ks2<rt6<l31>, p31, Integer, dt7> cardContent = wq3.a(cardModifier);
                    if (composer.i() == null) {
                        s21.d();
                    }
                    composer.H();
                    if (composer.e()) {
                        composer.E(cardFactory);
                    } else {
                        composer.q();
                    }
                    p31 cardUpdater = du7.a(composer);
                    du7.b(cardUpdater, cardPolicy, node.c());
                    du7.b(cardUpdater, cardLocals, node.e());
                    is2<l31, Integer, dt7> cardSetHash = node.b();
                    if (cardUpdater.e() || !tj3.a(cardUpdater.B(), Integer.valueOf(cardHash))) {
                        cardUpdater.r(Integer.valueOf(cardHash));
                        cardUpdater.w(Integer.valueOf(cardHash), cardSetHash);
                    }
                    cardContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
                    composer.A(2058660585);
                    // The inner list column is inset by spacingMD and puts spacingXS between
                    // consecutive rows through arrangement.n.
                    xh4 listModifier = e.i(modifier, diditDimensions.getSpacingMD_D9Ej5fM());
                    ip.f listArrangement = arrangement.n(diditDimensions.getSpacingXS_D9Ej5fM());
                    composer.A(-483455358);
                    g74 listPolicy = gz0.a(listArrangement, alignment.k(), composer, 6);
                    composer.A(-1323940314);
                    int listHash = s21.a(composer, 0);
                    i51 listLocals = composer.p();
                    sr2<l31> listFactory = node.a();
                    ks2<rt6<l31>, p31, Integer, dt7> listContent = wq3.a(listModifier);
                    if (composer.i() == null) {
                        s21.d();
                    }
                    composer.H();
                    if (composer.e()) {
                        composer.E(listFactory);
                    } else {
                        composer.q();
                    }
                    p31 listUpdater = du7.a(composer);
                    du7.b(listUpdater, listPolicy, node.c());
                    du7.b(listUpdater, listLocals, node.e());
                    is2<l31, Integer, dt7> listSetHash = node.b();
                    if (listUpdater.e() || !tj3.a(listUpdater.B(), Integer.valueOf(listHash))) {
                        listUpdater.r(Integer.valueOf(listHash));
                        listUpdater.w(Integer.valueOf(listHash), listSetHash);
                    }
                    listContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
                    composer.A(2058660585);
                    // The loop has its own group, opened before the first row and closed by the
                    // first call after the loop, so the number of rows can vary between passes
                    // inside it.
                    composer.A(1464855101);
                    // Rows follow the order of channels; an empty list leaves the card with only
                    // its padding and no rows, and duplicate entries each get their own row and
                    // cached action.
                    for (final PhoneChannel channel : channels) {
                        // PhoneChannel is an enum, so == compares constants: a row is marked only
                        // if its channel is selectedChannel, and no row is marked when
                        // selectedChannel is absent from channels.
                        boolean isSelected = channel == selectedChannel;
                        composer.A(-1906457646);
                        // Single | rather than || makes all three checks run on every pass;
                        // short-circuiting would skip the later checks whenever an earlier one
                        // reports a change.
                        boolean selectChanged = composer.D(onSelect) | composer.T(channel) | composer.D(onDismiss);
                        Object selectAction = composer.B();
                        if (selectChanged || selectAction == p31.a_4.a()) {
                            // The new action fixes this row's channel, so a tap on the row reports
                            // this exact channel before onDismiss.
                            selectAction = new ChannelSelectAction(onSelect, channel, onDismiss);
                            composer.r(selectAction);
                        }
                        composer.S();
                        // Passing 0 as changed leaves every slot of ChannelRow unknown, so it
                        // compares channel, isSelected and onClick itself.
                        ChannelSelectorKt.ChannelRow(channel, isSelected, (sr2) selectAction, composer, 0);
                    }
                    // Thirteen closing calls follow the loop: one for the loop group, then four
                    // each for the list column, the card box and the outer column, innermost
                    // first.
                    composer.S();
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
                        return;
                    }
                    return;
                }
                // Reached only when the skip test passes; no layout is built and no trace call is
                // made for this pass.
                composer.K();
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                invoke((iz0) obj, (p31) obj2, ((Number) obj3).intValue());
                return dt7.a;
            }
        }
        // (changed >> 9) & 14 moves onDismiss's slot, bits 10 to 12 of changed as the fourth
        // parameter, down to bits 1 to 3, the slot of SdkBottomSheet's first parameter, where
        // onDismiss goes; for example changed = 1024 gives 1024 >> 9 = 2 and 2 & 14 = 2. The
        // content is wrapped by i21.b with key 907945431, the same key the content reports to
        // a41.V.
        SdkBottomSheetKt.SdkBottomSheet_FU0evQE(onDismiss, null, ThemeManager.INSTANCE.getBackground_0d7_KjU(), null, 0.5f, (ks2) i21.b(composer, 907945431, true, new ChannelSelectorContent_2(onDismiss, channels, selectedChannel, onSelect)), composer, ((changed >> 9) & 14) | 221184, 10);
        if (a41.N()) {
            a41.U();
        }
        // composer.j() may return null; only when it is not null is a lambda registered that calls
        // ChannelSelector again with the captured arguments.
        hi6 scope = composer.j();
        if (scope != null) {
            // Keeps all four arguments and the original changed flags, so a later call rebuilds
            // the selector with the same inputs; super(2) matches its composer and int parameters.
            final class ChannelSelectorUpdate_2 extends yp3 implements is2 {
                final List<PhoneChannel> channels;
                final PhoneChannel selectedChannel;
                final ur2<PhoneChannel, dt7> onSelect;
                final sr2<dt7> onDismiss;
                final int changed;

                ChannelSelectorUpdate_2(List<? extends PhoneChannel> channels, PhoneChannel selectedChannel, ur2<? super PhoneChannel, dt7> onSelect, sr2<dt7> onDismiss, int changed) {
                    super(2);
                    this.channels = (List<PhoneChannel>) channels;
                    this.selectedChannel = selectedChannel;
                    this.onSelect = (ur2<PhoneChannel, dt7>) onSelect;
                    this.onDismiss = onDismiss;
                    this.changed = changed;
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p31) obj, ((Number) obj2).intValue());
                    return dt7.a;
                }

                public final void invoke(p31 composer, int unused) {
                    // The int parameter is ignored; the captured changed value, with bit 0 set,
                    // goes through b16.a and is passed on as the new flags.
                    ChannelSelectorKt.ChannelSelector(channels, selectedChannel, onSelect, onDismiss, composer, b16.a(changed | 1));
                }
            }
            scope.a(new ChannelSelectorUpdate_2(channels, selectedChannel, onSelect, onDismiss, changed));
        }
    }

    /**
     * One selectable row in the channel picker: channel icon (tinted with the channel's icon color,
     * falling back to the theme's secondary color), display name, and a trailing selection radio.
     * Tapping invokes {@code onClick}.
     */
    private static final void ChannelRow(final PhoneChannel channel, final boolean isSelected, final sr2<dt7> onClick, p31 outerComposer, int changed) {
        p31 composer = outerComposer.g(909154835);
        // dirty starts from the caller's flags; each argument whose three-bit slot is 0 is
        // compared here, setting 4, 32 or 256 on a change and 2, 16 or 128 otherwise, for channel,
        // isSelected and onClick.
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= composer.T(channel) ? 4 : 2;
        }
        if ((changed & 112) == 0) {
            dirty |= composer.a(isSelected) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composer.D(onClick) ? 256 : 128;
        }
        // Skip when no argument changed and the composer allows skipping
        if ((dirty & 731) != 146 || !composer.h()) {
            if (a41.N()) {
                a41.V(909154835, dirty, -1, "me.didit.sdk.features.phone.components.ChannelRow (ChannelSelector.kt:121)");
            }
            int channelIconRes = channelIconRes(channel);
            long iconTint;
            try {
                // The catch takes any Exception, so a malformed or null string from getIconColor
                // falls back to the secondary color instead of aborting the row.
                iconTint = hx0.b(Color.parseColor(channel.getIconColor()));
            } catch (Exception unused) {
                iconTint = ThemeManager.INSTANCE.getSecondary_0d7_KjU();
            }
            final ThemeManager themeManager = ThemeManager.INSTANCE;
            qa6 shape = ra6.c(themeManager.getRadiusButton_D9Ej5fM());
            xh4 clipped = zu0.a(f.h(xh4.a_4, 0.0f, 1, null), shape);
            // A selected row is tinted with the pill-text color through fx0.m with 0.06, the same
            // form the radio uses with 0.4; an unselected row uses fx0.b.e().
            xh4 background = a.c(clipped, isSelected ? fx0.m(themeManager.getPillText_0d7_KjU(), 0.06f, 0.0f, 0.0f, 0.0f, 14, null) : fx0.b.e(), shape);
            xh4 clickable = b.d(background, false, null, null, onClick, 7, null);
            DiditDimensions diditDimensions = DiditDimensions.INSTANCE;
            xh4 rowModifier = e.j(clickable, diditDimensions.getSpacingMD_D9Ej5fM(), diditDimensions.getSpacingSM_D9Ej5fM());
            ip arrangement = ip.a;
            e9.c verticalAlignment = e9.a_4.i();
            composer.A(693286680);
            g74 rowPolicy = xa6.b(arrangement.f(), verticalAlignment, composer, 48);
            composer.A(-1323940314);
            int rowHash = s21.a(composer, 0);
            i51 rowLocals = composer.p();
            l31.a node = l31.u;
            sr2<l31> rowFactory = node.a();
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
            du7.b(rowUpdater, rowPolicy, node.c());
            du7.b(rowUpdater, rowLocals, node.e());
            is2<l31, Integer, dt7> rowSetHash = node.b();
            if (rowUpdater.e() || !tj3.a(rowUpdater.B(), Integer.valueOf(rowHash))) {
                rowUpdater.r(Integer.valueOf(rowHash));
                rowUpdater.w(Integer.valueOf(rowHash), rowSetHash);
            }
            rowContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            bb6 rowScope = bb6.a;
            // The icon is sized 28 and tinted with iconTint, and uses the display name as its
            // description, the same string shown as the row's label.
            f83.b(a15.c(channelIconRes, composer, 0), channel.getDisplayName(), f.r(xh4.a_4, jv1.s(28.0f)), iconTint, composer, 392, 0);
            by6.a(f.w(xh4.a_4, diditDimensions.getSpacingMD_D9Ej5fM()), composer, 6);
            wg7.b(channel.getDisplayName(), za6.b(rowScope, xh4.a_4, 1.0f, false, 2, null), themeManager.getPillText_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DiditTypography.INSTANCE.getBody(), composer, 0, 0, 65528);
            // (dirty >> 3) & 14 moves isSelected's slot, bits 4 to 6, down to bits 1 to 3, the
            // indicator's only slot; for example 32 (changed) becomes 4 and 16 (unchanged) becomes
            // 2.
            SelectionRadioIndicator(isSelected, composer, (dirty >> 3) & 14);
            composer.S();
            composer.u();
            composer.S();
            composer.S();
            if (a41.N()) {
                a41.U();
            }
        } else {
            // On the skip path nothing is drawn, yet the restart lambda below is still registered
            // because that step follows both branches.
            composer.K();
        }
        hi6 scope = composer.j();
        if (scope != null) {
            // Keeps the row's arguments and original flags so a later call can redraw just this
            // row with the same inputs.
            final class ChannelRowUpdate_2 extends yp3 implements is2 {
                final PhoneChannel channel;
                final boolean isSelected;
                final sr2<dt7> onClick;
                final int changed;

                ChannelRowUpdate_2(PhoneChannel channel, boolean isSelected, sr2<dt7> onClick, int changed) {
                    super(2);
                    this.channel = channel;
                    this.isSelected = isSelected;
                    this.onClick = onClick;
                    this.changed = changed;
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p31) obj, ((Number) obj2).intValue());
                    return dt7.a;
                }

                public final void invoke(p31 composer, int unused) {
                    ChannelSelectorKt.ChannelRow(channel, isSelected, onClick, composer, b16.a(changed | 1));
                }
            }
            scope.a(new ChannelRowUpdate_2(channel, isSelected, onClick, changed));
        }
    }

    /**
     * Radio-style selection indicator: a button-colored ring at 40% alpha when unselected, a
     * solid button-colored ring with an inner dot when selected.
     */
    public static final void SelectionRadioIndicator(boolean isSelected, p31 outerComposer, int changed) {
        p31 composer = outerComposer.g(802927749);
        int dirty = changed;
        if ((changed & 14) == 0) {
            dirty |= composer.a(isSelected) ? 4 : 2;
        }
        // 11 keeps bits 0, 1 and 3; an unchanged isSelected gives 2 and skips if composer.h() is
        // true, while a changed one sets 4, which masks to 0 and composes.
        if ((dirty & 11) == 2 && composer.h()) {
            composer.K();
        } else {
            if (a41.N()) {
                a41.V(802927749, dirty, -1, "me.didit.sdk.features.phone.components.SelectionRadioIndicator (ChannelSelector.kt:185)");
            }
            // Three sizes define the indicator: a 22-unit outer circle, a 2-unit ring and a
            // 12-unit dot, all centred in a 22-unit box.
            float outerSize = jv1.s(22.0f);
            float dotSize = jv1.s(12.0f);
            float ringWidth = jv1.s(2.0f);
            ThemeManager themeManager = ThemeManager.INSTANCE;
            long button1_0d7_KjU = themeManager.getButton1_0d7_KjU();
            xh4.a modifier = xh4.a_4;
            xh4 boxModifier = f.r(modifier, outerSize);
            e9 center = e9.a_4.e();
            composer.A(733328855);
            g74 boxPolicy = x50.j(center, false, composer, 6);
            composer.A(-1323940314);
            int boxHash = s21.a(composer, 0);
            i51 boxLocals = composer.p();
            l31.a node = l31.u;
            sr2<l31> boxFactory = node.a();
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
            du7.b(boxUpdater, boxPolicy, node.c());
            du7.b(boxUpdater, boxLocals, node.e());
            is2<l31, Integer, dt7> boxSetHash = node.b();
            if (boxUpdater.e() || !tj3.a(boxUpdater.B(), Integer.valueOf(boxHash))) {
                boxUpdater.r(Integer.valueOf(boxHash));
                boxUpdater.w(Integer.valueOf(boxHash), boxSetHash);
            }
            boxContent.invoke(rt6.a(rt6.b(composer)), composer, 0);
            composer.A(2058660585);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            // Layers are stacked in call order, each drawn over the previous one; this bottom
            // circle covers the full 22 units and forms the visible ring.
            x50.a(a.c(f.r(modifier, outerSize), isSelected ? button1_0d7_KjU : fx0.m(button1_0d7_KjU, 0.4f, 0.0f, 0.0f, 0.0f, 14, null), ra6.f()), composer, 0);
            // Inner fill leaves a ring of ringWidth around the edge
            x50.a(a.c(f.r(modifier, jv1.s(outerSize - jv1.s(ringWidth * 2.0f))), !isSelected ? themeManager.getSurface2_0d7_KjU() : button1_0d7_KjU, ra6.f()), composer, 0);
            // The dot's group is opened and closed on both branches, so the calls after it follow
            // the same sequence whether or not the dot is drawn.
            composer.A(-750720250);
            if (isSelected) {
                // The 12-unit dot in buttonText1 sits over the 18-unit selected fill, leaving 3
                // units of button1 around it on each side.
                x50.a(a.c(f.r(modifier, dotSize), themeManager.getButtonText1_0d7_KjU(), ra6.f()), composer, 0);
            }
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
            // Keeps isSelected and the original flags so the indicator can be redrawn alone with
            // the same input.
            final class RadioIndicatorUpdate_2 extends yp3 implements is2 {
                final boolean isSelected;
                final int changed;

                RadioIndicatorUpdate_2(boolean isSelected, int changed) {
                    super(2);
                    this.isSelected = isSelected;
                    this.changed = changed;
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((p31) obj, ((Number) obj2).intValue());
                    return dt7.a;
                }

                public final void invoke(p31 composer, int unused) {
                    ChannelSelectorKt.SelectionRadioIndicator(isSelected, composer, b16.a(changed | 1));
                }
            }
            scope.a(new RadioIndicatorUpdate_2(isSelected, changed));
        }
    }

    /**
     * Drawable resource for a channel's icon.
     */
    public static final int channelIconRes(final PhoneChannel channel) {
        // Calling getClass() on null throws NullPointerException, so a null channel fails here
        // before the switch.
        channel.getClass();
        switch (channel) {
            case SMS:
                return me.didit.sdk.R.drawable.ic_messages;
            case WHATSAPP:
                return me.didit.sdk.R.drawable.ic_whatsapp;
            case TELEGRAM:
                return me.didit.sdk.R.drawable.ic_telegram;
            case VIBER:
                return me.didit.sdk.R.drawable.ic_viber;
            // Only a PhoneChannel constant beyond the four cases above reaches here; after n.a()
            // the method yields 0, which ChannelRow would pass to a15.c as the icon id.
            default:
                n.a();
                return 0;
        }
    }
}
