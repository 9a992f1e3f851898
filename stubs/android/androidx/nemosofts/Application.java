// Stand-in for the maker's library Application: the app gives the ids its licence check would use.
package androidx.nemosofts;

public abstract class Application extends android.app.Application {
    public abstract String setApplicationID();

    public abstract String setProductID();
}
