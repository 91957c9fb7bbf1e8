/*
 * Takes an image path and a numeric type from the intent extras and shows the image. When the scan
 * button is pressed, it posts the raw file bytes to the service path for that type on a background
 * thread. recognise parses the JSON answer into the type's model with Gson and turns it into plain
 * text, save writes that text beside the images and stores a history record, and the UI thread
 * then shows the text or the error. The copy button puts the shown text on the clipboard.
 * imagePath and type are set once in initView and then read by the worker thread.
 */
package ai.sao.miao.free.activity;

import ai.sao.miao.free.App;
import ai.sao.miao.free.R;
import ai.sao.miao.free.entity.AdConfigModel;
import ai.sao.miao.free.entity.BankCardData;
import ai.sao.miao.free.entity.BankCardModel;
import ai.sao.miao.free.entity.ConvertHistory;
import ai.sao.miao.free.entity.DriverLicenseData;
import ai.sao.miao.free.entity.DriverLicenseModel;
import ai.sao.miao.free.entity.IDDetail;
import ai.sao.miao.free.entity.SDIDModel;
import ai.sao.miao.free.entity.SDTextModel;
import ai.sao.miao.free.entity.TextItem;
import ai.sao.miao.free.helper.FileUtils;
import ai.sao.miao.free.ui.BaseFeatureActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Shows an image and recognises its text or card fields (types: 0 general text, 4 ID card front,
 * 5 bank card, 6 driver licence) through the recognition service; the text can be copied, and
 * each recognition is saved as a text file and a ConvertHistory record.
 */
public class ImgTransTextActivity extends BaseFeatureActivity {
    private static final String EXTRA_IMAGE = "imagePath";
    private static final String EXTRA_TYPE = "type";

    QMUITopBarLayout topBar;
    ImageView iv;
    TextView tvContent;
    ScrollView scrollView;
    FrameLayout bannerView;
    private String imagePath;
    /**
     * Any type other than 4, 5 or 6, including the default 0 when the extra is missing, is handled
     * as general text.
     */
    private int type;

    public static void start(Context context, String imagePath, int type) {
        context.startActivity(new Intent(context, ImgTransTextActivity.class)
                .putExtra(EXTRA_IMAGE, imagePath)
                .putExtra(EXTRA_TYPE, type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_trans_text;
    }

    @Override
    protected void initView() {
        imagePath = getIntent().getStringExtra(EXTRA_IMAGE);
        type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        topBar.setTitle(type == 4 ? "身份证识别" : type == 5 ? "银行卡识别" : type == 6 ? "驾驶证识别" : "文字识别");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Glide.with(this).load(imagePath).into(iv);
        prepareBanner();
        showBanner(bannerView);
    }

    /**
     * Dispatches the copy and scan buttons by view id; clicks from any other view are ignored.
     */
    void onViewClick(View view) {
        if (view.getId() == R.id.copy) {
            copy();
        } else if (view.getId() == R.id.scan) {
            scan();
        }
    }

    private void copy() {
        CharSequence text = tvContent.getText();
        // Empty text means no scan has succeeded yet, or the last one found nothing, so nothing is
        // copied.
        if (text.length() == 0) {
            showFailTip(topBar, "还没有识别出内容");
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        showSuccessTip(topBar, "已复制到剪贴板");
    }

    private void scan() {
        showProgressDialog("识别中");
        final String serviceUrl = getString(R.string.ocr_service_url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text;
                String error = null;
                try {
                    // Network, parsing and the file write all run off the UI thread; a save
                    // failure lands in the same catch, so the recognised text is dropped and only
                    // the error is shown.
                    text = recognise(post(serviceUrl + servicePath(type), new File(imagePath)), type);
                    save(text);
                } catch (IOException | JsonParseException e) {
                    // A null text is the failure signal that the UI runnable checks; result and
                    // message are copied to final locals so the inner class can read them.
                    text = null;
                    // The message is the exception's own, e.g. 识别失败：HTTP 500 from post, or the
                    // service's msg from recognise.
                    error = "识别失败：" + e.getMessage();
                }
                final String result = text;
                final String message = error;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed on both paths before the outcome is shown.
                        dismissProgressDialog();
                        if (result != null) {
                            tvContent.setText(result);
                            showSuccessTip(topBar, "识别成功");
                        } else {
                            showFailTip(topBar, message);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Maps the type to the segment appended to the base URL with no separator added; every type
     * outside 4, 5 and 6 uses text, matching the general branch of recognise.
     */
    private static String servicePath(int type) {
        switch (type) {
            case 4:
                return "idcard";
            case 5:
                return "bankcard";
            case 6:
                return "driverlicense";
            default:
                return "text";
        }
    }

    /** Sends the image to the service and returns its JSON answer. */
    private static String post(String url, File image) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Waits up to 10 seconds to connect and 60 seconds for the answer.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(60000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // The whole body is the image file's raw bytes, written and its stream closed before
            // getResponseCode waits for the answer.
            try (InputStream in = new FileInputStream(image); OutputStream out = connection.getOutputStream()) {
                copy(in, out);
            }
            // Any status other than 200 throws, with a message such as HTTP 404.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                copy(in, body);
                return body.toString("UTF-8");
            }
        } finally {
            // Runs on every path, success or exception, to free the connection.
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read returns -1 at the end of the stream, and with a non-empty buffer it otherwise
        // returns at least one byte, so the loop ends exactly at the end.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * The text of the service's answer for the type: the lines for general text, one 标签：值 line
     * per non-empty field for a card. An answer whose code is not SUCCESSCODE at both levels
     * throws with its message.
     */
    static String recognise(String json, int type) throws IOException {
        Gson gson = new Gson();
        StringBuilder text = new StringBuilder();
        int code = AdConfigModel.SUCCESSCODE;
        if (type == 4) {
            SDIDModel model = gson.fromJson(json, SDIDModel.class);
            // Checked before the result is used, so a failure answer throws its msg instead of
            // reaching null fields.
            check(model.getCode() == code && model.getResult() != null && model.getResult().getCode() == code, model.getMsg());
            // Every detail in the list adds its own block of lines, so two cards in one answer
            // give two blocks.
            for (IDDetail detail : model.getResult().getResultData()) {
                line(text, "姓名", detail.getName());
                line(text, "性别", detail.getSex());
                line(text, "民族", detail.getNation());
                line(text, "出生", detail.getBirthday());
                line(text, "住址", detail.getAddress());
                line(text, "公民身份号码", detail.getNumber());
                line(text, "签发机关", detail.getAuthority());
                line(text, "有效期限", detail.getTimelimit());
            }
        } else if (type == 5) {
            BankCardModel model = gson.fromJson(json, BankCardModel.class);
            check(model.getCode() == code && model.getResult() != null && model.getResult().getCode() == code, model.getMsg());
            BankCardData card = model.getResult().getResult();
            line(text, "卡号", card.getBank_number());
            line(text, "银行", card.getBank_name());
            line(text, "卡名", card.getCard_name());
            line(text, "卡类型", card.getCard_type());
            line(text, "有效期", card.getBank_date());
        } else if (type == 6) {
            DriverLicenseModel model = gson.fromJson(json, DriverLicenseModel.class);
            check(model.getCode() == code && model.getResult() != null && model.getResult().getCode() == code, model.getMsg());
            DriverLicenseData licence = model.getResult().getResultData();
            line(text, "编号", licence.id);
            line(text, "姓名", licence.name);
            line(text, "性别", licence.sex);
            line(text, "国籍", licence.country);
            line(text, "住址", licence.address);
            line(text, "准驾车型", licence.cartype);
            line(text, "发证日期", licence.issue_date);
            line(text, "有效期限起", licence.valid_from);
            line(text, "有效期限止", licence.valid_for);
            line(text, "档案编号", licence.record);
            line(text, "出生日期", licence.birthday);
            line(text, "文件签号", licence.file_id);
        } else {
            SDTextModel model = gson.fromJson(json, SDTextModel.class);
            // Codes here are compared only after null checks, and a failure always reports 未识别到文字
            // rather than the service's msg.
            check(model.getCode() != null && model.getCode() == code && model.getResult() != null
                    && model.getResult().getCode() != null && model.getResult().getCode() == code, "未识别到文字");
            for (TextItem item : model.getResult().getResultData()) {
                // Each item becomes one line; the final trim drops the last newline, and an answer
                // with no items returns an empty string.
                text.append(item.getText()).append('\n');
            }
        }
        return text.toString().trim();
    }

    private static void check(boolean success, String message) throws IOException {
        if (!success) {
            throw new IOException(message);
        }
    }

    private static void line(StringBuilder text, String label, String value) {
        // Null and empty values add nothing; a value of 6222 under 卡号 adds 卡号：6222 with a
        // full-width colon and a newline.
        if (value != null && !value.isEmpty()) {
            text.append(label).append('：').append(value).append('\n');
        }
    }

    /** Writes the text to <images folder>/<millis>.txt and records it. */
    private void save(String text) throws IOException {
        // Named by the current millis in the same folder as the photos; the record keeps this
        // name, the source image path, the text file path, the type and a size string, such as
        // 1.50KB for 1536 bytes.
        String fileName = System.currentTimeMillis() + ".txt";
        File file = new File(App.getContext().getImageDir(), fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        new ConvertHistory(fileName, imagePath, file.getAbsolutePath(), type, FileUtils.FormetFileSize(FileUtils.getFileSize(file))).save();
    }
}
