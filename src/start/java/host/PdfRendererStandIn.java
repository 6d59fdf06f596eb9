package host;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's PDF renderer (PdfRenderer, whose native pdfium Robolectric lacks), part of
 * the Robolectric system that the start and the tests run on: it opens a document from its bytes as
 * the device's does, refusing what is not a PDF with an IOException and a password-protected one with
 * a SecurityException, and counts its pages. It draws nothing.
 */
@Implements(PdfRenderer.class)
public class PdfRendererStandIn {
    private int pageCount;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        String text;
        try (InputStream stream = new FileInputStream(input.getFileDescriptor())) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            stream.transferTo(bytes);
            text = bytes.toString(StandardCharsets.ISO_8859_1);
        }
        if (!text.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        if (text.contains("/Encrypt")) {
            throw new SecurityException("password required or incorrect password");
        }
        pageCount = text.split("/Type\\s*/Page(?!s)", -1).length - 1;
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    @Implementation
    protected void close() {
    }
}
