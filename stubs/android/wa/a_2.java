// Stand-in for an endless-scroll listener: asks for the next page when the list end comes into view.
package wa;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class a_2 extends RecyclerView.OnScrollListener {
    public int visibleThreshold = 5;
    public int currentPage;
    public int previousTotalItemCount;
    public boolean loading = true;
    public LinearLayoutManager layoutManager;

    public abstract void execute();

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int total = layoutManager.getItemCount();
        int last = layoutManager.findLastVisibleItemPosition();
        if (total < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = total;
            if (total == 0) loading = true;
        }
        if (loading && total > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = total;
        }
        if (!loading && last + visibleThreshold >= total) {
            currentPage++;
            execute();
            loading = true;
        }
    }
}
