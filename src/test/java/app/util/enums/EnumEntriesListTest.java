/*
 * Checks that EnumEntriesList acts as a List over the constants it is given, with lookups matched
 * by enum type and ordinal and bounds checked against its entry count.
 */
package app.util.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EnumEntriesListTest {
    enum Level { GREEN, YELLOW, ORANGE }

    /**
     * Size.M has ordinal 1, like Level.YELLOW, so the test can show that a constant of another
     * enum is not matched.
     */
    enum Size { S, M }

    @Test
    public void indexContainsAndIndexOfGoByOrdinal() {
        EnumEntriesList list = new EnumEntriesList(Level.values());

        assertEquals(Arrays.asList(Level.values()), list);
        assertEquals(Level.YELLOW, list.get(1));
        // The exception message gives the requested index and the size.
        assertEquals("index: 3, size: 3",
                assertThrows(IndexOutOfBoundsException.class, () -> list.get(3)).getMessage());
        assertTrue(list.contains(Level.ORANGE));
        assertEquals(2, list.indexOf(Level.ORANGE));
        assertEquals(2, list.lastIndexOf(Level.ORANGE));
        // a constant of another enum with the same ordinal, and anything that is no enum
        assertFalse(list.contains(Size.M));
        assertEquals(-1, list.indexOf(Size.M));
        assertFalse(list.contains("YELLOW"));
        // an ordinal beyond the entries
        EnumEntriesList firstTwo = new EnumEntriesList(new Level[]{Level.GREEN, Level.YELLOW});
        assertFalse(firstTwo.contains(Level.ORANGE));
        assertEquals(-1, firstTwo.indexOf(Level.ORANGE));
    }
}
