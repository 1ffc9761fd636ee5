/*
 * Releases the resource held by an ObservableState when a Compose disposable effect leaves. The
 * kind selects the cleanup, and the value is read at dispose time, so the holder current at that
 * moment is released, not the one present at creation.
 */
package app.map.rental;

import android.os.CountDownTimer;
import android.widget.VideoView;

import androidx.compose.runtime.DisposableEffectResult;
import app.compose.ObservableState;
import app.map.marker.MapMarker;
import app.payment2.MarkerHitTester;

public final class DisposeHandler implements DisposableEffectResult {
  public final ObservableState state;
  public final int kind;

  public DisposeHandler(int kind, ObservableState state) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public void dispose() {
    // The kind must match the stored type or the cast throws ClassCastException, and a null value
    // releases nothing. Kinds 0 and 1 both reset a map marker, 2 stops a video, and any other kind
    // cancels a timer.
    Object value = this.state.getValue();
    switch (this.kind) {
      case 0: {
        MapMarker marker = (MapMarker) value;
        if (marker != null) {
          MarkerHitTester.resetMarker(marker);
        }
        break;
      }
      case 1: {
        MapMarker marker = (MapMarker) value;
        if (marker != null) {
          MarkerHitTester.resetMarker(marker);
        }
        break;
      }
      case 2: {
        VideoView videoView = (VideoView) value;
        if (videoView != null) {
          videoView.stopPlayback();
        }
        break;
      }
      default: {
        CountDownTimer timer = (CountDownTimer) value;
        if (timer != null) {
          timer.cancel();
        }
        break;
      }
    }
  }
}
