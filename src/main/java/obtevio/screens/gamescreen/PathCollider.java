/*
 * Tests whether the point (wx, wy) lies within half the circle size of a polyline whose points are
 * offset by (trX, trY), by sampling each segment at short steps. setCircleSize must be called
 * first, because the radius and step length both come from it.
 */
package obtevio.screens.gamescreen;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public final class PathCollider {

    private float circleSize;
    private float radius;

    private final Vector2 tmpVector1 = new Vector2();
    private final Vector2 tmpVector2 = new Vector2();
    private final Vector2 tmpVector3 = new Vector2();

    public void setCircleSize(float circleSize) {
        this.circleSize = circleSize;
        this.radius = circleSize / 2f;
    }

    /**
     * Returns at the first hit; a one-point path has no segments and yields false.
     */
    public boolean collide(Array<Vector2> path, float trX, float trY, float wx, float wy) {
        boolean result = false;
        Vector2 previous = path.get(0);
        float ratio;
        int n;
        int j;
        for (int i = 0, size = path.size - 1; i < size; ++i) {
            Vector2 point = path.get(i + 1);
            tmpVector1.set(point.x - previous.x, point.y - previous.y);
            tmpVector2.set(previous);
            // Sample the segment in steps of a fifth of the circle size.
            ratio = 0.2f * circleSize / tmpVector1.len();
            // For circleSize 10 and a 50-long segment, ratio is 0.04 and n is 26, so j*ratio runs
            // from 0 to 1.0 in 2-unit steps.
            n = (int)(1f / ratio) + 1;

            tmpVector3.set(point.x + trX - wx, point.y + trY - wy);
            if (tmpVector3.len() <= radius) {
                result = true;
                break;
            }

            for (j = 0; j < n; ++j) {
                // lerp moves tmpVector2 in place, so it is reset to the segment start after each
                // sample.
                tmpVector2.lerp(point, j * ratio);
                tmpVector3.set(tmpVector2.x + trX - wx, tmpVector2.y + trY - wy);
                if (tmpVector3.len() <= radius) {
                    result = true;
                    break;
                }
                tmpVector2.set(previous);
            }
            if (result) {
                break;
            }
            previous = point;
        }
        return result;
    }
}
