/*
 * Player component contract through which callers configure playback inputs and callbacks, then
 * start playback and seek.
 */
package unnamed;

public interface PlayerControl extends PlayerComponent {
    void setVolume(int volume);

    void setSource(PlaybackSource source);

    void setTrack(Status2 status);

    void setOptions(PlaybackOptions options);

    void play();

    void seekTo(int position);

    void setListener(Observer listener);

    void setRenderer(ConstraintSet renderer);
}
