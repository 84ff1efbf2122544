/*
 * Holds app-wide state shared by the fragments: the category list, the items of the last loaded
 * category, one MediaPlayer and a flag. getInstance creates the single instance on the first call
 * and returns that same instance afterwards.
 */
package com.vw.ringtone;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.util.ArrayList;

public class GlobalData {
    public ArrayList<MemeItems> memeItems=new ArrayList<>();
    public ArrayList<CategoryItem> catList=new ArrayList<>();
    public MediaPlayer mPlayer = null;
    public boolean issetUserVisibleHintCalled=false;

    public static GlobalData _instance;

    public static GlobalData getInstance(){
        if(_instance == null){
            _instance = new GlobalData();
        }
        return _instance;

    }
    /**
     * Creates mPlayer once on the music stream and keeps an existing one.
     */
    public void initPlayer()
    {
        if (this.mPlayer == null) {
            this.mPlayer = new MediaPlayer();
            this.mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }
}
