/*
 * Parcelable value holding a width, visible and enabled flags, and start and end margins, written
 * to a Parcel as five tagged fields; CREATOR, a wy9, is the Parcelable.Creator for the type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class SizeInfo extends t1
{
    public static final Parcelable.Creator<SizeInfo> CREATOR;
    public final int width;

    public final boolean visible;

    public final boolean enabled;

    public final int marginStart;

    public final int marginEnd;

    static
    {
        CREATOR = new wy9();
    }

    public SizeInfo(final int width, final boolean visible, final boolean enabled, final int marginStart, final int marginEnd)
    {
        this.width = width;
        this.visible = visible;
        this.enabled = enabled;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    public int getMarginStart()
    {
        return this.marginStart;
    }

    public int getMarginEnd()
    {
        return this.marginEnd;
    }

    public boolean isVisible()
    {
        return this.visible;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public int getWidth()
    {
        return this.width;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n)
    {
        // zc6.a returns a value that zc6.b receives after the last field, bracketing the writes;
        // ids 1 to 5 tag width, visible, enabled, start margin and end margin in that order.
        final int a = zc6.a(parcel);
        // Values come from the getters, so a subclass overriding one changes what is written.
        zc6.i(parcel, 1, this.getWidth());
        zc6.c(parcel, 2, this.isVisible());
        zc6.c(parcel, 3, this.isEnabled());
        zc6.i(parcel, 4, this.getMarginStart());
        zc6.i(parcel, 5, this.getMarginEnd());
        zc6.b(parcel, a);
    }
}
