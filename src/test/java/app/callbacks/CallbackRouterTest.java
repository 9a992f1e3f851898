/*
 * Robolectric tests for CallbackRouter, built four ways: with an int kind it acts as a variable
 * type, with a store supplier it saves and parses settings, and with a refresh holder or schedule
 * queue plus 0 it routes failures to token backoff or menu hover to delayed messages. Each test
 * builds the collaborator objects by hand and checks their public fields afterwards.
 */
package app.callbacks;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.net.RefreshHolder;
import auth.TokenRefresher;
import database.Database;
import menus.DelayToken;
import menus.ScheduleQueue;
import menus.ScheduledItem;
import records.Record;
import variable.IntegerSetting;
import storage.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class CallbackRouterTest {
    @Test
    public void variableDefaultsAndValidityByKind() {
        // Kind 1 acts as an array type and kind 2 as a url type: defaults are an empty JSONArray
        // and Uri.EMPTY, and a url given as a String is rejected.
        CallbackRouter array = new CallbackRouter(1), url = new CallbackRouter(2);
        assertEquals(0, ((JSONArray) array.getDefaultValue()).length());
        assertSame(Uri.EMPTY, url.getDefaultValue());
        assertTrue(array.isValid(new JSONArray()));
        assertFalse(array.isValid(Uri.EMPTY));
        assertTrue(url.isValid(Uri.parse("https://demo.example")));
        assertFalse(url.isValid("https://demo.example"));
    }

    @Test
    public void storedValueIsSavedAndParsedBack() throws Exception {
        SettingsStore store = new SettingsStore();
        // The store reads through outer, whose database field holds a Database delegating to db,
        // so the saved row appears in db.rows.
        Database db = new Database(), outer = new Database();
        outer.database = new Database();
        ((Database) outer.database).delegate = db;
        store.source = outer;
        List<Object> failed = new ArrayList<>();
        long before = System.currentTimeMillis();
        // Storing count=7 with 60: the key gets a stored_value_ prefix, the JSON type is integer,
        // and expiration_time is at least start plus 60,000 ms, so 60 is seconds.
        assertTrue(new CallbackRouter(() -> store).storeSetting(new IntegerSetting("count", 7L), 60, failed::add));
        assertTrue(failed.isEmpty());
        Record row = db.rows.get(0);
        assertEquals("stored_value_count", row.key);
        assertTrue(store.items.containsKey("stored_value_count"));
        JSONObject json = new JSONObject((String) row.value);
        assertEquals("integer", json.getString("type"));
        assertTrue(json.getLong("expiration_time") >= before + 60_000);
        // parseSetting takes a kind index: 1 gives an IntegerSetting, 0 a string value, 5 a url
        // that must parse, and 9 throws SettingTypeException.
        assertEquals(7L, ((IntegerSetting) CallbackRouter.parseSetting(1, "count", json)).getValue());
        assertEquals("u", CallbackRouter.parseSetting(0, "s", new JSONObject("{value:'u'}")).value());
        try {
            CallbackRouter.parseSetting(5, "link", new JSONObject("{value:'no url'}"));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid url no url", e.getMessage());
        }
        try {
            CallbackRouter.parseSetting(9, "x", json);
            fail();
        } catch (exceptions.SettingTypeException expected) {
        }
    }

    @Test
    public void tokenRefreshBacksOffUpTo960Seconds() {
        TokenRefresher r = new TokenRefresher();
        r.handler = new Handler(Looper.getMainLooper());
        r.refreshTask = () -> { };
        RefreshHolder holder = new RefreshHolder();
        holder.refresher = r;
        CallbackRouter router = new CallbackRouter(holder, 0);
        // Each TokenRefreshException doubles the backoff, 60 up to 960, then holds it, scheduling
        // the refresh at least that far ahead; a plain Exception leaves it unchanged, and from 45
        // the next failure gives 30.
        for (long e : new long[]{60, 120, 240, 480, 960, 960}) {
            long now = System.currentTimeMillis();
            router.onFailure(new recaptcha.TokenRefreshException());
            assertEquals(e, r.backoffSeconds);
            assertTrue(r.refreshAtMillis >= now + e * 1000);
        }
        assertTrue(r.handler.hasCallbacks(r.refreshTask));
        router.onFailure(new Exception());
        assertEquals(960, r.backoffSeconds);
        r.backoffSeconds = 45;
        router.onFailure(new recaptcha.TokenRefreshException());
        assertEquals(30, r.backoffSeconds);
    }

    @Test
    public void submenuHoverSchedulesTheNextItemUnderItsToken() {
        ScheduleQueue q = new ScheduleQueue();
        q.handler = new Handler(Looper.getMainLooper());
        ScheduledItem a = new ScheduledItem(), b = new ScheduledItem();
        a.token = new DelayToken();
        b.token = new DelayToken();
        q.items.add(a);
        q.items.add(b);
        CallbackRouter router = new CallbackRouter(q, 0);
        menus.DelayCallback cb = new menus.DelayCallback() { };
        // Hover enter posts a what-0 message tagged with the item's token, exit removes it, and a
        // token not in the queue posts nothing for a.
        router.onItemHoverEnter(a.token, cb);
        assertTrue(q.handler.hasMessages(0, a.token));
        router.onItemHoverExit(a.token, cb);
        assertFalse(q.handler.hasMessages(0, a.token));
        router.onItemHoverEnter(new DelayToken(), cb);
        assertFalse(q.handler.hasMessages(0, a.token));
    }
}
