package ai.sao.miao.free.helper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * File helpers: images to PDF, sizes, opening and deleting files.
 */
public final class FileUtils {
    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    /**
     * Writes dir/name as a PDF with one page per bitmap, each page the bitmap's size (in points).
     */
    public static void imagesToPdf(List<Bitmap> bitmaps, String dir, String name) throws IOException {
        try (PDDocument document = new PDDocument()) {
            for (Bitmap bitmap : bitmaps) {
                PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                document.addPage(page);
                PDImageXObject image = LosslessFactory.createFromImage(document, bitmap);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.drawImage(image, 0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
            }
            document.save(new File(dir, name));
        }
    }

    public static long getFileSize(File file) {
        return file.exists() ? file.length() : 0;
    }

    /**
     * The size in B, KB, MB or GB, the largest unit that keeps the number at 1 or more, with two
     * decimals.
     */
    public static String FormetFileSize(long size) {
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, UNITS[unit]);
    }

    /**
     * Offers the apps that can view the file; a missing file shows a tip instead.
     */
    public static void openFile(Activity activity, String path) {
        File file = new File(path);
        if (!file.exists()) {
            Toast.makeText(activity, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.US));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "打开文件"));
    }

    /**
     * Deletes the file if it exists; true when it did.
     */
    public static boolean deleteFile(String path) {
        File file = new File(path);
        return file.exists() && file.delete();
    }

    private FileUtils() {
    }
}
