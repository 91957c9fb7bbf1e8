package ai.sao.miao.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the manifest's launcher activity, as a phone does, and returns it. */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts that a view tree shows on screen, in order, top bar titles included. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Off-screen pages lie outside the window; a title's own width may be 0 here.
        if (!view.isShown() || view instanceof ViewGroup && !view.getGlobalVisibleRect(new Rect())) {
            return texts;
        }
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (text != null && text.length() > 0) {
            texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void launcherShowsThreeTabsEachWithItsScreen() throws Exception {
        Activity activity = launch();
        View root = activity.findViewById(android.R.id.content);
        System.out.println("First screen shows: " + shownTexts(root));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        int[] tabs = {R.id.tabScanning, R.id.tabHistory, R.id.tabMine};
        String[] titles = {"扫描", "记录", "我的"};
        String[] marks = {"图片转PDF", "暂无记录", "问题反馈"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            List<String> shown = shownTexts(root);
            assertEquals(titles[i], shown.get(0));
            for (String mark : marks) {
                assertEquals(shown.toString(), mark.equals(marks[i]), shown.contains(mark));
            }
        }
    }
}
