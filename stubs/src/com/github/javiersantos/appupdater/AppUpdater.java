// Plain stand-in for the AppUpdater library (an update check against a store), which is not served here.
package com.github.javiersantos.appupdater;

import android.content.Context;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdater {
    public AppUpdater(Context context) {
    }

    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        return this;
    }

    public AppUpdater setDisplay(Display display) {
        return this;
    }

    public AppUpdater showEvery(int times) {
        return this;
    }

    // No store can be reached here, so no update is ever found and nothing is shown.
    public void start() {
    }
}
