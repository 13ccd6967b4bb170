// Stand-in for ch.boye.httpclientandroidlib (not served here): the body an entity builder makes;
// only the members MultipartRequest calls. The header gives "multipart/form-data; boundary=...".
package ch.boye.httpclientandroidlib;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Lacks getContentLength and HttpClient's other members.
 */
public interface HttpEntity {
    Header getContentType();

    void writeTo(OutputStream out) throws IOException;
}
