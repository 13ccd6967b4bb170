// Stand-in for the remittance company's server, which can't be had here: the multipart/form-data parser of its upload URL.
// Reads the parts of a body framed by "--boundary" lines (RFC 7578): each part's headers
// (Content-Disposition name and filename, Content-Type) and its bytes, exactly as sent.
// Quoted values may carry browser-style escapes (%22, %0D, %0A) or backslash escapes.
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Multipart {

    static final class Part {
        final String name;
        final String fileName;     // null for a plain field
        final String contentType;  // null when the part names none
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    private Multipart() {
    }

    /** Parses body by the boundary named in the request's Content-Type; IllegalArgumentException if malformed. */
    static List<Part> parse(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            throw new IllegalArgumentException("Content-Type is not multipart/form-data");
        }
        String boundary = params(contentType).get("boundary");
        if (boundary == null || boundary.isEmpty()) throw new IllegalArgumentException("No boundary in Content-Type");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = {'\r', '\n', '\r', '\n'};

        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw new IllegalArgumentException("Boundary not found in body");
        List<Part> parts = new ArrayList<>();
        while (true) {
            int after = pos + delim.length;
            if (startsWith(body, after, "--")) return parts;                 // closing delimiter
            if (!startsWith(body, after, "\r\n")) throw new IllegalArgumentException("Bad delimiter line");
            int headEnd = indexOf(body, crlf2, after);
            if (headEnd < 0) throw new IllegalArgumentException("Part headers not terminated");
            String head = headEnd > after ? new String(body, after + 2, headEnd - after - 2, StandardCharsets.UTF_8) : "";
            int dataStart = headEnd + 4;
            int next = indexOf(body, nextDelim, dataStart);
            if (next < 0) throw new IllegalArgumentException("Closing boundary missing");

            String name = null, fileName = null, type = null;
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) {
                    Map<String, String> p = params(value);
                    name = p.get("name");
                    fileName = p.get("filename");
                } else if (key.equals("content-type")) {
                    type = value;
                }
            }
            if (name == null) throw new IllegalArgumentException("Part without a name");
            parts.add(new Part(name, fileName, type, Arrays.copyOfRange(body, dataStart, next)));
            pos = next + 2;
        }
    }

    /** The ;-separated key=value parameters of a header value (keys lower-cased); quoted values unescaped. */
    static Map<String, String> params(String header) {
        Map<String, String> out = new LinkedHashMap<>();
        int i = header.indexOf(';');
        while (i >= 0 && i < header.length()) {
            i++;
            int eq = header.indexOf('=', i);
            if (eq < 0) break;
            String key = header.substring(i, eq).trim().toLowerCase(Locale.ROOT);
            int j = eq + 1;
            while (j < header.length() && header.charAt(j) == ' ') j++;
            StringBuilder value = new StringBuilder();
            if (j < header.length() && header.charAt(j) == '"') {
                for (j++; j < header.length() && header.charAt(j) != '"'; j++) {
                    char c = header.charAt(j);
                    if (c == '\\' && j + 1 < header.length()) c = header.charAt(++j);
                    value.append(c);
                }
                String v = value.toString().replace("%22", "\"").replace("%0D", "\r").replace("%0A", "\n");
                out.put(key, v);
                i = header.indexOf(';', j);
            } else {
                int semi = header.indexOf(';', j);
                out.put(key, header.substring(j, semi < 0 ? header.length() : semi).trim());
                i = semi;
            }
        }
        return out;
    }

    private static boolean startsWith(byte[] b, int at, String s) {
        if (at + s.length() > b.length) return false;
        for (int k = 0; k < s.length(); k++) if (b[at + k] != s.charAt(k)) return false;
        return true;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - pat.length; i++) {
            for (int k = 0; k < pat.length; k++) if (b[i + k] != pat[k]) continue outer;
            return i;
        }
        return -1;
    }
}
