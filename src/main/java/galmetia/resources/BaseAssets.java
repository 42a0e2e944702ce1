package galmetia.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

/**
 * Loads atlases, fonts and sounds from the resolution's folder and frees them in dispose.
 */
public abstract class BaseAssets implements Disposable
{
    public final AudioStream audioStream = new AudioStream();

    private final Resolution resolution;
    private final Array<Disposable> loaded = new Array<>();

    public BaseAssets(Resolution resolution)
    {
        this.resolution = resolution;
    }

    /**
     * Loads name.atlas and its pages.
     */
    protected AtlasResource loadAtlas(String name)
    {
        return add(new AtlasResource(file(name + ".atlas")));
    }

    /**
     * Loads fontName.fnt, whose page is the region fontName of the atlas. name names the
     * resource as a whole.
     */
    protected FontResource loadFont(String name, String fontName, AtlasResource atlas)
    {
        return add(new FontResource(file(fontName + ".fnt"), atlas.find(fontName)));
    }

    /**
     * Loads name.wav.
     */
    protected SoundResource loadSound(String name)
    {
        return new SoundResource(add(Gdx.audio.newSound(file(name + ".wav"))), audioStream);
    }

    private FileHandle file(String name)
    {
        return Gdx.files.internal(resolution.folder + name);
    }

    private <T extends Disposable> T add(T resource)
    {
        loaded.add(resource);
        return resource;
    }

    @Override
    public void dispose()
    {
        for(Disposable resource : loaded)
            resource.dispose();
        loaded.clear();
    }
}
