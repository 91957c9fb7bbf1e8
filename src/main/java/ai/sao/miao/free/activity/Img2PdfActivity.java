/*
 * Screen for choosing up to eight images and merging them into one PDF. initView builds a 3-column
 * grid whose list starts with a single add-button entry and registers the picker launcher. Tapping
 * that entry opens the picker, and the picked paths are inserted before the button. The save
 * button asks for storage access, then decodes the images and writes the PDF on a background
 * thread. It saves a conversion history record and reports the outcome on the UI thread. Static
 * accessors let the anonymous callbacks reach private members.
 */
package ai.sao.miao.free.activity;

import ai.sao.miao.free.App;
import ai.sao.miao.free.R;
import ai.sao.miao.free.ViewIds;
import ai.sao.miao.free.adapter.ImgPdfAdapter;
import ai.sao.miao.free.entity.ConvertHistory;
import ai.sao.miao.free.entity.ImgInfo;
import ai.sao.miao.free.helper.FileUtils;
import ai.sao.miao.free.helper.decoration.SpaceItemDecoration;
import ai.sao.miao.free.ui.BaseFeatureActivity;
import ai.sao.miao.free.util.picker.PickerContract;
import ai.sao.miao.free.util.picker.PickerItem;
import ai.sao.miao.free.util.picker.PickerOptions;
import ai.sao.miao.free.util.picker.PickerResult;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class Img2PdfActivity extends BaseFeatureActivity {
    /**
     * Photo entries come first and the add-button entry comes last, because new picks are inserted
     * at index 0.
     */
    private final List<ImgInfo> imageList = new ArrayList<>();
    private ImgPdfAdapter adapter;
    private ActivityResultLauncher<PickerOptions> pickerLauncher;

    /**
     * These static accessors are how the anonymous listeners below read private state.
     */
    public static final Activity getActivity(Img2PdfActivity target) {
        return target.activity;
    }

    /**
     * Throws if called before initView has created the adapter.
     */
    public static final ImgPdfAdapter getAdapter(Img2PdfActivity target) {
        ImgPdfAdapter currentAdapter = target.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        return currentAdapter;
    }

    public static final List getImageList(Img2PdfActivity target) {
        return target.imageList;
    }

    public static final ActivityResultLauncher getPickerLauncher(Img2PdfActivity target) {
        return target.pickerLauncher;
    }

    public static final void onSaveClick(Img2PdfActivity target) {
        target.generatePdf();
    }

    private final void generatePdf() {
        // The list always holds the add-button entry, so a size under 2 means no photo has been
        // picked.
        if (this.imageList.size() < 2) {
            Toast.makeText(activity, "请选择照片", Toast.LENGTH_SHORT).show();
        } else {
            XXPermissions xxPermissions = XXPermissions.with(context);
            xxPermissions.permission("android.permission.MANAGE_EXTERNAL_STORAGE");
            xxPermissions.request(new OnPermissionCallback() {

                @Override
                public final void onGranted(List<String> it, boolean success) {
                    if (success) {
                        Img2PdfActivity.this.showProgressDialog("");
                        (new Thread(new Runnable() {
                            public final void run() {
                                try {
                                    App appContext = App.getContext();
                                    Intrinsics.checkExpressionValueIsNotNull(appContext, "App.getContext()");
                                    // A millisecond timestamp names the file, and the same name
                                    // and folder are passed to imagesToPdf, so pdfFile refers to
                                    // the written output.
                                    String fileName = String.valueOf(System.currentTimeMillis()) + ".pdf";
                                    String filePath = appContext.getImageDir() + '/' + fileName;
                                    File pdfFile = new File(filePath);
                                    pdfFile.createNewFile();
                                    List<Bitmap> bitmaps = new ArrayList<>();
                                    Iterator iterator = Img2PdfActivity.getImageList(Img2PdfActivity.this).iterator();

                                    while (iterator.hasNext()) {
                                        ImgInfo info = (ImgInfo)iterator.next();
                                        // Skips the add-button entry so only real photos are
                                        // decoded.
                                        if (!info.isAddBtn()) {
                                            Bitmap bitmap = BitmapFactory.decodeFile(info.getImgPath());
                                            // A path that fails to decode gives null and throws
                                            // here. The catch below then dismisses the progress
                                            // dialog and shows the failure toast.
                                            Intrinsics.checkExpressionValueIsNotNull(bitmap, "BitmapFactory.decodeFile(imgInfo.imgPath)");
                                            bitmaps.add(bitmap);
                                        }
                                    }

                                    App outputContext = App.getContext();
                                    Intrinsics.checkExpressionValueIsNotNull(outputContext, "App.getContext()");
                                    FileUtils.imagesToPdf(bitmaps, outputContext.getImageDir(), fileName);
                                    // Index 0 is the photo inserted most recently. For example,
                                    // picking A and B gives [B, A, add], and a later pick of C
                                    // gives [C, B, A, add], so C's path is recorded.
                                    String firstImgPath = ((ImgInfo)Img2PdfActivity.getImageList(Img2PdfActivity.this).get(0)).getImgPath();
                                    int type = ConvertHistory.Companion.getTYPE_PDF();
                                    // The size is read after imagesToPdf has run, so it reflects
                                    // the finished file.
                                    String fileSize = FileUtils.FormetFileSize(FileUtils.getFileSize(pdfFile));
                                    Intrinsics.checkExpressionValueIsNotNull(fileSize, "FileUtils.FormetFileSize…eUtils.getFileSize(file))");
                                    (new ConvertHistory(fileName, firstImgPath, filePath, type, fileSize)).save();
                                    Img2PdfActivity.this.runOnUiThread(new Runnable() {
                                        public final void run() {
                                            Img2PdfActivity.this.dismissProgressDialog();
                                            Toast.makeText(Img2PdfActivity.getActivity(Img2PdfActivity.this), "pdf转换成功，可在记录页面查看", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                } catch (Throwable thrown) {
                                    // A failure ends the progress on the main thread with a toast.
                                    Img2PdfActivity.this.runOnUiThread(new Runnable() {
                                        public final void run() {
                                            Img2PdfActivity.this.dismissProgressDialog();
                                            Toast.makeText(Img2PdfActivity.getActivity(Img2PdfActivity.this), "pdf转换失败", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            }
                        })).start();
                    } else {
                        // Reached when only some permissions were granted. No conversion starts.
                        Toast.makeText(Img2PdfActivity.getActivity(Img2PdfActivity.this), "无法访问本地相册", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    // Outright denial is left to the library's default handling, with no toast
                    // from this screen.
                    OnPermissionCallback.super.onDenied(permissions, never);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img2pdf;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout)this.findCachedViewById(ViewIds.topBarLayout)).setTitle("图片转PDF");
        ((QMUITopBarLayout)this.findCachedViewById(ViewIds.topBarLayout)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Img2PdfActivity.this.finish();
            }
        });
        ((QMUITopBarLayout)this.findCachedViewById(ViewIds.topBarLayout)).addRightImageButton(R.mipmap.right_complete_icon, R.id.qmui_dialog_edit_right_icon).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Img2PdfActivity.onSaveClick(Img2PdfActivity.this);
            }
        });
        this.adapter = new ImgPdfAdapter();
        RecyclerView recyclerView = (RecyclerView)this.findCachedViewById(ViewIds.list);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "list");
        // Three columns; the decoration takes the same span count and 12dp spacing in both
        // directions.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.addItemDecoration(new SpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 12)));
        recyclerView.setAdapter(this.adapter);
        // Seeds the single add-button entry that generatePdf and the click handler count on.
        this.imageList.add(new ImgInfo("", true));
        this.adapter.setNewInstance(this.imageList);
        this.adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intrinsics.checkParameterIsNotNull(adapter, "<anonymous parameter 0>");
                Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 1>");
                // Only taps on the add-button entry react; taps on photos do nothing.
                if (Img2PdfActivity.getAdapter(Img2PdfActivity.this).getItem(position).isAddBtn()) {
                    // A size of 9 is eight photos plus the add button, which is the cap.
                    if (Img2PdfActivity.getImageList(Img2PdfActivity.this).size() == 9) {
                        Img2PdfActivity.this.showWarningTip(Img2PdfActivity.this.findCachedViewById(ViewIds.topBarLayout), "最多选择9张图片哦！");
                    } else {
                        ActivityResultLauncher it = Img2PdfActivity.getPickerLauncher(Img2PdfActivity.this);
                        // The launcher is null until the registration further down in initView has
                        // run.
                        if (it != null) {
                            PickerOptions options = new PickerOptions();
                            options.setMultiple();
                            // Allows only enough picks to reach 9 entries. For example, 3 photos
                            // plus the button gives size 4, so up to 5 more can be picked.
                            options.setMaxCount(9 - Img2PdfActivity.getImageList(Img2PdfActivity.this).size());
                            options.setMode(2);
                            it.launch(options);
                        }

                    }
                }
            }
        });
        // The picker result is delivered here. A failed or cancelled pick leaves the list
        // unchanged.
        this.pickerLauncher = this.registerForActivityResult(new PickerContract(), new ActivityResultCallback<PickerResult>() {
            @Override
            public final void onActivityResult(PickerResult it) {
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                if (it.isSuccess()) {
                    Iterable resultData = it.getResultData();
                    Intrinsics.checkExpressionValueIsNotNull(resultData, "it.resultData");
                    Iterator itemIterator = resultData.iterator();

                    while (itemIterator.hasNext()) {
                        PickerItem item = (PickerItem)itemIterator.next();
                        List images = Img2PdfActivity.getImageList(Img2PdfActivity.this);
                        Intrinsics.checkExpressionValueIsNotNull(item, "it");
                        String path = item.getPath();
                        Intrinsics.checkExpressionValueIsNotNull(path, "it.path");
                        // Each path goes in at index 0, which keeps the add button last and
                        // reverses the picked order.
                        images.add(0, new ImgInfo(path, false));
                    }

                    // The grid is refreshed once, after all picked items have been inserted.
                    Img2PdfActivity.getAdapter(Img2PdfActivity.this).notifyDataSetChanged();
                }

            }
        });
        // The banner is prepared first and then placed in the bannerView container.
        this.prepareBanner();
        this.showBanner((FrameLayout)this.findCachedViewById(ViewIds.bannerView));
    }

    /**
     * Calls findViewById once per id and caches the view; null results are looked up again on
     * later calls.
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
