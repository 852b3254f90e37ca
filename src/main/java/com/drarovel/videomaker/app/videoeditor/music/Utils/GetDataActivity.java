/*
 * Shows categories as tabs over a ViewPager once their titles are known. The titles live in the
 * static titles list, so the Volley POST to AppConfig.picSlideUrl is sent only while that list is
 * empty; otherwise setupTabs runs at once. setupTabs hides the loading card, creates one tab and
 * one pager page per title and links tab and page selection both ways. Each resume also loads or
 * shows a banner ad through App.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import app.ui.gallery.CountPagerAdapter;
import app.ui.AppConfig;
import app.ui.ThemeItem;
import app.ui.CategoryParser;
import app.ui.GetDataErrorListener;
import app.ui.GetDataRequest;

import com.drarovel.videomaker.app.videoeditor.music.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class GetDataActivity extends AppCompatActivity {
    public ViewPager pager;
    public CardView loadingCard;
    public TabLayout tabLayout;

    public static ArrayList<ArrayList<Object>> dataObjects;
    public static ArrayList<ArrayList<String>> dataStrings;
    public static ArrayList<ArrayList<ThemeItem>> dataItems;


    public static ArrayList<String> titles = new ArrayList<>();
    public static String[] tabColors = new String[]{
            "#EFC3DA", "#EFC7B8", "#D0C3EF", "#CED96E", "#E8C0C2", "#CAEFA9", "#B0BED2", "#A7EFDC", "#EFD6A8", "#EFBBB4"
    };

    public GetDataActivity() {
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.get_data_activity);
        // getSupportActionBar returns null when the theme has no action bar, so this needs a theme
        // that provides one.
        getSupportActionBar().hide();
        getApplicationContext();
        loadingCard = findViewById(R.id.loading);
        loadingCard.setVisibility(View.VISIBLE);
        pager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        // Once titles holds entries, later visits skip the request and build tabs from the stored
        // list.
        if (titles.size() == 0) {
            Volley.newRequestQueue(getApplicationContext()).add(new GetDataRequest(this, Request.Method.POST,
                    AppConfig.picSlideUrl,
                    new CategoryParser(this),
                    new GetDataErrorListener(GetDataActivity.this)));
        } else {
            setupTabs();
        }
    }

    public final void setupTabs() {
        loadingCard.setVisibility(View.GONE);
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText("  " + formatTitle(titles.get(i)) + "  ");
            // Only the first tab added to an empty layout is selected: with three titles, tab 0 is
            // selected and tabs 1 and 2 are added unselected.
            tabLayout.addTab(tab, tabLayout.tabs.isEmpty());
        }

        CountPagerAdapter adapter = new CountPagerAdapter(getSupportFragmentManager(), titles.size());
        pager.setAdapter(adapter);
        // ViewPager treats a limit below 1 as 1, so one page on each side of the current one is
        // still kept.
        pager.setOffscreenPageLimit(0);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void a(TabLayout.Tab tab) {

            }

            @Override
            public void b(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.position);
            }
        };
        if (!tabLayout.selectedListeners.contains(listener)) {
            tabLayout.selectedListeners.add(listener);
        }
    }


    /**
     * Replaces the two tokens, then unescapes Java escape sequences: Rock :plus: Pop becomes Rock
     * + Pop, and a literal backslash-n becomes a newline. The patterns have no regex special
     * characters, so replaceAll matches them literally.
     */
    public final String formatTitle(String original) {
        String edited = original
                .replaceAll(":and:", "&")
                .replaceAll(":plus:", "+");

        return org.apache.commons.text.StringEscapeUtils.unescapeJava(edited);
    }

    /**
     * Opens StartActivity without calling super, so this screen is not finished here.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), StartActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        RelativeLayout mediaRectangedLayout = findViewById(R.id.google_banner);
        // Runs on every resume: a banner is loaded while AppConfig.loadCallback is null, otherwise
        // App.showBannerAd is used with the same layout.
        if (AppConfig.loadCallback == null) {
            App.loadBannerAd(getApplicationContext(), mediaRectangedLayout);
        } else {
            App.showBannerAd(mediaRectangedLayout);
        }
    }
}
