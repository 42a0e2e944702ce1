package galmetia.resources;

/**
 * Whether the game's sounds play at all.
 */
public final class AudioStream
{
    private boolean enabled = true;

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
}
