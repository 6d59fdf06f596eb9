// Stand-in for androidx.core's PackageInfoCompat under a readable name (androidx.core is not served).
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

public final class VersionUtil {
    private VersionUtil() {
    }

    /** PackageInfoCompat.getLongVersionCode: the version code with its major part from API 28 on. */
    @SuppressWarnings("deprecation")
    public static long versionCode(PackageInfo info) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }
}
