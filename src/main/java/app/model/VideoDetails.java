/*
 * The details of one video as strings, with the user's rating and favourite flag.
 */
package app.model;

public class VideoDetails {
    public String id, title, url, description, rateAvg, averageRating, totalRate, totalRateCount, totalViews;
    public String userRating = "0";
    public boolean isFavourite;

    public VideoDetails(String id, String title, String url, String description, String rateAvg, String totalRate,
                        String totalViews, boolean isFavourite) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.description = description;
        // Each alias gets its own copy of the value here, so a later write to one field leaves its
        // twin unchanged.
        this.rateAvg = this.averageRating = rateAvg;
        this.totalRate = this.totalRateCount = totalRate;
        this.totalViews = totalViews;
        this.isFavourite = isFavourite;
    }
}
