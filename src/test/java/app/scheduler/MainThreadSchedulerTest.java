package app.scheduler;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main-thread scheduler's two holders, first read from the scheduler's side (nothing read them before). */
@RunWith(RobolectricTestRunner.class)
public class MainThreadSchedulerTest {
    @Test
    public void theSchedulerReadFirstIsTheOneTheHolderKeeps() {
        assertNotNull(MainThreadScheduler.mainThread);
        assertSame(MainThreadScheduler.mainThread, SchedulerHolder.scheduler);
    }
}
