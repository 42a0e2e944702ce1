/*
 * Draws a path as a chain of round-capped strips: a circle at every point and, between consecutive
 * points, the line texture circleSize wide, stretched to the segment length and rotated to its
 * direction, all offset by (trX, trY). setCircleSize must be called before drawing so the circle
 * and strip sizes are set.
 */
package obtevio.screens.gamescreen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

import galmetia.resources.TextureRegionExt;

public final class PathRenderer {

    private final TextureRegionExt circleRegion;
    private final TextureRegionExt lineRegion;

    private float circleSize;
    private float radius;

    private final Vector2 tmpVector1 = new Vector2();
    private final Vector2 tmpVector2 = new Vector2();

    public PathRenderer(TextureRegionExt circleRegion, TextureRegionExt lineRegion) {
        this.circleRegion = circleRegion;
        this.lineRegion = lineRegion;
    }

    public void setCircleSize(float circleSize) {
        this.circleSize = circleSize;
        this.radius = circleSize / 2f;
    }

    public void draw(Batch spriteBatch, float trX, float trY, Array<Vector2> path) {

        // Resets the batch tint so an earlier colour does not carry into the path. Paths with
        // fewer than two points draw nothing.
        spriteBatch.setColor(Color.WHITE);
        float x0;
        float y0;
        float x1;
        float y1;
        float angle;
        float len;
        if (path.size > 1) {
            Vector2 point = path.get(0);
            spriteBatch.draw(circleRegion, trX + point.x - radius, trY + point.y - radius, circleSize, circleSize);
            for (int i = 0, size = path.size - 1; i < size; ++i) {
                x0 = path.get(i).x;
                y0 = path.get(i).y;
                x1 = path.get(i + 1).x;
                y1 = path.get(i + 1).y;
                tmpVector1.x = x1 - x0;
                tmpVector1.y = y1 - y0;
                len = tmpVector1.len();
                // Vector2.angle is in degrees from the x axis, but the strip's length runs along
                // its local y, hence the -90: a segment pointing straight up gives rotation 0.
                angle = tmpVector1.angle() - 90f;
                // The origin (radius, 0) is the bottom centre of the strip, so shifting x by
                // -radius puts the pivot on the segment start. The end circle is drawn afterwards
                // and covers the joint.
                spriteBatch.draw(lineRegion, trX + x0  - radius, trY + y0, radius, 0, circleSize, len, 1, 1, angle);
                spriteBatch.draw(circleRegion, trX + x1 - radius, trY + y1 - radius, circleSize, circleSize);
            }
        }
    }

    /**
     * Draws one circle centred on (trX, trY).
     */
    private void drawCircle(Batch spriteBatch, float trX, float trY) {
        spriteBatch.draw(circleRegion, trX - radius, trY - radius, circleSize, circleSize);
    }
}
