/*
 * Sends the host's broadcasts to the application and watches ShadowProcess for a kill of this
 * process's pid. An account broadcast is enough on its own. An exit broadcast carries a list of
 * process names and a verify value: a wrong value must leave the process alive, while the value
 * computed from the current time and the list ends it.
 */
package com.torvidor.app;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.text.format.Time;

import com.torvidor.HostTestBase;
import com.tencent.qphone.base.util.MD5;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/** The host's account and exit broadcasts end the plug-in's process; an unverified exit broadcast does not. */
public class ProcessExitJobTest extends HostTestBase {

    @Test
    public void anAccountBroadcastEndsTheProcess() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("mqq.intent.action.ACCOUNT_KICKED"));
        waitFor(() -> ShadowProcess.wasKilled(Process.myPid()), 10000);
    }

    @Test
    public void onlyAVerifiedExitBroadcastListingThisProcessEndsIt() {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> processes = new ArrayList<>(Arrays.asList(app.getProcessName()));
        // A well-formed but wrong 32-hex-digit value.
        app.sendBroadcast(exit(processes, "0123456789abcdef0123456789abcdef"));
        // Idles first so the receiver has had its chance to act before the check that nothing was
        // killed.
        idle(500);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        // the host's verify value: MD5(MD5(s) + s), s = action, date, hour, minute and the list
        Time time = new Time();
        time.setToNow();
        // Time counts months from zero, hence the +1. The fields are joined without padding, and
        // the list adds its toString form, so a list holding one name p ends s with [p].
        String s = "com.tencent.process.exit" + time.year + (time.month + 1) + time.monthDay + time.hour + time.minute + processes;
        app.sendBroadcast(exit(processes, MD5.toMD5(MD5.toMD5(s) + s)));
        waitFor(() -> ShadowProcess.wasKilled(Process.myPid()), 10000);
    }

    private static Intent exit(ArrayList<String> processes, String verify) {
        return new Intent("com.tencent.process.exit").putStringArrayListExtra("procNameList", processes).putExtra("verify", verify);
    }
}
