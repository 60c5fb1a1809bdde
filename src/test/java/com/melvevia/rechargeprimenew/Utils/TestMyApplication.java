package com.melvevia.rechargeprimenew.Utils;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * MyApplication for tests. Robolectric creates the application again for each test in one
 * process, while Glide takes a tag id only once per process, so the tag id is cleared first.
 */
public class TestMyApplication extends MyApplication {
    @Override
    public void onCreate() {
        try {
            for (String name : new String[]{"tagId", "isTagUsedAtLeastOnce"}) {
                Field field = ViewTarget.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, name.equals("tagId") ? null : false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
