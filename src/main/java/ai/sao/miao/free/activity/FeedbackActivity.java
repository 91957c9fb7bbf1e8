/*
 * Feedback screen with a titled top bar, a back button and a submit button. The submit handler
 * only shows a thank-you toast and closes the screen. Views come from a per-id cache filled by
 * findViewById.
 */
package ai.sao.miao.free.activity;

import ai.sao.miao.free.R;
import ai.sao.miao.free.ViewIds;
import ai.sao.miao.free.base.BaseActivity;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

/**
 * @ClassName FeedbackActivity
 * FeedbackActivity 反馈界面
 */
public final class FeedbackActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout)this.findCachedViewById(ViewIds.topBar)).setTitle("问题反馈");
        ((QMUITopBarLayout)this.findCachedViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                FeedbackActivity.this.onBackPressed();
            }
        });
        ((Button)this.findCachedViewById(ViewIds.btnSubmit)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Nothing on the form is read here; the button always toasts and finishes.
                Toast.makeText(FeedbackActivity.this, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
                FeedbackActivity.this.finish();
            }
        });
    }

    /**
     * Fills the cache lazily. Ids that resolved to null are looked up again next time, because a
     * stored null reads the same as a miss.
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
