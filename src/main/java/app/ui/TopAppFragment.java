/*
 * Fragment page that promotes one featured app from AppConfig.featuredApps. It inflates a page
 * layout, fills logo, title and description from the list's second entry, and makes the install
 * button open that entry's url when the network check passes.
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

import java.util.ArrayList;

public class TopAppFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewpager_top_view, container, false);

        ImageView imgLogo = view.findViewById(R.id.img_logo);
        TextView txtTitle = view.findViewById(R.id.txt_title);
        TextView txtStar = view.findViewById(R.id.txt_star);
        Button txtInstall = view.findViewById(R.id.txt_install);
        TextView txtDesc = view.findViewById(R.id.txt_description);


        final ArrayList<AppItem> apps = AppConfig.featuredApps;
        // Index 1 is used, so the list needs at least two items. A null or one-item list leaves
        // the layout's defaults and gives the button no listener.
        if (apps != null && apps.size() > 1) {
            Glide.with(getActivity()).load(apps.get(1).iconUrl).into(imgLogo);
            txtTitle.setText(apps.get(1).appName);
            txtDesc.setText(apps.get(1).description);
            // The rating text is fixed at 4.6 and not read from the AppItem.
            txtStar.setText("4.6");
            txtInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The handler reads AppConfig.featuredApps again instead of the captured apps,
                    // so it uses the list current at click time.
                    if (AppConfig.isNetworkAvailable(getActivity())) {
                        try {
                            // Any exception is swallowed by the empty catch, so the click silently
                            // does nothing. This covers a list that has since shrunk, a null url,
                            // or a url no app can open.
                            Uri uri = Uri.parse(AppConfig.featuredApps.get(1).url);
                            Intent intent2 = new Intent(Intent.ACTION_VIEW, uri);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent2);
                        } catch (Exception e) {
                        }
                    } else {
                        // Offline clicks only show a short toast; nothing retries.
                        Toast.makeText(getActivity(), "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        return view;
    }
}
