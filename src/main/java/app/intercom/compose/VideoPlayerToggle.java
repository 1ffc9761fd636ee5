/*
 * kind picks the behavior; both branches write the two MutableStates shared with the code that
 * built this callback, and each returns Unit.
 */
package app.intercom.compose;

import android.widget.VideoView;

// kind 0 marks playback as started and clears the view; any other kind toggles play and pause.
public final class VideoPlayerToggle implements callbacks.ActionCallback {
    public final int kind;
    public final androidx.compose.runtime.MutableState isPlaying;
    public final androidx.compose.runtime.MutableState videoView;

    public VideoPlayerToggle(androidx.compose.runtime.MutableState isPlaying, androidx.compose.runtime.MutableState videoView, int kind) {
        this.kind = kind;
        this.isPlaying = isPlaying;
        this.videoView = videoView;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            VideoView video = (VideoView) this.videoView.getValue();

            androidx.compose.runtime.MutableState boolState = this.isPlaying;
            // With no view yet, the playing flag still flips.
            if (video != null) {
                if (((Boolean) boolState.getValue()).booleanValue()) {
                    video.pause();
                } else {
                    // VideoView.seekTo takes milliseconds, so each resume moves playback to 1 ms
                    // before starting.
                    video.seekTo(1);
                    video.start();
                }
            }
            // Flips after acting on the old value: true pauses the view and then stores false.
            boolState.setValue(Boolean.valueOf(!((Boolean) boolState.getValue()).booleanValue()));
            return core.Unit.INSTANCE;
        }
        // Sets playing before clearing the view reference.
        this.isPlaying.setValue(Boolean.TRUE);
        this.videoView.setValue(null);
        return core.Unit.INSTANCE;
    }
}
