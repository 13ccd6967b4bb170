/*
 * Drives the civil ID update from lookup to upload, building each screen from the intent the
 * screen before it started. The server from AppTestBase answers lookups and records uploads.
 * Picking and capturing are played by hand: a camera screen is run and its result is fed back, and
 * gallery picks return content Uris served by the Picker provider with sizes from its static map.
 * Each upload test ends by comparing the bytes the server holds for the civil ID with the file the
 * app wrote.
 */
package com.evvato.sla.civilIdUpdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvato.sla.AppTestBase;
import com.evvato.sla.R;
import com.evvato.sla.authenticator.activity.AuthenticatorActivity;
import com.evvato.sla.civilIdUpdate.activity.CameraCaptureActivity;
import com.evvato.sla.civilIdUpdate.activity.CivilIdSelectOptionActivity;
import com.evvato.sla.civilIdUpdate.activity.EnterCivilIdActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.RemitServer;

/** The civil ID update, screen by screen, against the server stand-in. */
public class CivilIdUpdateTest extends AppTestBase {

    /**
     * Civil ID used by the upload tests; the lookup test shows that its details ask for a renewal.
     */
    private static final String ID = "290050567890";

    @Before
    public void deviceAsUsual() {
        // Robolectric's MimeTypeMap starts without these entries, so the four extensions the tests
        // pick are mapped to the types the JDK guesses from a file name. These mappings are how
        // the screen tells a PDF, PNG or JPG from a TXT.
        for (String ext : new String[]{"pdf", "png", "jpg", "txt"}) {
            shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(ext, URLConnection.guessContentTypeFromName("a." + ext));
        }
        // Granted beforehand so the camera and gallery open without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // Registers Picker under the authority picker, which is the host of every Uri that
        // served() builds.
        Robolectric.setupContentProvider(Picker.class, "picker");
    }

    @Test
    public void lookupOpensTheDetailsOrSaysWhatIsWrong() {
        EnterCivilIdActivity enter = Robolectric.buildActivity(EnterCivilIdActivity.class).setup().get();
        // The ID is checked on the device before any lookup: an empty ID gives one toast and 11
        // digits give another.
        shown("View details").performClick();
        assertEquals("Please enter civil id", ShadowToast.getTextOfLatestToast());
        ((EditText) enter.findViewById(R.id.mobileOTP)).setText("28701011234");
        shown("View details").performClick();
        assertEquals("Length of Civil ID should be of 12 digits", ShadowToast.getTextOfLatestToast());

        lookUp(enter, "287010112345");
        assertNotNull(shown("Salim Al Harthi"));
        assertNotNull(shown("287010112345"));
        // The expiry is compared as the app formats it, day-month-year with zero padding, from
        // this millisecond value.
        assertNotNull(shown(String.format("%td-%<tm-%<tY", 1924992000000L)));
        assertNotNull(shown("Your Civil ID is valid. No update is needed now."));
        assertNotNull(shown("Close"));
        // Each of these IDs has its own status on the server, and each status gets its own note;
        // every lookup starts from the same EnterCivilIdActivity.
        String[][] notes = {
                {"290050567890", "Your Civil ID expires soon. Please upload your renewed Civil ID."},
                {"285121298765", "Your Civil ID has expired. Please upload your renewed Civil ID."},
                {"291030311111", "Your Civil ID was rejected. Please upload it again."},
                {"288080822222", "Your Civil ID update is being reviewed."}};
        for (String[] note : notes) {
            lookUp(enter, note[0]);
            assertNotNull(note[0], shown(note[1]));
        }
        assertNotNull(shown("-"));

        // An unknown ID still opens the details screen, with a not-found message and an upload
        // button in place of the details.
        lookUp(enter, "299999999999");
        assertNotNull(shown("No Civil ID details were found."));
        assertNotNull(shown("Upload Civil ID"));
    }

    @Test
    public void updateOffersPhysicalOrMobileId() {
        Activity details = lookUp(Robolectric.buildActivity(EnterCivilIdActivity.class).setup().get(), ID);
        shown("Update Civil ID").performClick();
        Activity options = follow(details);
        assertTrue(options instanceof CivilIdSelectOptionActivity);
        assertNotNull(shown("Physical ID"));
        assertNotNull(shown("Mobile ID"));
    }

    @Test
    public void physicalIdFromTheCameraUploadsOneCombinedPng() throws Exception {
        Activity submit = uploadScreen(R.id.image_physical_id);
        submit.findViewById(R.id.card_front).performClick();
        shown("Camera").performClick();
        // The front capture must come first: OK on its flip dialog leads straight to a second
        // camera request for the back, which the next takePicture follows.
        takePicture(submit, "Place the front side of your Civil ID inside the frame.");
        takePicture(submit, "Place the back side of your Civil ID inside the frame.");
        assertEquals(View.VISIBLE, submit.findViewById(R.id.card_front_fill).getVisibility());
        assertEquals(View.VISIBLE, submit.findViewById(R.id.card_back_fill).getVisibility());

        Activity done = submit(submit);
        Bitmap sent = png(uploaded(submit.getExternalFilesDir(null)));
        Bitmap front = image(submit, R.id.image_upload_front);
        // The two sides are stacked into one PNG, so its height is twice the front's; the done
        // screen shows that same picture.
        assertEquals(2 * front.getHeight(), sent.getHeight());
        assertEquals(sent.getHeight(), image(done, R.id.image_civil_id).getHeight());
        // the cards still show both sides, which a device could not draw again once recycled
        assertFalse(front.isRecycled());
        assertFalse(image(submit, R.id.image_upload_back).isRecycled());

        done.findViewById(R.id.button_close).performClick();
        assertEquals(AuthenticatorActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void physicalIdFromTheGalleryUploadsTheMergedPdf() throws Exception {
        Activity submit = uploadScreen(R.id.image_physical_id);
        // File checks come first: a TXT is refused by its type, and a PDF of exactly 5 * 1024 *
        // 1024 = 5,242,880 bytes is refused by its size, so only smaller files pass.
        pick(submit, file("note.txt", 10), R.id.card_front);
        awaitShown("Please select PDF, PNG, JPG file only");
        pick(submit, file("big.pdf", 5 * 1024 * 1024), R.id.card_front);
        awaitShown("Size of the file can not be greater than 5 MB");

        // a PDF front asks for a PDF back; cancelling that prompt or its picker lifts the restriction
        pick(submit, pdf("front.pdf", 1), R.id.card_front);
        // A PDF front opens a dialog rather than a screen, so the test waits for the latest alert
        // dialog and presses its negative button.
        await(() -> ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // picker returns the intent wrapped in the chooser's EXTRA_INTENT, whose type is the
        // filter the gallery was asked for.
        assertEquals("*/*", picker(submit, R.id.card_front).getType());
        // Card 0: the front's gallery is already open from the picker call above, so its request
        // is answered directly.
        pick(submit, pdf("front.pdf", 1), 0);
        awaitShown("Proceed").performClick();
        assertEquals("application/pdf", picker(submit, 0).getType());
        // Answering the pending request with RESULT_CANCELED and no data plays the user backing
        // out of the back's picker.
        shadowOf(submit).receiveResult(shadowOf(submit).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("*/*", picker(submit, R.id.card_front).getType());
        pick(submit, pdf("front.pdf", 1), 0);
        awaitShown("Proceed").performClick();
        pick(submit, pdf("back.pdf", 2), 0);
        Activity done = submit(submit);
        try (PDDocument merged = PDDocument.load(uploaded(submit.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)))) {
            // The app merges front and back into one PDF in its documents dir, so a 1-page front
            // and a 2-page back give 3 pages.
            assertEquals(3, merged.getNumberOfPages());
        }
        ImageView image = done.findViewById(R.id.image_civil_id);
        // A PDF upload shows the PDF icon resource instead of a preview picture.
        assertEquals(R.drawable.ic_pdf_new, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void mobileIdUploadsOneImage() throws Exception {
        Activity submit = uploadScreen(R.id.image_mobile_id);
        submit.findViewById(R.id.card_mobile).performClick();
        shown("Camera").performClick();
        // A mobile ID takes a single capture whose prompt names the back side, so no flip dialog
        // appears.
        takePicture(submit, "Place the back side of your Civil ID inside the frame.");
        assertEquals(View.VISIBLE, submit.findViewById(R.id.card_mobile_fill).getVisibility());
        Activity done = submit(submit);
        Bitmap sent = png(uploaded(submit.getExternalFilesDir(null)));
        assertEquals(sent.getHeight(), image(done, R.id.image_civil_id).getHeight());
    }

    // ------------------------------------------------------------------ the user's steps

    private Activity lookUp(EnterCivilIdActivity enter, String civilId) {
        ((EditText) enter.findViewById(R.id.mobileOTP)).setText(civilId);
        // The next screen is built from whatever intent the tap started, so the same helper serves
        // both the found and the not-found case.
        shown("View details").performClick();
        return follow(enter);
    }

    /** The next screen the activity started, as the system would start it. */
    private static Activity follow(Activity from) {
        // Waits until the activity has started something, then builds that class from the intent
        // itself, with its extras, as the system would; a class name that cannot be loaded fails
        // the test.
        Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Starts the option screen with the civilId extra, skipping the lookup, then taps the given
     * option.
     */
    private static Activity uploadScreen(int option) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CivilIdSelectOptionActivity.class).putExtra("civilId", ID);
        Activity options = Robolectric.buildActivity(CivilIdSelectOptionActivity.class, intent).setup().get();
        options.findViewById(option).performClick();
        return follow(options);
    }

    /** The camera screen the activity asked for takes its picture and its result goes back. */
    private static void takePicture(Activity submit, String prompt) {
        // The request is the intent the submit screen started; building the camera from it carries
        // over its prompt and extras.
        Intent request = await(() -> shadowOf(submit).getNextStartedActivity());
        CameraCaptureActivity camera = Robolectric.buildActivity(CameraCaptureActivity.class, request).setup().get();
        assertEquals(prompt, ((TextView) camera.findViewById(R.id.msgTV)).getText().toString());
        camera.findViewById(R.id.caputureBtn).performClick();
        // Only a front capture asks the user to flip the card, and its OK must be pressed before
        // the camera finishes.
        if (prompt.contains("front")) {
            awaitShown("Flip your ID card");
            shown("OK").performClick();
        }
        await(camera::isFinishing);
        // Passing the original request back lets the submit screen match the result to its
        // request.
        shadowOf(submit).receiveResult(request, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Taps the card (0: none, the picker is already open), Gallery, and picks the file. */
    private static void pick(Activity submit, Uri file, int card) {
        // Card 0 skips the taps because a picker is already waiting, as after Proceed.
        if (card != 0) {
            submit.findViewById(card).performClick();
            shown("Gallery").performClick();
        }
        Intent request = await(() -> shadowOf(submit).getNextStartedActivity());
        // The pick comes back as RESULT_OK with the content Uri as data, the way a picker returns
        // it.
        shadowOf(submit).receiveResult(request, Activity.RESULT_OK, new Intent().setData(file));
    }

    /** What the file picker that the card (0: none, already open) leads to is asked for. */
    private static Intent picker(Activity submit, int card) {
        if (card != 0) {
            submit.findViewById(card).performClick();
            awaitShown("Gallery").performClick();
        }
        // peek leaves the request queued so a later pick can still answer it; the gallery intent
        // is a chooser whose EXTRA_INTENT holds the real request.
        return await(() -> shadowOf(submit).peekNextStartedActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static Activity submit(Activity submit) {
        ViewGroup buttons = submit.findViewById(R.id.layout_submit);
        await(() -> buttons.getChildAt(1).getVisibility() == View.GONE);
        submit.findViewById(R.id.button_submit).performClick();
        return follow(submit);
    }

    // ------------------------------------------------------------------ what came out

    /** The one upload the stand-in holds, tied to the civil ID, byte for byte the file the app wrote in dir. */
    private byte[] uploaded(File dir) throws Exception {
        // Exactly one upload must exist for the ID and be attached to it, and its bytes must equal
        // the file with the same name in dir, where the app kept its copy.
        List<RemitServer.Upload> uploads = server.getUploads(ID);
        assertEquals(1, uploads.size());
        assertTrue(uploads.get(0).isAttached());
        assertArrayEquals(Files.readAllBytes(new File(dir, uploads.get(0).fileName).toPath()), uploads.get(0).bytes);
        return uploads.get(0).bytes;
    }

    private static Bitmap png(byte[] bytes) {
        // By the PNG standard, bytes 1 to 3 of every PNG file spell PNG after a non-ASCII first
        // byte, so this proves the format before decoding.
        assertEquals("PNG", new String(bytes, 1, 3));
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /** The picture an image view of the screen shows. */
    private static Bitmap image(Activity screen, int id) {
        // Meant only for views that show a BitmapDrawable; a PDF upload's icon is checked by
        // resource id instead.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
    }

    private static Uri file(String name, int size) throws Exception {
        // The content is zeros because only the name and size are checked for these files.
        return served(name, new byte[size]);
    }

    private static Uri pdf(String name, int pages) throws Exception {
        // Builds a real PDF with the given number of blank pages, so the app's merge has pages to
        // count.
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 0; i < pages; i++) document.addPage(new PDPage());
            document.save(out);
            return served(name, out.toByteArray());
        }
    }

    /** A picked file's content Uri: the provider gives its name, size and type, the resolver its content. */
    private static Uri served(String name, byte[] content) {
        // The last path segment is the file name; Picker uses it to look up the size and to guess
        // the type from its extension.
        Uri uri = Uri.parse("content://picker/" + name);
        Picker.SIZES.put(name, content.length);
        // The resolver's shadow hands out a fresh stream over the same bytes each time the app
        // opens the Uri.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(content));
        return uri;
    }

    /** The documents provider behind a device's file picker: each file's name, size and type. */
    public static class Picker extends ContentProvider {
        /**
         * Static so that served() can fill it without a provider instance; a name that was never
         * served gives a null size.
         */
        static final Map<String, Integer> SIZES = new HashMap<>();

        @Override public boolean onCreate() { return true; }

        /**
         * The type is guessed from the name's extension, the same way the MIME mappings were set
         * up.
         */
        @Override public String getType(Uri uri) { return URLConnection.guessContentTypeFromName(uri.getLastPathSegment()); }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns one row with the name and size, whatever the projection and
            // selection.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{uri.getLastPathSegment(), SIZES.get(uri.getLastPathSegment())});
            return cursor;
        }

        /**
         * Writes change nothing and return no Uri or row count.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
