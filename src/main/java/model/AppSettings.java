/*
 * Holds the app's name, contact details and more-apps link exactly as the constructor receives
 * them; the fields stay public and can be changed.
 */
package model;

public class AppSettings {
    public String appName, email, website, phone, address, moreAppsUrl;

    public AppSettings(String appName, String email, String website, String phone, String address, String moreAppsUrl) {
        this.appName = appName;
        this.email = email;
        this.website = website;
        this.phone = phone;
        this.address = address;
        this.moreAppsUrl = moreAppsUrl;
    }
}
