/*
 * Loads one video template and plays its animation with music. The template comes from
 * MainActivity.videoList at AppConfig.cropIndex. If the template's folder is missing, the archive
 * is queued on the downloader singletons and saved as files/<folder>.zip; otherwise the animation
 * is reset and AsyncTaskStarter is posted after one second. UnzipTask extracts the archive and
 * then posts AfterUnzipTaskStarter. ImageLoadTask fills AppConfig.thumbnails with saved and picked
 * images, each scaled and cropped to its slot size, and then builds a MediaPlayer on the
 * template's music.mp3. Static AppConfig fields carry paths, lists and flags between these steps
 * and onResume, and `ready` gates leaving the screen.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovel.videomaker.app.videoeditor.music.R;
import app.music.player.AudioCutter;
import app.ui.MusicSelectClickListener;
import app.ui.MainEditActivityCallback;
import app.ui.DownloadProgressListener;
import app.ui.DownloadPauseListener;
import app.ui.VariableStore;
import app.ui.DownloadStartListener;
import app.ui.MusicPreparedListener;
import app.ui.AppConfig;
import app.ui.EditItemAdapter;
import app.ui.PlaybackCompletionListener;
import app.ui.AsyncTaskStarter;
import app.ui.BackPressClickListener;
import app.ui.PlayPauseClickListener;
import app.ui.SaveClickListener;
import app.ui.FilterNoneClickListener;
import app.ui.FilterDefaultClickListener;
import app.ui.LocalMusicClickListener;
import app.ui.ShowPanelClickListener;
import app.ui.HidePanelClickListener;
import app.ui.AfterUnzipTaskStarter;
import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.LottieCompositionFactory;
import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.LottieDrawable;
import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.LottieImageAsset;
import com.downloader.Status;
import com.downloader.database.NoOpsDbHelper;
import com.downloader.core.Core;
import com.downloader.core.DefaultExecutorSupplier;
import com.downloader.database.AppDbHelper;
import com.downloader.httpclient.DefaultHttpClient;
import com.downloader.internal.ComponentHolder;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.internal.DownloadRunnable;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.LottieAnimationView;
import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.L;
import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.manager.ImageAssetManager;
import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.model.LottieCompositionCache;
import com.drarovel.videomaker.app.videoeditor.music.Utils.Lottie.utils.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MainEditActivity extends Activity
{
    /**
     * Set to this activity in every onCreate, so it refers to the most recently created editor.
     */
    public static MainEditActivity instance;
    /**
     * Reset to 0 in every onCreate.
     */
    public static int selectedIndex;
    public EditItemAdapter adapter;
    public AudioCutter bannerAdView;
    public LinearLayout defaultLayout;
    public TextView defaultText;
    public AsyncTask imgTask;
    /**
     * Computed in onResume as AppConfig.imageStartPosition plus the number of files in the images
     * folder. It picks both the thumbnail and the animation asset named "image_<n>".
     */
    public int imageIndex;
    public long lastUpdateTime;
    public LinearLayout localLayout;
    public TextView localText;
    public LottieAnimationView mAnimationView;
    public MediaPlayer player;
    public RelativeLayout bannerLayout, mainLayout;
    public int pendingCount;
    public String pendingName;
    /**
     * False while the archive downloads, extracts or images load. Only ImageLoadTask.onPostExecute
     * sets it true, and onBackPressed finishes only when it is true.
     */
    public boolean ready = false;
    public RecyclerView recyclerView;
    /**
     * musicMode is set to "default" in onCreate, matching the option highlighted there.
     */
    public String musicMode,musicUrl;
    public VariableStore variableStore;
    /**
     * Used only by scaleToView, which divides by viewHeight.
     */
    public int viewHeight, viewWidth;

    /**
     * Last player position in milliseconds, as read by progressUpdater.
     */
    public double playbackPosition = 0.0;
    public SeekBar seekBar;
    /**
     * Index into AppConfig.imagePaths of the next picked image. ImageLoadTask advances it by one
     * per decoded image, and nothing in this class resets it.
     */
    public int loadedCount = 0;
    public ImageView defaultIcon;
    public ImageView localIcon;
    public ImageView noneIcon;
    public RelativeLayout makeVideoLayout;
    public ImageView musicCloseButton;
    public LinearLayout musicBottomLayout;
    public LinearLayout musicPanel;
    public RelativeLayout musicLayout;
    public ImageView musicDoneButton;
    public LinearLayout noneLayout;
    public TextView noneText;
    public CardView loadingCard;

    public com.airbnb.lottie.LottieAnimationView loadingAnimationView;

    public TextView musicNameText;

    public ImageView playPauseButton;
    public ImageView backButton;

    public TextView startTimeText;

    public TextView endTimeText;

    /**
     * Created while the activity is constructed, so it posts to the thread that built the
     * activity.
     */
    public Handler handler = new Handler();

    /**
     * Runs about every millisecond for as long as player is non-null. onResume removes it before
     * posting so two chains never run at once, and onDestroy removes it before releasing the
     * player.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                playbackPosition = player.getCurrentPosition();
                // Shows elapsed time, for example 65000 ms as "01:05".
                startTimeText.setText("" + formatTime((long) playbackPosition));
                seekBar.setProgress((int) playbackPosition);
                // Reposts itself, which keeps the chain alive until the callbacks are removed.
                handler.postDelayed(this, 1);
            }
        }
    };

    /**
     * Splits milliseconds into whole minutes and the seconds left over, each padded to two digits.
     * For 125000 ms, minutes are 2 and seconds are 125 - 120 = 5, giving "02:05". Fractions are
     * dropped, and 100 minutes or more prints three digits, such as "100:00".
     */
    @SuppressLint("NewApi")
    public static String formatTime(long millis) {
        return String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))});
    }

    /**
     * Brute-force longest common substring, not a prefix, so a match may sit anywhere in both
     * strings. It returns "" when either string is empty or no character is shared. For
     * "/a/b/x.png" and "/a/b/y.png" it returns "/a/b/", since that beats ".png" by one character.
     */
    public static String longestCommonSubstring(String first, String second) {
        String longest = "";
        // The longer string is kept whole, and the other becomes the one whose substrings are
        // tried. On equal length, second is the one searched over.
        String longer = first.length() >= second.length() ? first : second;
        if (first.length() >= second.length()) {
            first = second;
        }
        int length = first.length();
        int bestLength = 0;
        for (int i = 0; i < length; i++) {
            for (int end = i + 1; end <= length; end++) {
                // Every substring of the shorter string is tested with contains, which is cubic
                // work but fine for short paths.
                if (longer.contains(first.substring(i, end))) {
                    int currentLength = end - i;
                    // Strictly greater keeps the earliest substring among those of equal length.
                    if (currentLength > bestLength) {
                        longest = first.substring(i, end);
                        bestLength = currentLength;
                    }
                }
            }
        }
        return longest;
    }

    // Extracts the archive and returns the common folder of its entries, or the target folder.
    public static String unzip(String zipPath, String destDir) throws IOException {
        String commonPath = null;
        InputStream inputStream = null;
        BufferedOutputStream outputStream = null;
        // With no target folder, the archive path minus its extension is used, so "/x/t.zip"
        // extracts into "/x/t".
        if (TextUtils.isEmpty(destDir)) {
            destDir = zipPath.substring(0, zipPath.lastIndexOf("."));
        }
        // try-with-resources closes the ZipFile even when an entry fails.
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            if (entries != null) {
                ArrayList<String> paths = new ArrayList<>();
                while (entries.hasMoreElements()) {
                    ZipEntry zipEntry = entries.nextElement();
                    String path;
                    if (zipEntry.isDirectory()) {
                        // Directory entries get a separator only when destDir lacks a trailing
                        // "/"; file entries always get one.
                        path = destDir + (destDir.endsWith("/") ? "" : File.separator) + zipEntry.getName();
                        // Checked before anything is created for the entry. An escaping name
                        // throws and stops extraction, while entries written earlier stay on disk.
                        requireInside(destDir, path);
                        ensureFile(path, true);
                    } else {
                        path = destDir + File.separator + zipEntry.getName();
                        requireInside(destDir, path);
                        // ensureFile makes the parent folders; the FileOutputStream then creates
                        // or truncates the file itself.
                        File target = ensureFile(path, false);
                        outputStream = new BufferedOutputStream(new FileOutputStream(target));
                        inputStream = zipFile.getInputStream(zipEntry);
                        // Copies in 4096-byte chunks until read returns -1 at the end of the
                        // entry.
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int read = inputStream.read(buffer, 0, 4096);
                            if (read < 0) {
                                break;
                            }
                            outputStream.write(buffer, 0, read);
                        }
                        outputStream.flush();
                        // Each entry's streams are closed here; the finally block only sees the last
                        // ones assigned.
                        outputStream.close();
                        inputStream.close();
                    }
                    // Folder and file paths are both recorded, in archive order.
                    paths.add(path);
                }
                int size = paths.size();
                // With no entries commonPath stays null and destDir is returned; with one entry
                // its parent folder is used.
                if (size < 2) {
                    if (size == 1) {
                        commonPath = new File(paths.get(0)).getParent();
                    }
                } else {
                    // Folds the common substring over all paths. For "/f/t/img1.png" and
                    // "/f/t/img2.png" the result is "/f/t/img", which the next step turns into its
                    // parent "/f/t" because it is not a folder.
                    String shared = paths.get(0);
                    for (int i = 1; i < size; i++) {
                        shared = longestCommonSubstring(shared, paths.get(i));
                    }
                    if (!TextUtils.isEmpty(shared)) {
                        commonPath = shared;
                    }
                }
                if (!TextUtils.isEmpty(commonPath)) {
                    File file = new File(commonPath);
                    if (!file.isDirectory()) {
                        commonPath = file.getParent();
                    }
                }
                paths.clear();
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
        // Falls back to the target folder when no shared part was found.
        return !TextUtils.isEmpty(commonPath) ? commonPath : destDir;
    }

    /**
     * Canonical paths resolve ".." and links before comparing. Requiring base plus a separator as
     * the prefix stops "/data/files2" from passing for the base "/data/files".
     */
    private static void requireInside(String destDir, String path) throws IOException {
        String base = new File(destDir).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!target.equals(base) && !target.startsWith(prefix)) {
            throw new IOException("Entry is outside of the target dir: " + path);
        }
    }

    /**
     * Empties the composition caches and the network cache folder, then reloads the template's
     * config.json into the view and holds it paused. It depends on AppConfig.appFolderName having
     * been set in onCreate.
     */
    public void resetEditor() {
        Context applicationContext = getApplicationContext();
        // Clear the cached animations and the animation cache folder.
        LottieCompositionFactory.taskCache.clear();
        // Trimming to -1 leaves room for no entry.
        LottieCompositionCache.INSTANCE.cache.trimToSize(-1);
        File cacheDir = L.networkCache(applicationContext).parentDir();
        if (cacheDir.exists()) {
            File[] listFiles = cacheDir.listFiles();
            if (listFiles != null && listFiles.length > 0) {
                // Only direct children are deleted; a child folder that still holds files stays,
                // and then the delete on the next step fails too.
                for (File child : cacheDir.listFiles()) {
                    child.delete();
                }
            }
            cacheDir.delete();
        }
        // The config path is both stored in AppConfig.shareText and passed as the animation to
        // load.
        this.mAnimationView.setAnimation(AppConfig.shareText = getFilesDir() + "/" + AppConfig.appFolderName + "/config.json");
        this.mAnimationView.pauseAnimation();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.main_edit_activity);
        // The lists are recreated on each creation, before any loading task reads them; a crop or
        // replace of an earlier editor (closed by a save) no longer applies.
        AppConfig.imageIds = new ArrayList<>();
        AppConfig.imageSizes = new ArrayList<>();
        AppConfig.imageNames = new ArrayList<>();
        AppConfig.thumbnails = new ArrayList<>();
        // Kept false so that onResume does not try to swap an edited image in before the lists are
        // filled.
        AppConfig.isEditorOpen = false;
        getApplicationContext();
        this.variableStore = new VariableStore(getApplicationContext());
        instance = this;
        selectedIndex = 0;
        this.bannerLayout = (RelativeLayout) findViewById(R.id.google_banner);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.recyclerView = (RecyclerView) findViewById(R.id.imagerec);
        this.mainLayout = (RelativeLayout) findViewById(R.id.mainrel);
        this.playPauseButton = (ImageView) findViewById(R.id.playpause);
        this.startTimeText = (TextView) findViewById(R.id.starttime);
        this.endTimeText = (TextView) findViewById(R.id.endtime);
        this.seekBar = (SeekBar) findViewById(R.id.seekbar);
        this.loadingCard = (CardView) findViewById(R.id.loadingcard);
        this.musicPanel = (LinearLayout) findViewById(R.id.music_lin);
        this.musicLayout = (RelativeLayout) findViewById(R.id.music_rel);
        this.makeVideoLayout = (RelativeLayout) findViewById(R.id.makevideo);
        this.musicBottomLayout = (LinearLayout) findViewById(R.id.music_lin_bottom);
        this.musicBottomLayout.setVisibility(View.INVISIBLE);
        this.noneLayout = (LinearLayout) findViewById(R.id.none_lin);
        this.defaultLayout = (LinearLayout) findViewById(R.id.default_lin);
        this.localLayout = (LinearLayout) findViewById(R.id.local_lin);
        this.noneIcon = (ImageView) findViewById(R.id.imgnone);
        this.defaultIcon = (ImageView) findViewById(R.id.imgdefault);
        this.localIcon = (ImageView) findViewById(R.id.imglocal);
        this.noneText = (TextView) findViewById(R.id.txtnone);
        this.defaultText = (TextView) findViewById(R.id.txtxdefault);
        this.localText = (TextView) findViewById(R.id.txtlocal);
        this.musicCloseButton = (ImageView) findViewById(R.id.music_close);
        this.musicDoneButton = (ImageView) findViewById(R.id.music_done);
        this.musicNameText = (TextView) findViewById(R.id.musicname);
        // A marquee scrolls only when the view is selected and single-line, so all three settings
        // are needed.
        this.musicNameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        this.musicNameText.setSelected(true);
        this.musicNameText.setSingleLine(true);
        this.mAnimationView = (LottieAnimationView) findViewById(R.id.animlottie);
        this.loadingAnimationView = (com.airbnb.lottie.LottieAnimationView) findViewById(R.id.loading);
        // These stay hidden until ImageLoadTask.onPostExecute shows the bottom bar and save
        // button. The play button appears only on pause.
        this.playPauseButton.setVisibility(View.GONE);
        this.musicPanel.setVisibility(View.GONE);
        this.makeVideoLayout.setVisibility(View.GONE);
        // Highlights the default music option to match musicMode.
        this.defaultIcon.setColorFilter(getResources().getColor(R.color.main_color), PorterDuff.Mode.MULTIPLY);
        this.defaultText.setTextColor(getResources().getColor(R.color.main_color));
        this.musicMode = "default";
        // Reads the template's height field into selectedIndex and its width field into
        // imageCount. A non-numeric value throws NumberFormatException.
        AppConfig.selectedIndex = Integer.parseInt(MainActivity.videoList.get(AppConfig.cropIndex).height);
        AppConfig.imageCount = Integer.parseInt(MainActivity.videoList.get(AppConfig.cropIndex).width);
        String[] split = MainActivity.videoList.get(AppConfig.cropIndex).zipUrl.split("/");
        // The folder name is the URL's last segment minus ".zip", so a URL ending in "/t1.zip"
        // gives "t1".
        AppConfig.appFolderName = split[split.length - 1].replace(".zip", "");
        File file = new File(getFilesDir() + "/" + AppConfig.appFolderName);
        // A missing folder means the template must be downloaded; an existing one is reused
        // without a network call.
        if (!file.exists()) {
            this.loadingCard.setVisibility(View.VISIBLE);
            this.ready = false;
            String folderName = AppConfig.appFolderName;
            String zipUrl = MainActivity.videoList.get(AppConfig.cropIndex).zipUrl;
            getApplicationContext();
            // Configure the downloader, then queue the template archive download.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            // The same singleton is configured twice in a row. The second block wins, so the
            // downloads use AppDbHelper and 20-second timeouts.
            ComponentHolder holder = ComponentHolder.INSTANCE;
            holder.readTimeout = 20000;
            holder.connectTimeout = 20000;
            holder.userAgent = "PRDownloader";
            holder.httpClient = httpClient;
            holder.dbHelper = new NoOpsDbHelper();
            DownloadRequestQueue.getInstance();
            DefaultHttpClient httpClient2 = new DefaultHttpClient();
            Context applicationContext = getApplicationContext();
            ComponentHolder holder2 = ComponentHolder.INSTANCE;
            holder2.readTimeout = 20000;
            holder2.connectTimeout = 20000;
            holder2.userAgent = "PRDownloader";
            holder2.httpClient = httpClient2;
            holder2.dbHelper = new AppDbHelper(applicationContext);
            ((DefaultExecutorSupplier) Core.getInstance().executorSupplier).backgroundExecutor.execute(new c.h.o.a_2(30));
            DownloadRequestQueue.getInstance();
            String filesDir = String.valueOf(getFilesDir());
            String fileName = folderName + ".zip";
            // Saves the archive as files/<folder>.zip, the path UnzipTask later reads.
            DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder(zipUrl, filesDir, fileName);
            DownloadRequest request = new DownloadRequest(requestBuilder);
            request.onStartOrResumeListener = new DownloadStartListener(this);
            request.onPauseListener = new DownloadPauseListener(this);
            request.onProgressListener = new DownloadProgressListener(this);
            // MainEditActivityCallback also handles failures, and UnzipTask.onCancelled reuses its
            // onError.
            request.onDownloadListener = new MainEditActivityCallback(this);
            // The request id is the hash of the MD5 hex of its path parts.
            String requestKey = request.url + File.separator + request.dirPath + File.separator + request.fileName;
            byte[] digest;
            try {
                digest = MessageDigest.getInstance("MD5").digest(requestKey.getBytes("UTF-8"));
            } catch (NoSuchAlgorithmException e) {
                throw new RuntimeException("NoSuchAlgorithmException", e);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("UnsupportedEncodingException", e);
            }
            // Two hex characters per byte; bytes under 16 get a leading "0", so 0x0a becomes "0a"
            // and the 16-byte digest gives 32 characters.
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte value : digest) {
                int unsigned = value & 0xff;
                if (unsigned < 16) {
                    hex.append("0");
                }
                hex.append(Integer.toHexString(unsigned));
            }
            // The same URL, folder and file name always give the same id, so a repeat request
            // takes the same key in currentRequestMap.
            request.downloadId = hex.toString().hashCode();
            DownloadRequestQueue queue = DownloadRequestQueue.getInstance();
            // The request is registered, marked queued and numbered before it is handed to the
            // network executor.
            queue.currentRequestMap.put(request.downloadId, request);
            request.status = Status.QUEUED;
            request.sequenceNumber = queue.sequenceGenerator.incrementAndGet();
            ((DefaultExecutorSupplier) Core.getInstance().executorSupplier).networkExecutor.submit(new DownloadRunnable(request));
        } else {
            // With the folder already present, the animation is reset at once and loading waits
            // one second behind the loading card.
            this.ready = false;
            this.loadingCard.setVisibility(View.VISIBLE);
            resetEditor();
            new Handler(Looper.getMainLooper()).postDelayed(new AsyncTaskStarter(this), 1000);
        }
        this.backButton.setOnClickListener(new BackPressClickListener(this));
        this.mainLayout.setOnClickListener(new PlayPauseClickListener(this));
        // The seek bar only displays progress: its listeners and clickability are cleared.
        this.seekBar.setOnTouchListener(null);
        this.seekBar.setClickable(false);
        this.seekBar.setOnClickListener(null);
        this.makeVideoLayout.setOnClickListener(new SaveClickListener(this));
        this.noneLayout.setOnClickListener(new FilterNoneClickListener(this));
        this.defaultLayout.setOnClickListener(new FilterDefaultClickListener(this));
        this.localLayout.setOnClickListener(new LocalMusicClickListener(this));
        this.musicLayout.setOnClickListener(new ShowPanelClickListener(this));
        this.musicCloseButton.setOnClickListener(new HidePanelClickListener(this));
        this.musicDoneButton.setOnClickListener(new MusicSelectClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads the banner when no load callback is stored; otherwise it shows one that is already
        // loaded.
        if (AppConfig.loadCallback == null) {
            App.loadBannerAd(getApplicationContext(), this.bannerLayout);
        } else {
            App.showBannerAd(this.bannerLayout);
        }
        // Output folders from an earlier save are deleted each time the screen comes back.
        File file = new File(getApplicationContext().getFilesDir() + "/SaveVideo");
        if (file.exists()) {
            AppConfig.deleteRecursive(file);
        }
        File file2 = new File(getApplicationContext().getFilesDir() + "/Video");
        if (file2.exists()) {
            AppConfig.deleteRecursive(file2);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        // On return from the image editor the edited thumbnail replaces its animation asset. For
        // example, a start position of 2 with 3 saved files gives thumbnail 5 and asset "image_5".
        if (AppConfig.isEditorOpen) {
            File file3 = new File(getFilesDir() + "/" + AppConfig.appFolderName + "/images");
            if (file3.exists()) {
                this.imageIndex = AppConfig.imageStartPosition + file3.list().length;
            } else {
                this.imageIndex = AppConfig.imageStartPosition;
            }
            boolean cropMode = AppConfig.isCropMode;
            Bitmap bitmap = AppConfig.thumbnails.get(this.imageIndex);
            int position = AppConfig.imageNames.indexOf("image_" + this.imageIndex);
            LottieAnimationView lottieAnimationView = this.mAnimationView;
            String assetName = AppConfig.imageNames.get(position);
            LottieDrawable drawable = lottieAnimationView.lottieDrawable;
            ImageAssetManager assetManager = drawable.getImageAssetManager();
            // The manager is null when the drawable has no Context, so only a warning is logged
            // and the image is left unchanged.
            if (assetManager == null) {
                Logger.warning("Cannot update bitmap. Most likely the drawable is not added to a View which prevents Lottie from getting a Context.");
            } else {
                // A null thumbnail clears the asset's bitmap; otherwise the new bitmap is put
                // under the same asset name.
                if (bitmap == null) {
                    LottieImageAsset asset = assetManager.imageAssets.get(assetName);
                    Bitmap previous = asset.bitmap;
                    asset.bitmap = null;
                } else {
                    Bitmap previous = assetManager.imageAssets.get(assetName).bitmap;
                    assetManager.putBitmap(assetName, bitmap);
                }
                // Forces a redraw so the new image shows at once.
                drawable.invalidateSelf();
            }
            // Animation, music and seek bar all restart from zero together.
            this.mAnimationView.setProgress(0.0f);
            this.mAnimationView.playAnimation();
            if (this.player != null) {
                this.player.seekTo(0);
                this.player.start();
            }
            this.seekBar.setProgress(0);
            this.playPauseButton.setVisibility(View.GONE);
            // Playback starts again, so the time and seek bar follow it again (the end of playback stops them).
            this.handler.removeCallbacks(this.progressUpdater);
            this.handler.postDelayed(this.progressUpdater, 1);
        }
        // A new audio source replaces the music. The player is reset, pointed at
        // AppConfig.shareUri and prepared synchronously, and its last path segment becomes the
        // shown name, so "/x/song.mp3" shows "song.mp3". With no player only the path, name and
        // animation change.
        if (AppConfig.isRewardShown) {
            try {
                if (this.player != null) {
                    this.player.reset();
                    this.player.setDataSource(AppConfig.shareUri + "");
                }
                AppConfig.audioFilePath = AppConfig.shareUri + "";
                String[] split = AppConfig.audioFilePath.split("/");
                this.musicNameText.setText("" + split[split.length - 1]);
                if (this.player != null) {
                    this.player.prepare();
                    this.player.start();
                }
                this.mAnimationView.setProgress(0.0f);
                this.mAnimationView.playAnimation();
                if (this.player != null) {
                    this.player.seekTo(0);
                    this.player.start();
                }
                this.seekBar.setProgress(0);
                this.playPauseButton.setVisibility(View.GONE);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns value × viewWidth ÷ viewHeight, rounded half up for positive values. With 100, 720
     * and 1280 this is 56.25 + 0.5, cast to 56. A zero viewHeight gives Integer.MAX_VALUE for a
     * positive value.
     */
    public int scaleToView(double value) {
        return (int) ((((1.0d * value) * ((double) this.viewWidth)) / ((double) this.viewHeight)) + 0.5d);
    }

    /**
     * Runs extraction off the main thread, then either resets the editor or reports the failure.
     */
    public class UnzipTask extends AsyncTask<Void, Integer, Void> {
        /**
         * Reference to the enclosing activity for code that receives this task.
         */
        public final MainEditActivity activity = MainEditActivity.this;

        @Override
        public Void doInBackground(Void... voids) {
            // Same path the download wrote to.
            String zipPath = MainEditActivity.this.getFilesDir() + "/" + AppConfig.appFolderName + ".zip";
            try {
                // Extraction goes into the files folder. Later paths assume the archive holds a
                // top-level folder named AppConfig.appFolderName. An IOException cancels the task,
                // so onCancelled runs instead of onPostExecute.
                MainEditActivity.unzip(zipPath, String.valueOf(MainEditActivity.this.getFilesDir()));
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                cancel(false);
                return null;
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // As after a failed download: the loading card goes, the user is told, and back can
            // close the screen.
            new MainEditActivityCallback(MainEditActivity.this).onError(null);
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            MainEditActivity.this.resetEditor();
            // The task itself is handed to AfterUnzipTaskStarter, posted one second after the
            // reset.
            new Handler(Looper.getMainLooper()).postDelayed(new AfterUnzipTaskStarter(this), 1000);
        }
    }

    /**
     * A folder path is created with all its parents. For a file path only the parent folders are
     * made, plus an empty ".nomedia" marker, and only when the parent did not exist yet. The file
     * itself is not created here.
     */
    public static File ensureFile(String path, boolean isDirectory) {
        File file = new File(path);
        if (isDirectory) {
            file.mkdirs();
        } else if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
            File noMedia = new File(file.getParentFile(), ".nomedia");
            if (!noMedia.exists()) {
                try {
                    noMedia.createNewFile();
                } catch (IOException ignored) {
                }
            }
            // Re-wraps the same file with its absolute path.
            file = new File(file.getAbsolutePath());
        }
        return file;
    }

    @Override
    public void onBackPressed() {
        // With the music panel open, back only closes the panel.
        if (this.musicPanel.getVisibility() == View.VISIBLE) {
            this.musicPanel.setVisibility(View.GONE);
            return;
        }
        // Clears the flags that onResume acts on, so a later editor starts clean.
        AppConfig.isSaving = false;
        AppConfig.isRewardShown = false;
        AppConfig.isCropMode = false;
        AppConfig.isEditorOpen = false;
        // While loading, back pauses playback but the screen stays until ready is true.
        if (this.player != null && this.player.isPlaying()) {
            this.player.pause();
            this.mAnimationView.pauseAnimation();
            this.playPauseButton.setImageResource(R.drawable.play);
            this.playPauseButton.setVisibility(View.VISIBLE);
        }
        if (this.ready) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaves the play button visible so the user can resume.
        if (this.player != null && this.player.isPlaying()) {
            this.player.pause();
            this.mAnimationView.pauseAnimation();
            this.playPauseButton.setImageResource(R.drawable.play);
            this.playPauseButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the updater before release stops it from reading a released player.
        this.handler.removeCallbacks(this.progressUpdater);
        if (this.player != null) {
            this.player.release();
        }
    }

    /**
     * Decodes and fits every image the template needs, off the main thread, then sets up the
     * template music on the main thread.
     */
    public class ImageLoadTask extends AsyncTask<Void, Integer, Boolean> {
        public ImageLoadTask() {
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            // Images already saved in the images folder are decoded first, in the order File.list
            // returns them. Then no_of_pics (pictureCount) new images are read from AppConfig.imagePaths,
            // starting at loadedCount.
            if (!isCancelled()) {
                File imagesDir = new File(MainEditActivity.this.getFilesDir() + "/" + AppConfig.appFolderName + "/images");
                if (imagesDir.exists()) {
                    // Each file becomes one entry; a file that cannot be decoded adds null.
                    String[] names = imagesDir.list();
                    if (names.length > 0) {
                        for (int i = 0; i < names.length; i++) {
                            Bitmap saved = BitmapFactory.decodeFile(String.valueOf(new File(imagesDir, names[i])));
                            AppConfig.thumbnails.add(saved);
                        }
                    }
                }
                // New images take the slots after the saved ones. AppConfig.imageIds gives each
                // slot's width and AppConfig.imageSizes its height, so both lists need at least
                // `end` entries.
                int start = AppConfig.thumbnails.size();
                int end = Integer.parseInt(MainActivity.videoList.get(AppConfig.cropIndex).pictureCount) + start;
                AppConfig.imageIds.size();
                for (int index = start; index < end; index++) {
                    // Picked images are consumed in order through loadedCount, independent of the
                    // slot index.
                    Bitmap bitmap = BitmapFactory.decodeFile(AppConfig.imagePaths.get(MainEditActivity.this.loadedCount));
                    MainEditActivity.this.loadedCount = MainEditActivity.this.loadedCount + 1;
                    int targetWidth = AppConfig.imageIds.get(index).intValue();
                    int targetHeight = AppConfig.imageSizes.get(index).intValue();
                    // A slot with a zero size skips scaling, and the crop below then throws and is
                    // caught, keeping the full bitmap.
                    if (targetHeight > 0 && targetWidth > 0) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        float ratio = ((float) width) / ((float) height);
                        float targetWidthF = (float) targetWidth;
                        float targetHeightF = (float) targetHeight;
                        int fitWidth;
                        int fitHeight;
                        // Fit inside the slot, keeping the aspect ratio. A 1000x500 image (ratio
                        // 2) in a 400x400 slot fits as 400x200.
                        if (targetWidthF / targetHeightF > ratio) {
                            fitWidth = (int) (targetHeightF * ratio);
                            fitHeight = targetHeight;
                        } else {
                            fitHeight = (int) (targetWidthF / ratio);
                            fitWidth = targetWidth;
                        }
                        int fillWidth = 0;
                        int fillHeight;
                        // Fill the slot instead. Continuing that example, fitHeight 200 < 400
                        // gives fillWidth 400×1000/500 = 800 and fillHeight 400, so the image is
                        // scaled to 800x400. Integer division truncates.
                        if (fitWidth < targetWidth) {
                            fillHeight = (targetWidth * height) / width;
                            fillWidth = (fillHeight * width) / height;
                        } else {
                            fillHeight = 0;
                        }
                        if (fitHeight < targetHeight) {
                            fillWidth = (targetHeight * width) / height;
                            fillHeight = (height * fillWidth) / width;
                        }
                        if (fillWidth == 0) {
                            fillWidth = targetWidth;
                        }
                        if (fillHeight == 0) {
                            fillHeight = targetHeight;
                        }
                        // The scale size never drops below the slot size on either side.
                        if (fillHeight >= targetHeight) {
                            targetHeight = fillHeight;
                        }
                        if (fillWidth >= targetWidth) {
                            targetWidth = fillWidth;
                        }
                        bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
                    }
                    // Wider results are cropped around the horizontal centre, so 800x400 becomes
                    // the 400x400 taken from x = 200. Taller results that exceed the box's height
                    // are cropped around the vertical centre, so 400x800 gives y = 200.
                    try {
                        // Portrait results are cut from x = 0; a wide result whose width already
                        // matches the slot is cut from the top-left.
                        if (bitmap.getWidth() < bitmap.getHeight()) {
                            if (bitmap.getHeight() > AppConfig.imageSizes.get(index).intValue()) {
                                bitmap = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() / 2) - (AppConfig.imageSizes.get(index).intValue() / 2), AppConfig.imageIds.get(index).intValue(), AppConfig.imageSizes.get(index).intValue());
                            } else {
                                bitmap = Bitmap.createBitmap(bitmap, 0, 0, AppConfig.imageIds.get(index).intValue(), AppConfig.imageSizes.get(index).intValue());
                            }
                        } else if (bitmap.getWidth() != AppConfig.imageIds.get(index).intValue()) {
                            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() / 2) - (AppConfig.imageIds.get(index).intValue() / 2), 0, AppConfig.imageIds.get(index).intValue(), AppConfig.imageSizes.get(index).intValue());
                        } else {
                            bitmap = Bitmap.createBitmap(bitmap, 0, 0, AppConfig.imageIds.get(index).intValue(), AppConfig.imageSizes.get(index).intValue());
                        }
                    } catch (Exception ignored) {
                    }
                    // Added even when cropping failed, so thumbnail positions stay aligned with
                    // slot indexes.
                    AppConfig.thumbnails.add(bitmap);
                }
            }
            // The result is always null, and onPostExecute does not read it.
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            MainEditActivity.this.loadingCard.setVisibility(View.GONE);
            // ready becomes true here, after every image is loaded (or when extraction fails),
            // which is what lets back navigation finish the screen.
            MainEditActivity.this.ready = true;
            // The archive is removed once its contents are in use.
            File file = new File(MainEditActivity.this.getApplicationContext().getFilesDir() + "/" + AppConfig.appFolderName + ".zip");
            if (file.exists()) {
                AppConfig.deleteRecursive(file);
            }
            AppConfig.shareText = MainEditActivity.this.getFilesDir() + "/" + AppConfig.appFolderName + "/config.json";
            // A new player on the template's music.mp3. The controls appear only after
            // setDataSource succeeds, and prepare runs synchronously on the main thread.
            MainEditActivity.this.player = new MediaPlayer();
            try {
                MainEditActivity.this.player.setDataSource(MainEditActivity.this.getFilesDir() + "/" + AppConfig.appFolderName + "/music.mp3");
                MainEditActivity.this.musicBottomLayout.setVisibility(View.VISIBLE);
                MainEditActivity.this.makeVideoLayout.setVisibility(View.VISIBLE);
                MainEditActivity.this.musicNameText.setText("Default");
                MainEditActivity.this.player.prepare();
                AppConfig.audioFilePath = MainEditActivity.this.getFilesDir() + "/" + AppConfig.appFolderName + "/music.mp3";
                MainEditActivity.this.player.setOnPreparedListener(new MusicPreparedListener(MainEditActivity.this));
                MainEditActivity.this.player.setOnCompletionListener(new PlaybackCompletionListener(MainEditActivity.this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }
    }
}
