package com.valtenex.app.valtenex;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Part of the Robolectric system that the start and the tests run on. The framework's archive parser
 * verifies APK signatures through memory-mapped Android buffers that a JVM lacks, so here it reads an
 * archive's package, versions and the rest without its signers.
 */
@Implements(value = PackageManager.class, isInAndroidSdk = false)
public class ArchivePackageManagerShadow extends ShadowPackageManager {
    @Implementation
    protected static PackageInfo getPackageArchiveInfo(String path, PackageManager.PackageInfoFlags flags) {
        long signers = PackageManager.GET_SIGNATURES | PackageManager.GET_SIGNING_CERTIFICATES;
        PackageManager.PackageInfoFlags unsigned = PackageManager.PackageInfoFlags.of(flags.getValue() & ~signers);
        return Shadow.directlyOn(RuntimeEnvironment.getApplication().getPackageManager(), PackageManager.class,
                "getPackageArchiveInfo", ClassParameter.from(String.class, path),
                ClassParameter.from(PackageManager.PackageInfoFlags.class, unsigned));
    }
}
