/*
 * An interstitial ad that is loaded and then shown. IntervalHandler wraps another interstitial,
 * passes every load on, and passes on only every interval-th show.
 */
package galmetia.thirdparty;

public interface InterstitialInterface
{
    void load();

    void show();

    /**
     * Loads on every load call and shows on every interval-th show call.
     */
    class IntervalHandler implements InterstitialInterface
    {
        private final InterstitialInterface interstitial;
        private final int interval;

        private int count;

        public IntervalHandler(InterstitialInterface interstitial, int interval)
        {
            this.interstitial = interstitial;
            this.interval = interval;
        }

        @Override
        public void load()
        {
            interstitial.load();
        }

        @Override
        public void show()
        {
            // count rises before the check, so with interval 3 the third and sixth calls show; an
            // interval of 0 throws ArithmeticException.
            if(++count % interval == 0)
                interstitial.show();
        }
    }
}
