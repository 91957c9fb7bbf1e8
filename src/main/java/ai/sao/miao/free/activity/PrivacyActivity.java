/*
 * Picks the title and body string resources from the type extra and shows the body in a text view
 * under a top bar whose back button closes the screen.
 */
package ai.sao.miao.free.activity;

import ai.sao.miao.free.R;
import ai.sao.miao.free.base.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1).
 */
public class PrivacyActivity extends BaseActivity {
    private static final String EXTRA_TYPE = "type";

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra(EXTRA_TYPE, type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // Only 0 counts as the policy, and a missing extra defaults to 0; any other value, such as
        // 2, shows the user agreement.
        boolean policy = getIntent().getIntExtra(EXTRA_TYPE, 0) == 0;
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(getString(policy ? R.string.privacy_policy_title : R.string.user_agreement_title));
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.content)).setText(policy ? R.string.privacy_policy : R.string.user_agreement);
    }
}
