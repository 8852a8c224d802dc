/*
 * When applied to a PlayerView, aligns an ExoPlayer with the wanted playWhenReady flag and logs
 * each change with the item index. It first updates playWhenReady if the playing state differs,
 * then prepares the player if it is idle. Both steps can run in a single call.
 */
package app.ui3;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.Logger2;
import androidx.media3.common.Player;
import strings.HashCombiner;

public final class VideoPlaybackSync implements Function1 {
    public final ExoPlayer exoPlayer;
    public final boolean playWhenReady;
    public final int index;

    public VideoPlaybackSync(ExoPlayer exoPlayer, boolean playWhenReady, int index) {
        this.exoPlayer = exoPlayer;
        this.playWhenReady = playWhenReady;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((PlayerView) p1, "it");
        Player player = this.exoPlayer;
        // This compares isPlaying rather than getPlayWhenReady. A player already set to play but
        // not yet playing, for example while buffering, therefore gets setPlayWhenReady(true) and
        // a log line again.
        if (player.isPlaying() != this.playWhenReady) {
            Logger2.INSTANCE.log("VideoView item: " + this.index + ", playing - " + this.playWhenReady);
            player.setPlayWhenReady(this.playWhenReady);
        }
        // state 1: idle, the player has to be prepared first
        if (player.getPlaybackState() == 1) {
            Logger2.INSTANCE.log(HashCombiner.combine(this.index, "VideoView item: ", " preparing"));
            player.prepare();
        }
        return Unit.INSTANCE;
    }
}
