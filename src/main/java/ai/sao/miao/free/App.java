/*
 * Application subclass that publishes itself through a static getter and sets up multidex,
 * permissions, swipe-back, app helpers and both database layers at startup. getImageDir returns an
 * "images" folder under external storage and creates it on first use.
 */
package ai.sao.miao.free;

import ai.sao.miao.free.helper.AppInitializer;
import ai.sao.miao.free.util.db.DbManager;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    /**
     * Holds null until onCreate has run.
     */
    public static App getContext() { // 用来获取这个实例
        return instance;
    }

    public String getImageDir() {

        File dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "images");//获取SD卡路径
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }

        return dirFile.getAbsolutePath();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded during the startup calls.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this; // 这里面存上下文

        XXPermissions.setDebugMode(true);
        QMUISwipeBackActivityManager.init(App.this);

        AppInitializer.init(this);
        //数据库
        LitePal.initialize(this);

        DbManager.getInstance().init(this);
    }
}
