package com.torvidor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torvidor.HostTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host's voice-call map arrives at the start; calling a business of the map places a voice call. */
public class IvrBusinessMapJobTest extends HostTestBase {

    @Test
    public void callingABusinessOfTheMapPlacesAVoiceCall() {
        QQYPHomePageActivity home = Robolectric.buildActivity(QQYPHomePageActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("铜锅涮肉(西单店)") && home.appInterface.getHYRecordProxy().getBusinessUin("b2104") != null, 20000);
        // the call button of the hot business's row (tagged with the business id)
        root.findViewWithTag("b2104").performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // the voice-call number of the back end's data set, not the business's phone
        assertEquals("tel:4008102104", dial.getDataString());
    }
}
