/*
 * Covers the crash path: an uncaught exception on any thread is saved to the error-log database,
 * the visible screen is closed, the process is killed and an alarm is scheduled to open the
 * AsException404 screen. A later upload of saved logs that fails must leave them stored. Each
 * database check opens a fresh ErrorLogDatabase on the application context.
 */
package com.as.myexception;

import static com.zalravo.qc_yutonghang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Process;

import com.apps.myindex.index_a_home;
import com.apps.myindex.index_e_more;
import com.zalravo.qc_yutonghang.R;
import com.zalravo.qc_yutonghang.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowProcess;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    /**
     * Every test and helper uses the application context, never an activity's, so the database and
     * system services outlive any screen.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Each call returns a newly opened handle, so a read sees whatever the crash path has written
     * by then.
     */
    private ErrorLogDatabase openLogs() {
        ErrorLogDatabase logs = new ErrorLogDatabase(app);
        logs.open();
        return logs;
    }

    @Test
    public void offlineCrashIsStoredAndSchedulesThe404ScreenAndAFailedHomeCheckKeepsIt() throws Exception {
        TestSupport.startBackend();
        index_e_more screen = Robolectric.buildActivity(index_e_more.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline when the crash happens.
        shadowOf(cm).setActiveNetworkInfo(null);

        // The exception goes uncaught on a plain thread and so reaches the default
        // uncaught-exception handler; join makes sure the handler has finished.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        });
        crashing.start();
        crashing.join();

        assertTrue(screen.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The restart is a scheduled alarm whose PendingIntent saved the intent for the error
        // screen.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        Intent scheduled = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AsException404.class.getName(), scheduled.getComponent().getClassName());
        // The log row is written in the background, so its save time is awaited before the stored
        // text is checked.
        assertTrue(waitFor(() -> openLogs().queryLatestSavetime() != null));
        assertTrue(openLogs().queryAllLogs().get(0).get("info").toString().contains("boom"));

        // The home check's upload (its URL is blank here) fails, so the stored log stays.
        LogUploader uploader = new LogUploader();
        uploader.context = app;
        new UploadSavedLogsTask(uploader).run();
        assertTrue(openLogs().queryAllLogs().get(0).get("info").toString().contains("boom"));
    }

    @Test
    public void latestSavetimeIsTheNewestStoredLog() throws Exception {
        ErrorLogDatabase logs = openLogs();
        HashMap<String, Object> log = new HashMap<String, Object>();
        // Each field is filled with its own name, since only the save times matter here.
        for (String key : new String[]{"info", "project_name", "packgeName", "package_name", "activity_name"}) {
            log.put(key, key);
        }
        logs.insertLog(log);
        // The two-millisecond pause gives the two inserts different save times.
        Thread.sleep(2);
        logs.insertLog(log);
        // The first row of queryAllLogs has the newest save time, the same one queryLatestSavetime
        // returns.
        assertEquals(logs.queryAllLogs().get(0).get("savetime"), logs.queryLatestSavetime().get(0).get("savetime"));
    }

    @Test
    public void errorScreenReturnsHome() {
        AsException404 screen = Robolectric.buildActivity(AsException404.class).setup().get();
        // The error screen's only button starts the home screen.
        screen.findViewById(R.id.clickReturn).performClick();
        assertEquals(index_a_home.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
