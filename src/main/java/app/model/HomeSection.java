/*
 * One section of the home list, with its banners and videos.
 */
package app.model;

import java.util.ArrayList;

public class HomeSection {
    public String id, title, type;
    public Boolean isCollection;
    /**
     * Both lists start empty and are filled after construction; isCollection is boxed and can be
     * null.
     */
    public ArrayList<BannerItem> banners = new ArrayList<>();
    public ArrayList<VideoItem> videos = new ArrayList<>();

    public HomeSection(String id, Boolean isCollection, String title, String type) {
        this.id = id;
        this.isCollection = isCollection;
        this.title = title;
        this.type = type;
    }
}
