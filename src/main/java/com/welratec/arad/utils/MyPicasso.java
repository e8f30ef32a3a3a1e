/*
 * Wraps Picasso so a downloaded image is also saved to a local file, with the file path kept in
 * ACache under the MD5 of its URL. load picks the source: a stored path loads that file, and
 * otherwise the URL is fetched over the network. The returned MyRequestCreator forwards builder
 * calls to Picasso. In into, a network request also starts a second load of the same URL into a
 * Target. That Target writes the bitmap to disk on a new thread and records the path. The
 * constructor reads Arad.aCache and Arad.app, so both must already be set.
 */
package com.welratec.arad.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ixviria.MD5;
import com.welratec.arad.Arad;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

public class MyPicasso {
    private Picasso picasso;
    private ACache aCache;
    /**
     * Picasso holds a target only weakly: each disk-cache target stays here until it is called back.
     */
    private final Set<Target> loading = new HashSet<>();

    public MyPicasso(Context context){
        picasso= Picasso.with(context);
        aCache=Arad.aCache;
        FileUtils.createDir(Arad.app.imgCachePath);
    }

    /**
     * load treats a null result as a cache miss and falls back to the URL.
     */
    private String checkCache(String key){
       return aCache.getAsString(key);
    }

    public MyRequestCreator load(final String url){
        MyRequestCreator myRequestCreator;
        // The same MD5-of-URL key is used when a finished download is saved, so a saved image is
        // found here on the next load.
        String filepath = checkCache(MD5.GetMD5Code(url));
        if(filepath != null) {
            RequestCreator requestCreator = picasso.load(new File(filepath));
            myRequestCreator=new MyRequestCreator(url,requestCreator,1);
        } else {
            RequestCreator requestCreator = picasso.load(url);
            myRequestCreator=new MyRequestCreator(url,requestCreator,0);
        }
        return myRequestCreator;
    }


    public class MyRequestCreator{
        private String url;
        /**
         * 0 means loaded from the network and saved afterwards; 1 means loaded from a stored file
         * and not saved again; any other value makes into do nothing.
         */
        private int type=0;
        /**
         * Set only by a second argument to into; while it stays 0 the file is still written, but
         * its path is never put in the cache, so the next load goes to the network again.
         */
        private int cacheTime=0;
        private Target target=new Target() {

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                loading.remove(this);
            }

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Leaving the set first lets the target be collected once this callback ends.
                loading.remove(this);
                // Compressing and writing the file runs off the callback thread; the path is
                // recorded in the cache only once the file is written.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String key = MD5.GetMD5Code(url);
                        File file = new File( Arad.app.imgCachePath+key);
                        try {
                            file.createNewFile();
                            try (FileOutputStream ostream = new FileOutputStream(file)) {
                                // JPEG is chosen only for URLs ending in .jpg or .jpeg in
                                // all-lower or all-upper case; every other URL is saved as PNG,
                                // for which the quality value has no effect.
                                if(url.endsWith(".jpg")||url.endsWith(".jpeg")||url.endsWith(".JPG")||url.endsWith(".JPEG"))
                                   bitmap.compress(Bitmap.CompressFormat.JPEG, 75, ostream);
                                else
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 75, ostream);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On any failure the path is not recorded, so a partly written file is
                            // never handed out by load.
                            return;
                        }
                        if(cacheTime>0) {
                            aCache.put(key, Arad.app.imgCachePath + key, cacheTime);
                        }
                    }
                }).start();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        private RequestCreator requestCreator;

        public MyRequestCreator(String url, RequestCreator requestCreator, int type) {
            this.url = url;
            this.requestCreator = requestCreator;
            this.type=type;
        }

        /**
         * Each builder method applies its option to the view request only and returns this for
         * chaining; the copy saved to disk comes from a separate load without these options.
         */
        public MyRequestCreator fit() {
            this.requestCreator.fit();
            return this;
        }

        public MyRequestCreator resizeDimen(int targetWidthResId, int targetHeightResId) {
            this.requestCreator.resizeDimen(targetWidthResId, targetHeightResId);
            return this;
        }

        public MyRequestCreator placeholder(int placeholderResId) {
            this.requestCreator.placeholder(placeholderResId);
            return this;
        }

        public MyRequestCreator transform(Transformation transformation) {
            this.requestCreator.transform(transformation);
            return this;
        }

        /**
         * objects[0] must be an ImageView and an optional objects[1] an Integer cache time; other
         * types throw ClassCastException. With type 0 the URL is requested twice, once for the
         * view and once for saving.
         */
        public void into(Object...objects) {
            ImageView imageView= (ImageView)objects[0];
            if(objects.length>1)
                this.cacheTime=(Integer) objects[1];

            if(this.type==0) {
                this.requestCreator.into(imageView);
                // The target goes into the strongly held set before the load starts, so it cannot
                // be collected before Picasso calls back.
                loading.add(target);
                picasso.load(url).into(target);
            }
            else if(this.type==1)
            {
                this.requestCreator.into(imageView);
            }
        }
    }

}
