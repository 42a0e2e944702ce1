package obtevio;

import galmetia.BaseConfig;
import galmetia.Id;

/**
 * Private constructor and abstract class keep this a static holder only.
 */
public abstract class Config extends BaseConfig
{
    private Config()
    {

    }

    //GAME DATA: Change these fields to yours

    private static final String AndroidPackageName = "com.brick.line.sinker";
    /**
     * These values reach BaseConfig only through the static init call at the end of this class.
     */
    private static final String IosAppId = "";

    //ANDROID AD: Replace interstitial production and test ids with yours
    public static final String AdmobInterstitialIdAndroid = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String AdmobInterstitialIdAndroidRelease = "YOUR_ADMOB_INTERSTITIAL_ID";
    /**
     * Release and test builds use separate interstitial ids.
     */
    public static final String AdmobInterstitialIdAndroidTest = "YOUR_ADMOB_INTERSTITIAL_ID";
    //IOS AD: Replace interstitial id with yours
    public static final String AdmobInterstitialIdIos = "";

    //GAMESERVICE ID: Replace leaderboard id and ios ids with yours
    public static final Id LeaderboardId = new Id("YOUR_LEADERBOARD_ID", "IOS LEADERBOARD ID HERE");

    //GAME CONFIG: Configure the game
    public static final int InterstitialShowInterval = 1; //show interstitial at every n play over

    //TRIGGER INITIALIZATION
    static { init(AndroidPackageName, IosAppId); }
}
