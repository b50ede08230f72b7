/*
 * Publishes itself in the static instance during onCreate, so instance is null before the platform
 * calls onCreate; categoryList starts null.
 */
package com.matkit;

import android.app.Application;

import io.swagger.client.model.CategoryDto;

import java.util.List;

public class MatkitApplication extends Application {
    public static MatkitApplication instance;

    /** The app's loaded category list; null until it is loaded. */
    public List<CategoryDto> categoryList;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
