// Stand-in for ch.boye.httpclientandroidlib (not served here): builds a real multipart/form-data
// body with the members MultipartRequest calls (create, setMode, addPart, addTextBody, build).
// Each part: --boundary CRLF, Content-Disposition (name, and filename for files), Content-Type,
// blank line, the bytes, CRLF; then --boundary-- CRLF. Text parts are UTF-8 text/plain.
// Names and filenames go out as UTF-8, with '"', CR and LF escaped as %22, %0D, %0A, as browsers do.
package ch.boye.httpclientandroidlib.entity.mime;

import ch.boye.httpclientandroidlib.Header;
import ch.boye.httpclientandroidlib.HttpEntity;
import ch.boye.httpclientandroidlib.entity.mime.content.FileBody;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a multipart/form-data entity. addPart and addTextBody queue parts in order, and build()
 * copies them with a new random boundary into an entity that writes them, reading any file at that
 * point, only when writeTo is called.
 */
public class MultipartEntityBuilder {
    private static final String BOUNDARY_CHARS =
            "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final byte[] CRLF = {'\r', '\n'};

    private final List<Part> parts = new ArrayList<>();
    private HttpMultipartMode mode = HttpMultipartMode.BROWSER_COMPATIBLE;

    private MultipartEntityBuilder() {
    }

    public static MultipartEntityBuilder create() {
        return new MultipartEntityBuilder();
    }

    /** Only BROWSER_COMPATIBLE exists here, so the mode does not change the output. */
    public MultipartEntityBuilder setMode(HttpMultipartMode mode) {
        this.mode = mode;
        return this;
    }

    public MultipartEntityBuilder addPart(String name, FileBody body) {
        if (name == null) throw new IllegalArgumentException("Name may not be null");
        if (body == null) throw new IllegalArgumentException("Body may not be null");
        parts.add(new Part(name, body, null));
        return this;
    }

    public MultipartEntityBuilder addTextBody(String name, String text) {
        if (name == null) throw new IllegalArgumentException("Name may not be null");
        parts.add(new Part(name, null, text != null ? text : ""));
        return this;
    }

    public HttpEntity build() {
        return new MultipartEntity(newBoundary(), new ArrayList<>(parts));
    }

    private static String newBoundary() {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        int len = 30 + random.nextInt(11);
        for (int i = 0; i < len; i++) {
            sb.append(BOUNDARY_CHARS.charAt(random.nextInt(BOUNDARY_CHARS.length())));
        }
        return sb.toString();
    }

    private static String quote(String s) {
        return s.replace("\"", "%22").replace("\r", "%0D").replace("\n", "%0A");
    }

    private static final class Part {
        final String name;
        final FileBody file;   // set for file parts
        final String text;     // set for text parts

        Part(String name, FileBody file, String text) {
            this.name = name;
            this.file = file;
            this.text = text;
        }
    }

    private static final class MultipartEntity implements HttpEntity {
        private final String boundary;
        private final List<Part> parts;
        private final Header contentType;

        MultipartEntity(String boundary, List<Part> parts) {
            this.boundary = boundary;
            this.parts = Collections.unmodifiableList(parts);
            this.contentType = new Header("Content-Type", "multipart/form-data; boundary=" + boundary);
        }

        @Override
        public Header getContentType() {
            return contentType;
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            for (Part part : parts) {
                StringBuilder head = new StringBuilder();
                head.append("--").append(boundary).append("\r\n");
                head.append("Content-Disposition: form-data; name=\"").append(quote(part.name)).append('"');
                String type;
                if (part.file != null) {
                    if (part.file.getFilename() != null) {
                        head.append("; filename=\"").append(quote(part.file.getFilename())).append('"');
                    }
                    type = part.file.getContentType().toString();
                } else {
                    // This stub labels and encodes text parts as UTF-8. The library's
                    // addTextBody(name, text) instead uses its default text type, text/plain with
                    // ISO-8859-1.
                    type = "text/plain; charset=UTF-8";
                }
                head.append("\r\n");
                head.append("Content-Type: ").append(type).append("\r\n");
                head.append("\r\n");
                out.write(head.toString().getBytes(StandardCharsets.UTF_8));
                if (part.file != null) {
                    part.file.writeTo(out);
                } else {
                    out.write(part.text.getBytes(StandardCharsets.UTF_8));
                }
                out.write(CRLF);
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }
}
