package galmetia.resources;

/**
 * The stage's virtual size and the folder, with a trailing slash, that its assets come from.
 */
public final class Resolution
{
    public final float width;
    public final float height;
    public final String folder;

    public Resolution(float width, float height, String folder)
    {
        this.width = width;
        this.height = height;
        this.folder = folder;
    }
}
