/*
 * Plain data for one notification: its id, title, message and date string.
 */
package app.model;

public class NotificationItem {
    public String id, title, message, date;

    public NotificationItem(String id, String title, String message, String date) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.date = date;
    }
}
