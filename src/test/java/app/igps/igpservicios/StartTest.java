/*
 * Starts the app from its launcher and checks that it lands on the main menu with no second screen
 * opened, both section headings shown and every service card visible and clickable.
 */
package app.igps.igpservicios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherHandsOverToTheMainMenu() throws Exception {
        Activity shown = AppStart.start();

        assertEquals(MainActivity.class, shown.getClass());
        // The menu is opened once: what is left is the permission request it makes.
        for (Intent started; (started = shadowOf(shown.getApplication()).getNextStartedActivity()) != null; ) {
            // A null component marks an implicit intent such as the permission request; an
            // explicit intent here would mean another screen had been opened.
            assertNull(started.getComponent());
        }
        List<String> texts = AppStart.visibleTexts(shown);
        assertTrue(texts.toString(), texts.contains("Información institucional"));
        assertTrue(texts.toString(), texts.contains("Servicios del ISN"));
        int[] cards = {R.id.home_widget_card_view, R.id.regen_widget_card_view, R.id.sismos_widget_card_view,
                R.id.tsunami_widget_card_view, R.id.aceldat_widget_card_view, R.id.planetarium_widget_card_view,
                R.id.gma_widget_card_view, R.id.alarms_card_view, R.id.settings_card_view, R.id.about_card_view};
        // Each card must be on screen and wired to a click listener; a card that is present but
        // hidden or inert fails.
        for (int card : cards) {
            assertTrue(shown.findViewById(card).isShown());
            assertTrue(shown.findViewById(card).hasOnClickListeners());
        }
        // The theme button is in the layout but must stay hidden on the menu.
        assertFalse(shown.findViewById(R.id.themeButton).isShown());
    }
}
