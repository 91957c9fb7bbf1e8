package ai.sao.miao.free.base;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseFragment extends QMUIFragment {

    /**
     * Starts true and is cleared after the first run, so lazyLoad runs once per fragment instance,
     * not on every later onViewCreated call.
     */
    private boolean lazyLoadPending = true;
    private QMUITipDialog tipDialog, progressDialog;

    @Override
    protected View onCreateView() {

        // The layout is inflated with no parent, so the root's layout params are not resolved
        // against a container.
        View rootView = LayoutInflater.from(this.getActivity()).inflate(getLayoutId(), null);
        // Views are bound here, before onViewCreated runs initViews, so subclasses can use them
        // there.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // The view now exists, so getView() and the subclasses' cached lookups find their views.
        initViews();
        if (lazyLoadPending) {
            lazyLoad();
            lazyLoadPending = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {

    }

    protected void lazyLoad() {

    }



    /**
     * show a short tip with text and the info icon, dismissed after a second
     */
    public void showInfoTip(View view, final String info) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(info);
        dismissTipDialog();
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(this::onTipDelayEnd, 1000);
    }

    /**
     * dismiss the tip dialog
     */
    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    private void onTipDelayEnd() {
        dismissTipDialog();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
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
