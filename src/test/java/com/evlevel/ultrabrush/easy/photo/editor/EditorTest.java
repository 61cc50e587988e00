/*
 * End-to-end checks of photo picking from the home tiles and of the EditPhotoActivity editor, run
 * with native graphics so drawn pixels can be read back. Each test makes a 100 by 100 solid blue
 * photo and hands it to the editor as a file path, a URI string or a Bitmap extra. It then picks
 * tools by their row labels and judges each effect by the centre pixel of the rendered
 * PhotoEditorView. The tool, options and click helpers lay their RecyclerView out first so the
 * rows exist before they are clicked.
 */
package com.evlevel.ultrabrush.easy.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * NATIVE graphics mode renders Bitmap and Canvas work for real, which every centre-pixel check
 * depends on. The qualifiers fix a 360 by 640 dp screen, so layout sizes do not vary between runs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class EditorTest extends AppTestBase {

    /**
     * Solid blue, so any change at the centre can be traced to a tool. It is 100 pixels wide, the
     * width the tests expect after decoding.
     */
    private static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        return bitmap;
    }

    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the blue survives the round trip exactly; the quality argument of
        // 100 is ignored for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private String photoFile() throws Exception {
        // Uses a fixed name in the cache directory, so each call overwrites the same file.
        File file = new File(context().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(photo()));
        }
        return file.getPath();
    }

    private static void assertOpensEditorWithPath(Activity home) {
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), editor.getComponent().getClassName());
        // Decoding the given path and finding width 100 proves the picked or captured photo was
        // actually written there, not merely that some path string was passed.
        assertEquals(100, BitmapFactory.decodeFile(editor.getStringExtra("image")).getWidth());
    }

    private EditPhotoActivity editor() throws Exception {
        return editor(photoFile());
    }

    /**
     * Takes Object so one helper covers both extra types. A Bitmap goes in as a Parcelable extra;
     * anything else is cast to String and sent as a path or URI string, and a cast failure throws
     * ClassCastException.
     */
    private static EditPhotoActivity editor(Object image) {
        Intent intent = new Intent();
        if (image instanceof Bitmap) {
            intent.putExtra("image", (Bitmap) image);
        } else {
            intent.putExtra("image", (String) image);
        }
        intent.setClassName("com.evlevel.ultrabrush.easy.photo.editor", EditPhotoActivity.class.getName());
        return Robolectric.buildActivity(EditPhotoActivity.class, intent).setup().visible().get();
    }

    private static PhotoEditorView photoView(EditPhotoActivity editor) {
        return editor.findViewById(R.id.photoEditorView);
    }

    private static int centrePixel(EditPhotoActivity editor) {
        View view = photoView(editor);
        // Draws the whole view into an off-screen bitmap of its laid-out size, so the pixel
        // includes the photo plus any strokes, filters or overlays. An unlaid view has width 0,
        // and createBitmap would throw.
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    /**
     * Matches the tool by its visible label rather than its position. An unknown name fails with
     * an AssertionError.
     */
    private static void tool(EditPhotoActivity editor, String name) {
        RecyclerView tools = layOut(editor.findViewById(R.id.rvTools));
        for (int i = 0; i < tools.getAdapter().getItemCount(); i++) {
            // Each tool row's itemView is itself a TextView; a different row layout would make
            // this cast fail.
            TextView row = (TextView) tools.findViewHolderForAdapterPosition(i).itemView;
            if (row.getText().toString().equals(name)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no tool " + name);
    }

    private static RecyclerView options(EditPhotoActivity editor) {
        return layOut(editor.findViewById(R.id.rvOptions));
    }

    private static void stroke(View view) {
        // Three events at the vertical middle: down 60 px left of centre, move to centre, up 60 px
        // right. The line they draw passes through the centre pixel that the checks read. All
        // three share one event time.
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f - 60, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 2f + 60, y, 0));
    }

    @Test
    public void editPhotoAndCollageTilesPickAPhotoForTheEditor() throws Exception {
        MainActivity home = home();
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registers PNG bytes for this content URI, so the app can read the picked photo through
        // the content resolver.
        shadowOf(context().getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png(photo())));
        // Tiles 0 and 2 are Edit Photo and Collage in the tile order HomeTest checks. Both are
        // expected to start the same GET_CONTENT picker.
        for (int tile : new int[]{0, 2}) {
            clickRow(home.findViewById(R.id.recycler_view_apps), tile);
            // Advances the main looper 100 ms, so work the click posts, including a short delay,
            // runs before the started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // Feeds the pick result back through onActivityResult, with the registered URI as its
            // data.
            shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
            assertOpensEditorWithPath(home);
        }
    }

    @Test
    public void cameraTileAsksForThePermissionThenCaptures() throws Exception {
        MainActivity home = home();
        // Tile 1 is Camera, which must ask for the permission before capturing.
        clickRow(home.findViewById(R.id.recycler_view_apps), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // 3000 is the request code of the camera permission request; the results below are sent
        // back with the same code.
        assertEquals(3000, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with this action.
        // Consuming it here lets the later null check see only what follows the denial.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());

        // A denied result must start nothing.
        home.onRequestPermissionsResult(3000, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(home).getNextStartedActivity());

        // The permission is granted in the shadow application before success is reported, so the
        // app sees it as held if it checks again.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        home.onRequestPermissionsResult(3000, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult capture = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera returns a thumbnail Bitmap in the data extra. assertOpensEditorWithPath then
        // expects that the app wrote it to a file and passed its path.
        shadowOf(home).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        assertOpensEditorWithPath(home);
    }

    @Test
    public void aPickerOrCameraThatReturnsNoPhotoOpensNothing() throws Exception {
        MainActivity home = home();
        // An OK result with an empty intent, with neither a data URI nor a data extra, must start
        // nothing for any of these request codes.
        for (int requestCode : new int[]{12, 52, 53}) {
            home.onActivityResult(requestCode, Activity.RESULT_OK, new Intent());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void editorShowsThePhotoGivenAsPathUriOrBitmap() throws Exception {
        MainActivity home = home();
        Uri uri = Uri.fromFile(new File(photoFile()));
        // Code 53 with a file URI passes the URI string itself as the image extra, while code 52
        // with a data Bitmap passes a Bitmap.
        home.onActivityResult(53, Activity.RESULT_OK, new Intent().setData(uri));
        Intent byUri = shadowOf(home).getNextStartedActivity();
        assertEquals(uri.toString(), byUri.getStringExtra("image"));
        home.onActivityResult(52, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
        Intent byBitmap = shadowOf(home).getNextStartedActivity();
        assertTrue(byBitmap.getExtras().get("image") instanceof Bitmap);

        // The editor must accept all three forms and show the same 100-pixel-wide blue photo for
        // each.
        for (Object image : new Object[]{photoFile(), uri.toString(), photo()}) {
            EditPhotoActivity editor = editor(image);
            assertEquals(100, ((BitmapDrawable) photoView(editor).getSource().getDrawable()).getBitmap().getWidth());
            assertEquals(Color.BLUE, centrePixel(editor));
        }
    }

    @Test
    public void brushDrawsAndEraserErases() throws Exception {
        EditPhotoActivity editor = editor();
        // A stroke before any tool is chosen must leave the photo untouched, so drawing stays off
        // until BRUSH is picked.
        stroke(photoView(editor));
        assertEquals(Color.BLUE, centrePixel(editor));
        tool(editor, "BRUSH");
        stroke(photoView(editor));
        // Red is the brush colour the editor starts with. The eraser stroke over the same line
        // then brings back the blue.
        assertEquals(Color.RED, centrePixel(editor));
        tool(editor, "ERASER");
        stroke(photoView(editor));
        assertEquals(Color.BLUE, centrePixel(editor));
    }

    @Test
    public void filterRecoloursThePhoto() throws Exception {
        EditPhotoActivity editor = editor();
        tool(editor, "FILTER");
        RecyclerView filters = options(editor);
        assertEquals("NONE", ((TextView) filters.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        // Filter position 4 turns the blue photo yellow, and position 1 makes it grey with all
        // three channels equal. Position 0, labelled NONE, restores the original blue.
        clickRow(filters, 4);
        assertEquals(Color.YELLOW, centrePixel(editor));
        clickRow(filters, 1);
        int grey = centrePixel(editor);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        clickRow(filters, 0);
        assertEquals(Color.BLUE, centrePixel(editor));
    }

    @Test
    public void textIsWrittenInTheChosenFontUnlessEmpty() throws Exception {
        EditPhotoActivity editor = editor();
        int children = photoView(editor).getChildCount();
        tool(editor, "TEXT");
        // TEXT opens an AlertDialog. Confirming it empty must add no child to the PhotoEditorView,
        // as the unchanged child count shows.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the looper is idled
        // before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(children, photoView(editor).getChildCount());

        tool(editor, "TEXT");
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Dialog views are found by type in its window tree; findView returns the first match in
        // depth-first order.
        EditText text = findView(dialog.getWindow().getDecorView(), EditText.class);
        RecyclerView fonts = findView(dialog.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(12, fonts.getAdapter().getItemCount());
        // Picks font row 3 of 12 before typing. The written text must carry the very Typeface
        // object set on the dialog's EditText, compared by identity.
        clickRow(fonts, 3);
        text.setText("Hello");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The new text view is appended after the existing children, so it sits at the old child
        // count.
        TextView written = (TextView) photoView(editor).getChildAt(children);
        assertEquals("Hello", written.getText().toString());
        assertNotNull(written.getTypeface());
        assertTrue(written.getTypeface() == text.getTypeface());
    }

    @Test
    public void stylesStickersAndEmojiArePlacedOnThePhoto() throws Exception {
        EditPhotoActivity editor = editor();
        // Each entry holds a tool name, the expected number of categories, and the label of the
        // first category.
        String[][] lists = {{"MENSTYLE", "7", "Cap"}, {"STYLE", "12", "HeartCrowns"}, {"STICKER", "4", "Birthday"}};
        for (String[] list : lists) {
            tool(editor, list[0]);
            RecyclerView categories = options(editor);
            assertEquals(Integer.parseInt(list[1]), categories.getAdapter().getItemCount());
            assertEquals(list[2], ((TextView) categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtFilterName)).getText().toString());
            // After the category click, the options list is laid out again and its row 0 is
            // placed. The placed view is appended at the old child count.
            categories.findViewHolderForAdapterPosition(0).itemView.performClick();
            int children = photoView(editor).getChildCount();
            clickRow(options(editor), 0);
            View placed = photoView(editor).getChildAt(children);
            // Each placed style or sticker is an ImageView holding a 64-pixel-wide bitmap.
            assertEquals(64, ((BitmapDrawable) ((ImageView) placed).getDrawable()).getBitmap().getWidth());
        }
        // EMOJI places text rather than an image, so its first item becomes a TextView child.
        tool(editor, "EMOJI");
        int children = photoView(editor).getChildCount();
        clickRow(options(editor), 0);
        assertEquals("\uD83D\uDE00", ((TextView) photoView(editor).getChildAt(children)).getText().toString());
    }

    @Test
    public void saveWritesThePhotoThatMyAlbumShows() throws Exception {
        EditPhotoActivity editor = editor();
        tool(editor, "BRUSH");
        stroke(photoView(editor));
        // Save writes into the app-specific Pictures directory. Exactly one file must exist there,
        // and the toast names its full path.
        editor.findViewById(R.id.btnSave).performClick();
        File[] saved = editor.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertEquals("Photo saved to " + saved[0].getPath(), ShadowToast.getTextOfLatestToast());
        Bitmap file = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved image keeps the red stroke at its centre, so the edited view is what is
        // written, not the original photo.
        assertEquals(Color.RED, file.getPixel(file.getWidth() / 2, file.getHeight() / 2));

        MyphotosActivity album = Robolectric.buildActivity(MyphotosActivity.class).setup().get();
        // MyphotosActivity's layout root is a RecyclerView; it must list one item, matching the
        // one saved file.
        RecyclerView photos = (RecyclerView) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, photos.getAdapter().getItemCount());
    }

    /**
     * Checks the view itself first, then searches depth-first. It returns null when no view of the
     * type exists, which makes callers fail with NullPointerException.
     */
    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
