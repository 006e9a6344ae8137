/*
 * Drives Navigator, which builds a Postman from a source context, against Robolectric activities.
 * setUp registers the application with ApplicationContext before any call. The routing test
 * forwards URIs and reads back the started intents: page URIs go to web activities, URIs with a
 * _wx_tpl parameter go to Weex activities, and other paths go to ARouter. The back test builds a
 * stack of activities and checks which ones each back operation finishes.
 */
package com.obradex.android.navigator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obradex.android.basic.ApplicationContext;
import com.obradex.android.container.web.WebActivity;
import com.obradex.android.container.web.WebBrowserActivity;
import com.obradex.android.container.weex.WeexActivity;
import com.obradex.android.container.weex.WeexBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Examples of Navigator/Postman as MUNavigatorModule drives them; the host registers ApplicationContext. */
@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {

    @Before
    public void setUp() {
        ApplicationContext.getInstance().init((Application) RuntimeEnvironment.getApplication());
    }

    private Intent forward(Activity from, Postman postman, String path) {
        // A protection time of zero turns off the drop window, so each forward in one test starts
        // an activity. Request code 7 shows that forwardForResult starts for a result.
        postman.protectionTime(0L).forwardForResult(path, 7);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        // The plain started-activity record must hold that same intent object.
        assertSame(started.intent, shadowOf(from).getNextStartedActivity());
        return started.intent;
    }

    @Test
    public void routesWeexWebAndOtherPaths() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        Intent web = forward(host, Navigator.from(host).title("Crew"), "https://h.example/crew.html");
        // With no browserMode call, a page URI opens the browser variant and carries the URI and
        // title as extras; browserMode(false) picks the plain WebActivity.
        assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h.example/crew.html", web.getStringExtra("__PARAM_KEY_URI"));
        assertEquals("Crew", web.getStringExtra("__PARAM_KEY_TITLE"));
        assertEquals(WebActivity.class.getName(), forward(host, Navigator.from(host).browserMode(false),
                "https://h.example/crew.html").getComponent().getClassName());

        Intent weex = forward(host, Navigator.from(host).data("{\"id\":1}"),
                "https://h.example/index?_wx_tpl=https://h.example/page.js&flight=MU5101");
        assertEquals(WeexActivity.class.getName(), weex.getComponent().getClassName());
        // The Weex page URI is the _wx_tpl value with the remaining query parameters appended. For
        // example, page.js plus flight=MU5101 gives page.js?flight=MU5101, and data is passed
        // through unchanged.
        assertEquals("https://h.example/page.js?flight=MU5101", weex.getStringExtra("__PARAM_KEY_URI"));
        assertEquals("{\"id\":1}", weex.getStringExtra("__PARAM_KEY_DATA"));
        // This file URI has no _wx_tpl, yet it still reaches Weex, and browserMode(true) picks the
        // browser variant.
        assertEquals(WeexBrowserActivity.class.getName(), forward(host, Navigator.from(host).browserMode(true),
                "file:///page.wx").getComponent().getClassName());

        // a forward inside the protection time (500 ms by default) of the last one is dropped
        Navigator.from(host).forward("https://h.example/a.html");
        assertNull(shadowOf(host).getNextStartedActivity());

        // anything else goes to ARouter, which reports the path it could not match
        ARouter.openDebug();
        ARouter.init(RuntimeEnvironment.getApplication());
        Navigator.from(host).protectionTime(0L).forward("/crew/list");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("/crew/list"));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void backMilestonesAndRoot() {
        // Activities a to d stack in creation order, and b is marked as the milestone.
        Activity a = Robolectric.buildActivity(Activity.class).create().get();
        Activity b = Robolectric.buildActivity(Activity.class).create().get();
        Navigator.from(b).createMilestone();
        ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).create();
        ActivityController<Activity> d = Robolectric.buildActivity(Activity.class).create();

        // from a plain context, back closes the top page
        Navigator.from(RuntimeEnvironment.getApplication()).protectionTime(0L).back();
        assertTrue(d.get().isFinishing());
        d.destroy();

        Activity e = Robolectric.buildActivity(Activity.class).create().get();
        // backToMilestone from e finishes everything above the milestone, e and c, and keeps b and
        // a.
        Navigator.from(e).backToMilestone();
        assertTrue(e.isFinishing() && c.get().isFinishing());
        assertFalse(b.isFinishing() || a.isFinishing());
        c.destroy();

        // backToRoot from b finishes b but leaves the root a.
        Navigator.from(b).backToRoot();
        assertTrue(b.isFinishing());
        assertFalse(a.isFinishing());

        Activity f = Robolectric.buildActivity(Activity.class).create().get();
        // attachToRoot from f finishes the old root a and keeps f.
        Navigator.from(f).attachToRoot();
        assertTrue(a.isFinishing());
        assertFalse(f.isFinishing());
    }
}
