package com.fenrivel.android.app.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivel.android.app.AppDriver;
import com.fenrivel.stub.server.StubServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * Job 31: a photo post through the album (pick, crop, filter, caption, publish). Native graphics: uCrop copies its
 * image matrix into itself (Matrix.set), which the legacy graphics shadow turns into a cleared matrix. The host has
 * no GPU: GPUImage's filters (OpenGL ES through EGL) stand in as passing the picture on unchanged.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PostPhotosJobsTest.GpuImageWithoutGpu.class,
        instrumentedPackages = "jp.co.cyberagent.android.gpuimage")
public class PostPhotosJobsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
        // The deployment's OSS bucket (InitAppConfigTask's setting; the built-in one is a placeholder OSS refuses).
        System.setProperty("avatalk.OSS_BUCKET", "fenrivel-feeds");
    }

    @After
    public void stop() {
        AppDriver.stopApp();
    }

    /** The device's media store (authority "media") as the album's picker reads it: one photo, in a "Camera" folder. */
    public static class MediaStoreWithOnePhoto extends ContentProvider {
        static File photo;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_id": row[i] = 1L; break;
                    case "_data": row[i] = photo.getAbsolutePath(); break;
                    case "mime_type": row[i] = "image/png"; break;
                    case "width": case "height": row[i] = 256; break;
                    case "_size": row[i] = photo.length(); break;
                    case "_display_name": row[i] = photo.getName(); break;
                    case "bucket_id": row[i] = 7L; break;
                    case "bucket_display_name": row[i] = "Camera"; break;
                    default: row[i] = null;
                }
            }
            c.addRow(row);
            return c;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The host has no EGL/OpenGL ES: GPUImage runs as on a GLES 2 phone, a filtered picture comes back as given. */
    @Implements(GPUImage.class)
    public static class GpuImageWithoutGpu {
        @Implementation
        protected boolean supportsOpenGLES2(android.content.Context context) {
            return true;
        }

        @Implementation
        protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
            return bitmap.copy(bitmap.getConfig(), false);
        }
    }

    /** Signed in, the app running as its main process, named as its package (WorkManager runs work only there). */
    private static AppDriver loggedInMainProcess(String phone) {
        String main = RuntimeEnvironment.getApplication().getPackageName();
        ShadowApplication.setProcessName(main);
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = main;
        AppDriver.registeredUser(phone, "secret-" + phone, "Photo " + phone);
        AppDriver driver = new AppDriver();
        driver.startAndLogIn(phone, "secret-" + phone);
        driver.waitFor(Duration.ofSeconds(2));
        driver.closeHomePopUps();
        return driver;
    }

    /** A real 256x256 PNG photo in the app's cache folder. */
    private static File photo(AppDriver driver, String name) throws IOException {
        BufferedImage img = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 256; x++) for (int y = 0; y < 256; y++) img.setRGB(x, y, 0x4080C0 + x * y);
        File f = new File(driver.app().getCacheDir(), name);
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Clicks the view of that id the user sees (hidden tabs keep views of the same ids). */
    private static void clickShown(AppDriver driver, String id) {
        int res = driver.app().getResources().getIdentifier(id, "id", driver.app().getPackageName());
        View v = shown(driver.screen(), res);
        if (v == null) throw new IllegalStateException("no shown view " + id + ":\n" + driver.tree());
        driver.click(v);
    }

    private static View shown(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = shown(((ViewGroup) v).getChildAt(i), id);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    @Test
    public void captionPageLauncherOpensTheAlbum() {
        AppDriver driver = loggedInMainProcess("501261002");
        com.fenrivel.android.avatalk.mvvm.album.AlbumFeedFragment.Companion.startActivity(driver.current());
        assertTrue(driver.tree(), driver.settle() instanceof com.fenrivel.android.avatalk.mvvm.album.AlbumHomeActivity);
    }

    @Test
    public void photoPickedCroppedFilteredCaptionedAndPublished() throws IOException {
        AppDriver driver = loggedInMainProcess("501261001");
        MediaStoreWithOnePhoto.photo = photo(driver, "harbour.png");
        Robolectric.setupContentProvider(MediaStoreWithOnePhoto.class, "media");
        shadowOf(driver.app()).grantPermissions(com.fenrivel.android.common.utils.PermissionConstant.INSTANCE.getAlbumPermission());
        driver.click("tab2");
        driver.waitFor(Duration.ofSeconds(3));
        clickShown(driver, "iv_feed_edit");
        driver.click("tv_moment");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("ivPicture");
        driver.waitFor(Duration.ofSeconds(2));
        driver.click("btn_save");
        driver.waitFor(Duration.ofSeconds(3));
        driver.click("tvFinish");
        driver.waitFor(Duration.ofSeconds(3));
        driver.type("ed_publish", "Harbour lights");
        driver.click("tv_publish");
        driver.waitFor(Duration.ofSeconds(10));
        String feeds = AppDriver.server("_stub/feeds");
        String post = feeds.substring(feeds.indexOf("\"content\":\"Harbour lights\""));
        String key = post.substring(post.indexOf("userfiles/"), post.indexOf('"', post.indexOf("userfiles/")));
        assertNotNull(feeds, ImageIO.read(new java.io.ByteArrayInputStream(StubServer.running().state().file(key))));
        if (driver.dialog() != null) driver.click("iconf_close");
        assertTrue(driver.tree(), driver.tree().contains("Harbour lights"));
        // Back on the World list from another tab, the posted photo fills its card's width
        driver.click("tab3");
        clickShown(driver, "tab2");
        driver.waitFor(Duration.ofSeconds(3));
        View card = AppDriver.withText(driver.screen(), "Harbour lights");
        while (!(card.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) card = (View) card.getParent();
        android.widget.ImageView photo = (android.widget.ImageView) shown(card, com.fenrivel.android.avatalk.R.id.ivBannerImage);
        driver.screenshot(new File("target/screenshots/world-photo-post.png"));
        assertTrue(driver.tree(), AppDriver.loaded(photo) && photo.getWidth() == card.getWidth());
    }
}
