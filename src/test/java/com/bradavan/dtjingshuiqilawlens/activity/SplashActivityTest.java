/*
 * Drives the launcher splash screen. On creation it requests the storage permission. After a
 * one-second delay it either shows an advert with a skip countdown or goes straight to
 * MainActivity, as it does with no network or no usable advert. RxJava's computation scheduler is
 * swapped for a TestScheduler, so each countdown second moves only when a test advances it. The
 * main looper is idled to run work posted to the main thread. Backend.start() runs before each
 * test, and conditions that depend on network replies are waited for with Backend.await.
 */
package com.bradavan.dtjingshuiqilawlens.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradavan.dtjingshuiqilawlens.R;
import com.bradavan.dtjingshuiqilawlens.http.presenter.AdvPresenter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Once setUp installs it, this scheduler replaces Schedulers.computation() for the whole test,
     * so timers made there fire only through advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();

    private SplashActivity activity;

    private ShadowActivity shadow;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // The handler must be in place before the activity is built, so that the countdown is
        // scheduled on clock and not on a real thread.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        // Clears the plugin hooks so the TestScheduler cannot carry over into tests that run later
        // in the same JVM.
        RxJavaPlugins.reset();
    }

    /** Opens the manifest's launcher activity and lets the one-second delay pass. */
    private void launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Building from the manifest's launch intent also checks that SplashActivity is the app's
        // launcher entry.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        activity = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadow = shadowOf(activity);
        // setup() triggers the permission request, which Robolectric records as a started
        // ACTION_REQUEST_PERMISSIONS intent. Popping it here keeps it out of the later
        // getNextStartedActivity checks.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_jump).getVisibility());
        // idleFor moves the main looper's clock forward by one second and runs the delayed step
        // that chooses between the advert and MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void assertOpenedMain() {
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows that the splash closed itself after starting MainActivity.
        assertTrue(activity.isFinishing());
    }

    private void tick() {
        // Advances the countdown by exactly one second. The looper idle that follows runs whatever
        // that second posted to the main thread.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView showAdvert() throws Exception {
        launch();
        TextView tvJump = activity.findViewById(R.id.tv_jump);
        // The label's visibility and the image both depend on the advert reply and the image
        // download, so they are awaited rather than checked once.
        Backend.await(() -> tvJump.getVisibility() == View.VISIBLE);
        ImageView image = activity.findViewById(R.id.imageView);
        Backend.await(() -> image.getDrawable() != null);
        return tvJump;
    }

    @Test
    public void advertCountsDownThenOpensMain() throws Exception {
        TextView tvJump = showAdvert();
        // The first four ticks show 4, 3, 2, 1 with nothing started. The fifth tick, five seconds
        // after the advert appeared, opens MainActivity.
        for (int left = 4; left >= 1; left--) {
            tick();
            assertEquals("跳过 " + left + " s", tvJump.getText().toString());
            assertNull(shadow.getNextStartedActivity());
        }
        tick();
        assertOpenedMain();
    }

    @Test
    public void skipOpensMainOnce() throws Exception {
        TextView tvJump = showAdvert();
        tick();
        // A skip after one second must open MainActivity at once. The six ticks that follow run
        // past the end of the countdown and check that it does not start MainActivity a second
        // time.
        tvJump.performClick();
        assertOpenedMain();
        for (int i = 0; i < 6; i++) {
            tick();
        }
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void failedOrEmptyAdvertOpensMain() throws Exception {
        // Each advert type is expected to end at MainActivity without the skip label ever becoming
        // visible.
        for (String type : new String[]{"9", "2"}) {
            activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadow = shadowOf(activity);
            // The presenter is called directly with the splash as its view. This skips the
            // one-second delay and lets the test choose the advert type.
            new AdvPresenter(activity).getAdv(type);
            Backend.await(() -> activity.isFinishing());
            assertOpenedMain();
            assertEquals(View.GONE, activity.findViewById(R.id.tv_jump).getVisibility());
        }
    }

    @Test
    public void noNetworkOpensMainAtOnce() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash does not wait on the backend, so the one-second idle
        // inside launch() is enough to reach MainActivity.
        shadowOf(manager).setActiveNetworkInfo(null);
        launch();
        assertOpenedMain();
    }

    @Test
    public void backingOutInTheFirstSecondOpensNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadow = shadowOf(controller.get());
        shadow.getNextStartedActivity(); // the permission request
        controller.get().onBackPressed();
        // Backing out and destroying the activity within the first second must cancel the delayed
        // step, so idling past that second starts nothing.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void storagePermissionIsRequestedAndItsAnswerHandedOn() {
        launch();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The permission result must be delivered with this request code, 1, for the activity's
        // permission handling to run.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // A grant reaches the @AfterPermissionGranted method, which asks again while not yet held.
        activity.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // assertNotSame compares object identity, so any fresh request passes this check even if
        // its contents equal the first one.
        assertNotSame(request, shadow.getLastRequestedPermission());
    }
}
