// Stand-in for ch.boye.httpclientandroidlib (not served here): a file part of a multipart body
// (file, its content type, the filename sent). The file is read when the body is written.
package ch.boye.httpclientandroidlib.entity.mime.content;

import ch.boye.httpclientandroidlib.entity.ContentType;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileBody {
    private final File file;
    private final ContentType contentType;
    private final String filename;

    public FileBody(File file, ContentType contentType, String filename) {
        if (file == null) throw new IllegalArgumentException("File may not be null");
        this.file = file;
        // A null type becomes octet-stream here; HttpClient rejects a null type.
        this.contentType = contentType != null ? contentType : ContentType.create("application/octet-stream");
        this.filename = filename;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public String getFilename() {
        return filename;
    }

    public void writeTo(OutputStream out) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        }
    }
}
