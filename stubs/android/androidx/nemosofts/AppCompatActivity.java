// Stand-in for the maker's library activity base: sets the layout j() gives right after super.onCreate.
package androidx.nemosofts;

import android.os.Bundle;

public abstract class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
    public abstract int j();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(j());
    }
}
