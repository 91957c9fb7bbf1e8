/*
 * Robolectric tests of the image-to-PDF screen. Picking two DCIM images through PickerActivity and
 * confirming writes a two-page PDF into the images folder on external storage, plus one
 * ConvertHistory record. Confirming with no images or without the storage permission shows a toast
 * and saves nothing. A failed write closes the progress dialog. A grid of eight images warns
 * instead of opening the picker. Also checks the banner and the size formatting in FileUtils.
 */
package ai.sao.miao.free.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.sao.miao.free.R;
import ai.sao.miao.free.Ui;
import ai.sao.miao.free.entity.ConvertHistory;
import ai.sao.miao.free.entity.ImgInfo;
import ai.sao.miao.free.helper.FileUtils;
import ai.sao.miao.free.util.picker.PickerActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class Img2PdfActivityTest {
    private static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    @Test
    public void twoPickedImagesBecomeATwoPagePdfAndARecord() throws Exception {
        // b.png gets two text lines, so Ui.image makes it 60 + 60 * 2 = 180 px tall against 120 px
        // for a.png.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        Ui.image(new File(dcim, "a.png"), "A");
        Ui.image(new File(dcim, "b.png"), "B", "B");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Activity main = Ui.launch();
        Ui.tap(main, R.id.imgToPdfButton);
        Img2PdfActivity screen = Ui.open(Ui.started(main));

        // With no images yet, row 0 of the grid is the add entry, and tapping it starts the
        // picker.
        Ui.tapRow(screen, R.id.list, 0);
        Intent pick = Ui.started(screen);
        PickerActivity picker = Ui.open(pick);
        Ui.tapRow(picker, R.id.pickerList, 0);
        Ui.tapRow(picker, R.id.pickerList, 1);
        Ui.tap(picker, R.id.pickerConfirm);
        // The screen and the picker were built separately, so the picker's result code and intent
        // are delivered by hand.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Ui.idle();
        // Three rows: the two picked images plus the add entry.
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.list)).getAdapter().getItemCount());

        // The top bar's right icon starts the conversion. waitFor keeps running the main looper
        // until a record exists and the success toast shows.
        Ui.tap(screen, R.id.qmui_dialog_edit_right_icon);
        Ui.waitFor(() -> !LitePal.findAll(ConvertHistory.class).isEmpty());
        Ui.waitFor(() -> "pdf转换成功，可在记录页面查看".equals(ShadowToast.getTextOfLatestToast()));
        ConvertHistory record = LitePal.findAll(ConvertHistory.class).get(0);
        assertEquals(ConvertHistory.Companion.getTYPE_PDF(), record.getType());
        // The record's image path is b.png, the second picked image.
        assertEquals(new File(dcim, "b.png").getPath(), record.getImgPath());
        File pdf = new File(record.getFilePath());
        assertEquals(new File(Environment.getExternalStorageDirectory(), "images"), pdf.getParentFile());
        assertEquals(FileUtils.FormetFileSize(pdf.length()), record.getSizeStr());
        // ISO-8859-1 maps each byte to one char, so the binary PDF can be searched with a regex.
        String text = new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
        // Counts page objects: "/Type /Page" followed by anything but "s", which skips the
        // "/Pages" tree node. Two images must give two pages.
        Matcher pages = Pattern.compile("/Type\\s*/Page[^s]").matcher(text);
        int count = 0;
        while (pages.find()) {
            count++;
        }
        assertTrue(text.startsWith("%PDF"));
        assertEquals(2, count);
    }

    @Test
    public void completeNeedsImagesAndTheStoragePermission() throws Exception {
        // Built directly, with no permission granted and an empty image list, so the first tap
        // fails on the empty list.
        Img2PdfActivity screen = Robolectric.buildActivity(Img2PdfActivity.class).setup().get();
        Ui.tap(screen, R.id.qmui_dialog_edit_right_icon);
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());

        // With one image in the list, the next tap fails on the missing storage permission
        // instead.
        Img2PdfActivity.getImageList(screen).add(0, new ImgInfo(Ui.image(new File(screen.getCacheDir(), "c.png"), "C").getPath(), false));
        Ui.tap(screen, R.id.qmui_dialog_edit_right_icon);
        assertEquals("无法访问本地相册", ShadowToast.getTextOfLatestToast());
        assertTrue(LitePal.findAll(ConvertHistory.class).isEmpty());
    }

    @Test
    public void aFailedWriteEndsTheProgressWithAFailure() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // A plain file named images takes the place of the output folder, so writing the PDF
        // fails.
        Files.write(new File(Environment.getExternalStorageDirectory(), "images").toPath(), new byte[0]);
        Img2PdfActivity screen = Robolectric.buildActivity(Img2PdfActivity.class).setup().get();
        Img2PdfActivity.getImageList(screen).add(0, new ImgInfo(Ui.image(new File(screen.getCacheDir(), "c.png"), "C").getPath(), false));
        Ui.tap(screen, R.id.qmui_dialog_edit_right_icon);
        Ui.waitFor(() -> "pdf转换失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the progress dialog must be closed and no record saved.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(LitePal.findAll(ConvertHistory.class).isEmpty());
    }

    @Test
    public void addEntryWarnsOnceEightImagesArePicked() throws Exception {
        Img2PdfActivity screen = Robolectric.buildActivity(Img2PdfActivity.class).setup().get();
        List<ImgInfo> images = Img2PdfActivity.getImageList(screen);
        // Eight images plus the add entry fill rows 0 to 8. Tapping row 8, the add entry, shows
        // the nine-image limit dialog instead of starting anything.
        for (int i = 0; i < 8; i++) {
            images.add(0, new ImgInfo("/none/" + i + ".png", false));
        }
        // The list changed without the adapter knowing, so the adapter is notified before tapRow
        // lays the rows out.
        Img2PdfActivity.getAdapter(screen).notifyDataSetChanged();
        Ui.tapRow(screen, R.id.list, 8);
        assertNull(Ui.started(screen));
        assertTrue(Ui.dialogTexts().contains("最多选择9张图片哦！"));
    }

    @Test
    public void bannerShowsUnderTheGrid() {
        Img2PdfActivity screen = Robolectric.buildActivity(Img2PdfActivity.class).setup().get();
        assertEquals(List.of("广告"), Ui.shownTexts(screen.findViewById(R.id.bannerView)));
    }

    @Test
    public void fileSizesStepThroughTheUnits() {
        // Each unit is 1024 of the one before, shown with two decimals. 1536 gives 1.50KB, and
        // 1024 * 1024 - 1 stays in KB, rounding to 1024.00KB.
        assertEquals("512.00B", FileUtils.FormetFileSize(512));
        assertEquals("1.50KB", FileUtils.FormetFileSize(1536));
        assertEquals("1024.00KB", FileUtils.FormetFileSize(1024 * 1024 - 1));
        assertEquals("5.00MB", FileUtils.FormetFileSize(5L * 1024 * 1024));
        assertEquals("3.00GB", FileUtils.FormetFileSize(3L * 1024 * 1024 * 1024));
    }
}
