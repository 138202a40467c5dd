/*
 * Checks that DayHourTimer splits the remaining milliseconds across four TextViews, and that
 * onFinish calls its listener only once one has been set.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coupon sheet's countdown: days unpadded, hours, minutes and seconds padded to two digits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DayHourTimerTest {

    @Test
    public void tickSplitsTheTimeLeftAndFinishNotifiesTheListener() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        TextView day = new TextView(context), hour = new TextView(context);
        TextView minute = new TextView(context), second = new TextView(context);
        DayHourTimer timer = new DayHourTimer(day, hour, minute, second, 100_000_000L);
        // 90,061,999 ms is 90,061 whole seconds, because the 999 ms remainder is dropped. 86,400
        // of those seconds make one day, and the 3,661 left over are 1 h 1 min 1 s, so the views
        // show 1天, 01, 01, 01.
        timer.onTick(90_061_999L);
        assertEquals("1天", day.getText().toString());
        assertEquals("01", hour.getText().toString());
        assertEquals("01", minute.getText().toString());
        assertEquals("01", second.getText().toString());
        // 59,000 ms is under a minute, so the day still shows as 0天 rather than being blanked, and
        // the minutes show 00.
        timer.onTick(59_000L);
        assertEquals("0天", day.getText().toString());
        assertEquals("00", minute.getText().toString());
        assertEquals("59", second.getText().toString());

        boolean[] finished = {false};
        // This call comes before any listener is set, so finishing without a listener must not
        // throw.
        timer.onFinish();
        timer.setOnTimerFinishListener(() -> finished[0] = true);
        timer.onFinish();
        assertTrue(finished[0]);
    }
}
