/*
 * Tests the image detail and wallpaper preview screens against a loopback HTTP server that serves
 * one 160x90 solid red PNG at /sky.png and 404 for every other path. serve encodes the picture and
 * starts the server on a free port, each test builds its screen with an Images extra pointing
 * under base, waits for the asynchronous load, then clicks and checks toasts, saved files and
 * started intents, and stop shuts the server after each test. WallpaperShadow replaces
 * WallpaperManager.setBitmap and records the bitmap it receives so its pixels can be read.
 */
package com.zenreria.zdzq;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.ypfndh.rgfuny.ewbhsekmvqx.R;
import com.zenreria.zdzq.activty.PreviewActivity;
import com.zenreria.zdzq.activty.ShowImgActivity;
import com.zenreria.zdzq.entity.Images;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import static com.zenreria.zdzq.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Image details and wallpaper preview with the picture served over HTTP on localhost.
 * The default (legacy) graphics mode fakes pixels, so this class decodes real ones.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ImageScreensTest.WallpaperShadow.class)
public class ImageScreensTest {
    /**
     * Robolectric 4.18.1's ShadowWallpaperManager names android.app.wallpaper.WallpaperDescription,
     * which SDK 35 lacks, so it cannot load; this one keeps the wallpaper that was set.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static, so it outlives a single test; serve clears it so a wallpaper left by an earlier
         * test cannot satisfy a check.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap image, Rect crop, boolean backup, int which) {
            // Keeps the bitmap as passed, for the test to inspect.
            wallpaper = image;
            return 1;
        }
    }

    private HttpServer server;
    /**
     * Base URL ending in a slash; tests append file names to it.
     */
    private String base;

    @Before
    public void serve() throws Exception {
        WallpaperShadow.wallpaper = null;
        // 160x90 gives an aspect ratio of 160/90 = 1.777…, which the details screen shows as 1.78.
        Bitmap picture = Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG is encoded once and the same bytes answer every request.
        byte[] body = png.toByteArray();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/sky.png");
            // A length of -1 sends the 404 with no body; a found file sends its exact byte length.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            // Closing the body stream ends the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) out.write(body);
            }
        });
        server.start();
        // Built from the bound port, so it matches whatever port the server got.
        base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    /**
     * Wraps type and url in an Images entity passed as the images extra; the type comes back as
     * the screen title.
     */
    private static Intent withImage(Class<?> screen, String url) {
        Images images = new Images();
        images.type = "星空";
        images.url = url;
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("images", images);
    }

    /** BitmapFactory.decodeFile needs java.io opened to Robolectric, so the bytes are read here. */
    private static Bitmap decode(File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void imageDetailsSaveShareFavouriteAndPreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Saving needs the storage permission granted first.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShowImgActivity activity = Robolectric.buildActivity(ShowImgActivity.class,
                withImage(ShowImgActivity.class, base + "sky.png")).setup().get();
        // The picture loads asynchronously, so the test waits for the size text before reading the
        // other fields.
        TestSupport.waitUntil(() -> text(activity, R.id.tv2).equals("160x90"));
        assertEquals("0.05 MB", text(activity, R.id.tv1));
        assertEquals("1.78", text(activity, R.id.tv3));
        assertEquals("星空", text(activity, R.id.title));

        activity.findViewById(R.id.ic_download).performClick();
        assertEquals("图片保存成功~", ShadowToast.getTextOfLatestToast());
        // Exactly one .jpg must appear in the save folder, and it decodes back to the full width.
        File[] saved = new File(App.getContext().savePath).listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        assertEquals(160, decode(saved[0]).getWidth());

        // no app takes the picture yet, then one does
        activity.findViewById(R.id.ic_3).performClick();
        assertEquals("没有找到可以处理图片的应用", ShadowToast.getTextOfLatestToast());
        ComponentName sharer = new ComponentName("com.example.share", "com.example.share.Send");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sharer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sharer, filter);
        activity.findViewById(R.id.ic_3).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared stream is a content URI under the app's fileprovider authority, and its last
        // segment names the PNG written to shared_images in the external cache.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".fileprovider", shared.getAuthority());
        File png = new File(new File(activity.getExternalCacheDir(), "shared_images"), shared.getLastPathSegment());
        assertEquals(90, decode(png).getHeight());

        activity.findViewById(R.id.ic_1).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        // tv_yl opens the preview with the same URL; ic_2 then leads to PreviewActivity as well.
        activity.findViewById(R.id.tv_yl).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(base + "sky.png", ((Images) preview.getSerializableExtra("images")).url);
        activity.findViewById(R.id.ic_2).performClick();
        TestSupport.startNext(activity, PreviewActivity.class);

        // a picture that never loads: save and share do nothing
        ShowImgActivity missing = Robolectric.buildActivity(ShowImgActivity.class,
                withImage(ShowImgActivity.class, base + "gone.png")).setup().get();
        missing.findViewById(R.id.ic_download).performClick();
        missing.findViewById(R.id.ic_3).performClick();
        // The 404 image leaves the save folder with only the earlier file and starts no activity.
        assertEquals(1, new File(App.getContext().savePath).listFiles((dir, name) -> name.endsWith(".jpg")).length);
        assertEquals(null, shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void previewSetsTheWallpaperOrToastsTheFailure() throws Exception {
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class,
                withImage(PreviewActivity.class, base + "sky.png")).setup().get();
        ImageView image = activity.findViewById(R.id.img);
        // Waits until the image is in the view before asking to set the wallpaper.
        TestSupport.waitUntil(() -> image.getDrawable() != null);

        activity.findViewById(R.id.tv_yy).performClick();
        TestSupport.waitUntil(() -> "壁纸设置成功".equals(ShadowToast.getTextOfLatestToast()));
        Bitmap wallpaper = WallpaperShadow.wallpaper;
        assertEquals(160, wallpaper.getWidth());
        // The centre pixel (80,45) must still be red, showing the downloaded bitmap reached
        // setBitmap.
        assertEquals(Color.RED, wallpaper.getPixel(80, 45));

        PreviewActivity missing = Robolectric.buildActivity(PreviewActivity.class,
                withImage(PreviewActivity.class, base + "gone.png")).setup().get();
        missing.findViewById(R.id.tv_yy).performClick();
        // String.valueOf turns a missing toast into "null", so startsWith never meets null while
        // waiting.
        TestSupport.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("壁纸设置失败"));
    }
}
