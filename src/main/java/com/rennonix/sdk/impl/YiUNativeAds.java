/*
 * Holds one native ad as a network's loader describes it, filled through setters: its type,
 * position, network, texts, the loader that binds it, and per-slot image data in three parallel
 * arrays. DownloadImageTask fills the bitmap slots later, on the UI thread, as each download
 * finishes.
 */
package com.rennonix.sdk.impl;

import android.graphics.Bitmap;

/**
 * One loaded native ad, as a network's loader describes it: its texts and up to three images, in
 * slots 0 (icon), 1 (ad choices) and 2 (cover).
 */
public class YiUNativeAds {

    private int m_iType = 0;
    private int m_iPos = 0;
    private NativeAdsLoader m_adsLoader = null;
    private String m_sNetwork = "";
    private String m_sTitle = "";
    private String m_sBody = "";
    private String m_sCallToAction = "";
    private String m_sSocial = "";
    /**
     * The three slot arrays share their indices, so an index outside 0 to 2 makes each slot setter
     * throw ArrayIndexOutOfBoundsException.
     */
    private boolean[] m_bImgLoadOk = new boolean[3];
    private String[] m_sLoadImgName = new String[3];
    private Bitmap[] m_imgs = new Bitmap[3];

    public void SetType(int type) {
        m_iType = type;
    }

    public void SetPos(int pos) {
        m_iPos = pos;
    }

    public void SetAdsLoader(NativeAdsLoader loader) {
        m_adsLoader = loader;
    }

    public void SetNetwork(String network) {
        m_sNetwork = network;
    }

    public void SetTitle(String title) {
        m_sTitle = title;
    }

    public void SetBody(String body) {
        m_sBody = body;
    }

    public void SetCallToAction(String callToAction) {
        m_sCallToAction = callToAction;
    }

    public void SetSocial(String social) {
        m_sSocial = social;
    }

    public void SetImgLoadOk(int index, boolean ok) {
        m_bImgLoadOk[index] = ok;
    }

    public void SetLoadImgName(int index, String name) {
        m_sLoadImgName[index] = name;
    }

    /**
     * DownloadImageTask.onPostExecute calls this with null when its download or decode failed,
     * which leaves the slot empty.
     */
    public void SetImg(int index, Bitmap img) {
        m_imgs[index] = img;
    }
}
