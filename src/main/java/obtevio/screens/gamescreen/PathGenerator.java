/*
 * Keeps a scrolling grid of booleans, stored row by row, whose set cells mark a path that advances
 * one row per step, and turns it into pooled cell-centre points. begin clears the grid and fills
 * the middle column in every row but the top. Each next drops row 0, shifts the rest down and
 * picks new top-row cells at random, and generatePath reads the grid back. previousX carries the
 * last chosen column between calls, and forceForward makes the step after any sideways move go
 * straight.
 */
package obtevio.screens.gamescreen;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;

public final class PathGenerator {

    /**
     * The same Array is returned on every call, and its vectors come from Pools and are freed at
     * the start of each generatePath, so callers must not keep them past the next call.
     */
    private final Array<Vector2> path = new Array<Vector2>(40);

    private boolean[] array;
    private int width;
    private int height;

    private int previousX;
    private boolean forceForward;

    public void setSize(int width, int height) {
        if (height < 4) {
            throw new IllegalArgumentException("Height must be more than 3");
        }
        this.width = width;
        this.height = height;
        this.array = new boolean[width * height];
    }

    public Array<Vector2> generatePath(float cellSize) {
        for (int i = 0, size = path.size; i < size; ++i) {
            Pools.free(path.removeIndex(0));
        }

        for (int j = 0; j < height; ++j) {
            for (int i = 0; i < width; ++i) {
                if (get(i, j)) {
                    Vector2 point = Pools.obtain(Vector2.class);
                    // Centre of the cell: cellSize 40 and i = 2 give x = 100. Points come out row
                    // by row, left to right within a row.
                    point.x = cellSize * i + cellSize / 2f;
                    point.y = cellSize * j + cellSize / 2f;
                    path.add(point);
                }
            }
        }
        return path;
    }

    public void begin() {
        for (int i = 0, length = this.array.length; i < length; ++i) {
            this.array[i] = false;
        }
        for (int i = 0; i < height - 1; ++i) {
            set(width / 2, i);
        }
    }

    private void set(int i, int j) {
        // Row-major: with width 5, cell (2, 3) is index 17. Only this overload moves previousX.
        this.array[width * j + i] = true;
        this.previousX = i;
    }

    private void set(int i, int j, boolean value) {
        this.array[width * j + i] = value;
    }

    private boolean get(int i, int j) {
        return this.array[width * j + i];
    }

    public void next() {
        // Moves rows 1..height-1 down by one and drops row 0; the top row still holds its old
        // values afterwards, hence the clearing loop.
        System.arraycopy(array, width, array, 0, array.length - width);
        for (int i = 0; i < width; ++i) {
            set(i, height - 1, false);
        }
        // At an edge the choice is straight or a jump inward, 50/50; elsewhere straight, jump left
        // and jump right are equally likely. Jumps return at once, so they never also get a
        // sideways cell.
        if (forceForward) {
            moveForward(height - 1);
        } else {
            if (previousX == width - 1) {
                switch (MathUtils.random(0, 1)) {
                    case 0:
                        moveForward(height - 1);
                        break;
                    case 1:
                        moveForwardLeft(height - 1);
                        return;
                }
            } else if (previousX == 0) {
                switch (MathUtils.random(0, 1)) {
                    case 0:
                        moveForward(height - 1);
                        break;
                    case 1:
                        moveForwardRight(height - 1);
                        return;
                }
            } else {
                switch (MathUtils.random(0, 2)) {
                    case 0:
                        moveForward(height - 1);
                        break;
                    case 1:
                        moveForwardLeft(height - 1);
                        return;
                    case 2:
                        moveForwardRight(height - 1);
                        return;
                }
            }
            // After a straight step, one time in four a second cell is added in the same top row,
            // pointing inward when at an edge.
            if (MathUtils.randomBoolean(0.25f)) {
                if (previousX == 0) {
                    moveRight(height - 1);
                } else if (previousX == width - 1) {
                    moveLeft(height - 1);
                } else {
                    if (MathUtils.randomBoolean()) {
                        moveRight(height - 1);
                    } else {
                        moveLeft(height - 1);
                    }
                }
            }
        }
    }

    private void moveForward(int j) {
        this.set(previousX, j);
        forceForward = false;
    }

    private void moveForwardLeft(int j) {
        this.set(previousX - MathUtils.random(1, previousX), j);
        forceForward = true;
    }

    private void moveForwardRight(int j) {
        this.set(previousX + MathUtils.random(1, width - 1 - previousX), j);
        forceForward = true;
    }

    private void moveLeft(int j) {
        this.set(previousX - MathUtils.random(1, previousX), j);
        forceForward = true;
    }

    private void moveRight(int j) {
        this.set(previousX + MathUtils.random(width - 1 - previousX), j);
        forceForward = true;
    }


    public void end() {
        // begin does not clear this flag, so a pending forced straight step survives unless end is
        // called.
        this.forceForward = false;
    }
}
