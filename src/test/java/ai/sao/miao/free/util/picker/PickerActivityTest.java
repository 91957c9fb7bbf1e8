package ai.sao.miao.free.util.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.sao.miao.free.R;
import ai.sao.miao.free.Ui;
import ai.sao.miao.free.activity.ImgTransTextActivity;
import ai.sao.miao.free.adapter.FilePathAdapter;
import ai.sao.miao.free.entity.HomeFileModel;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerActivityTest {
    private final File storage = Environment.getExternalStorageDirectory();

    @Before
    public void files() throws Exception {
        Ui.image(new File(storage, "DCIM/a.png"), "A");
        Ui.image(new File(storage, "DCIM/b.jpg"), "B");
        for (String name : new String[]{"Music/song.mp3", "Movies/clip.mp4", "notes.txt"}) {
            new File(storage, name).getParentFile().mkdirs();
            new File(storage, name).createNewFile();
        }
    }

    private PickerActivity open(PickerOptions options) throws Exception {
        return Ui.open(new PickerContract().createIntent(RuntimeEnvironment.getApplication(), options));
    }

    private static List<String> listed(PickerActivity picker) {
        List<String> names = new ArrayList<>();
        for (HomeFileModel file : ((FilePathAdapter) ((RecyclerView) picker.findViewById(R.id.pickerList)).getAdapter()).getData()) {
            names.add(file.getFileName());
        }
        return names;
    }

    private static PickerResult answer(PickerActivity picker) {
        return new PickerContract().parseResult(shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void galleryPickOpensRecognitionWithTheImage() throws Exception {
        Activity main = Ui.launch();
        Ui.tap(main, R.id.pickTypeZeroButton);
        Ui.tapInDialog("本地相册");
        Intent pick = Ui.started(main);
        PickerActivity picker = Ui.open(pick);
        assertEquals(List.of("a.png", "b.jpg"), listed(picker));
        Ui.tapRow(picker, R.id.pickerList, 1);
        assertTrue(picker.isFinishing());

        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Ui.idle();
        Intent recognise = Ui.started(main);
        assertEquals(ImgTransTextActivity.class.getName(), recognise.getComponent().getClassName());
        assertEquals(new File(storage, "DCIM/b.jpg").getPath(), recognise.getStringExtra("imagePath"));
        assertEquals(0, recognise.getIntExtra("type", -1));
        assertTrue(Ui.dialogTexts().contains("选择了1张图片"));
    }

    @Test
    public void eachModeListsItsKindOfFile() throws Exception {
        String[][] expected = {{"a.png", "b.jpg", "clip.mp4", "song.mp3", "notes.txt"}, {"a.png", "b.jpg"}, {"clip.mp4"}, {"song.mp3"}};
        for (int mode = 1; mode <= 4; mode++) {
            PickerOptions options = new PickerOptions();
            options.setMode(mode);
            assertEquals(List.of(expected[mode - 1]), listed(open(options)));
        }
    }

    @Test
    public void multiplePicksStayWithinTheCounts() throws Exception {
        PickerOptions options = new PickerOptions();
        options.setMultiple();
        options.setMaxCount(2);
        options.setMinCount(2);
        PickerActivity picker = open(options);
        Ui.tapRow(picker, R.id.pickerList, 0);
        Ui.tap(picker, R.id.pickerConfirm);
        assertEquals("请至少选择2个", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        Ui.tapRow(picker, R.id.pickerList, 2);
        Ui.tapRow(picker, R.id.pickerList, 4);
        assertEquals("最多选择2个", ShadowToast.getTextOfLatestToast());
        Ui.tap(picker, R.id.pickerConfirm);

        PickerResult result = answer(picker);
        assertTrue(result.isSuccess());
        assertEquals(1, result.getType());
        assertEquals(new File(storage, "DCIM/a.png").getPath(), result.getResultData().get(0).getPath());
        assertEquals(new File(storage, "Movies/clip.mp4").getPath(), result.getResultData().get(1).getPath());
    }

    @Test
    public void backCancels() throws Exception {
        PickerActivity picker = open(new PickerOptions());
        picker.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(picker.isFinishing());
        assertFalse(answer(picker).isSuccess());
    }
}
