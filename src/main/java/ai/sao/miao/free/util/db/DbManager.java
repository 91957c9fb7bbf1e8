package ai.sao.miao.free.util.db;

import android.content.Context;

import org.litepal.LitePal;

/**
 * Opens the app's database at start, so it exists before any screen reads it.
 */
public final class DbManager {
    private static final DbManager INSTANCE = new DbManager();

    public static DbManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        LitePal.getDatabase();
    }

    private DbManager() {
    }
}
