package menus;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** Open submenus and the handler their delayed actions run on. */
public class ScheduleQueue {
    public Handler handler;
    public final List<Object> items = new ArrayList<>();
}
