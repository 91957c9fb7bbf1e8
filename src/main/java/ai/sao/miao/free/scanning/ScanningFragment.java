/*
 * Scan tab: seven buttons share one click listener that records the tapped view, and 100 ms later
 * either open Img2PdfActivity or set pickType and show a two-item chooser. The first item requests
 * two permissions, including camera, and opens CameraActivity; the second opens the picker for one
 * image. Both result callbacks pass the chosen image path and the current pickType to
 * ImgTransTextActivity.start. Views are looked up once and kept in viewCache, which onDestroyView
 * clears.
 */
package ai.sao.miao.free.scanning;

import ai.pelmeria.camera.CameraActivity;
import ai.sao.miao.free.R;
import ai.sao.miao.free.ViewIds;
import ai.sao.miao.free.activity.Img2PdfActivity;
import ai.sao.miao.free.activity.ImgTransTextActivity;
import ai.sao.miao.free.base.BaseFragment;
import ai.sao.miao.free.util.picker.PickerContract;
import ai.sao.miao.free.util.picker.PickerOptions;
import ai.sao.miao.free.util.picker.PickerResult;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public final class ScanningFragment extends BaseFragment {

    private ActivityResultLauncher<PickerOptions> pickerLauncher; //图库图片选择
    private ActivityResultLauncher<Intent> cameraLauncher;
    /**
     * Set in handleClick and read in both result callbacks, so each result carries the type of the
     * button that began the flow; otherScanButton sets nothing and reuses the previous value, 0 at
     * first.
     */
    private int pickType; //取图片类型
    /**
     * Last tapped view, written by clickListener and read by handleClick's delayed task.
     */
    private View clickView;
    /**
     * Maps view id to the View found for it; emptied in onDestroyView so views from an old layout
     * are not returned.
     */
    private HashMap viewCache;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
            setClickView(ScanningFragment.this, it);
            onClickSelect(ScanningFragment.this);
        }
    };

    private final void showChooseDialog() {

        // Item 0 starts the camera flow; any other index opens the album picker.
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(getActivity());
        String[] items = {"拍照", "本地相册"};
        builder.addItems(items, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                if (which == 0) {
                    onClickCamera(ScanningFragment.this);
                } else {
                    ActivityResultLauncher picker = getPickerLauncher(ScanningFragment.this);
                    if (picker != null) {
                        PickerOptions option = new PickerOptions();
                        option.pickImage();
                        // Min and max are both 1, so the picker is asked for exactly one image,
                        // the one read at index 0 in the result callback.
                        option.setMaxCount(1);
                        option.setMinCount(1);
                        picker.launch(option);
                    }
                }

                // Closed after either branch has started its flow.
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    private final void requestCameraPermission(){
        XXPermissions xxPermissions = XXPermissions.with(getActivity());

        // onGranted opens the camera only when all is true, meaning both permissions were granted;
        // a partial grant shows a toast asking to enable file or camera access.
        xxPermissions.permission(
                "android.permission.MANAGE_EXTERNAL_STORAGE",
                "android.permission.CAMERA");
        xxPermissions.request(new OnPermissionCallback() {
            @Override
            public void onDenied(List<String> permissions, boolean never) {
                OnPermissionCallback.super.onDenied(permissions, never);
            }

            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    // The same MongolianLayerType value, IDCARD_POSITIVE, is sent whatever
                    // pickType is.
                    intent.putExtra("MongolianLayerType", CameraActivity.MongolianLayerType.IDCARD_POSITIVE);

                    if (cameraLauncher != null) {
                        cameraLauncher.launch(intent);
                    }
                } else {
                    Toast.makeText(getContext(), "文件读取权限或相机权限被禁用，请前往权限管理设置文件读取或相机权限",Toast.LENGTH_SHORT).show();
                }

            }

        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scanning;
    }

    /**
     * Points every button at one listener and registers both result launchers; handleClick later
     * tells the buttons apart by comparing the stored click view.
     */
    @Override
    protected void initViews() {
        ((QMUITopBarLayout)this.findCachedView(ViewIds.topBar)).setTitle("扫描");
        this.findCachedView(ViewIds.imgToPdfButton).setOnClickListener(this.clickListener);
        this.findCachedView(ViewIds.pickTypeZeroButton).setOnClickListener(this.clickListener);
        this.findCachedView(ViewIds.pickTypeZeroAltButton).setOnClickListener(this.clickListener);
        this.findCachedView(ViewIds.pickTypeFourButton).setOnClickListener(this.clickListener);
        this.findCachedView(ViewIds.pickTypeSixButton).setOnClickListener(this.clickListener);
        this.findCachedView(ViewIds.pickTypeFiveButton).setOnClickListener(this.clickListener);
        this.findCachedView(ViewIds.otherScanButton).setOnClickListener(this.clickListener);
        this.pickerLauncher = this.registerForActivityResult(new PickerContract(), new ActivityResultCallback<PickerResult>() {
            @Override
            public final void onActivityResult(PickerResult it) {
                if (it.isSuccess()) {
                    // The next screen starts before the tip is built, so types outside 1 to 4
                    // still open it and only skip the tip.
                    ImgTransTextActivity.start(getActivity(), it.getResultData().get(0).getPath(), getPickType(ScanningFragment.this));
                    int type = it.getType();

                    String message;
                    QMUITopBarLayout topBar;
                    // Type 1 shows the first path; types 2, 3 and 4 show a count of images, videos
                    // or audio, e.g. type 2 with one item gives "选择了1张图片".
                    if (type != 1) {
                        switch(type) {
                            case 2:
                                topBar = (QMUITopBarLayout)findCachedView(ViewIds.topBar);
                                message = "选择了" + it.getResultData().size() + "张图片";
                                break;
                            case 3:
                                topBar = (QMUITopBarLayout)findCachedView(ViewIds.topBar);
                                message = "选择了" + it.getResultData().size() + "个视频";
                                break;
                            case 4:
                                topBar = (QMUITopBarLayout)findCachedView(ViewIds.topBar);
                                message = "选择了" + it.getResultData().size() + "个音频";
                                break;
                            default:
                                return;
                        }
                    } else {
                        topBar = (QMUITopBarLayout)findCachedView(ViewIds.topBar);
                        message = it.getResultData().get(0).getPath();
                    }
                    showInfoTip(topBar, message);
                }

            }
        });
        // 相机拍照结果，需在界面创建阶段注册
        this.cameraLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult it) {
                // Acts only on RESULT_OK with a data Intent; a cancelled capture does nothing.
                if(it.getResultCode() == Activity.RESULT_OK && (it.getData() != null)){
                    Intent intent = it.getData();
                    String imagePath = intent.getStringExtra("imagePath");
                    boolean isEmpty = imagePath != null ? imagePath.length() == 0 : true;
                    if (!isEmpty) {
                        // Uri.fromFile uses the absolute path, so getPath() hands on imagePath in
                        // absolute form, e.g. "/a/b.jpg" stays "/a/b.jpg".
                        Uri uri = Uri.fromFile(new File(imagePath));
                        ImgTransTextActivity.start(getActivity(),uri.getPath(),getPickType(ScanningFragment.this));
                    }
                }
            }
        });
    }

    /**
     * Dispatches 100 ms later through postDelayed on a button, so it runs on the UI thread;
     * clickView is read when the task runs, so a second tap within that window decides the branch.
     */
    protected void handleClick() {
        this.findCachedView(ViewIds.pickTypeZeroAltButton).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // The PDF button skips the chooser and opens Img2PdfActivity directly.
                if (getClickView(ScanningFragment.this) == findCachedView(ViewIds.imgToPdfButton)) {
                    startActivity(new Intent(getActivity(), Img2PdfActivity.class));
                } else {
                    View view = getClickView(ScanningFragment.this);

                    if (view == findCachedView(ViewIds.pickTypeZeroButton)
                            || view == findCachedView(ViewIds.pickTypeZeroAltButton)) {
                        setPickType(ScanningFragment.this, 0);
                    }else if(view == findCachedView(ViewIds.pickTypeFourButton)) {
                        setPickType(ScanningFragment.this, 4);
                    }else if(view == findCachedView(ViewIds.pickTypeSixButton)){
                        setPickType(ScanningFragment.this, 6);
                    }else if (view == findCachedView(ViewIds.pickTypeFiveButton)){
                        setPickType(ScanningFragment.this, 5);
                    }
                    // Every other button, mapped or not, ends by opening the chooser dialog.
                    onClickChoose(ScanningFragment.this);
                }
            }
        }, 100L);
    }

    protected void onFirstShow() {
    }

    /**
     * Static accessors taking the fragment, used by the anonymous inner classes above to reach its
     * private state.
     */
    public static final View getClickView(ScanningFragment fragment) {
        return fragment.clickView;
    }

    public static final ActivityResultLauncher getPickerLauncher(ScanningFragment fragment) {
        return fragment.pickerLauncher;
    }

    public static final int getPickType(ScanningFragment fragment) {
        return fragment.pickType;
    }

    public static final void setClickView(ScanningFragment fragment, View it) {
        fragment.clickView = it;
    }

    public static final void setPickType(ScanningFragment fragment, int it) {
        fragment.pickType = it;
    }

    /**
     * Forwarders that chain the flow: click to handleClick, then the chooser, then the camera
     * permission request.
     */
    public static final void onClickChoose(ScanningFragment fragment) {
        fragment.showChooseDialog();
    }

    public static final void onClickSelect(ScanningFragment fragment) {
        fragment.handleClick();
    }

    public static final void onClickCamera(ScanningFragment fragment) {
        fragment.requestCameraPermission();
    }

    /**
     * Clearing the cache here makes findCachedView look views up again from the next created
     * layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Returns the cached view for id or finds it under getView() and caches it; with no root view
     * it returns null and caches nothing. An id not found caches null, which the next call treats
     * as a miss and searches again.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this.viewCache.put(id, view);
            }
        }
        return view;
    }
}
