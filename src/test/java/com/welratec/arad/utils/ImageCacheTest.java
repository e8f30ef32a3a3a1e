/*
 * Loads one image with a 60-second cache time and checks that its path is recorded in the cache
 * under the MD5 of the URL and that the file holds data. It then overwrites that file with a
 * different image and confirms the second load displays the new pixels.
 */
package com.welratec.arad.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.ixviria.MD5;
import com.welratec.arad.Arad;
import com.welratec.yourong_pos.ShopTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;

/** An image loaded with a cache time is kept as a file, and later loads are served from that file. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCacheTest extends ShopTest {

    /**
     * Waits until the view shows a bitmap and returns its top-left pixel colour.
     */
    private static int shown(ImageView view) {
        await(() -> view.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void loadedImageIsCachedAsAFile() throws Exception {
        String url = server.imageUrl() + "img/gold.png";
        String key = MD5.GetMD5Code(url);
        File file = new File(Arad.app.imgCachePath + key);
        ImageView first = new ImageView(RuntimeEnvironment.getApplication());
        Arad.imageLoader.load(url).into(first, 60);
        int served = shown(first);
        await(() -> Arad.aCache.getAsString(key) != null);
        assertEquals(file.getPath(), Arad.aCache.getAsString(key));
        assertTrue(file.length() > 0);

        // the next load reads the file, not the server (nor Picasso's memory of the url)
        int mine = Color.rgb(1, 2, 3);
        // Guards the final check: the replacement colour must differ from what the server sent, or
        // the test could pass either way.
        assertNotEquals(served, mine);
        // A solid 8 by 8 bitmap, so pixel (0,0) holds the chosen colour after a lossless PNG
        // round-trip.
        Bitmap other = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        other.eraseColor(mine);
        try (FileOutputStream out = new FileOutputStream(file)) {
            other.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView second = new ImageView(RuntimeEnvironment.getApplication());
        Arad.imageLoader.load(url).into(second);
        assertEquals(mine, shown(second));
    }
}
