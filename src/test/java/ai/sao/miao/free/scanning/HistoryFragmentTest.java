/*
 * Tests the history tab. Two saved ConvertHistory records are listed. The PDF row offers share and
 * delete. Sharing wraps a content URI VIEW intent in a chooser. Deleting removes the row, the file
 * and the record. The type 5 row offers recognise, which starts ImgTransTextActivity with the
 * record's image path and type. A missing file is neither opened nor deleted.
 */
package ai.sao.miao.free.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ai.sao.miao.free.App;
import ai.sao.miao.free.R;
import ai.sao.miao.free.Ui;
import ai.sao.miao.free.activity.ImgTransTextActivity;
import ai.sao.miao.free.entity.ConvertHistory;
import ai.sao.miao.free.helper.FileUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    /**
     * Reads the row count from the history list's adapter.
     */
    private static int rows(Activity main) {
        return ((RecyclerView) main.findViewById(R.id.historyRecyclerView)).getAdapter().getItemCount();
    }

    private static Activity historyTab() throws Exception {
        Activity main = Ui.launch();
        Ui.tap(main, R.id.tabHistory);
        return main;
    }

    @Test
    public void recordsAreListedSharedRecognisedAndDeleted() throws Exception {
        // Real empty files in the app's image dir, so sharing and deleting act on something.
        // createNewFile returns false if the file already exists.
        File pdf = new File(App.getContext().getImageDir(), "1.pdf");
        File text = new File(App.getContext().getImageDir(), "2.txt");
        assertTrue(pdf.createNewFile() && text.createNewFile());
        // Both records are saved before the tab opens. In the list the PDF record is row 0, as the
        // share check below expects.
        new ConvertHistory("1.pdf", "/DCIM/a.png", pdf.getPath(), ConvertHistory.Companion.getTYPE_PDF(), "1.00KB").save();
        new ConvertHistory("2.txt", "/DCIM/b.png", text.getPath(), 5, "0.10KB").save();
        Activity main = historyTab();
        assertEquals(2, rows(main));
        // With records present, the empty-state text is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.emptyTextView).getVisibility());

        Ui.tapRow(main, R.id.historyRecyclerView, 0);
        assertTrue(Ui.dialogTexts().containsAll(List.of("分享", "删除")));
        Ui.tapInDialog("分享");
        Intent chooser = Ui.started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The file is shared through the file provider's external/images path, not as a raw file
        // path.
        assertEquals("content://ai.sao.miao.free.fileprovider/external/images/1.pdf", view.getData().toString());

        Ui.tapRow(main, R.id.historyRecyclerView, 0);
        Ui.tapInDialog("删除");
        // Deleting the PDF row leaves one row, removes the file from disk and keeps only the 2.txt
        // record in the database.
        assertEquals(1, rows(main));
        assertFalse(pdf.exists());
        assertEquals("2.txt", LitePal.findAll(ConvertHistory.class).get(0).getName());

        // Row 0 is now the type 5 record, and its dialog offers recognise in place of share.
        Ui.tapRow(main, R.id.historyRecyclerView, 0);
        assertTrue(Ui.dialogTexts().containsAll(List.of("识别", "删除")));
        Ui.tapInDialog("识别");
        Intent recognise = Ui.started(main);
        assertEquals(ImgTransTextActivity.class.getName(), recognise.getComponent().getClassName());
        assertEquals("/DCIM/b.png", recognise.getStringExtra("imagePath"));
        // The record's image path and its type 5 are passed on unchanged.
        assertEquals(5, recognise.getIntExtra("type", -1));
    }

    @Test
    public void missingFilesAreNeitherOpenedNorDeleted() throws Exception {
        Activity main = historyTab();
        // A path that does not exist gives the file-not-found toast and starts nothing, and
        // deleteFile returns false.
        FileUtils.openFile(main, "/none/gone.pdf");
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.started(main));
        assertFalse(FileUtils.deleteFile("/none/gone.pdf"));
    }
}
