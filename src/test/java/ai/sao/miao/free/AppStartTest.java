/*
 * Launches the launcher activity and checks its three-page ViewPager. Tapping each tab must select
 * the matching page, make that page's title the first shown text, and show that page's marker text
 * but not the other two.
 */
package ai.sao.miao.free;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsThreeTabsEachWithItsScreen() throws Exception {
        Activity activity = Ui.launch();
        View root = activity.findViewById(android.R.id.content);
        // Prints the texts visible at start as a diagnostic; nothing asserts on it.
        System.out.println("First screen shows: " + Ui.shownTexts(root));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        int[] tabs = {R.id.tabScanning, R.id.tabHistory, R.id.tabMine};
        String[] titles = {"扫描", "记录", "我的"};
        String[] marks = {"图片转PDF", "暂无记录", "问题反馈"};
        for (int i = 0; i < tabs.length; i++) {
            Ui.tap(activity, tabs[i]);
            assertEquals(i, pager.getCurrentItem());
            List<String> shown = Ui.shownTexts(root);
            assertEquals(titles[i], shown.get(0));
            for (String mark : marks) {
                // The assertion message is the list of shown texts. The check depends on
                // shownTexts skipping pages that lie outside the window.
                assertEquals(shown.toString(), mark.equals(marks[i]), shown.contains(mark));
            }
        }
    }
}
