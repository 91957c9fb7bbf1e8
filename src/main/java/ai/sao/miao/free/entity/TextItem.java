/*
 * Holds one recognized text string, which is empty until set; TextResult keeps a list of these.
 */
package ai.sao.miao.free.entity;

public final class TextItem {
    private String text = "";

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
