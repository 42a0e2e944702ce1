package galmetia;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that shows one region. draw does not check visibility, so a hidden actor can still be
 * drawn by calling draw directly.
 */
public class SpriteActor extends Actor
{
    private TextureRegion region;

    public void setRegion(TextureRegion region)
    {
        this.region = region;
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    public void setSizeScale(float scale)
    {
        setSize(region.getRegionWidth() * scale, region.getRegionHeight() * scale);
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(region, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
    }
}
