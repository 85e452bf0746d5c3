package com.rennonix.sdk.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads and decodes one ad image off the UI thread, then hands it to its slot in the ad's
 * wrapper; a failed download leaves the slot empty.
 */
public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

    private final YiUNativeAds m_wrapper;
    private final int m_iIndex;

    public DownloadImageTask(YiUNativeAds wrapper, int index) {
        m_wrapper = wrapper;
        m_iIndex = index;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        // Only the first URL is used; try-with-resources closes the stream on success and on
        // failure.
        try (InputStream in = new URL(urls[0]).openStream()) {
            // decodeStream gives null for data that is not an image, which ends in the slot like a
            // failed download.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("DownloadImageTask", "download failed: " + urls[0], e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        // Runs on the UI thread. A null bitmap is written too, clearing any image the slot held;
        // the index must be 0, 1 or 2.
        m_wrapper.SetImg(m_iIndex, bitmap);
    }
}
