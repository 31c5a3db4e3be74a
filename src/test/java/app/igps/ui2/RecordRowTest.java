/*
 * Binds records and articles straight into the adapters' view holders without a RecyclerView and
 * checks what rows show when data is missing, and that thumbnail threads finish.
 */
package app.igps.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Set;

import common.MetadataEntry;
import common.PublicationRecord;
import model.ArticleItem;

/** A publication row takes its title (field 64) and date (field 15) from the metadata; an article row its picture. */
@RunWith(RobolectricTestRunner.class)
public class RecordRowTest {

    @Test
    public void rowsFallBackWhenTheMetadataLacksTheDateOrTheTitle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<PublicationRecord> records = List.of(
                new PublicationRecord("1", null, null, null, null, null, null, List.of(new MetadataEntry("9", "title", "Solo título", 64))),
                new PublicationRecord("2", null, null, null, null, null, null, List.of()));
        // The raw List cast passes the records whatever element type the adapter's constructor
        // declares.
        RecordAdapter adapter = new RecordAdapter(context, (List) records);
        // A FrameLayout acts as parent so the holder can be inflated outside a list.
        ResultViewHolder row = (ResultViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Threads alive before binding are recorded so later counts include only threads the binds
        // start.
        Set<Thread> before = Thread.getAllStackTraces().keySet();

        adapter.onBindViewHolder(row, 0);
        assertEquals("Solo título", row.titleView.getText().toString());
        // Record 1 has a title entry but no date entry; the title fills in and the date shows as
        // "nulo".
        assertEquals("nulo", row.subtitleView.getText().toString());

        adapter.onBindViewHolder(row, 1);
        // Record 2 has no metadata at all, so both lines are empty.
        assertEquals("", row.titleView.getText().toString());
        assertEquals("", row.subtitleView.getText().toString());

        // Each bind's thumbnail thread ends with its download.
        for (long end = System.currentTimeMillis() + 5_000; thumbnailThreads(before) > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        assertEquals(0, thumbnailThreads(before));
    }

    private static long thumbnailThreads(Set<Thread> before) {
        // Counts new threads whose names start with pool-, the prefix the default executor thread
        // factory gives.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> !before.contains(thread) && thread.getName().startsWith("pool-")).count();
    }

    @Test
    public void articleRowWithoutAPictureDropsTheRecycledOne() {
        Context context = RuntimeEnvironment.getApplication();
        ArticleAdapter adapter = new ArticleAdapter(context, List.of(new ArticleItem("1", "Uno", ""), new ArticleItem("7", "Siete", "")));
        ArticleViewHolder row = (ArticleViewHolder) adapter.onCreateViewHolder(new FrameLayout(context), 0);

        adapter.onBindViewHolder(row, 0);
        // Binding article 7 into the holder that just showed article 1 must clear the old picture
        // rather than keep it.
        adapter.onBindViewHolder(row, 1);
        assertNull(row.imageView.getDrawable());
    }
}
