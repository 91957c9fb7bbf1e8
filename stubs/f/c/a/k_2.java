/*
 * Stand-in for the permissions helper (not served under this name). It asks for nothing: it
 * reports the current grant state, a(granted, all) always and b(denied, never) when any is
 * denied. In debug mode (g(true)) a permission that the manifest does not declare is a fault.
 */
package f.c.a;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class k_2 {
    private static boolean debug;
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private k_2(Context context) {
        this.context = context;
    }

    public static k_2 k(Context context) {
        return new k_2(context);
    }

    public static void g(boolean debugMode) {
        debug = debugMode;
    }

    public k_2 e(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void f(e_2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (debug && !declared(permission)) {
                throw new IllegalStateException(permission + " is not declared in the manifest");
            }
            boolean isGranted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            (isGranted ? granted : denied).add(permission);
        }
        callback.a(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            callback.b(denied, false);
        }
    }

    private boolean declared(String permission) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
