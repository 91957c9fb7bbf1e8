/*
 * Stand-in for the ad network SDK behind the app's banner (no ad service can be had here). Once
 * initialised it hands back a plain placeholder banner that shows.
 */
package ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class AdNetwork {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    /** A banner view, or null before init. */
    public static View loadBanner(Context context) {
        if (!initialized) {
            return null;
        }
        TextView banner = new TextView(context);
        banner.setText("广告");
        banner.setGravity(Gravity.CENTER);
        banner.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        banner.setBackgroundColor(Color.rgb(255, 224, 130));
        banner.setTextColor(Color.rgb(62, 39, 35));
        return banner;
    }

    private AdNetwork() {
    }
}
