/*
 * Opens the default camera, sets its picture size from the preview's ratio, and shows the preview
 * on a SurfaceView once its surface exists. A shutter tap takes a JPEG; onPicture writes it under
 * the app's image folder, named by the current millis, and finishes with the path, while a failed
 * write finishes without a result. The camera field is shared by every step: initView opens it,
 * the surface callbacks start and stop the preview, and onDestroy releases it and clears it.
 */
package ai.pelmeria.camera;

import ai.sao.miao.free.App;
import ai.sao.miao.free.R;
import ai.sao.miao.free.base.BaseActivity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.SortedSet;

/**
 * Shows the camera preview with the frame of the overlay type; the shutter writes the JPEG to a
 * file and answers RESULT_OK with its path as "imagePath". Back answers cancelled.
 */
public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback {

    /** The overlay drawn over the preview. */
    public enum MongolianLayerType {
        IDCARD_POSITIVE
    }

    /**
     * Null when no camera exists or after onDestroy; the surface callback is registered only after
     * a non-null open, so surfaceCreated always has a camera to use.
     */
    private Camera camera;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView() {
        camera = Camera.getNumberOfCameras() > 0 ? Camera.open() : null;
        if (camera == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The extra is compared by identity, which works because an enum constant stays the same
        // object after passing through the intent; a missing extra gives null, which hides the
        // frame.
        Object layer = getIntent().getSerializableExtra("MongolianLayerType");
        findViewById(R.id.cardFrame).setVisibility(layer == MongolianLayerType.IDCARD_POSITIVE ? View.VISIBLE : View.GONE);
        Camera.Parameters parameters = camera.getParameters();
        // The largest picture size whose ratio is that of the preview, or the nearest ratio.
        PhotoGroupIndex sizes = new PhotoGroupIndex();
        for (Camera.Size size : parameters.getSupportedPictureSizes()) {
            sizes.add(new Size(size.width, size.height));
        }
        Camera.Size preview = parameters.getPreviewSize();
        SortedSet<Size> group = sizes.findGroup(AspectRatio.of(preview.width, preview.height));
        // Null means no usable group, and the camera keeps its default picture size.
        if (group != null) {
            parameters.setPictureSize(group.last().getWidth(), group.last().getHeight());
            camera.setParameters(parameters);
        }
        ((SurfaceView) findViewById(R.id.preview)).getHolder().addCallback(this);
        findViewById(R.id.shutter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera taken) {
                        onPicture(data);
                    }
                });
            }
        });
    }

    private void onPicture(byte[] jpeg) {
        File file = new File(App.getContext().getImageDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            // The activity closes with no result set, so the caller sees it as cancelled.
            Toast.makeText(this, "照片保存失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("imagePath", file.getAbsolutePath()));
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Toast.makeText(this, "相机预览失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            // Release frees the device for other apps; clearing the field makes later callbacks
            // see no camera.
            camera.release();
            camera = null;
        }
    }
}
