/*
 * A BitmapFont read from a .fnt file that draws its glyphs from the given region as its page.
 */
package galmetia.resources;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FontResource extends BitmapFont
{
    public FontResource(FileHandle fontFile, TextureRegion page)
    {
        super(fontFile, page);
    }
}
