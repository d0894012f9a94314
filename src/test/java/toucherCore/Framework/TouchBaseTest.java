/*
 * Drives the ralmeDex Story activity under Robolectric by clicking screen children by index, then
 * checks the text shown in the current text view.
 */
package toucherCore.Framework;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralmeDex.Story;

@RunWith(RobolectricTestRunner.class)
public class TouchBaseTest {
    TouchBase story = Robolectric.setupActivity(Story.class);

    /**
     * Child 0 is always the text view, so index 1 is the first choice, or the "Start over" button
     * after a death.
     */
    String play(int... buttons) {
        for (int button : buttons) {
            story.screen.getChildAt(button).performClick();
        }
        return story.text.getText().toString();
    }

    @Test
    public void start() {
        assertEquals("Your crew waits in port.", play());
    }

    @Test
    public void die() {
        assertTrue(play(2).startsWith("You finally succumb"));
        // Calling play with no clicks just reads the text, which GameOver has already extended
        // with the score lines.
        assertTrue(play().contains("Deaths: 1 no bonus = 0"));
        // Index 1 is the top drawable, which is set from GetDeadImage on death.
        assertNotNull(story.text.getCompoundDrawables()[1]);
    }

    @Test
    public void finish() {
        assertEquals("You sail home.\nMoxie: 40 X 10 = 400\nGold: 70 X 1 = 70\nDeaths: 0 bonus! = 100\nFinal score: 570\n400+ Feared Pirate", play(1, 1));
    }

    @Test
    public void startOver() {
        // Clicking 2 causes a death and clicking 1 then presses "Start over", which shows the
        // opening event again.
        assertEquals("Your crew waits in port.", play(2, 1));
        assertTrue(play(1, 1).contains("Final score: 570"));
    }
}
