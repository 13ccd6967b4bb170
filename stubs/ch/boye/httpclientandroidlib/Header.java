// Stand-in for ch.boye.httpclientandroidlib (not served here): a name/value header, as returned
// by HttpEntity.getContentType(); MultipartRequest reads getValue().
package ch.boye.httpclientandroidlib;

/**
 * HttpClient's Header is an interface.
 */
public final class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
