/*
 * Keeps the sound setting and the best score in memory, reading them from the settings preferences
 * once on construction. The setters change only the in-memory values. Nothing is written until
 * save stores both values and flushes.
 */
package obtevio;

import galmetia.SecurePreferences;

public final class UserData
{
    private final SecurePreferences preferences;

    private boolean soundsEnabled;

    private int bestScore;

    public UserData()
    {
        preferences = new SecurePreferences("settings");

        load();
    }

    public void setSoundsEnabled(boolean soundsEnabled)
    {
        this.soundsEnabled = soundsEnabled;
    }

    public boolean isSoundsEnabled()
    {
        return soundsEnabled;
    }

    public void setBestScore(int bestScore)
    {
        this.bestScore = bestScore;
    }

    public int getBestScore()
    {
        return bestScore;
    }

    private void load()
    {
        // When nothing is stored yet, sound defaults to on and the best score to 0.
        soundsEnabled = preferences.getBoolean("sounds", true);
        bestScore = preferences.getInteger("score",  0);
    }

    public void save()
    {
        preferences.putBoolean("sounds", soundsEnabled);
        preferences.putInteger("score", bestScore);
        preferences.flush();
    }
}
