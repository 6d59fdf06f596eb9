package com.valtenex.app.valtenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.UpdateInstaller;

@RunWith(RobolectricTestRunner.class)
public class UpdateInstallerTest {
    private static PackageInfo signedBy(int... bytes) {
        byte[] certificate = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) certificate[i] = (byte) bytes[i];
        PackageInfo info = new PackageInfo();
        Signature[] signers = {new Signature(certificate)};
        info.signingInfo = new SigningInfo();
        shadowOf(info.signingInfo).setSignatures(signers);
        shadowOf(info.signingInfo).setPastSigningCertificates(signers);
        return info;
    }

    @Test
    public void theSignerCheckComparesCertificateDigests() {
        UpdateInstaller installer = UpdateInstaller.INSTANCE;
        assertEquals(Boolean.TRUE, installer.haveSameSigner(signedBy(1, 2, 3), signedBy(1, 2, 3)));
        assertEquals(Boolean.FALSE, installer.haveSameSigner(signedBy(1, 2, 3), signedBy(4, 5, 6)));
        assertNull(installer.haveSameSigner(signedBy(1, 2, 3), new PackageInfo()));
        assertEquals("039058c6f2c0cb492c533b0a4d14ef77cc0f78abccced5287d84a1a2011cfb81",
                installer.getSignatureHashes(signedBy(1, 2, 3)).iterator().next());
    }
}
