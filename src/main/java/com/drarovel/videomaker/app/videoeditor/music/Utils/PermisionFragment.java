/*
 * Builds no view of its own. onCreateView returns null and only attaches a click handler to a view
 * found in the container the fragment is placed in, so that container must be non-null and must
 * hold txt_permission. The static openAppSettings helper stands apart and needs a fragment that is
 * attached, because it reads the fragment's context.
 */
package com.drarovel.videomaker.app.videoeditor.music.Utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.drarovel.videomaker.app.videoeditor.music.R;

/**
 * The fragment in StartActivity's permission layout. A tap on the layout's permission text asks
 * for both storage permissions; the answer goes to StartActivity.onRequestPermissionsResult.
 */
public class PermisionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        container.findViewById(R.id.txt_permission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request goes through the host activity, not the fragment, so the answer
                // arrives in the activity's result handler with request code 1.
                getActivity().requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        });
        // Returning null means the fragment adds nothing to the layout; everything shown comes
        // from the container.
        return null;
    }

    /**
     * Opens the app's page in the system settings, where storage access can still be granted
     * after it was refused for good. Settings is written in full because this package has its
     * own Settings screen.
     */
    public static void openAppSettings(PermisionFragment fragment) {
        // The package-scheme Uri names this app, so the settings page opens for it rather than a
        // general list.
        fragment.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.getContext().getPackageName(), null)));
    }
}
