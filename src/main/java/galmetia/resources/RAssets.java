/*
 * Loads two atlases, a font and two sounds through the base class's loaders and looks up named
 * regions in them, exposing the results as final fields for screens to read. All loading happens
 * in field initializers, which Java runs in textual order after the base constructor has taken the
 * resolution.
 */
package galmetia.resources;

/**
 * Holds the game's atlases, texture regions, fonts and sounds, shared with the app and screens.
 */
public abstract class RAssets extends BaseAssets
{
    protected final AtlasResource BlockAtlas = loadAtlas("Block");

    /**
     * Each atlas field must stay above the regions and the font that read it; moved below them, it
     * would still be null when they run.
     */
    public final TextureRegionExt blockRegion = BlockAtlas.find("block");

    protected final AtlasResource GameAtlas = loadAtlas("Game");

    public final TextureRegionExt ballRegion = GameAtlas.find("ball");
    public final TextureRegionExt circleRegion = GameAtlas.find("circle");
    public final TextureRegionExt controllerRegion = GameAtlas.find("controller");
    public final TextureRegionExt defaultRegion = GameAtlas.find("default");
    public final TextureRegionExt gameOverTableRegion = GameAtlas.find("gameOverTable");
    public final TextureRegionExt leaderboardButtonRegion = GameAtlas.find("leaderboardButton");
    public final TextureRegionExt rateButtonRegion = GameAtlas.find("rateButton");
    public final TextureRegionExt retryButtonRegion = GameAtlas.find("retryButton");
    public final TextureRegionExt bgRegion = GameAtlas.find("water");

    public final FontResource defaultFont = loadFont("default.atlas(Game)", "default", GameAtlas);

    public final SoundResource buttonSound = loadSound("button");
    public final SoundResource loseSound = loadSound("lose");

    public RAssets(Resolution resolution)
    {
        super(resolution);
    }
}
