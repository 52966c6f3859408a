/*
 * Checks the main screen's first tab through paging across database blocks, and the Top tab's
 * order, using rows put straight into the database without a server.
 */
package hd.anime.comic.girls.wallpapers;

import org.junit.Test;

public class ActivityMainTest extends AppTestBase {

    @Test
    public void startShowsTheNewestRowsFirst() throws Exception {
        putRows(20);
        ActivityMain main = start(ActivityMain.class, null);
        // 20 rows make 3 pages, and the first shows ids 20 down to 13.
        waitForPage(main, "1/3", newest(20, 8));
    }

    @Test
    public void pagingStaysWithinThePagesAndLoadsOtherBlocks() throws Exception {
        // 18 pages; pages 17 and 18 lie in the second block of 128 rows
        putRows(140);
        ActivityMain main = start(ActivityMain.class, null);
        waitForPage(main, "1/18", newest(140, 8));
        // Prev on the first page leaves it unchanged.
        click(main, R.id.prev);
        waitForPage(main, "1/18", newest(140, 8));
        for (int i = 0; i < 16; i++) {
            click(main, R.id.next);
        }
        // Index 16 starts at offset 128, the second block, whose first rows are ids 12 down to 5.
        waitForPage(main, "17/18", newest(12, 8));
        click(main, R.id.next);
        waitForPage(main, "18/18", newest(4, 4));
        // Next on the last page stays there.
        click(main, R.id.next);
        waitForPage(main, "18/18", newest(4, 4));
        click(main, R.id.prev);
        click(main, R.id.prev);
        // Page 16 (index 15) starts at offset 120, back in the first block, so the test expects
        // ids 20 down to 13.
        waitForPage(main, "16/18", newest(20, 8));
    }

    @Test
    public void topTabOrdersByDownloads() throws Exception {
        putRow(1, "a", "9");
        putRow(2, "b", "100");
        putRow(3, "c", "25");
        ActivityMain main = start(ActivityMain.class, null);
        click(main, R.id.tab_top);
        // Downloads compare as numbers: 100, 25, 9.
        waitForPage(main, "1/1", "wp2.png", "wp3.png", "wp1.png");
    }
}
