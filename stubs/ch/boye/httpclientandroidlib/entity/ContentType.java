// Stand-in for ch.boye.httpclientandroidlib (not served here): a MIME type for a multipart part;
// only create(String) is called by the app. toString() gives the header value.
package ch.boye.httpclientandroidlib.entity;

public final class ContentType {
    private final String mimeType;

    private ContentType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static ContentType create(String mimeType) {
        if (mimeType == null || mimeType.trim().isEmpty()) {
            throw new IllegalArgumentException("MIME type may not be empty");
        }
        // HttpCore lowercases and checks the type; this keeps it.
        return new ContentType(mimeType.trim());
    }

    @Override
    public String toString() {
        return mimeType;
    }
}
