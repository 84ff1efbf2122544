/*
 * Lists each MemeItems entry by name in a one-line text row and plays its file when the row is
 * tapped. Taps share the one player in GlobalData, which is reset before each new source, so a
 * later tap replaces the clip that is playing.
 */
package com.vw.ringtone;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<MemeItems> memeItems;
    Activity activity;

    public HomeAdapter(ArrayList<MemeItems> memeItems, Activity activity) {
        this.memeItems = memeItems;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass. The root of
        // simple_list_item_1 is a TextView, which the cast in onBindViewHolder relies on.
        return new RecyclerView.ViewHolder(activity.getLayoutInflater()
                .inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MemeItems item = memeItems.get(position);
        ((TextView) holder.itemView).setText(item.name);
        holder.itemView.setOnClickListener(v -> {
            GlobalData globalData = GlobalData.getInstance();
            globalData.initPlayer();
            try {
                globalData.mPlayer.reset();
                globalData.mPlayer.setDataSource(item.file);
                // prepareAsync returns before the source is ready, so playback starts in this
                // callback.
                globalData.mPlayer.setOnPreparedListener(mp -> mp.start());
                globalData.mPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        return memeItems.size();
    }
}
