package galmetia;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

/**
 * An id that differs per platform: toString gives the iOS id on iOS and the Android id elsewhere.
 */
public final class Id
{
    private final String androidId;
    private final String iosId;

    public Id(String androidId, String iosId)
    {
        this.androidId = androidId;
        this.iosId = iosId;
    }

    @Override
    public String toString()
    {
        return Gdx.app != null && Gdx.app.getType() == Application.ApplicationType.iOS ? iosId : androidId;
    }
}
