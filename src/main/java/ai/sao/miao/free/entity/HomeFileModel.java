/*
 * Describes one file-list entry: name, time, count, folder path and the File, plus a flag and icon
 * resource chosen from the name's extension. setFlagAndIcon() reads only fileName, so it must run
 * after setFileName(); it tries fixed extension groups in turn and stops at the first match. The
 * archive, video, music and picture groups live in static lists that the private is* helpers fill
 * on first use and then scan ignoring case.
 */
package ai.sao.miao.free.entity;

import ai.sao.miao.free.R;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class HomeFileModel {

    private int icon;
    private String fileName;
    private String time;
    private String count;
    private String folderPath;
    private File file;//每一项对应的文件实体
    /**
     * Values set by setFlagAndIcon: 1 archive, 2 pdf, 3 doc/docx, 4 ppt/pptx, 5 xls/xlsx, 6 video,
     * 7 music, 8 txt, 9 picture, 10 unknown.
     */
    private int flag; //文件标记 通过后缀名判断

    /**
     * Shared by every instance; each list starts empty and its is* helper fills it on the first
     * call.
     */
    private final static ArrayList<String> ZIP = new ArrayList<String>();
    private final static ArrayList<String> VIDEO = new ArrayList<String>();
    private final static ArrayList<String> MUSIC = new ArrayList<String>();
    private final static ArrayList<String> PICTURE = new ArrayList<String>();

    public String getCount() {
        return this.count;
    }

    public File getFile() {
        return this.file;
    }

    public String getFileName() {
        return this.fileName;
    }

    public int getFlag() {
        return this.flag;
    }

    public String getFolderPath() {
        return this.folderPath;
    }

    public int getIcon() {
        return this.icon;
    }

    public String getTime() {
        return this.time;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFlagAndIcon() {
        // A null or empty name goes straight to unknown without looking for an extension.
        if (TextUtils.isEmpty(this.fileName)) {
            this.setFlag(10);
            this.setIcon(R.mipmap.ic_file_unknown);
        } else {
            int dotIndex = this.fileName.lastIndexOf(".");
            // Requires a dot after the first character, so ".hidden" falls to unknown, while
            // "a.b.pdf" uses the last dot and gives ".pdf".
            if (dotIndex > 0) {
                // The suffix keeps its dot, e.g. "Report.DOCX" gives ".DOCX", which matches
                // ".docx" because every compare below ignores case.
                String suffix = this.fileName.substring(dotIndex);
                // Each group returns on a match; no extension appears in two groups, so the order
                // of checks never changes the result.
                if (this.isZip(suffix)) {
                    this.setFlag(1);
                    this.setIcon(R.mipmap.ic_file_zip);
                    return;
                }

                if (suffix.equalsIgnoreCase(".PDF")) {
                    this.setFlag(2);
                    this.setIcon(R.mipmap.ic_file_pdf);
                    return;
                }

                if (suffix.equalsIgnoreCase(".doc") || suffix.equalsIgnoreCase(".docx")) {
                    this.setFlag(3);
                    this.setIcon(R.mipmap.ic_file_word);
                    return;
                }

                if (suffix.equalsIgnoreCase(".ppt") || suffix.equalsIgnoreCase(".pptx")) {
                    this.setFlag(4);
                    this.setIcon(R.mipmap.ic_file_ppt);
                    return;
                }

                if (suffix.equalsIgnoreCase(".xls") || suffix.equalsIgnoreCase(".xlsx")) {
                    this.setFlag(5);
                    this.setIcon(R.mipmap.ic_file_excel);
                    return;
                }

                if (this.isVideo(suffix)) {
                    this.setFlag(6);
                    this.setIcon(R.mipmap.ic_file_video);
                    return;
                }

                if (this.isMusic(suffix)) {
                    this.setFlag(7);
                    this.setIcon(R.mipmap.ic_file_music);
                    return;
                }

                if (suffix.equalsIgnoreCase(".txt")) {
                    this.setFlag(8);
                    this.setIcon(R.mipmap.ic_file_text);
                    return;
                }

                // Pictures get flag 9 but no setIcon call, so icon keeps its earlier value, 0 on a
                // new object.
                if (this.isPicture(suffix)) {
                    this.setFlag(9);
                    return;
                }
            }

            // Reached when there is no usable dot or no group matched, e.g. "notes.md" or
            // "README".
            this.setFlag(10);
            this.setIcon(R.mipmap.ic_file_unknown);
        }
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private boolean isMusic(String suffix) {
        // Filled only while empty, so the list is built once and reused; this class never removes
        // entries, so it is not refilled.
        if (MUSIC.isEmpty()) {
            MUSIC.add(".mpeg");
            MUSIC.add(".mp3");
            MUSIC.add(".mpeg-4");
            MUSIC.add(".midi");
            MUSIC.add(".wma");
            MUSIC.add(".flac");
            MUSIC.add(".m4a");
            MUSIC.add(".mid");
            MUSIC.add(".xmf");
            MUSIC.add(".ogg");
            MUSIC.add(".wav");
        }

        // Returns true at the first entry equal to suffix ignoring case and false once the
        // iterator runs out, e.g. ".MP3" matches ".mp3" while "mp3" without its dot does not.
        Iterator<String> iterator = MUSIC.iterator();

        String candidate;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            candidate = iterator.next();
        } while(!candidate.equalsIgnoreCase(suffix));

        return true;
    }

    /**
     * Same lazy fill and case-insensitive scan as isMusic, over the picture list.
     */
    private boolean isPicture(String suffix) {
        if (PICTURE.isEmpty()) {
            PICTURE.add(".gif");
            PICTURE.add(".png");
            PICTURE.add(".jpg");
            PICTURE.add(".jpeg");
            PICTURE.add(".webp");
            PICTURE.add(".bmp");
        }

        Iterator<String> iterator = PICTURE.iterator();

        String candidate;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            candidate = iterator.next();
        } while(!candidate.equalsIgnoreCase(suffix));

        return true;
    }

    /**
     * Same pattern over the video list; ".rm" and ".rmvb" are separate whole-string entries, so
     * one never matches the other.
     */
    private boolean isVideo(String suffix) {
        if (VIDEO.isEmpty()) {
            VIDEO.add(".avi");
            VIDEO.add(".mov");
            VIDEO.add(".rmvb");
            VIDEO.add(".rm");
            VIDEO.add(".flv");
            VIDEO.add(".mp4");
            VIDEO.add(".3gp");
        }

        Iterator<String> iterator = VIDEO.iterator();

        String candidate;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            candidate = iterator.next();
        } while(!candidate.equalsIgnoreCase(suffix));

        return true;
    }

    /**
     * Same pattern over the three archive extensions.
     */
    private boolean isZip(String suffix) {
        if (ZIP.isEmpty()) {
            ZIP.add(".7z");
            ZIP.add(".zip");
            ZIP.add(".rar");
        }

        Iterator<String> iterator = ZIP.iterator();

        String candidate;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            candidate = iterator.next();
        } while(!candidate.equalsIgnoreCase(suffix));

        return true;
    }
}
