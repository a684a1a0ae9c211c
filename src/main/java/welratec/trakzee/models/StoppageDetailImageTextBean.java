/*
 * Pairs an image id with a text; the text starts as an empty string and the id as zero.
 */
package welratec.trakzee.models;

public final class StoppageDetailImageTextBean {
    private int imageId;
    private String text = "";

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
