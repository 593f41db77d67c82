/*
 * Video player control: cue or load an id from a start second, pause, and query play or seek.
 */
package app.player;

import playback.PlaybackRequirement;

public interface PlayerController {

    void cueVideo(String videoId, float startSeconds);

    void loadVideo(String videoId, float startSeconds);

    void pause();

    boolean canPlay(PlaybackRequirement requirement);

    boolean canSeek(PlaybackRequirement requirement);
}
