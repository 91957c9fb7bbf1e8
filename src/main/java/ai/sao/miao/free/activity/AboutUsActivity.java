/*
 * About screen: it sets the top bar title and back button and shows a fixed version string. Views
 * are fetched through findCachedViewById, which calls findViewById once per id and reuses the
 * result.
 */
package ai.sao.miao.free.activity;

import ai.sao.miao.free.R;
import ai.sao.miao.free.ViewIds;
import ai.sao.miao.free.base.BaseActivity;

import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * @ClassName AboutUsActivity
 * AboutUsActivity 关于我们界面
 */
public final class AboutUsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout)this.findCachedViewById(ViewIds.topBar)).setTitle("关于我们");
        ((QMUITopBarLayout)this.findCachedViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                AboutUsActivity.this.onBackPressed();
            }
        });
        TextView tvVersion = (TextView)this.findCachedViewById(ViewIds.tvVersion);
        // Throws if the layout has no view with this id.
        Intrinsics.checkExpressionValueIsNotNull(tvVersion, "tvVersion");
        tvVersion.setText("V1.1");
    }

    /**
     * Creates the map lazily. A null from findViewById is stored but reads back as null, so that
     * id is looked up again on each call.
     */
    public View findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    private HashMap cachedViews;

}
