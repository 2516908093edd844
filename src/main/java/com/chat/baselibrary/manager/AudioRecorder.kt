/*
 * Records short voice clips from the microphone into app-internal AAC files, and plays audio from
 * a URL, all held in one shared singleton. startRecording builds a fresh MediaRecorder for each
 * clip and starts a 20-second countdown that reports loudness every second. The clip then ends in
 * stopRecording or cancelRecording, and each outcome goes to the single TaskListener given to
 * setListener. Playback keeps at most one MediaPlayer: playAudio tears down the previous player,
 * then prepares a new one asynchronously, firing start and completion callbacks from two sets with
 * the URL being played.
 */
package com.chat.baselibrary.manager

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.CountDownTimer
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import logging.ErrorLogger
import java.io.IOException
import kotlin.math.log10

object AudioRecorder {

    /**
     * Null whenever no clip is recording; stopRecording uses this as its guard, so the
     * max-duration listener and the countdown can both call it and only the first one acts.
     */
    private var recorder: MediaRecorder? = null
    private var listener: TaskListener? = null

    private var recordStartTime: Long = 0

    private var countDownTimer: CountDownTimer? = null

    private var audioDir = PathUtils.getInternalAppFilesPath() + "/audio/"
    /**
     * Given a new time-based name for each recording, so earlier files are not overwritten.
     */
    private var fileName = System.currentTimeMillis().toString() + ".mp3"

    /**
     * Starts as a fresh instance rather than null, so the first playAudio also goes through the
     * teardown branch.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()
    /**
     * URL of the current or last player, passed to every start and completion callback.
     */
    private var playingUrl = ""

    /**
     * Sets, so registering the same lambda instance twice keeps a single entry.
     */
    private val startCallbacks = mutableSetOf<(String) -> Unit>()
    private val completeCallbacks = mutableSetOf<(String) -> Unit>()

    private fun getDecibel(): Int {
        return recorder?.let {
            val amplitude = it.maxAmplitude
            // toInt applies to the logarithm before multiplying, so results step by 20: amplitude
            // 1000 gives 3 * 20 = 60, while 500 gives 2 * 20 = 40.
            20 * log10(amplitude.toDouble()).toInt()
        } ?: 0
    }

    private fun prepareRecorder() {
        recorder?.release()
        recorder = null
        // A new time-based name per clip, so the same audioDir collects every recording.
        fileName = System.currentTimeMillis().toString() + ".mp3"
        recorder = MediaRecorder().apply {
            try {
                // 设置音频采样率
                setAudioSamplingRate(8000)
                // 设置音频编码比特率
                setAudioEncodingBitRate(7950)
                // 设置录制的音频通道数
                setAudioChannels(1)
                // 录音频源
                setAudioSource(MediaRecorder.AudioSource.MIC)
                // 设置音频文件的封装格式
                setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                // 设置音频文件的编码
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // 设置输出文件
                setOutputFile(audioDir + fileName)
                // 录制最大时长
                setMaxDuration(20 * 1000)
                // 监听录音的时长
                setOnInfoListener { mr, what, _ ->
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        // The 20-second cap equals the countdown length, so whichever fires first
                        // calls stopRecording.
                        stopRecording()
                    }
                }
                setOnErrorListener { mr, what, extra ->
                    ErrorLogger.log("录音发生异常 $what $extra")
                    listener?.onError(Exception("mediaRecorder error code: $what"))
                }
            } catch (e: IOException) {
                // A setup failure is reported, yet recorder keeps this instance, and
                // startRecording still calls prepare() on it.
                listener?.onError(e)
            } catch (e: IllegalStateException) {
                listener?.onError(e)
            }
        }
    }

    private fun onPlayComplete(mp: MediaPlayer) {
        completeCallbacks.forEach { it.invoke(playingUrl) }
        ErrorLogger.log("completeFun " + playingUrl)
        // Only the current player is released and clears the sets; a stale player's completion
        // leaves newer registrations alone.
        if (mp === mediaPlayer) {
            mp.release()
            mediaPlayer = null
            // Every callback has now been notified, so the next playAudio keeps only its own.
            startCallbacks.clear()
            completeCallbacks.clear()
        }
    }

    private fun onPlayError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        ErrorLogger.log("播放发生异常  $what  $extra")
        ToastUtils.showShort("播放发生异常")
        // Returning false makes MediaPlayer call the completion listener afterwards, so
        // onPlayComplete still notifies callers and frees the player.
        return false
    }

    private fun onPlayerPrepared(thisApply: MediaPlayer, mp: MediaPlayer) {
        ErrorLogger.log("startFun " + playingUrl)
        // Runs once asynchronous preparation finishes, so callers are told before start().
        startCallbacks.forEach { it.invoke(playingUrl) }
        thisApply.start()
    }

    fun setListener(listener: TaskListener) {
        this.listener = listener
        // createOrExistsFile also creates the audio directory that later clips are written into.
        FileUtils.createOrExistsFile(audioDir + fileName)
    }

    fun startRecording() {
        prepareRecorder()
        ErrorLogger.log("startRecording")
        recorder?.apply {
            try {
                prepare()
                start()
                // Taken only after start() succeeds, so prepare time is not counted in the clip
                // length.
                recordStartTime = System.currentTimeMillis()
                listener?.onStart()
                startCountdown()
            } catch (e: IOException) {
                listener?.onError(e)
            } catch (e: IllegalStateException) {
                listener?.onError(e)
            }
        }
    }

    fun stopRecording() {
        ErrorLogger.log("stopRecording")
        countDownTimer?.cancel()
        if (recorder == null) {
            ErrorLogger.log("mediaRecorder is null")
            return
        }
        try {
            val currentTime = System.currentTimeMillis()
            val totalTime = (currentTime - recordStartTime)
            // Clips under one second are dropped: 800 ms reports onFinish and releases without
            // stop(), so onSuccess never fires.
            if (totalTime < 1000) {
                listener?.onFinish()
                recorder?.release()
                recorder = null
            } else {
                // stop() finishes the file before onSuccess hands it on; if stop() throws, only
                // onError is reported.
                recorder?.stop()
                recorder?.release()
                recorder = null
                listener?.onSuccess(audioDir + fileName, totalTime)
            }
        } catch (e: IllegalStateException) {
            listener?.onError(e)
        }
    }

    fun cancelRecording() {
        ErrorLogger.log("cancelRecording")
        countDownTimer?.cancel()
        recorder?.apply {
            try {
                // Stopped but not released; the next prepareRecorder or release frees it.
                stop()
                listener?.onCancel()
            } catch (e: IllegalStateException) {
                listener?.onError(e)
            }
        }
    }

    private fun startCountdown() {
        ErrorLogger.log("startCountdown")
        countDownTimer = RecordCountdownTimer().start()
    }

    fun release() {
        recorder?.release()
        recorder = null

        mediaPlayer?.apply {
            try {
                // stop() throws if the player never started; that is ignored so reset and release
                // still run.
                stop()
            } catch (e: IllegalStateException) {
            }
            reset()
            release()
        }
        mediaPlayer = null
        playingUrl = ""
        completeCallbacks.clear()
        startCallbacks.clear()
    }

    fun playAudio(
        url: String,
        startFun: (String) -> Unit,
        completeFun: (String) -> Unit
    ) {
        // Earlier callbacks are notified when the previous player is torn down, then only the
        // latest registration is kept.
        startCallbacks.add(startFun)
        // completeFun is added before the old player is torn down, so it is also called once with
        // the previous URL.
        completeCallbacks.add(completeFun)

        if (mediaPlayer != null) {
            // 曾经播放过
            try {
                // MediaPlayer.stop() 会抛出异常
                mediaPlayer?.stop()
                mediaPlayer?.reset()
            } catch (e: Exception) {
            }
            mediaPlayer?.release()
            mediaPlayer = null
            ErrorLogger.log("not null completeFun $playingUrl")
            completeCallbacks.forEach { it.invoke(playingUrl) }
            startCallbacks.retainAll(setOf(startFun))
            completeCallbacks.retainAll(setOf(completeFun))
            // Calling again with the URL that is playing therefore only stops it, acting as a
            // toggle.
            if (url == playingUrl) {
                // 如果是同一个url，则直接return
                return
            }
        }
        val audioAttributes =
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA).build()
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(audioAttributes)
            setOnErrorListener { mp, what, extra -> onPlayError(mp, what, extra) }
            setOnPreparedListener { mp -> onPlayerPrepared(this, mp) }
            setOnCompletionListener { mp -> onPlayComplete(mp) }
            // Set before setDataSource, so every callback from this player sees the new URL.
            playingUrl = url
            setDataSource(url)
            prepareAsync()
        }
    }

    // 录音倒计时：每秒回调分贝，最后10秒回调剩余秒数，结束时停止录音
    class RecordCountdownTimer : CountDownTimer(20 * 1000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished < 10 * 1000) {
                // The check is strict, so 9500 ms left reports 9 and no value of 10 is ever sent.
                AudioRecorder.listener?.onRetry((millisUntilFinished / 1000).toInt())
            }
            val decibel = AudioRecorder.getDecibel()
            ErrorLogger.log("decibel: $decibel")
            AudioRecorder.listener?.onProgress(decibel)
        }

        override fun onFinish() {
            // If the max-duration listener already stopped the clip, this call only cancels and
            // logs, since recorder is null.
            AudioRecorder.stopRecording()
        }
    }

}
