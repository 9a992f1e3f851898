/*
 * One video in a list, as strings; several fields hold the same constructor value under other
 * names.
 */
package app.model;

public class VideoItem {
    public String id, categoryId, title, url, videoUrl, name, channelName, views;
    public String rating, likes, ownerId, ratingCount, likeCount, likeId, dislikes, ownerName;
    public Boolean favourite;

    public VideoItem(String id, String categoryId, String title, String url, String categoryName, String averageRating,
                     String totalRate, String totalViews, boolean favourite) {
        this.id = id;
        this.categoryId = categoryId;
        this.title = title;
        // url and videoUrl match, and so do name and channelName.
        this.url = this.videoUrl = url;
        this.name = this.channelName = categoryName;
        // rating, likes and ownerId all take averageRating; ratingCount, likeCount and likeId all
        // take totalRate.
        this.rating = this.likes = this.ownerId = averageRating;
        this.ratingCount = this.likeCount = this.likeId = totalRate;
        // dislikes and ownerName have no parameter and always start as "0".
        this.dislikes = this.ownerName = "0";
        this.views = totalViews;
        this.favourite = favourite;
    }
}
