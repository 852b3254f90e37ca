/*
 * Binds a category's shared mixed list, with each entry's runtime class choosing its view type.
 * Theme entries show a sized, randomly tinted thumbnail, Integer placeholders show the app card,
 * and native ads fill the ad card. A thumbnail click finds the theme's index by name, then either
 * opens MainActivity at once or shows the loaded interstitial and leaves OpenMainTask to open it
 * after dismissal. The adapter holds the same list that VideoListFragment and AdLoadedListener
 * edit, so their notifyDataSetChanged calls show those edits.
 */
package app.ui.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ui.AppConfig;
import app.ui.ThemeItem;
import app.ui.VariableStore;

import com.bumptech.glide.Glide;
import com.drarovel.videomaker.app.videoeditor.music.R;
import com.drarovel.videomaker.app.videoeditor.music.Utils.GetDataActivity;
import com.drarovel.videomaker.app.videoeditor.music.Utils.MainActivity;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

// View types: 1 = thumbnail, 3 = native ad, 4 = app placeholder
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * This must be an ItemClickHandler: the click code casts it, and any other implementation
     * fails with ClassCastException on the first click.
     */
    public ItemClickListener itemClickListener;
    /**
     * The shared GetDataActivity list, holding ThemeItem entries, Integer placeholders and ads.
     */
    public ArrayList<Object> items;

    public VideoAdapter(Context context, ArrayList<Object> items, ItemClickListener itemClickListener) {
        this.context = context;
        // Keeps the caller's list reference rather than a copy, so set and add calls made
        // elsewhere on that list are what the grid shows after a notify.
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Type follows the runtime class. Anything that is neither an ad nor an Integer is cast to
     * ThemeItem when bound.
     */
    @Override
    public int getItemViewType(int i) {
        // Integer 0 entries come from setupAdapter, and NativeAd entries come from the ad
        // callbacks.
        Object o = items.get(i);
        if (o instanceof NativeAd) {
            return 3;
        } else if (o instanceof Integer) {
            return 4;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 3 and 4 inflate the same two-card layout into an AdViewHolder, and binding decides
        // which card is visible. Unknown types fall to default and get the thumbnail layout.
        switch (viewType) {
            case 1:
            default:
                return new ThumbViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_layout, parent, false));
            case 3:
                View adsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.google_native_banner_main_list, parent, false);
                return new AdViewHolder(adsView);
            case 4:
                adsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.google_native_banner_main_list, parent, false);
                return new AdViewHolder(adsView);
        }
    }

    @Override
    public long getItemId(int i) {
        // The ID is the position itself, so an ad that replaces the placeholder at index 2 keeps
        // ID 2. setupAdapter turns stable IDs on.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 1:
            default:
                ThumbViewHolder thumbHolder = (ThumbViewHolder) holder;

                ThemeItem item = (ThemeItem) items.get(position);
                Random rand = new Random();
                // A new color is drawn on every bind, so a card can change color when a notify
                // rebinds it. Each tabColors entry must be a string Color.parseColor accepts, such
                // as "#RRGGBB".
                String randomColor = GetDataActivity.tabColors[rand.nextInt(GetDataActivity.tabColors.length)];
                thumbHolder.thumbCard.setCardBackgroundColor(Color.parseColor(randomColor));

                // height and width must be integer strings, or parseInt throws. Only equality
                // matters: equal values give a square of half bannerIndex, and any other ratio
                // gets the same height below.
                if (Integer.parseInt(item.height) == Integer.parseInt(item.width)) {
                    thumbHolder.thumbCard.getLayoutParams().height = AppConfig.bannerIndex / 2;
                    thumbHolder.thumbCard.getLayoutParams().width = AppConfig.bannerIndex / 2;
                } else {
                    thumbHolder.thumbCard.getLayoutParams().width = AppConfig.bannerIndex / 2;
                    try {
                        int maxTextHeight = AppConfig.bannerIndex / 2;
                        // With bannerIndex 1000 and startY 800, the card is 500 wide and (800 ×
                        // 500) / 1000 = 400 high, about startY / 2. A bannerIndex of 1001 gives
                        // 399 after integer division.
                        thumbHolder.thumbCard.getLayoutParams().height = (int) (AppConfig.startY * maxTextHeight) / AppConfig.bannerIndex;
                    } catch (Exception ex) {
                        // A bannerIndex of zero makes the integer division throw
                        // ArithmeticException, which lands here and uses startY / 2 directly.
                        thumbHolder.thumbCard.getLayoutParams().height = (int) (AppConfig.startY / 2f);
                    }
                }

                Glide.with(context).load(item.thumbUrl).into(thumbHolder.thumb);
                thumbHolder.thumb.setVisibility(View.VISIBLE);
                // A new listener is set on each bind and captures this bind's item, so a recycled
                // view opens the theme it currently shows.
                thumbHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ItemClickHandler handler = (ItemClickHandler) itemClickListener;
                        // indexOf matches by name, so two themes sharing a name both resolve to
                        // the first. A name missing from themeNames gives -1, which is still sent
                        // as CAT_ARRAY_POS.
                        int themeIndex = handler.fragment.themeNames.indexOf(item.name);
                        VariableStore prefs = new VariableStore(handler.fragment.getContext());
                        // Seconds since the stored "mytime". For example, now at 5000 s with
                        // mytime 4940 s gives 60, enough when defaultFrameRate is at most 60.
                        int elapsed = (int) TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - prefs.getInt("mytime");
                        Intent intent;
                        // The interstitial needs all three: it is enabled,
                        // defaultFrameRate seconds have passed since "mytime", and an ad is
                        // loaded. Only when the interval has passed but no ad is loaded is a new
                        // load started here.
                        if (AppConfig.isPremium) {
                            if (elapsed >= AppConfig.defaultFrameRate) {
                                if (AppConfig.interstitialAd != null) {
                                    // show the interstitial only while the app is at least started
                                    if (ProcessLifecycleOwner.sInstance.mRegistry.mState.compareTo(Lifecycle.State.STARTED) >= 0) {
                                        AppConfig.adsEnabled = true;
                                        AppConfig.interstitialAd.show(handler.fragment.getActivity());
                                    }
                                    // OpenMainTask opens MainActivity with themeIndex when the ad
                                    // is dismissed, so this click returns before the direct start
                                    // below.
                                    AppConfig.interstitialAd.setFullScreenContentCallback(new OpenMainTask(handler, prefs, themeIndex));
                                    return;
                                }
                                // This click still opens MainActivity directly; the new ad is for
                                // a later click.
                                AppConfig.loadInterstitialAd(handler.fragment.getContext());
                                AppConfig.adsEnabled = false;
                                intent = new Intent(handler.fragment.getActivity(), MainActivity.class);
                            } else {
                                AppConfig.adsEnabled = false;
                                intent = new Intent(handler.fragment.getActivity(), MainActivity.class);
                            }
                        } else {
                            AppConfig.adsEnabled = false;
                            intent = new Intent(handler.fragment.getActivity(), MainActivity.class);
                        }
                        // The whole theme list goes as a Serializable ArrayList along with the
                        // index, the same extras OpenMainTask sends.
                        intent.putExtra("CAT_ARRAY", handler.fragment.videoItems);
                        intent.putExtra("CAT_ARRAY_POS", themeIndex);
                        handler.fragment.startActivity(intent);
                    }
                });

                break;
            case 4:
                AdViewHolder adHolder = (AdViewHolder) holder;
                // A placeholder shows only the app card until onTick or AdLoadedListener puts an
                // ad at this index.
                adHolder.adCard.setVisibility(View.GONE);
                adHolder.appCard.setVisibility(View.VISIBLE);
                break;
            case 3:
                NativeAd theAd = (NativeAd) items.get(position);
                AdViewHolder adHolder1 = ((AdViewHolder) holder);

                adHolder1.adCard.setVisibility(View.VISIBLE);
                adHolder1.appCard.setVisibility(View.GONE);
                NativeAdView adView = adHolder1.adView;
                MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_media);
                adView.setMediaView(mediaView);

                if (adView.getMediaView() != null) {
                    mediaView.setMediaContent(theAd.d());
                }

                mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);

                TextView headline = adView.findViewById(R.id.ad_headline);
                TextView notification = adView.findViewById(R.id.ad_notification_view);
                TextView body = adView.findViewById(R.id.ad_body);
                Button callToAction = adView.findViewById(R.id.ad_call_to_action);

                // Registering each view with the NativeAdView lets the getters below return them
                // for the text calls.
                adView.setHeadlineView(headline);
                adView.setBodyView(body);
                adView.setCallToActionView(callToAction);

                ((TextView) adView.getHeadlineView()).setText(theAd.c());

                ((TextView) adView.getBodyView()).setText(theAd.a());
                ((Button) adView.getCallToActionView()).setText(theAd.b());

                // Register the populated view with the native ad
                adView.setNativeAd(theAd);
                break;

        }

    }

    /**
     * Has no methods and only names the listener type; the click code expects an ItemClickHandler.
     */
    public interface ItemClickListener {
    }

    /**
     * Holder for both placeholder and ad rows; it keeps both cards so binding can toggle them.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public CardView appCard;
        public CardView adCard;

        public NativeAdView adView;

        public AdViewHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.ad_view);
            appCard = itemView.findViewById(R.id.card_app);
            adCard = itemView.findViewById(R.id.card_ads);
        }
    }

    public class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public CardView thumbCard;

        public ThumbViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
            thumbCard = itemView.findViewById(R.id.thumb1);
        }
    }

}
