/*
 * Plays one audio file at a time through a single shared MediaPlayer. If the file is gone, it asks
 * through a dialog whether to delete the entry. play resets and reuses the player, while stop
 * releases it so the next play builds a new one.
 */
package com.solvalin.metronome.manager

import android.content.Context
import android.media.MediaPlayer
import app.dialog.TipDialog
import listener.ConfirmListener
import java.io.File

object SoundPlayer {

    private var player: MediaPlayer? = null

    fun play(context: Context, path: String?, listener: MediaPlayer.OnCompletionListener?, confirmListener: ConfirmListener?) {
        //判断文件是否存在
        if (!File(path).exists() && confirmListener != null) {
            // The dialog appears only when a ConfirmListener is given; with none, playback is
            // still attempted.
            TipDialog(context).setTitleAndContent("提示", "检测到该文件已不存在，是否删除该条数据？")
                .setDialogListener(confirmListener).show()
            return
        }
        if (player == null) {
            player = MediaPlayer()
        } else {
            // reset puts a used player back into its idle state so a new data source can be set.
            player?.reset()
        }
        // Any failure while loading or starting is caught and ignored, so playback simply does not
        // happen.
        try {
            player?.setDataSource(path)
            player?.prepare()
            player?.start()
            if (listener != null) {
                player?.setOnCompletionListener(listener)
            }
        } catch (e: Exception) {
        }
    }

    fun stop() {
        player?.let {
            player?.stop()
            player?.release()
            // Nulling the field after release makes the next play create a fresh player.
            player = null
        }
    }

}
