/*
 * Stores one converted-file record through LitePal by extending LitePalSupport, holding a name,
 * image path, file path, int type and a size string. The no-argument constructor gives a blank
 * record, and the static Companion exposes TYPE_PDF, which the static initialiser sets to 101.
 */
package ai.sao.miao.free.entity;

import org.litepal.crud.LitePalSupport;

public final class ConvertHistory extends LitePalSupport {
    private String name;
    private String imgPath;
    private String filePath;
    private int type;
    private String sizeStr;
    public static final ConvertHistory.Companion Companion;
    private static int TYPE_PDF;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getImgPath() {
        return this.imgPath;
    }

    public final void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final String getSizeStr() {
        return this.sizeStr;
    }

    public final void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
    }

    public ConvertHistory(String name, String imgPath, String filePath, int type, String sizeStr) {
        super();
        this.name = name;
        this.imgPath = imgPath;
        this.filePath = filePath;
        this.type = type;
        this.sizeStr = sizeStr;
    }

    public ConvertHistory() {
        // Delegates to the full constructor with empty strings and type 0, so a blank record is
        // not tagged with TYPE_PDF.
        this("", "", "", 0, "");
    }

    static {
        // Runs once at class load, so Companion is non-null and TYPE_PDF is 101 before any code
        // reads them.
        Companion = new ConvertHistory.Companion();
        TYPE_PDF = 101;
    }

    public static final class Companion {
        public final int getTYPE_PDF() {
            return ConvertHistory.TYPE_PDF;
        }

        private Companion() {
        }
    }
}
