// Stand-in for SizeInfo's parcel creator under its obfuscated name: it reads back the record zc6 writes.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class wy9 implements Parcelable.Creator<SizeInfo> {
    @Override
    public SizeInfo createFromParcel(Parcel parcel) {
        int header = parcel.readInt();
        if ((header & 0xFFFF) != zc6.OBJECT_HEADER) {
            throw new IllegalArgumentException("Expected an object header, got 0x" + Integer.toHexString(header));
        }
        int end = size(parcel, header);
        end += parcel.dataPosition();
        int width = 0, marginStart = 0, marginEnd = 0;
        boolean visible = false, enabled = false;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int size = size(parcel, field);
            int next = parcel.dataPosition() + size;
            switch (field & 0xFFFF) {
                case 1: width = parcel.readInt(); break;
                case 2: visible = parcel.readInt() != 0; break;
                case 3: enabled = parcel.readInt() != 0; break;
                case 4: marginStart = parcel.readInt(); break;
                case 5: marginEnd = parcel.readInt(); break;
                default: break;
            }
            parcel.setDataPosition(next);
        }
        parcel.setDataPosition(end);
        return new SizeInfo(width, visible, enabled, marginStart, marginEnd);
    }

    @Override
    public SizeInfo[] newArray(int size) {
        return new SizeInfo[size];
    }

    private static int size(Parcel parcel, int header) {
        int size = header >>> 16;
        return size == 0xFFFF ? parcel.readInt() : size;
    }
}
