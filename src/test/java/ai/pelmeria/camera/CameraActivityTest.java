/*
 * Robolectric tests for the camera path behind the ID card button. With storage and camera
 * granted, choosing the camera item starts CameraActivity with the IDCARD_POSITIVE layer. The
 * shutter saves an image and returns its path, and the main screen then opens ImgTransTextActivity
 * with that path and type 4. Other tests cover a missing permission, a device with no camera, and
 * PhotoGroupIndex grouping sizes by aspect ratio.
 */
package ai.pelmeria.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ai.sao.miao.free.R;
import ai.sao.miao.free.Ui;
import ai.sao.miao.free.activity.ImgTransTextActivity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    private static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static final String CAMERA = "android.permission.CAMERA";

    /**
     * Grants only the given permissions, launches the app, taps the ID card button and picks the
     * "拍照" (take photo) item in the dialog that follows. It returns the main activity so tests can
     * read the intents it starts.
     */
    private Activity cameraChosenOnIdCardButton(String... granted) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        Activity main = Ui.launch();
        Ui.tap(main, R.id.pickTypeFourButton);
        Ui.tapInDialog("拍照");
        return main;
    }

    @Test
    public void shutterPhotoOpensIdCardRecognition() throws Exception {
        // Registers camera id 0, so CameraActivity has a camera to open during setup.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Activity main = cameraChosenOnIdCardButton(STORAGE, CAMERA);
        Intent takePhoto = Ui.started(main);
        // The layer type travels as a serializable extra named MongolianLayerType, and the opened
        // screen shows the card frame for it.
        assertEquals(CameraActivity.MongolianLayerType.IDCARD_POSITIVE, takePhoto.getSerializableExtra("MongolianLayerType"));
        CameraActivity camera = Ui.open(takePhoto);
        assertEquals(View.VISIBLE, camera.findViewById(R.id.cardFrame).getVisibility());
        // The largest of the supported 4:3 sizes, the preview's ratio.
        Camera.Size picture = ReflectionHelpers.<Camera>getField(camera, "camera").getParameters().getPictureSize();
        assertEquals(800, picture.width);
        assertEquals(600, picture.height);

        Ui.tap(camera, R.id.shutter);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String path = shadowOf(camera).getResultIntent().getStringExtra("imagePath");
        assertTrue(new File(path).exists());
        // The two activities were built separately, so the camera's result is handed to main with
        // receiveResult. idle then runs what main does with it.
        shadowOf(main).receiveResult(takePhoto, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        Ui.idle();
        Intent recognise = Ui.started(main);
        assertEquals(ImgTransTextActivity.class.getName(), recognise.getComponent().getClassName());
        assertEquals(path, recognise.getStringExtra("imagePath"));
        // 4 is also the type that cardsGiveOneLinePerField in ImgTransTextActivityTest parses as
        // an ID card reply.
        assertEquals(4, recognise.getIntExtra("type", -1));
    }

    @Test
    public void deniedPermissionOpensNoCamera() throws Exception {
        // Only CAMERA is granted and storage is not, so no screen starts. A toast asks the user to
        // grant file or camera access in permission settings.
        Activity main = cameraChosenOnIdCardButton(CAMERA);
        assertNull(Ui.started(main));
        assertEquals("文件读取权限或相机权限被禁用，请前往权限管理设置文件读取或相机权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCameraClosesTheScreen() {
        // Removing every registered camera makes CameraActivity find none during setup, show a
        // toast and finish.
        ShadowCamera.clearCameraInfo();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        assertTrue(camera.isFinishing());
        assertEquals("没有可用的相机", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoSizesGroupByRatio() {
        PhotoGroupIndex index = new PhotoGroupIndex();
        // add returns false for a size that is already present. The two 4:3 sizes share a group
        // and 1920x1080 starts a 16:9 group, which gives two keys.
        assertTrue(index.add(new Size(640, 480)));
        assertTrue(index.add(new Size(1280, 960)));
        assertFalse(index.add(new Size(640, 480)));
        assertTrue(index.add(new Size(1920, 1080)));
        assertEquals(2, index.keys().size());
        // last() of the 4:3 group is 1280x960, the larger of its two sizes.
        assertEquals(new Size(1280, 960), index.findGroup(AspectRatio.of(4, 3)).last());
        // 3:2 is nearer 4:3 than 16:9; 3:1 lies 1.0 or more from both.
        assertEquals(2, index.findGroup(AspectRatio.of(3, 2)).size());
        assertNull(index.findGroup(AspectRatio.of(3, 1)));
    }
}
