// Plain stand-in for the AppUpdater library, which is not served here.
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
