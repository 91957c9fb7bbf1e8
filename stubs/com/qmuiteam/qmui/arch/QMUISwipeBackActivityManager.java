/*
 * Stand-in for QMUI's arch module activity manager (QMUISwipeBackActivityManager), whose AAR is
 * not served: the app calls init(Application) at start, and nothing reads the activities it would
 * track, so it keeps none.
 */
package com.qmuiteam.qmui.arch;

import android.app.Application;

public final class QMUISwipeBackActivityManager {
    public static void init(Application application) {
    }
}
