/*
 * Sends a Volley POST whose body is a multipart entity of files and text fields, and returns the
 * response body as a string. The constructor totals the file sizes, adds every file part and then
 * every text part, and builds httpentity. getBodyContentType and getBody both read that same built
 * entity, so the boundary in the header matches the body. getBody streams the entity through
 * CountingOutputStream, which feeds MultipartProgressListener.
 */
package com.evvato.sla.civilIdUpdate.upload;

import ch.boye.httpclientandroidlib.HttpEntity;
import ch.boye.httpclientandroidlib.entity.ContentType;
import ch.boye.httpclientandroidlib.entity.mime.HttpMultipartMode;
import ch.boye.httpclientandroidlib.entity.mime.MultipartEntityBuilder;
import ch.boye.httpclientandroidlib.entity.mime.content.FileBody;
import ch.boye.httpclientandroidlib.util.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Volley POST request that sends files and text fields as a multipart entity
 * and reports upload progress.
 */
public class MultipartRequest extends Request<String> {
    private final Response.Listener<String> mListener;
    private final MultipartProgressListener multipartProgressListener;
    private final Map<String, String> mStringPart;
    private final Map<String, File> mFilePart;
    /**
     * Holds the sum of the file sizes only and serves as the progress denominator. Text fields and
     * multipart framing are not included.
     */
    private long fileLength = 0L;
    MultipartEntityBuilder entity = MultipartEntityBuilder.create();
    HttpEntity httpentity;

    public MultipartRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener, Map<String, File> mFilePart,
                            Map<String, String> mStringPart, MultipartProgressListener multipartProgressListener) {
        super(Method.POST, url, errorListener);
        this.mListener = listener;
        this.mFilePart = mFilePart;
        this.mStringPart = mStringPart;
        this.multipartProgressListener = multipartProgressListener;

        long totalFileLength = 0L;
        if(mFilePart != null) {
            for (Map.Entry<String, File> entry : mFilePart.entrySet()) {
                File file = entry.getValue();
                if (file != null) totalFileLength += file.length();
            }
        }
        fileLength = totalFileLength;

        entity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        buildMultipartEntity();
         // The entity is built here, and built again by each later addStringBody call.
         httpentity = entity.build();
    }
    /**
     * Has an effect only when a text map was passed in, and that map must accept put. Calling it
     * with a key that already exists replaces the map value but leaves the earlier text part in
     * the entity, so both parts are sent.
     */
    public void addStringBody(String stringKey, String stringPart)
    {
        if(mStringPart != null){
            mStringPart.put(stringKey, stringPart);
            entity.addTextBody(stringKey, TextUtils.isEmpty(stringPart) ? "" : stringPart);
            httpentity = entity.build();
        }
    }
        private void buildMultipartEntity() {
        if (mFilePart != null) {
            for (Map.Entry<String, File> entry : mFilePart.entrySet()) {
                File file = entry.getValue();
                if (file != null) {
                    // Type is picked by substring of the full path, so a folder named with ".pdf"
                    // also matches; everything else is labelled image/png or image/jpeg.
                    if (file.getAbsolutePath().contains(".mp4")) {
                        entity.addPart(entry.getKey(), new FileBody(file, ContentType.create("video/mp4"), file.getName()));
                    } else if (file.getAbsolutePath().contains(".pdf")) {
                        entity.addPart(entry.getKey(), new FileBody(file, ContentType.create("application/pdf"), file.getName()));
                    } else {
                        entity.addPart(entry.getKey(), new FileBody(file, ContentType.create(file.getName().endsWith(".png") ? "image/png" : "image/jpeg"), file.getName()));
                    }
                }
            }
        }

        if (mStringPart != null) {
            for (Map.Entry<String, String> entry : mStringPart.entrySet()) {
                // Null or empty values are sent as empty text parts rather than skipped.
                entity.addTextBody(entry.getKey(), TextUtils.isEmpty(entry.getValue()) ? "" : entry.getValue());
            }
        }
    }

        @Override
            public String getBodyContentType() {
            return httpentity.getContentType().getValue();
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                try {
                    httpentity.writeTo(new CountingOutputStream(bos, fileLength, multipartProgressListener));
                } catch (IOException e) {
                    VolleyLog.e("IOException writing to ByteArrayOutputStream");
                }
            return bos.toByteArray();
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
            String parsed;
            try {
                // UTF-8 is tried first, and the platform default charset is used only if UTF-8 is
                // unsupported. The request's existing cache entry is passed through rather than
                // one parsed from the response headers.
                parsed = new String(response.data, "UTF-8");
                return Response.success(parsed, getCacheEntry());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            parsed = new String(response.data);
            return Response.success(parsed, getCacheEntry());
        }

        @Override
        protected void deliverResponse(String response) {
            mListener.onResponse(response);
        }

        public interface MultipartProgressListener {

            /**
             * transferred is the number of bytes written so far, and progress is that count as a
             * whole percentage of the summed file sizes.
             */
            void transferred(long transferred, int progress);

        }

        public static class CountingOutputStream extends FilterOutputStream {

            private final MultipartProgressListener progListener;
            private long transferred;
            private long fileLength;

            public CountingOutputStream(final OutputStream out, final long fileLength, final MultipartProgressListener listener) {
                super(out);
                this.fileLength = fileLength;
                progListener = listener;
                transferred = 0;
            }

            @Override
            public void write(byte[] buffer, int offset, int length) throws IOException {
                // Forwards the whole chunk in one call instead of FilterOutputStream's default
                // byte-by-byte loop.
                out.write (buffer, offset, length);
                if(progListener != null){
                    // With no files, fileLength is 0 and no callbacks fire, which also avoids
                    // dividing by zero.
                    if(fileLength > 0L) {
                        transferred += length;
                        // transferred counts every entity byte, framing and text included, so the
                        // percentage can pass 100: 1,000 file bytes plus 300 other bytes ends at
                        // 130. Multiplying by 100L before dividing keeps precision, so 999 of
                        // 2,000 gives 49 rather than 0.
                        progListener.transferred(transferred, (int) (100L * transferred / fileLength));
                    }
                }
            }

            @Override
            public void write(int oneByte) throws IOException {
                out.write(oneByte);
                if(progListener != null){
                    if(fileLength > 0L) {
                        transferred++;
                        progListener.transferred(transferred, (int) (100L * transferred / fileLength));
                    }
                }
            }
        }


}
