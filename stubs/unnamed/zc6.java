// Stand-in for the writer of header-framed parcel records under its obfuscated name: an object header
// (id 20293 and the record's length), then each field as a header int (size << 16 | field id) and its value.
package unnamed;

import android.os.Parcel;

public final class zc6 {
    /** The id an object header carries. */
    public static final int OBJECT_HEADER = 20293;

    private zc6() {
    }

    /** beginObjectHeader(parcel): writes the header with a length to fill in; returns where the record starts. */
    public static int a(Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | OBJECT_HEADER);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** finishObjectHeader(parcel, start): fills in the record's length. */
    public static void b(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** writeBoolean(parcel, field, value). */
    public static void c(Parcel parcel, int field, boolean value) {
        parcel.writeInt(4 << 16 | field);
        parcel.writeInt(value ? 1 : 0);
    }

    /** writeInt(parcel, field, value). */
    public static void i(Parcel parcel, int field, int value) {
        parcel.writeInt(4 << 16 | field);
        parcel.writeInt(value);
    }
}
