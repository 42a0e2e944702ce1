package galmetia;

import java.nio.charset.StandardCharsets;
import java.util.Random;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Base64Coder;

/**
 * libGDX preferences of the given name whose values are stored scrambled with a key stream drawn
 * from the preferences' and the value's names, then in Base64, never as plain text.
 */
public final class SecurePreferences
{
    private final String name;
    private final Preferences preferences;

    public SecurePreferences(String name)
    {
        this.name = name;
        this.preferences = Gdx.app.getPreferences(name);
    }

    public boolean getBoolean(String key, boolean defValue)
    {
        String value = get(key);
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public int getInteger(String key, int defValue)
    {
        try
        {
            String value = get(key);
            return value == null ? defValue : Integer.parseInt(value);
        }
        catch(NumberFormatException e)
        {
            return defValue;
        }
    }

    public void putBoolean(String key, boolean value)
    {
        put(key, String.valueOf(value));
    }

    public void putInteger(String key, int value)
    {
        put(key, String.valueOf(value));
    }

    public void flush()
    {
        preferences.flush();
    }

    private void put(String key, String value)
    {
        byte[] bytes = scramble(key, value.getBytes(StandardCharsets.UTF_8));
        preferences.putString(key, new String(Base64Coder.encode(bytes)));
    }

    private String get(String key)
    {
        if(!preferences.contains(key))
            return null;

        try
        {
            byte[] bytes = scramble(key, Base64Coder.decode(preferences.getString(key)));
            return new String(bytes, StandardCharsets.UTF_8);
        }
        catch(IllegalArgumentException e)
        {
            return null;
        }
    }

    /**
     * XOR with the same key stream both ways, so this both scrambles and restores.
     */
    private byte[] scramble(String key, byte[] bytes)
    {
        byte[] stream = new byte[bytes.length];
        new Random((name + "/" + key).hashCode()).nextBytes(stream);

        for(int i = 0; i < bytes.length; i++)
            bytes[i] ^= stream[i];
        return bytes;
    }
}
