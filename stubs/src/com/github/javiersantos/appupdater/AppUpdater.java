// Plain stand-in for the AppUpdater library, which is not served here.
package com.github.javiersantos.appupdater;

import android.content.Context;

import com.github.javiersantos.appupdater.enums.Display;
import com.github.javiersantos.appupdater.enums.UpdateFrom;

public class AppUpdater {
    private UpdateFrom updateFrom;
    private Display display;
    private int showEvery = 1;
    private int starts;

    public AppUpdater(Context context) {
    }

    public AppUpdater setUpdateFrom(UpdateFrom updateFrom) {
        this.updateFrom = updateFrom;
        return this;
    }

    public AppUpdater setDisplay(Display display) {
        this.display = display;
        return this;
    }

    public AppUpdater showEvery(int times) {
        this.showEvery = times;
        return this;
    }

    // No store can be reached here, so no update is ever found and nothing is shown.
    public void start() {
        starts++;
    }
}
