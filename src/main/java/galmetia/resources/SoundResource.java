package galmetia.resources;

import com.badlogic.gdx.audio.Sound;

/**
 * A sound that stays silent while its audio stream is disabled.
 */
public class SoundResource
{
    private final Sound sound;
    private final AudioStream audioStream;

    public SoundResource(Sound sound, AudioStream audioStream)
    {
        this.sound = sound;
        this.audioStream = audioStream;
    }

    public void play()
    {
        if(audioStream.isEnabled())
            sound.play();
    }
}
