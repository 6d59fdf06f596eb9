/*
 * Row tap handler for the phone channel picker: invoking it passes its fixed channel to onSelect,
 * then calls onDismiss, and returns dt7.a. ChannelSelectorKt builds one per row and builds a new
 * one only when onSelect, channel or onDismiss change.
 */
package me.didit.sdk.features.phone.components;

import me.didit.sdk.models.session.PhoneChannel;

import unnamed.dt7;
import unnamed.sr2;
import unnamed.ur2;
import unnamed.yp3;

final class ChannelSelectAction extends yp3 implements sr2 {
    final ur2<PhoneChannel, dt7> onSelect;
    final PhoneChannel channel;
    final sr2<dt7> onDismiss;

    ChannelSelectAction(final ur2<? super PhoneChannel, dt7> onSelect, PhoneChannel channel, final sr2<dt7> onDismiss) {
        super(0);
        this.onSelect = (ur2<PhoneChannel, dt7>) onSelect;
        this.channel = channel;
        this.onDismiss = onDismiss;
    }

    public final void selectAndDismiss() {
        onSelect.invoke(channel);
        onDismiss.invoke();
    }

    @Override
    public Object invoke() {
        selectAndDismiss();
        return dt7.a;
    }
}
