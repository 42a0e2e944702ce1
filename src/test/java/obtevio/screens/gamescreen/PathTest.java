/*
 * Checks the path collider against points near a bent three-point path, and checks the path
 * generator's output over many random steps. The generator is sized and begun before the first
 * generatePath, and each next() call is followed by a fresh generatePath.
 */
package obtevio.screens.gamescreen;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;

public class PathTest
{
    @Test
    public void colliderTellsOnFromOffThePath()
    {
        PathCollider collider = new PathCollider();
        collider.setCircleSize(40);
        Array<Vector2> path = Array.with(new Vector2(50, 50), new Vector2(50, 150), new Vector2(150, 150));

        // (65,100) lies 15 from the vertical segment at x=50 and counts as on it, while (75,100),
        // 25 away, does not.
        assertTrue(collider.collide(path, 0, 0, 65, 100));
        assertTrue(collider.collide(path, 0, 0, 100, 160));
        assertFalse(collider.collide(path, 0, 0, 75, 100));
        assertFalse(collider.collide(path, 0, 0, 100, 100));
        // The path is shifted by (trX, trY) before the test.
        assertTrue(collider.collide(path, 100, -50, 150, 50));
        // A one-point path reports no hit, even at its own point.
        assertFalse(collider.collide(Array.with(new Vector2(50, 50)), 0, 0, 50, 50));
    }

    @Test
    public void generatorStartsUpTheMiddleAndGrowsOneRowAStep()
    {
        PathGenerator generator = new PathGenerator();
        generator.setSize(7, 10);
        generator.begin();

        // With 7 columns and a cell of 10, x=35 is the middle column's centre, and y=10*i+5 puts
        // each of the 9 points at a row centre.
        Array<Vector2> path = generator.generatePath(10);
        assertEquals(9, path.size);
        for(int i = 0; i < path.size; i++)
            assertEquals(new Vector2(35, 10 * i + 5), path.get(i));

        // A fixed seed makes the 200 random steps repeat on every run.
        MathUtils.random.setSeed(7);
        for(int step = 0; step < 200; step++)
        {
            generator.next();
            path = generator.generatePath(10);

            // The new top row always gets a cell, and a row holds at most a sideways run's two.
            int top = 0;
            for(Vector2 point : path)
            {
                // Every x stays strictly inside the grid, which is 7*10 = 70 wide.
                assertTrue(point.x > 0 && point.x < 70);
                if(point.y == 95)
                    top++;
            }
            assertTrue(top == 1 || top == 2);
        }

        assertThrows(IllegalArgumentException.class, () -> generator.setSize(7, 3));
    }
}
