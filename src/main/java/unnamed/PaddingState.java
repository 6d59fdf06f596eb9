/*
 * Tracks a pair of insets as left and right values (currentStart, currentEnd) resolved from
 * defaults, optional explicit start and end values, and the layout direction. Integer.MIN_VALUE
 * marks a value as unset throughout. setDefault loads defaults, setPending applies explicit start
 * and end values, and setRtl swaps the mapping; getStart and getEnd read the resolved values back
 * by direction, while getLeft and getRight read them as stored.
 */
package unnamed;

public class PaddingState
{
    public int currentStart;
    public int currentEnd;
    public int pendingStart;
    public int pendingEnd;
    public int defaultStart;
    public int defaultEnd;
    public boolean rtl;
    public boolean hasPending;

    public PaddingState()
    {
        this.currentStart = 0;
        this.currentEnd = 0;
        this.pendingStart = Integer.MIN_VALUE;
        this.pendingEnd = Integer.MIN_VALUE;
        this.defaultStart = 0;
        this.defaultEnd = 0;
        this.rtl = false;
        this.hasPending = false;
    }

    public int getStart()
    {
        if (this.rtl)
        {
            return this.currentEnd;
        }
        return this.currentStart;
    }

    public int getLeft()
    {
        return this.currentStart;
    }

    public int getRight()
    {
        return this.currentEnd;
    }

    public int getEnd()
    {
        if (this.rtl)
        {
            return this.currentStart;
        }
        return this.currentEnd;
    }

    public void setDefault(final int defaultStart, final int defaultEnd)
    {
        // Loading defaults drops any pending values from later setRtl re-resolution, and
        // overwrites the current value on each side that is given.
        this.hasPending = false;
        if (defaultStart != Integer.MIN_VALUE)
        {
            this.defaultStart = defaultStart;
            this.currentStart = defaultStart;
        }
        if (defaultEnd != Integer.MIN_VALUE)
        {
            this.defaultEnd = defaultEnd;
            this.currentEnd = defaultEnd;
        }
    }

    public void setRtl(final boolean rtl)
    {
        if (rtl == this.rtl)
        {
            return;
        }
        this.rtl = rtl;
        if (this.hasPending)
        {
            if (rtl)
            {
                // Under RTL the explicit end becomes the left side and the explicit start the
                // right, each falling back to its default when unset. Example: defaults 4 and 8,
                // pending start 10 and end unset; RTL gives left 4 and right 10, so getStart
                // returns 10.
                this.currentStart = ((this.pendingEnd == Integer.MIN_VALUE) ? this.defaultStart : this.pendingEnd);
                this.currentEnd = ((this.pendingStart == Integer.MIN_VALUE) ? this.defaultEnd : this.pendingStart);
            }
            else
            {
                this.currentStart = ((this.pendingStart == Integer.MIN_VALUE) ? this.defaultStart : this.pendingStart);
                this.currentEnd = ((this.pendingEnd == Integer.MIN_VALUE) ? this.defaultEnd : this.pendingEnd);
            }
            return;
        }
        // Without pending values both sides reset to the defaults.
        this.currentStart = this.defaultStart;
        this.currentEnd = this.defaultEnd;
    }

    public void setPending(final int pendingStart, final int pendingEnd)
    {
        this.pendingStart = pendingStart;
        this.pendingEnd = pendingEnd;
        this.hasPending = true;
        if (this.rtl)
        {
            // An unset value leaves that side as it currently is, unlike setRtl, which substitutes
            // the default.
            if (pendingEnd != Integer.MIN_VALUE)
            {
                this.currentStart = pendingEnd;
            }
            if (pendingStart != Integer.MIN_VALUE)
            {
                this.currentEnd = pendingStart;
                return;
            }
        }
        else
        {
            if (pendingStart != Integer.MIN_VALUE)
            {
                this.currentStart = pendingStart;
            }
            if (pendingEnd != Integer.MIN_VALUE)
            {
                this.currentEnd = pendingEnd;
            }
        }
    }
}
