/*
 * Sets up one shared encoder instance and, in its static block, describes three fields named
 * totalGroups, addedGroups and removedGroups, tagged 1, 2 and 3 through w5a.
 */
package unnamed;

import java.io.IOException;

public final class GroupCountsEncoder implements au4
{
    public static final GroupCountsEncoder INSTANCE;

    static
    {
        INSTANCE = new GroupCountsEncoder();
        xf2.b totalGroups = xf2.a("totalGroups");
        w5a totalGroupsTag = new w5a();
        totalGroupsTag.a(1);
        totalGroups.b(totalGroupsTag.b()).a();
        xf2.b addedGroups = xf2.a("addedGroups");
        w5a addedGroupsTag = new w5a();
        addedGroupsTag.a(2);
        addedGroups.b(addedGroupsTag.b()).a();
        xf2.b removedGroups = xf2.a("removedGroups");
        w5a removedGroupsTag = new w5a();
        removedGroupsTag.a(3);
        removedGroups.b(removedGroupsTag.b()).a();
    }

    @Override
    public final void a(final Object o, final Object o2) throws IOException
    {
        // A ClassCastException is thrown if the arguments are not a kcc and a bu4.
        final kcc counts = (kcc)o;
        final bu4 context = (bu4)o2;
        throw null;
    }
}
