/*
 * Plain data for one banner: its id, two text lines and the image address.
 */
package app.model;

public class BannerItem {
    public String id, title, subtitle, imageUrl;

    public BannerItem(String id, String title, String subtitle, String imageUrl) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
    }
}
