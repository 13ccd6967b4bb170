// Stand-in for ch.boye.httpclientandroidlib (not served here): the multipart mode; the app only
// sets BROWSER_COMPATIBLE, which is how the builder always writes (see MultipartEntityBuilder).
package ch.boye.httpclientandroidlib.entity.mime;

public enum HttpMultipartMode {
    /**
     * HttpClient also has STRICT.
     */
    BROWSER_COMPATIBLE
}
