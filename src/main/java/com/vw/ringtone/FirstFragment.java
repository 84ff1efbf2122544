/*
 * Shows the items of one category in a single-column list. newInstance stores a position in the
 * arguments, and onCreateView reads it back, shows a spinner and starts a background task. That
 * task looks up the category id at that position in the shared GlobalData.catList and queues a
 * POST request. The response listener parses the returned items into GlobalData.memeItems and
 * binds them to the RecyclerView through a new HomeAdapter. catList must already be filled when
 * the fragment is created, and every fragment instance writes the same shared memeItems list.
 */
package com.vw.ringtone;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FirstFragment extends Fragment {
    String cat_id;
    private View parentView;

    KProgressHUD hud;
    /**
     * The default of 1 is always overwritten by initAll with the argument value.
     */
    int position = 1;

    RecyclerView recyclerView;

    HomeAdapter adapter;
    GlobalData globalData;


    public static FirstFragment newInstance(int position) {

        FirstFragment f = new FirstFragment();

        Bundle b = new Bundle();

        b.putInt("position", position);

        f.setArguments(b);


        return f;
    }

    @Override
    public View onCreateView(LayoutInflater
                                     inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment, container, false);
        // A missing "position" argument falls back to category index 0.
        int selectedPos=getArguments().getInt("position", 0);
        // initViews must run before the request is queued, because the response listener binds
        // data to recyclerView.
        initViews();
        initAll(selectedPos);
        return parentView;
    }

    private void initViews() {
        this.recyclerView = parentView.findViewById(R.id.rvMemeItems);
    }


    private void initAll(int pos) {
        globalData =GlobalData.getInstance();
        // The spinner stays until the response or error listener dismisses it.
        this.hud = KProgressHUD.create(getActivity()).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("Please wait").setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f).show();
        this.position=pos;
        // The task only queues the request off the main thread; Volley performs the network call
        // on its own queue and delivers the listeners on the main thread.
        new TestAsync().execute();
    }

    class TestAsync extends AsyncTask<Void, Integer, String> {
        String TAG = getClass().getSimpleName();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(Void... arg0) {
            // position indexes catList directly, so catList must hold at least position + 1
            // entries; for example, position 2 needs three categories.
            getSoundBoardData(globalData.catList.get(position).id);



            // The returned string is unused, since onPostExecute only calls super.
            return "You are at PostExecute";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Returns as soon as the request is queued; the data arrives later through the listeners
     * below.
     */
    public void getSoundBoardData(final String category_id) throws NullPointerException {

        StringRequest strReq = new StringRequest(Request.Method.POST,
                "https://ringtone-api.example/api/get-info", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.e("Rest response", response);
                try {
                    // Dismissing before parsing removes the spinner even if the JSON turns out to
                    // be malformed.
                    hud.dismiss();
                    JSONObject object = new JSONObject(response);
                    // The list is replaced before the status check, so a status other than "true"
                    // binds an empty list.
                    globalData.memeItems=new ArrayList<>();

                    if (object.getString("status").equals("true")){
                    JSONArray jsonArraymeme = object.getJSONObject("data").getJSONArray("memes");
                    for (int j = 0; j < jsonArraymeme.length(); j++) {
                        JSONObject itemObj = jsonArraymeme.getJSONObject(j);

                            // Both URLs join the top-level url_image prefix with the item's
                            // relative path; for example, prefix P and image a.png give Pa.png.
                            MemeItems item = new MemeItems(itemObj.getString("id"),
                                    itemObj.getString("name"),
                                    object.getString("url_image") + itemObj.getString("image"),
                                    object.getString("url_image") + itemObj.getString("file"),
                                    itemObj.getString("category_id"),
                                    itemObj.getString("set_as_ringtone_count"), itemObj.getString("share_count"), itemObj.getInt("is_trending"));
                            globalData.memeItems.add(item);
                        }
                    }
                        // A new adapter and a one-column grid are bound on every successful
                        // response.
                        adapter = new HomeAdapter(globalData.memeItems, getActivity());
                        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
                        recyclerView.setLayoutManager(layoutManager);
                        recyclerView.setAdapter(adapter);

                } catch (Exception e) {
                    // A missing key or wrong type stops parsing here, leaving memeItems partly
                    // filled and, if the failure comes before the adapter is built, nothing bound.
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // When the fragment has no activity, no toast is shown and the spinner is not
                // dismissed; only the log line runs.
                if (getActivity() != null) {
                    hud.dismiss();
                    Toast.makeText(getActivity(), error.toString(), Toast.LENGTH_LONG).show();
                }

                Log.e("Rest response", error.toString());

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to the request
                Map<String, String> params = new HashMap<String, String>();
                // The category id is sent as a form parameter of the POST body.
                params.put("category_id", category_id);
        return params;
            }

        };

        // Adding request to request queue
        MainApplication.getInstance().addToRequestQueue(strReq, "req_login");

    }

}
