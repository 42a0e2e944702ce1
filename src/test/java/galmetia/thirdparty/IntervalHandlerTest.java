/*
 * Wraps a counting interstitial in an IntervalHandler with interval 3. After each of seven
 * load-and-show rounds it checks that every load passed through and that shows equals i / 3, which
 * gives 0, 0, 1, 1, 1, 2, 2.
 */
package galmetia.thirdparty;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IntervalHandlerTest
{
    private int loads;
    private int shows;

    @Test
    public void loadsEveryTimeAndShowsEveryIntervalthTime()
    {
        InterstitialInterface counting = new InterstitialInterface()
        {
            @Override public void load() { loads++; }
            @Override public void show() { shows++; }
        };
        InterstitialInterface.IntervalHandler handler = new InterstitialInterface.IntervalHandler(counting, 3);

        for(int i = 1; i <= 7; i++)
        {
            handler.load();
            handler.show();
            assertEquals(i, loads);
            assertEquals(i / 3, shows);
        }
    }
}
