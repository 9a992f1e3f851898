/*
 * Callback for a rating reply and for loading the current rating.
 */
package app.util;

public interface ApiCallback {
    void onRate(String status, String success, String msg, int totalRate, String averageRating, String userRating);

    void onRatingData(String averageRating, String userRating);
}
