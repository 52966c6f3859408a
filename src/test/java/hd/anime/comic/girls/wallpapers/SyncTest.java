/*
 * Sync tests that start ActivityMain under Robolectric against the local content server from
 * serve(), then check the database and the first page. MyDatas.IS_FIRSTLOGIN_NEW marks a pending
 * first sync: tests wait for it to clear, set it again to force a second sync, and check that it
 * stays set when no server is running.
 */
package hd.anime.comic.girls.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class SyncTest extends AppTestBase {

    @Test
    public void startSyncsEveryRowAndShowsTheNewestWithImages() throws Exception {
        serve();
        ActivityMain main = start(ActivityMain.class, null);
        // Five pages for 34 rows fits eight per page, rounded up.
        waitForPage(main, "1/5", newest(34, 8));
        waitUntil(() -> !MyDatas.IS_FIRSTLOGIN_NEW && imagesLoaded(main));
        assertEquals(34, db().getCounts("wps", "All"));
        assertEquals(2, db().getCounts("feature", "All"));
    }

    @Test
    public void aSecondSyncKeepsAFavorite() throws Exception {
        serve();
        start(ActivityMain.class, null);
        waitUntil(() -> !MyDatas.IS_FIRSTLOGIN_NEW);
        db().setFavorite("wp5.png", true);
        MyDatas.IS_FIRSTLOGIN_NEW = true;
        start(ActivityMain.class, null);
        waitUntil(() -> !MyDatas.IS_FIRSTLOGIN_NEW);
        assertTrue(db().isFavorite("wp5.png"));
    }

    @Test
    public void withNoServerTheRowsAndTheFirstLoginStay() throws Exception {
        putRows(3);
        MyDatas.IS_FIRSTLOGIN_NEW = true;
        ActivityMain main = start(ActivityMain.class, null);
        waitUntil(() -> ShadowLog.getLogsForTag("wallpapers").stream().anyMatch(log -> log.msg.startsWith("sync failed")));
        waitForPage(main, "1/1", newest(3, 3));
        assertTrue(MyDatas.IS_FIRSTLOGIN_NEW);
    }
}
