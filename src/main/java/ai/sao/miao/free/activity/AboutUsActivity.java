package ai.sao.miao.free.activity;

import ai.sao.miao.free.R;
import ai.sao.miao.free.ViewIds;
import ai.sao.miao.free.base.BaseActivity;

import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import h.w.d.j_2;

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
        ((QMUITopBarLayout)this.findCachedViewById(ViewIds.topBar)).u("关于我们");
        ((QMUITopBarLayout)this.findCachedViewById(ViewIds.topBar)).p().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                AboutUsActivity.this.onBackPressed();
            }
        });
        TextView tvVersion = (TextView)this.findCachedViewById(ViewIds.tvVersion);
        j_2.b(tvVersion, "tvVersion");
        // The version label is the literal "V1.1".
        tvVersion.setText("V1.1");
    }

    /**
     * Caches lookups by id. A null result is cached too, but get() then returns null, so that id
     * is looked up again on every call.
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

    /**
     * Created lazily on the first lookup.
     */
    private HashMap cachedViews;

}
