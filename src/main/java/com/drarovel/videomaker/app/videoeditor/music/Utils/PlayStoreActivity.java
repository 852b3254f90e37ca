/*
 * onCreate finds the views and sends one POST through a new Volley queue, handing this activity to
 * the request and both listeners. reloadViewPager is static and takes the activity, so code that
 * holds the activity can bind the pager and the list once data is in. It reads
 * AppConfig.featuredApps at that moment, which is why the list is cleared before the request goes
 * out.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import app.ui.AppConfig;
import app.ui.AppListAdapter;
import app.ui.PlayStoreErrorListener;
import app.ui.PlayStoreRequest;
import app.ui.PlayStoreResponseListener;
import app.ui.TabPagerAdapter;

import com.drarovel.videomaker.app.videoeditor.music.R;

/**
 * "More apps": fetches the featured apps from the content server, then shows them as four pager
 * pages and as a list.
 */
public class PlayStoreActivity extends AppCompatActivity {
    /**
     * Both views are set in onCreate before the request is sent, so they are ready whenever
     * reloadViewPager runs.
     */
    public ViewPager viewPager;
    public RecyclerView appList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_store);
        viewPager = findViewById(R.id.viewpager_apps);
        appList = findViewById(R.id.rv_apps);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The response listener appends to the static list, so it starts empty on each visit.
        AppConfig.featuredApps.clear();
        // A new queue is created on each visit; the fetched data reaches the screen only through
        // the listeners, and onCreate itself binds no adapters.
        Volley.newRequestQueue(getApplicationContext()).add(new PlayStoreRequest(this, Request.Method.POST,
                "http://www.slides.example/pic_slide/apps.php",
                new PlayStoreResponseListener(this, getApplicationContext()),
                new PlayStoreErrorListener(this)));
    }

    public static void reloadViewPager(PlayStoreActivity activity) {
        // Each call builds a new pager adapter on the support fragment manager, replacing whatever
        // pages were there before.
        activity.viewPager.setAdapter(new TabPagerAdapter(activity.getSupportFragmentManager()));
        activity.appList.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets the shared static list itself, the same one onCreate cleared.
        activity.appList.setAdapter(new AppListAdapter(activity, AppConfig.featuredApps));
    }
}
