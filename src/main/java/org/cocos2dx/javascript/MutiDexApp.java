/*
 * Application that installs multidex support as soon as its base context is attached.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class MutiDexApp extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the super call so the base context is already set when MultiDex uses it.
        MultiDex.install(this);
    }
}
