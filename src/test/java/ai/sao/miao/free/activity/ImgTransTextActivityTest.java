/*
 * Runs ImgTransTextActivity against a local OCR HTTP service on port 8808, started before and
 * stopped after each test. recognition writes a text image into DCIM, opens the screen through its
 * start helper and taps scan. The tests then check the recognised text, the clipboard copy, the
 * saved record and its text file, and the failure path for a blank image. They also check how
 * recognise turns card replies into labelled lines.
 */
package ai.sao.miao.free.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.sao.miao.free.R;
import ai.sao.miao.free.Ui;
import ai.sao.miao.free.entity.ConvertHistory;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import ocr.OcrServer;

@RunWith(RobolectricTestRunner.class)
public class ImgTransTextActivityTest {
    private HttpServer service;

    /**
     * A fresh service for each test. stop(0) closes it without waiting for open exchanges, so the
     * next test can bind the port again.
     */
    @Before
    public void startService() throws IOException {
        service = OcrServer.start(8808);
    }

    @After
    public void stopService() {
        service.stop(0);
    }

    /**
     * Each call overwrites DCIM/page.png and launches main only to have an activity to start from.
     * It returns once scan is tapped, so callers must wait for the result.
     */
    private ImgTransTextActivity recognition(int type, String... lines) throws Exception {
        File image = Ui.image(new File(Environment.getExternalStorageDirectory(), "DCIM/page.png"), lines);
        Activity main = Ui.launch();
        ImgTransTextActivity.start(main, image.getPath(), type);
        ImgTransTextActivity screen = Ui.open(Ui.started(main));
        Ui.tap(screen, R.id.scan);
        return screen;
    }

    @Test
    public void printedLinesAreShownCopiedAndRecorded() throws Exception {
        ImgTransTextActivity screen = recognition(0, "HELLO SCANNER", "PRINTED LINE 42");
        TextView content = screen.findViewById(R.id.tvContent);
        // waitFor runs the main looper until tvContent holds the recognised text.
        Ui.waitFor(() -> content.length() > 0);
        // The two image lines come back joined by a single newline.
        assertEquals("HELLO SCANNER\nPRINTED LINE 42", content.getText().toString());

        Ui.tap(screen, R.id.copy);
        // Copying shows a tip with the done icon and puts the shown text on the clipboard.
        assertEquals(R.drawable.qmui_icon_notify_done, tipIcon(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(content.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Exactly one record is saved. It has type 0, the type passed to recognition, and points
        // at the image and at a UTF-8 file holding the same text.
        List<ConvertHistory> records = LitePal.findAll(ConvertHistory.class);
        assertEquals(1, records.size());
        assertEquals(0, records.get(0).getType());
        assertTrue(records.get(0).getImgPath().endsWith("DCIM/page.png"));
        assertEquals(content.getText().toString(), new String(Files.readAllBytes(new File(records.get(0).getFilePath()).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void noTextShowsTheFailureAndSavesNothing() throws Exception {
        // A single space draws no legible text, so the failure dialog appears and no record is
        // saved.
        ImgTransTextActivity screen = recognition(0, " ");
        Ui.waitFor(() -> Ui.dialogTexts().contains("识别失败：未识别到文字"));
        assertTrue(LitePal.findAll(ConvertHistory.class).isEmpty());

        // Copying before anything is recognised shows an error tip and leaves the clipboard empty.
        Ui.tap(screen, R.id.copy);
        assertTrue(Ui.dialogTexts().contains("还没有识别出内容"));
        assertEquals(R.drawable.qmui_icon_notify_error, tipIcon(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertNull(((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip());
    }

    /** The resource that the tip's icon was made from, or 0. */
    private static int tipIcon(View view) {
        // Searches depth-first in child order and returns the resource id of the first ImageView
        // that has a drawable.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            int icon = tipIcon(((ViewGroup) view).getChildAt(i));
            if (icon != 0) {
                return icon;
            }
        }
        return 0;
    }

    @Test
    public void cardsGiveOneLinePerField() throws Exception {
        // recognise reads the reply according to the type. Type 4 takes name and number from the
        // first resultData entry, and the empty sex field gives no line. Type 5 takes
        // result.bank_number. Type 6 takes name, class and record from a resultData object. Each
        // field becomes one labelled line.
        assertEquals("姓名：张三\n公民身份号码：110101199001021234", ImgTransTextActivity.recognise(
                "{\"code\":200,\"result\":{\"code\":200,\"resultData\":[{\"name\":\"张三\",\"sex\":\"\",\"number\":\"110101199001021234\"}]}}", 4));
        assertEquals("卡号：6222021234567890123", ImgTransTextActivity.recognise(
                "{\"code\":200,\"result\":{\"code\":200,\"result\":{\"bank_number\":\"6222021234567890123\"}}}", 5));
        assertEquals("姓名：李四\n准驾车型：C1\n档案编号：3301", ImgTransTextActivity.recognise(
                "{\"code\":200,\"result\":{\"code\":200,\"resultData\":{\"name\":\"李四\",\"class\":\"C1\",\"record\":\"3301\"}}}", 6));
        // An empty resultData makes recognise throw an IOException carrying the reply's msg. A
        // reply with no top-level code also throws.
        IOException failed = assertThrows(IOException.class, () -> ImgTransTextActivity.recognise(
                "{\"code\":200,\"msg\":\"未识别到身份证信息\",\"result\":{\"resultData\":[]}}", 4));
        assertEquals("未识别到身份证信息", failed.getMessage());
        assertThrows(IOException.class, () -> ImgTransTextActivity.recognise("{\"result\":{\"code\":200}}", 0));
    }
}
