/*
 * Builds store links for rating and sharing from an Android package name and an iOS app id,
 * choosing the link by the platform libGDX reports at call time. A subclass calls init to replace
 * the defaults before the links are read.
 */
package galmetia;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public abstract class BaseConfig
{
    private static String AndroidPackageName = "com.brick.line.sinker";
    private static String IosAppId = "";

    protected static void init(String androidPackageName, String iosAppId)
    {
        AndroidPackageName = androidPackageName;
        IosAppId = iosAppId;
    }

    /**
     * Returns an empty string on any platform other than Android and iOS; shareUrl works the same
     * way with web store links.
     */
    public static String rateUrl()
    {
        return Gdx.app.getType()== Application.ApplicationType.Android ?
                "market://details?id=" + AndroidPackageName :
                Gdx.app.getType()== Application.ApplicationType.iOS ?
                        "itms-apps://itunes.apple.com/app/id" + IosAppId : "";
    }

    public static String shareUrl()
    {
        return Gdx.app.getType()== Application.ApplicationType.Android ?
                "https://play.google.com/store/apps/details?id=" + AndroidPackageName :
                Gdx.app.getType()== Application.ApplicationType.iOS ?
                        "https://itunes.apple.com/app/id" + IosAppId : "";
    }

}
