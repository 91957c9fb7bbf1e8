package ai.sao.miao.free.helper;

import android.app.Application;

import ads.AdNetwork;

/**
 * Initialises the services the app uses at start: the ad network behind the banners.
 */
public final class AppInitializer {

    public static void init(Application application) {
        AdNetwork.init(application);
    }

    private AppInitializer() {
    }
}
