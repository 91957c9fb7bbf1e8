/*
 * ButterKnife view binder for ImgTransTextActivity. The constructor looks up the required views in
 * source and assigns them to the activity's fields. It also attaches debounced click listeners to
 * the copy and scan views, and both forward to onViewClick. It keeps those two views so unbind can
 * detach their listeners and clear every reference it set.
 */
package ai.sao.miao.free.activity;

import ai.sao.miao.free.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ImgTransTextActivity_ViewBinding implements Unbinder {
    private ImgTransTextActivity target;
    private View copyView;
    private View scanView;

    /**
     * Each findRequired call throws if source has no view with that id or, for the typed lookups,
     * if the view is of the wrong class.
     */
    public ImgTransTextActivity_ViewBinding(final ImgTransTextActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.copy, "method 'onViewClick'");
        // Both listeners call the same onViewClick, which tells them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // Kept only so unbind can remove this listener.
        copyView = view;
        view = Utils.findRequiredView(source, R.id.scan, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        scanView = view;
    }

    /**
     * Clears the bound fields and both click listeners. A second call throws.
     */
    @Override
    public void unbind() {
        ImgTransTextActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeat call reaches the check above.
        this.target = null;
        target.topBar = null;
        target.iv = null;
        target.tvContent = null;
        target.scrollView = null;
        target.bannerView = null;
        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        copyView.setOnClickListener(null);
        copyView = null;
        scanView.setOnClickListener(null);
        scanView = null;
    }
}
