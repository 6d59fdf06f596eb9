package host;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;
import java.io.IOException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;
import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the device's ISO-DEP link to a contactless card, part of the Robolectric system that the
 * start and the tests run on: each APDU that the reader sends goes to the PassportChip stand-in behind
 * the discovered tag, and its answer comes back; a tag that is no chip's is a lost tag.
 */
@Implements(IsoDep.class)
public class IsoDepStandIn extends ShadowIsoDep {
    private Tag tag;

    @Implementation
    @Override
    protected void __constructor__(Tag tag) {
        this.tag = tag;
    }

    @Implementation
    @Override
    protected byte[] transceive(byte[] data) throws IOException {
        PassportChip chip = PassportChip.of(tag);
        if (chip == null) throw new TagLostException("Tag was lost.");
        return chip.transceive(data);
    }

    /**
     * The person holds the document against the phone: the activity's NFC adapter, in reader mode,
     * discovers the chip's tag. False when the adapter is not waiting for a tag.
     */
    public static boolean present(Activity activity, PassportChip chip) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter == null) return false;
        ShadowNfcAdapter reader = shadowOf(adapter);
        if (!reader.isInReaderMode()) return false;
        reader.dispatchTagDiscovered(chip.getTag());
        return true;
    }
}
