package galmetia;

import galmetia.desktop.GameServicesStandIn;
import galmetia.desktop.InterstitialStandIn;
import galmetia.thirdparty.GameServicesInterface;
import galmetia.thirdparty.InterstitialInterface;

/**
 * What a platform's start hands the app: its interstitial and its game services. On desktop
 * these are the stand-ins from stubs/.
 */
public class Backend
{
    public final InterstitialInterface interstitial = new InterstitialStandIn();
    public final GameServicesInterface games = new GameServicesStandIn();
}
