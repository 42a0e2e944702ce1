package galmetia;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/**
 * touched on touch down and dragged while the touch moves; getX is the touch's x in the
 * listening actor's coordinates.
 */
public abstract class TouchListener extends InputListener
{
    private float x;

    public abstract void touched();

    public void dragged()
    {
    }

    public float getX()
    {
        return x;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
    {
        this.x = x;
        touched();
        return true;
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer)
    {
        this.x = x;
        dragged();
    }
}
