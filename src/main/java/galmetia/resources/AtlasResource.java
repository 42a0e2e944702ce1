package galmetia.resources;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.GdxRuntimeException;

public class AtlasResource extends TextureAtlas
{
    public AtlasResource(FileHandle packFile)
    {
        super(packFile);
    }

    /**
     * Fails with the region's name when the atlas has no such region.
     */
    public TextureRegionExt find(String name)
    {
        AtlasRegion region = findRegion(name);
        if(region == null)
            throw new GdxRuntimeException("Region not found in atlas: " + name);
        return new TextureRegionExt(region);
    }
}
