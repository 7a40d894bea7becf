package com.fenrivel.android.avatalk.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.fenrivel.android.avatalk.model.notice.NoticeDetail;

import java.util.TimeZone;

/**
 * Puts a room event the user signed up for into the phone's calendar, with a reminder before it
 * starts, and takes it out again when the sign-up is withdrawn. Callers check the calendar
 * permissions first.
 */
public class CalendarReminderUtils {

    /** Length of the calendar entry. */
    private static final long EVENT_DURATION_MS = 60 * 60 * 1000L;
    /** The reminder fires this many minutes before the start. */
    private static final int REMIND_MINUTES_BEFORE = 10;

    /**
     * Adds the event (title NoticeDetail.getContentFull(), starting at start_time_stamp, in seconds or
     * milliseconds) to the first calendar of the phone; true when it was added.
     */
    public static boolean addCalendarEvent(Context context, NoticeDetail detail) {
        if (context == null || detail == null) {
            return false;
        }
        long start = startMillis(detail.getStart_time_stamp());
        if (start <= 0) {
            return false;
        }
        long calendarId = firstCalendarId(context);
        if (calendarId < 0) {
            return false;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, detail.getContentFull());
        event.put(CalendarContract.Events.DESCRIPTION, detail.getContent());
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, start + EVENT_DURATION_MS);
        event.put(CalendarContract.Events.HAS_ALARM, 1);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri;
        try {
            eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        } catch (RuntimeException e) {
            return false;
        }
        if (eventUri == null) {
            return false;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        reminder.put(CalendarContract.Reminders.MINUTES, REMIND_MINUTES_BEFORE);
        reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        try {
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        } catch (RuntimeException ignored) {
            // the event stays, without its reminder
        }
        return true;
    }

    /** Removes every calendar event titled title; the number removed. */
    public static int deleteCalendarEvent(Context context, String title) {
        if (context == null || TextUtils.isEmpty(title)) {
            return 0;
        }
        try {
            return context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + " = ?", new String[]{title});
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static long firstCalendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException ignored) {
            // no calendar provider
        }
        return -1;
    }

    private static long startMillis(String stamp) {
        if (TextUtils.isEmpty(stamp)) {
            return 0;
        }
        try {
            long value = Long.parseLong(stamp.trim());
            // a Unix time in seconds (the server's) or already in milliseconds
            return value < 100_000_000_000L ? value * 1000L : value;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
