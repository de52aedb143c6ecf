package com.milaria.pqwoireinxozlwonmc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resources that aapt builds from src/main/res reach the app under Robolectric. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void appNameComesFromTheAppsResources() {
        assertEquals("Video Status", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
