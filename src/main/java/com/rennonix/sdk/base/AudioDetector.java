package com.rennonix.sdk.base;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

/**
 * Reads the microphone on its own thread and reports the sound level in dB through
 * YiUSDKHelper.OnAudioNoiseDPChanged every INTERVAL_MS, until stop releases the recorder.
 */
public class AudioDetector {

    private static final String TAG = "AudioDetector";
    /**
     * Mono 16-bit PCM at this rate keeps each buffer small; the level is a mean over it, so the
     * rate does not scale the dB value.
     */
    private static final int SAMPLE_RATE = 8000;
    private static final int INTERVAL_MS = 200;

    private volatile boolean m_bRunning = false;
    private Thread m_thread = null;

    public void start() {
        // A second start while running is a no-op, so only one recorder and one thread exist at a
        // time.
        if (m_bRunning) {
            return;
        }
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // Without the RECORD_AUDIO permission the recorder is not initialised and cannot start.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "the microphone could not be opened");
            audioRecord.release();
            return;
        }
        // Set only after the recorder initialised, so a start that failed on the microphone can
        // simply be called again.
        m_bRunning = true;
        m_thread = new Thread(new Runnable() {
            public void run() {
                short[] buffer = new short[bufferSize];
                audioRecord.startRecording();
                while (m_bRunning) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    // read returns 0 or a negative error code when nothing was read; only positive
                    // counts reach getDB, which divides by the count.
                    if (read > 0) {
                        YiUSDKHelper.OnAudioNoiseDPChanged(getDB(buffer, read));
                    }
                    // Throttles reports to about one every INTERVAL_MS; the interrupt from stop
                    // ends the wait at once instead of after up to 200 ms.
                    try {
                        Thread.sleep(INTERVAL_MS);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                // The recorder is stopped and released by the thread that reads it, after its last
                // read; stop joins this thread, so the microphone is free when stop returns.
                audioRecord.stop();
                audioRecord.release();
            }
        }, TAG);
        m_thread.start();
    }

    public void stop() {
        // Cleared before the interrupt, so the loop ends even when the interrupt lands outside the
        // sleep.
        m_bRunning = false;
        if (m_thread != null) {
            m_thread.interrupt();
            try {
                m_thread.join();
            } catch (InterruptedException e) {
                // Keeps the caller's interrupt status, since join was cut short rather than
                // completed.
                Thread.currentThread().interrupt();
            }
            m_thread = null;
        }
    }

    /**
     * The mean power of the samples in dB above one step of 16-bit audio; silence gives 0.
     */
    static double getDB(short[] buffer, int read) {
        double sum = 0;
        for (int i = 0; i < read; i++) {
            // Each square fits an int: 32768 squared is 2^30.
            sum += buffer[i] * buffer[i];
        }
        // Every sample 1000 gives mean power 1,000,000 and 10 * log10 of it = 60.0; full scale
        // 32767 gives about 90.3. The floor of 1 turns silence into 0 instead of minus infinity.
        return 10 * Math.log10(Math.max(sum / read, 1));
    }
}
