/*
 * A TextureRegion with the texture and bounds of another region.
 */
package galmetia.resources;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionExt extends TextureRegion
{
    public TextureRegionExt(TextureRegion region)
    {
        super(region);
    }
}
