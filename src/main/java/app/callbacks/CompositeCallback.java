/*
 * Answers framework and SDK callbacks from one class, where the constructor's kind picks the
 * behaviour of apply and create. For kind 2, apply reads stored transport contexts from an SQLite
 * database and turns them into a list of entries. For any other kind, apply reports whether a
 * cursor has rows. create hands out an executor or a TransportRegistrar result, chosen by kind.
 * The listener methods only log a consent failure or an installation ID; the rest do nothing.
 */
package app.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import androidx.work.SessionManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.ironsource.mediationsdk.sdk.InitializationListener;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import app.components.InstanceFactory;
import app.dialogs.PlaylistDialog;
import app.errors.ErrorListener;
import app.executors.MainThreadExecutor;
import app.logging.InAppLog;
import app.ordering.PriorityProvider;
import app.persistence.StoreFunction;
import app.priority.PriorityMapping;
import app.tasks.ResultCallback;
import app.tasks.TaskResult;
import app.transport.TransportEntry;
import app.util.CancelListener;
import app.util.ConfirmCallback;

public final class CompositeCallback implements CancelListener, ConfirmCallback, StoreFunction, ResultCallback, InstanceFactory,
        ConsentInformation.OnConsentInfoUpdateFailureListener, PriorityProvider, ErrorListener, InitializationListener,
        com.yandex.mobile.ads.common.InitializationListener, OnSuccessListener {
    /**
     * Fixed at construction and read on every call, so one instance keeps a single behaviour.
     * apply and create branch on it; onCancel returns in every case.
     */
    public final int kind;

    public CompositeCallback(int kind) {
        this.kind = kind;
    }

    private void noOp() {
    }

    @Override
    public int getPriority() {
        // Every kind reports the largest possible int, so the value never varies between
        // instances.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object apply(Object input) {
        // For any kind but 2, input must be a Cursor, and the result is a Boolean. For example,
        // kind 0 with an empty cursor gives false.
        switch (this.kind) {
            case 2: {
                // The join yields one row per event, so DISTINCT is what keeps a context with
                // three events to a single entry. Contexts with no events are left out. The query
                // has no placeholders, hence the empty argument array.
                Cursor cursor = ((SQLiteDatabase) input)
                        .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                new String[0]);
                ArrayList<Object> list;
                try {
                    list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        SessionManager builder = TransportEntry.newBuilder();
                        builder.B(cursor.getString(1));
                        // The stored int priority goes through PriorityMapping.getPriority rather
                        // than being stored raw.
                        builder.f = PriorityMapping.getPriority(cursor.getInt(2));
                        String extras = cursor.getString(3);
                        // Extras are kept as Base64 text, and a NULL column stays null instead of
                        // being decoded.
                        builder.d = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                        // Entries are added in cursor order, one per row.
                        list.add(builder.g());
                    }
                } finally {
                    // The cursor is closed even when decoding throws, for example on malformed
                    // Base64. The exception then propagates and the partial list is dropped.
                    cursor.close();
                }
                return list;
            }
            default:
                return ((Cursor) input).getCount() > 0;
        }
    }

    @Override
    public void onResult(TaskResult result) {
    }

    @Override
    public void onError(Exception exception) {
    }

    @Override
    public Object create(PlaylistDialog container) {
        // Kinds 5, 6 and 7 read ExecutorsRegistrar fields a, c and b and cast the result to
        // ScheduledExecutorService. Kind 8 returns the main-thread executor. Kinds 9, 10 and every
        // other kind pass container to TransportRegistrar c, b and a respectively.
        switch (this.kind) {
            case 5:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 6:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 7:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 8: {
                return MainThreadExecutor.INSTANCE;
            }
            case 9:
                return TransportRegistrar.c(container);
            case 10:
                return TransportRegistrar.b(container);
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public void onFailure(Exception exception) {
    }

    @Override
    public void onCancel() {
        switch (this.kind) {
            case 0: {
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        // formError must not be null, since only its message is read for the log line.
        Log.e("GDPRChecker", "onFailedToUpdateConsentInfo: " + formError.getMessage());
    }

    @Override // com.ironsource.mediationsdk.sdk.InitializationListener
    public void onInitializationComplete() {
    }

    @Override // com.yandex.mobile.ads.common.InitializationListener
    public void onInitializationCompleted() {
    }

    @Override
    public void onSuccess(Object installationId) {
        // installationId must be a String or null, or the cast throws ClassCastException.
        InAppLog.logInfo("Starting InAppMessaging runtime with Installation ID " + (String) installationId);
    }
}
