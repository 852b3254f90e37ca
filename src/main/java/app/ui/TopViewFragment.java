/*
 * Fragment page that shows the third entry of AppConfig.featuredApps. It loads the icon with Glide
 * and fills in the name and description, with a fixed "4.4" rating. Its install button opens that
 * entry's URL when the network is available and shows a toast otherwise. With fewer than three
 * entries the page stays as the layout defines it.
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

public class TopViewFragment extends Fragment
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.viewpager_top_view, container, false);

        // These ids must exist in viewpager_top_view; a missing one returns null and fails at
        // first use below.
        ImageView logo = view.findViewById(R.id.img_logo);
        TextView title = view.findViewById(R.id.txt_title);
        TextView star = view.findViewById(R.id.txt_star);
        Button install = view.findViewById(R.id.txt_install);
        TextView description = view.findViewById(R.id.txt_description);

        // Needs index 2. With fewer than three entries,
        // the page keeps the layout defaults and the install button has no listener.
        if(AppConfig.featuredApps!=null && AppConfig.featuredApps.size()>2) {
            // Glide is tied to the hosting activity, so the load follows that activity's
            // lifecycle.
            Glide.with(getActivity()).load(AppConfig.featuredApps.get(2).iconUrl).into(logo);
            title.setText(AppConfig.featuredApps.get(2).appName);
            description.setText(AppConfig.featuredApps.get(2).description);
            star.setText("4.4");
            install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Network state is checked at tap time, not when the view is built, and the
                    // list is read again here. Index 2 is therefore whatever entry sits there when
                    // the button is tapped.
                    if(AppConfig.isNetworkAvailable(getActivity())) {
                        try{
                            Uri uriUrl = Uri.parse(AppConfig.featuredApps.get(2).url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
                            // NEW_TASK lets the viewer start in its own task. Any exception from
                            // parsing or starting the activity is swallowed, so a failed open does
                            // nothing visible.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }catch(Exception ex){}
                    }else{
                        Toast.makeText(getActivity(), "Check Your Internet Connection And Try Again.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        return view;
    }
}
