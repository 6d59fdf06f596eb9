// Stand-in for the base class of parcelable records written field by field with a header (SizeInfo's base), under its obfuscated name.
package unnamed;

import android.os.Parcelable;

public abstract class t1 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
