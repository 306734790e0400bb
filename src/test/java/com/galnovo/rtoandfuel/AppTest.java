package com.galnovo.rtoandfuel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galnovo.rtoandfuel.rtoandfuel_activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every test of the app shares: the stand-in server on 127.0.0.1 with the app's settings
 * pointed at it, native-lib loaded, the way in from the launcher, and waits for the app's network
 * answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        StandInServer.pointAppAt(StandInServer.start(0));
        // Robolectric turns the app's System.loadLibrary into a no-op; load native-lib into the
        // app's class loader in its place, as Android does.
        Runtime.getRuntime().loadLibrary("native-lib");
    }

    private static Throwable crash;

    /** What the app's Rx callbacks throw would end the app on Android; here it fails the test. */
    @Before
    public void recordCrashes() {
        crash = null;
        RxJavaPlugins.setErrorHandler(e -> crash = e);
    }

    @After
    public void appDidNotCrash() {
        if (crash != null) {
            throw new AssertionError("the app crashed", crash);
        }
    }

    /** Starts the app from its launcher and follows the splash into the main screen once it is filled. */
    protected static MainActivity launch() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        idleFor(1500);
        waitFor(splash::isFinishing);
        MainActivity main = (MainActivity) follow(splash);
        // Left over: the splash's phone-state permission request.
        shadowOf(splash).clearNextStartedActivities();
        GridView grid = main.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter() != null && !text(main, R.id.tv_rs_petrol).isEmpty());
        return main;
    }

    /** Runs the main looper until done holds, while the app's requests answer on other threads. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Runs the main looper for half a second, so that answers still on their way arrive. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> activity, Intent intent) {
        return (intent == null ? Robolectric.buildActivity(activity) : Robolectric.buildActivity(activity, intent))
                .setup().get();
    }

    /** Starts the activity that the given one opened last, as Android would. */
    protected static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return start(type, next);
    }

    /** Taps a view of the activity and follows where it leads. */
    protected static Activity tap(Activity activity, int id) throws ClassNotFoundException {
        activity.findViewById(id).performClick();
        return follow(activity);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The laid-out row of a list, so that it can be read and tapped as on screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a row of the state layout: its ripple hands its click listener on to rl_state. */
    protected static void tapRipple(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.rl_state).performClick();
        idleFor(0);
    }
}
