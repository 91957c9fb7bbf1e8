/*
 * Builds the three page fragments, hands them to a ViewPager through FragmentTabAdapter, and wires
 * each tab view to the page at the same index, so TABS and the fragment list must stay in the same
 * order.
 */
package ai.sao.miao.free;

import ai.sao.miao.free.adapter.FragmentTabAdapter;
import ai.sao.miao.free.base.BaseActivity;
import ai.sao.miao.free.base.BaseFragment;
import ai.sao.miao.free.scanning.HistoryFragment;
import ai.sao.miao.free.scanning.MineFragment;
import ai.sao.miao.free.scanning.ScanningFragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * The launcher: three pages (扫描, 记录, 我的) in a ViewPager, switched by the tabs under it.
 */
public class MainActivity extends BaseActivity {
    private static final int[] TABS = {R.id.tabScanning, R.id.tabHistory, R.id.tabMine};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new ScanningFragment());
        fragments.add(new HistoryFragment());
        fragments.add(new MineFragment());
        ViewPager pager = findViewById(R.id.viewPager);
        // All pages stay alive, so each builds its view once.
        pager.setOffscreenPageLimit(fragments.size() - 1);
        pager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
        for (int i = 0; i < TABS.length; i++) {
            // A final copy of the index for the click listener; for example the second tab,
            // R.id.tabHistory, selects page 1, the HistoryFragment.
            final int page = i;
            findViewById(TABS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // false jumps straight to the page with no scroll animation.
                    pager.setCurrentItem(page, false);
                }
            });
        }
    }
}
