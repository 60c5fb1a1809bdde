/*
 * Application subclass that, when created, records itself as a static singleton and builds a set
 * of shared Glide RequestOptions presets held in public static fields so any screen can pass them
 * to a load. The presets differ in scaling (fitCenter, circleCrop, or centerInside merged with
 * rounded corners), placeholder and error drawables, and caching. attachBaseContext installs
 * MultiDex before onCreate runs. Every preset field, and the instance returned by getInstance,
 * stays null until onCreate has completed.
 */
package com.melvevia.rechargeprimenew.Utils;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.melvevia.rechargeprimenew.R;

public class MyApplication extends Application {

    private static MyApplication mInstance;


    public static RequestOptions optionsRectangleImage;
    public static RequestOptions optionsRectangleImageNoCache;
    public static RequestOptions optionsRoundedCornerImage;
    public static RequestOptions optionsCircleImage;
    public static RequestOptions optionSimpleImage;
    public static RequestOptions optionsSquareImage;
    public static RequestOptions optionsCircleUserImage;

    @Override
    public void onCreate() {
        super.onCreate();
        // Glide stores its request on each view under this resource id instead of the plain view
        // tag, which leaves setTag free for the app; it has to be set before any Glide load into a
        // view.
        ViewTarget.setTagId(R.id.glide_tag);
        mInstance = this;



        optionsRectangleImage = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.placeholder_rectangle)
                .error(R.drawable.no_image_found)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .dontAnimate()
                .dontTransform();

        // Same as the rectangle preset except that DiskCacheStrategy.NONE keeps results out of the
        // disk cache, so each load goes back to the source unless the memory cache still holds it.
        optionsRectangleImageNoCache = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.placeholder_rectangle)
                .error(R.drawable.no_image_found)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .priority(Priority.HIGH)
                .dontAnimate()
                .dontTransform();

        optionsSquareImage = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.placeholder_square)
                .error(R.drawable.no_image_found)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .dontAnimate()
                .dontTransform();

        // Unlike the rectangle and square presets, there is no dontTransform here, so the
        // circleCrop transformation is actually applied.
        optionsCircleImage = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.placeholder_square)
                .error(R.drawable.no_image_found)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        optionsCircleUserImage = new RequestOptions()
                .circleCrop()
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);


        // The CenterCrop followed by 8-pixel RoundedCorners pair is built separately and merged
        // into the rounded preset through apply() after centerInside().
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(8));
        optionsRoundedCornerImage = new RequestOptions()
                .centerInside()
                .placeholder(R.drawable.placeholder_square)
                .error(R.drawable.no_image_found)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(options)
                .priority(Priority.HIGH);

        // No scaling transform is set; the memory cache is skipped while the disk cache is still
        // used.
        optionSimpleImage = new RequestOptions()

                .placeholder(R.drawable.ic_user)
                .error(R.drawable.no_image_found)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .priority(Priority.HIGH);

    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so classes in secondary dex files can be loaded by the time
        // onCreate and the Glide setup execute.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Static accessor for the instance stored in onCreate; it returns null if called before then.
     */
    public static synchronized MyApplication getInstance() {
        return mInstance;
    }



}
