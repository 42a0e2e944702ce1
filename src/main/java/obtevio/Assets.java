/*
 * Concrete asset set for this game; it adds nothing to the inherited fields.
 */
package obtevio;

import galmetia.resources.RAssets;
import galmetia.resources.Resolution;

public final class Assets extends RAssets
{
    public Assets(Resolution resolution)
    {
        super(resolution);
    }
}
