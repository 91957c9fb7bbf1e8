/*
 * Reads PickerOptions from the intent, walks the whole external storage tree into a flat list of
 * files that fit the mode, and shows it in a RecyclerView whose taps go to onPick. The picked list
 * is shared by onPick, confirm and answer. answer returns it with the mode as the result and
 * finishes, whether a single tap or confirm triggered it.
 */
package ai.sao.miao.free.util.picker;

import ai.sao.miao.free.R;
import ai.sao.miao.free.adapter.FilePathAdapter;
import ai.sao.miao.free.base.BaseActivity;
import ai.sao.miao.free.entity.HomeFileModel;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the files under the external storage folder that fit the mode. A tap returns one file;
 * with multiple, taps select up to the max count and the top bar's 确定 returns them once at
 * least the min count is chosen. Back cancels.
 */
public class PickerActivity extends BaseActivity {
    /**
     * Indexed by mode - 1, so the mode must be 1 to 4; mode 1 keeps every file.
     */
    private static final String[] TITLES = {"选择文件", "选择图片", "选择视频", "选择音频"};
    private PickerOptions options;
    /**
     * The adapter shows this list, so a tap position indexes it directly.
     */
    private final List<HomeFileModel> files = new ArrayList<>();
    private final ArrayList<PickerItem> picked = new ArrayList<>();
    private QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picker;
    }

    @Override
    protected void initView() {
        options = (PickerOptions) getIntent().getSerializableExtra(PickerContract.EXTRA_OPTIONS);
        topBar = findViewById(R.id.topBar);
        topBar.setTitle(TITLES[options.getMode() - 1]);
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (options.isMultiple()) {
            topBar.addRightTextButton("确定", R.id.pickerConfirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirm();
                }
            });
        }
        collect(Environment.getExternalStorageDirectory());
        FilePathAdapter adapter = new FilePathAdapter(files);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> clickedAdapter, View view, int position) {
                onPick(files.get(position));
            }
        });
        RecyclerView list = findViewById(R.id.pickerList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    /** Adds the files under dir, in name order, whose flag fits the mode. */
    private void collect(File dir) {
        // listFiles gives null for a folder that cannot be read, and that folder is skipped.
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // File ordering compares path names, so the list follows names; a subfolder's files are
        // inserted where the subfolder sorts, before later siblings.
        Arrays.sort(children);
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child);
                continue;
            }
            HomeFileModel model = new HomeFileModel();
            model.setFile(child);
            model.setFileName(child.getName());
            model.setFolderPath(dir.getAbsolutePath());
            // The flag must be set before fits reads it.
            model.setFlagAndIcon();
            if (fits(model.getFlag())) {
                files.add(model);
            }
        }
    }

    private boolean fits(int flag) {
        // Modes 2, 3 and 4 keep only files with flag 9, 6 and 7 respectively; mode 1 and any other
        // value keep all.
        switch (options.getMode()) {
            case 2:
                return flag == 9;
            case 3:
                return flag == 6;
            case 4:
                return flag == 7;
            default:
                return true;
        }
    }

    private void onPick(HomeFileModel model) {
        PickerItem item = new PickerItem(model.getFile().getAbsolutePath());
        // In single mode the first tap is answered at once, so picked holds exactly that item.
        if (!options.isMultiple()) {
            picked.add(item);
            answer();
            return;
        }
        for (PickerItem chosen : picked) {
            // A second tap on the same path deselects it; returning right after remove keeps the
            // for-each from reading the changed list.
            if (chosen.getPath().equals(item.getPath())) {
                picked.remove(chosen);
                showCount();
                return;
            }
        }
        // At the max, new items are refused, but deselecting still works since that case returned
        // above.
        if (picked.size() >= options.getMaxCount()) {
            Toast.makeText(this, "最多选择" + options.getMaxCount() + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        picked.add(item);
        showCount();
    }

    private void showCount() {
        // Replaces the mode title, e.g. 已选择2/9 with two picked and a max of 9.
        topBar.setTitle("已选择" + picked.size() + "/" + options.getMaxCount());
    }

    private void confirm() {
        if (picked.size() < options.getMinCount()) {
            Toast.makeText(this, "请至少选择" + options.getMinCount() + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        answer();
    }

    private void answer() {
        // The list goes as a Serializable extra, in tap order, with the mode under EXTRA_TYPE.
        setResult(RESULT_OK, new Intent()
                .putExtra(PickerContract.EXTRA_TYPE, options.getMode())
                .putExtra(PickerContract.EXTRA_ITEMS, picked));
        finish();
    }
}
