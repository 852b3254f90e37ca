/*
 * Fills a page with the first entry of AppConfig.featuredApps: its icon through Glide, its name
 * and description, and a fixed rating text. The install button opens the entry's url with an
 * ACTION_VIEW intent when a network is available, and shows a toast when it is not. If the list is
 * null or empty, the inflated layout is returned unchanged and the button gets no listener.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.drarovel.videomaker.app.videoeditor.music.R;

public class FeaturedAppFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View curView = inflater.inflate(R.layout.viewpager_top_view, container, false);

        ImageView logoImage = (ImageView) curView.findViewById(R.id.img_logo);
        TextView txtTitle = (TextView) curView.findViewById(R.id.txt_title);
        TextView txtStar = (TextView) curView.findViewById(R.id.txt_star);
        Button btnInstall = (Button) curView.findViewById(R.id.txt_install);
        TextView txtDescription = (TextView) curView.findViewById(R.id.txt_description);


        // Entry 0 exists only when the size is at least one. The null check comes first so size()
        // is never called on null.
        if (AppConfig.featuredApps != null && AppConfig.featuredApps.size() > 0) {
            Glide.with(getActivity()).load(AppConfig.featuredApps.get(0).iconUrl).into(logoImage);
            txtTitle.setText(AppConfig.featuredApps.get(0).appName);
            txtDescription.setText(AppConfig.featuredApps.get(0).description);
            // The rating is fixed text and is not read from the entry.
            txtStar.setText("4.5");
            btnInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (AppConfig.isNetworkAvailable(getActivity())) {
                        try {
                            // The url is read at click time, not when the view is built. If the
                            // list has been emptied since then, the resulting exception lands in
                            // the catch below.
                            Uri uri = Uri.parse(AppConfig.featuredApps.get(0).url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // FLAG_ACTIVITY_NEW_TASK lets the viewer start in its own task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // A bad url, or no app able to handle the intent, throws an exception.
                            // The catch ends the click with no message.
                            startActivity(intent);

                        } catch (Exception e) {

                        }
                    } else {
                        // Shown instead of launching when isNetworkAvailable reports no connected
                        // or connecting network.
                        Toast.makeText(getActivity(), "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return curView;
    }
}
