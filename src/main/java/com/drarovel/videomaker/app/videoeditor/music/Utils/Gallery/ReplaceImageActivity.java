/*
 * A folder picker over MediaStore images: onCreate queries the folders at once and lists them,
 * starting with an "All Images" entry. Tapping a folder stores its id in selectedBucketId, shows
 * the progress view and starts ImageLoadTask. The task reads that id off the main thread, walks
 * the matching images newest first and groups them by day. onPostExecute passes the results to
 * onMediaLoaded, which fills the four-column grid. Back goes from the grid to the folder list
 * before it leaves the activity.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils.Gallery;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppConfig;
import app.ui.gallery.BucketAdapter;
import app.ui.gallery.BucketItem;
import app.ui.gallery.DateHeader;
import app.ui.gallery.DateUtils;
import app.ui.gallery.GalleryListener;
import app.ui.gallery.HorizontalAdapter;
import app.ui.gallery.ImageAdapter;
import app.ui.gallery.ImageItem;

import com.drarovel.videomaker.app.videoeditor.music.R;
import com.drarovel.videomaker.app.videoeditor.music.Utils.App;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class ReplaceImageActivity extends Activity implements GalleryListener {

    /**
     * Set to this instance in onCreate, so it always refers to the most recently created one.
     */
    public static Activity currentActivity;
    public ImageAdapter subAdapter;
    public BucketAdapter bucketAdapter;
    public RecyclerView subRecycler, bucketRecycler;
    public RecyclerView horizontalRecycler;
    public RelativeLayout showCard, bannerLayout;
    /**
     * Written by the folder click handler and read by ImageLoadTask on its background thread; null
     * is treated as the "All Images" id, String.valueOf(Integer.MIN_VALUE).
     */
    public String selectedBucketId;
    /**
     * Holds BucketItem objects; the bucket adapter's click position indexes straight into this
     * list, with index 0 the "All Images" entry.
     */
    public List<Object> folders = new ArrayList<>();
    public List<ImageItem> images = new ArrayList<>();
    public HorizontalAdapter horizontalAdapter;
    public RelativeLayout progressView;
    public TextView headerText;
    public ImageView backButton;

    @Override
    public void onMediaLoaded(LinkedList<Object> FolderList, HashMap<String, List<ImageItem>> hashMap, List<ImageItem> mediaList) {
        this.images = mediaList;
        this.subRecycler.setVisibility(View.VISIBLE);
        this.progressView.setVisibility(View.GONE);
        // A new ArrayList gets the image references, so the grid's list is not the task's
        // LinkedList. It is assigned before filling, and notifyDataSetChanged afterwards makes the
        // grid redraw with it.
        ArrayList<ImageItem> adapterItems = new ArrayList<>();
        this.subAdapter.imageList = adapterItems;
        adapterItems.addAll(this.images);
        this.subAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.replace_image);
        bannerLayout = findViewById(R.id.google_banner);
        currentActivity = this;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Screen height in pixels goes into AppConfig.minDuration and width into
        // AppConfig.maxDuration.
        AppConfig.minDuration = displaymetrics.heightPixels;
        AppConfig.maxDuration = displaymetrics.widthPixels;
        this.bucketRecycler = findViewById(R.id.recycle_bucket);
        this.subRecycler = findViewById(R.id.recycle_Sub);
        this.horizontalRecycler = findViewById(R.id.recyclerview_hp);
        this.showCard = findViewById(R.id.card_show);
        this.showCard.setVisibility(View.GONE);
        this.progressView = findViewById(R.id.progress_view);
        this.headerText = findViewById(R.id.txtheader);
        this.backButton = findViewById(R.id.back);
        // Starting state: folder list shown, grid and progress hidden. onBackPressed relies on the
        // grid's visibility to know which screen is active.
        this.headerText.setText("Select Folder");
        this.bucketRecycler.setVisibility(View.VISIBLE);
        this.subRecycler.setVisibility(View.GONE);
        this.progressView.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        this.bucketRecycler.setLayoutManager(layoutManager);
        LinearLayoutManager Linear
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        this.horizontalRecycler.setLayoutManager(Linear);
        // The strip shows AppConfig.imagePaths; a tap ignores its position and just refreshes the
        // strip and the grid.
        this.horizontalAdapter = new HorizontalAdapter(this, AppConfig.imagePaths, new HorizontalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                horizontalAdapter.notifyDataSetChanged();
                subAdapter.notifyDataSetChanged();
            }
        });
        this.horizontalRecycler.setAdapter(this.horizontalAdapter);
        GridLayoutManager layoutManager2 = new GridLayoutManager(getApplicationContext(), 4);
        this.subRecycler.setLayoutManager(layoutManager2);
        // Starts with the still empty images list; onMediaLoaded later swaps in a new imageList.
        this.subAdapter = new ImageAdapter(getApplicationContext(), this.images, new ImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A grid tap refreshes the horizontal strip; the tapped position is not used here.
                horizontalAdapter.notifyDataSetChanged();
            }
        });
        this.subRecycler.setAdapter(this.subAdapter);
        List<Object> buckets = new ArrayList<>();
        ContentResolver cr = getApplicationContext().getContentResolver();
        String[] strArr = {"bucket_id", "_data", "bucket_display_name"};
        // Integer.MIN_VALUE marks the "All Images" bucket
        BucketItem model_bucket = new BucketItem();
        model_bucket.bucketId = String.valueOf(Integer.MIN_VALUE);
        model_bucket.name = "All Images";
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Counts every external image for the "All Images" entry; with a null or empty cursor the
        // count keeps its default.
        Cursor cursor = cr.query(uri, new String[]{"_data", "bucket_display_name"}, null, null, null);
        if (!(cursor == null || cursor.getCount() <= 0 || cursor.getCount() <= 0)) {
            model_bucket.count = cursor.getCount();
        }
        if (cursor != null) {
            cursor.close();
        }
        buckets.add(model_bucket);
        Cursor cursor2 = null;
        // Any query exception is swallowed and leaves cursor2 null, so the list then holds only
        // the "All Images" entry.
        try {
            // Newest first, so the first row gives the "All Images" preview path, and each
            // folder's first row gives that folder's path.
            cursor2 = cr.query(uri, strArr, null, null, "date_added DESC");
        } catch (Exception e) {
        }
        if (cursor2 != null && cursor2.getCount() > 0) {
            cursor2.moveToFirst();
            do {
                BucketItem model_bucket2 = new BucketItem();
                String bucketId = cursor2.getString(cursor2.getColumnIndex("bucket_id"));
                model_bucket2.bucketId = bucketId;
                model_bucket2.name = cursor2.getString(cursor2.getColumnIndex("bucket_display_name"));
                String addShot = cursor2.getString(cursor2.getColumnIndex("_data"));
                // Only the first row fills this, because later rows find the path already set.
                if (TextUtils.isEmpty(model_bucket.path)) {
                    model_bucket.path = addShot;
                }
                // Uses buckets.contains, which compares with BucketItem.equals; a folder not yet
                // listed triggers one more query to count its rows.
                if (!buckets.contains(model_bucket2)) {
                    // Counts the images with this bucket_id; a folder with 12 images gets count
                    // 12.
                    Cursor dol = cr.query(uri, new String[]{"bucket_id", "_data", "bucket_display_name"}, "bucket_id=?", new String[]{bucketId}, null);
                    if (dol != null && dol.getCount() > 0 && dol.getCount() > 0) {
                        model_bucket2.count = dol.getCount();
                    }
                    model_bucket2.path = addShot;
                    if (!(dol == null || dol.isClosed())) {
                        dol.close();
                    }
                    buckets.add(model_bucket2);
                }
            } while (cursor2.moveToNext());
        }
        if (!(cursor2 == null || cursor2.isClosed())) {
            cursor2.close();
        }
        this.folders = buckets;
        this.bucketAdapter = new BucketAdapter(getApplicationContext(), this.folders, new BucketAdapter.OnBucketClickListener() {
            @Override
            public void onBucketClick(View v, int position) {
                // Both lists stay hidden behind the progress view until onMediaLoaded runs on the
                // main thread.
                bucketRecycler.setVisibility(View.GONE);
                subRecycler.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                BucketItem selectedBucket = (BucketItem) folders.get(position);
                selectedBucketId = selectedBucket.bucketId;
                headerText.setText("" + selectedBucket.name);
                // selectedBucketId must be set before execute, because the task reads it. A new
                // task is created on every click, since an AsyncTask runs only once.
                new ImageLoadTask(getContentResolver(), ReplaceImageActivity.this).execute(new String[0]);
            }
        });
        this.bucketRecycler.setAdapter(this.bucketAdapter);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Inner class, so it reads the activity's selectedBucketId. Its result lists fill during
     * doInBackground and reach the listener in onPostExecute.
     */
    public class ImageLoadTask extends AsyncTask {
        public final ContentResolver resolver;
        public final GalleryListener listener;
        /**
         * items interleaves DateHeader and ImageItem in display order; imageList holds only
         * images; groupedImages maps each dd-MM-yyyy day to that day's images.
         */
        public final LinkedList<Object> items = new LinkedList<>();
        public final LinkedList<ImageItem> imageList = new LinkedList<>();
        public final HashMap<String, List<ImageItem>> groupedImages = new HashMap<>();

        public ImageLoadTask(ContentResolver resolver, GalleryListener listener) {
            this.resolver = resolver;
            this.listener = listener;
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            if (selectedBucketId == null) {
                selectedBucketId = String.valueOf(Integer.MIN_VALUE);
            }
            String[] projection = new String[]{"_data", "mime_type", "_data", "datetaken", "_size", "width", "height", "_id", "title", "bucket_id", "bucket_display_name", "date_added", "date_modified"};
            String bucketSelection = null;
            String[] bucketSelectionArgs = null;
            // The "All Images" id leaves the selection null, so every image is returned; any other
            // id filters on bucket_id.
            if (!TextUtils.equals(selectedBucketId, String.valueOf(Integer.MIN_VALUE))) {
                bucketSelection = "bucket_id=?";
                bucketSelectionArgs = new String[]{selectedBucketId};
            }
            // Sorting by datetaken descending keeps each day's rows together, which the grouping
            // below depends on.
            Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, bucketSelection, bucketSelectionArgs, "datetaken DESC");
            String previousDate = null;
            List<ImageItem> imageItemList = new ArrayList();
            // With a null cursor nothing is added, and onMediaLoaded still runs with empty lists.
            if (!(cursor == null || cursor == null)) {
                while (cursor.moveToNext()) {
                    long dateTaken = cursor.getLong(cursor.getColumnIndexOrThrow("datetaken"));
                    // Day key in US locale. Two photos from the same calendar day share a key even
                    // if taken hours apart.
                    String currentDate = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(dateTaken));
                    // The first row gets a header before its image, and previousDate is set so the
                    // change check below does not fire for it.
                    if (previousDate == null) {
                        addDateHeader(dateTaken, currentDate);
                        previousDate = currentDate;
                    }
                    // On a day change, a header is added and the finished day's list is stored.
                    // For days A, A, B, items becomes header, image, image, header, image, and the
                    // map holds A with two images and B with one.
                    if (!previousDate.equals(currentDate)) {
                        addDateHeader(dateTaken, currentDate);
                        if (!imageItemList.isEmpty()) {
                            groupedImages.put(previousDate, imageItemList);
                        }
                        imageItemList = new ArrayList();
                        previousDate = currentDate;
                    }
                    ImageItem imageItem = new ImageItem();
                    imageItem.id = cursor.getLong(cursor.getColumnIndex("_id"));
                    imageItem.title = cursor.getString(cursor.getColumnIndex("title"));
                    imageItem.path = cursor.getString(cursor.getColumnIndex("_data"));
                    imageItem.bucketId = cursor.getString(cursor.getColumnIndex("bucket_id"));
                    imageItem.bucketName = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
                    imageItem.mimeType = cursor.getString(cursor.getColumnIndex("mime_type"));
                    imageItem.dateAdded = cursor.getLong(cursor.getColumnIndex("date_added"));
                    imageItem.dateModified = cursor.getLong(cursor.getColumnIndex("date_modified"));
                    imageItem.size = cursor.getLong(cursor.getColumnIndex("_size"));
                    imageItem.width = 0;
                    imageItem.height = 0;
                    items.add(imageItem);
                    imageList.add(imageItem);
                    imageItemList.add(imageItem);
                }
                // The last day is stored here, because no later day change stores it inside the
                // loop.
                if (!imageItemList.isEmpty()) {
                    groupedImages.put(previousDate, imageItemList);
                }
                cursor.close();
            }
            return null;
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Runs on the main thread, so the listener may touch views.
            listener.onMediaLoaded(items, groupedImages, imageList);
        }

        /**
         * Appends a DateHeader to items where a new day's run of images begins.
         */
        public final void addDateHeader(long dateTaken, String currentDate) {
            DateHeader dateItem = new DateHeader();
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(dateTaken);
            if (!DateUtils.isToday(dateTaken) && !DateUtils.isYesterday(dateTaken)) {
                DateFormat.format("MMMM dd yyyy", cal).toString();
            }
            items.add(dateItem);
        }
    }

    @Override
    public void onBackPressed() {
        // While the grid is shown, back returns to the folder list and resets the header.
        // Otherwise, including while the progress view is up, back falls through to the default
        // behaviour.
        if (this.subRecycler.getVisibility() == View.VISIBLE) {
            this.bucketRecycler.setVisibility(View.VISIBLE);
            this.subRecycler.setVisibility(View.GONE);
            this.headerText.setText("Select Folder");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads a banner into bannerLayout when AppConfig.loadCallback is null, and otherwise
        // shows the banner through App.showBannerAd.
        if (AppConfig.loadCallback == null) {
            App.loadBannerAd(getApplicationContext(), bannerLayout);
        } else {
            App.showBannerAd(bannerLayout);
        }
    }
}
