package ai.sao.miao.free.ui;

import ai.sao.miao.free.base.BaseActivity;

import android.view.View;
import android.widget.FrameLayout;

import ads.AdNetwork;

/**
 * A screen with a banner ad: prepareBanner asks the ad network for it, showBanner puts it in its
 * container.
 */
public abstract class BaseFeatureActivity extends BaseActivity {
    private View banner;

    protected void prepareBanner() {
        banner = AdNetwork.loadBanner(this);
    }

    protected void showBanner(FrameLayout container) {
        if (banner != null) {
            container.removeAllViews();
            container.addView(banner);
        }
    }
}
