/*
 * Gives each screen a shared startup sequence and a set of tip dialogs. onCreate plays the entry
 * animation, sets the subclass's getLayoutId layout, binds views with ButterKnife and then calls
 * initView, so subclasses can use bound views there. The success, warning and fail tips share one
 * tipDialog field and replace any visible tip; the loading dialog uses its own progressDialog
 * field and stays until dismissProgressDialog runs. onDestroy cancels both dialogs and clears
 * their fields.
 */
package ai.sao.miao.free.base;

import ai.sao.miao.free.R;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends QMUIActivity {
    protected Context context;
    protected Activity activity;
    /**
     * Holds whichever short tip is current; each new tip dismisses the previous one before
     * overwriting this field.
     */
    private QMUITipDialog tipDialog;
    private QMUITipDialog progressDialog;


    protected abstract int getLayoutId();
    protected abstract void initView();

    /**
     * show a short tip with text and the success icon, dismissed after a second
     */
    public void showSuccessTip(View view, String info) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
        builder.setTipWord(info);
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        // After 1000 ms the dismiss acts on whatever tipDialog holds at that moment, which may be
        // a newer tip shown in between.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    /**
     * show a progress dialog with text and the loading icon
     */
    public void showProgressDialog(String info) {
        // The earlier progress dialog is dismissed first, so only the latest one stays on screen.
        dismissProgressDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(info);
        progressDialog = builder.create();
        progressDialog.show();
    }

    /**
     * show a short tip with text and the info icon, dismissed after a second
     */
    public void showWarningTip(View view, String info) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(info);
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    /**
     * show a short tip with text and the fail icon, dismissed after a second
     */
    public void showFailTip(View view, String info) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(info);
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissTipDialog();
            }
        }, 1000);
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so back_enter and back_exit replace the default closing
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        setContentView(getLayoutId());
        // Binding follows setContentView because the views to bind exist only once the layout is
        // set.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fields are nulled after cancel, so a delayed dismiss that fires later finds null and
        // does nothing.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
