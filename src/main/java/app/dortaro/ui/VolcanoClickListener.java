/*
 * Runs the click actions of a VolcanoDetailFragment, picked by a code, by reading and changing the
 * fragment's fields. Video playback sets up the hosting CenvulActivity's video dialog and view.
 * Sharing swaps the description for the icon view and requests a map snapshot;
 * NotificationCallback action 1 later shares the resulting File and restores the views. The report
 * action either downloads the file through MapsHelper, asking for storage permission through the
 * fragment's launcher first, or opens the URL in a browser.
 */
package app.dortaro.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.MediaController;
import android.widget.Toast;

import app.igps.igpservicios.R;
import app.igps.igpservicios.dortaro.CenvulActivity;

import app.maps.MapsHelper;

import tasks.CallbackTask;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

/**
 * Click actions on a VolcanoDetailFragment: 0 commits a transaction that removes the
 * fragment, 1 toggles the description, 2 plays the ravine video, 3 shares a snapshot, and any
 * other value opens or downloads the report.
 */
public final class VolcanoClickListener implements View.OnClickListener{
    public final VolcanoDetailFragment fragment;
    public final int action;

    public VolcanoClickListener(VolcanoDetailFragment volcanoDetailFragment, int i) {
        this.action = i;
        this.fragment = volcanoDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        Uri uri;
        int i = this.action;
        VolcanoDetailFragment volcanoDetailFragment = this.fragment;
        switch (i) {
            case 0:
                FragmentManager fragmentManager = volcanoDetailFragment.getParentFragmentManager();
                androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(volcanoDetailFragment);
                // commit schedules the removal on the main thread rather than running it
                // immediately.
                fragmentTransaction.commit();
                return;
            case 1:
                // The flag is flipped before updateDescription is called, because that method
                // renders from the new value.
                boolean collapsed = !volcanoDetailFragment.descriptionCollapsed;
                volcanoDetailFragment.descriptionCollapsed = collapsed;
                volcanoDetailFragment.updateDescription();
                return;
            case 2:
                String videoUrl = volcanoDetailFragment.ravineKey;
                // ravineKey stays null until NotificationCallback's Ravine branch sets it, so a
                // click before then does nothing.
                if (videoUrl != null) {
                    // The cast assumes the host activity is a CenvulActivity; any other host
                    // throws ClassCastException.
                    CenvulActivity activity = (CenvulActivity) volcanoDetailFragment.getActivity();
                    if (activity != null && URLUtil.isValidUrl(videoUrl)) {
                        activity.videoDialog.show();
                        Uri videoUri = Uri.parse(videoUrl);
                        // Both listeners are set before setVideoURI, so preparation and errors for
                        // this URI reach them. Looping starts once the player is prepared, and an
                        // error hides the dialog.
                        activity.videoView.setOnPreparedListener(new LoopingPreparedListener());
                        activity.videoView.setOnErrorListener(new VideoErrorListener(activity));
                        activity.videoView.setVideoURI(videoUri);
                        MediaController mediaController = new MediaController(activity);
                        mediaController.setAnchorView(activity.videoView);
                        // Gone: the controller stays attached but is never shown.
                        mediaController.setVisibility(View.GONE);
                        activity.videoView.setMediaController(mediaController);
                        activity.videoView.start();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (volcanoDetailFragment.notification != null) {
                    Activity activity2 = volcanoDetailFragment.getActivity();
                    if (activity2 != null) {
                        // These views are looked up in the activity, not the fragment. They are
                        // stored on the fragment so that NotificationCallback can restore them
                        // after sharing.
                        volcanoDetailFragment.descriptionView = activity2.findViewById(R.id.descriptionFragment);
                        volcanoDetailFragment.iconView = activity2.findViewById(R.id.closeFragment);
                    }
                    if (volcanoDetailFragment.descriptionView != null && volcanoDetailFragment.iconView != null) {
                        volcanoDetailFragment.descriptionView.setVisibility(View.GONE);
                        volcanoDetailFragment.iconView.setVisibility(View.VISIBLE);
                    }
                    NotificationCallback callback = new NotificationCallback(volcanoDetailFragment, 1);
                    // The snapshot callback is a CallbackTask built with code 20, the fragment and
                    // a NotificationCallback with action 1, which expects a File.
                    volcanoDetailFragment.googleMap.snapshot(new CallbackTask(20, volcanoDetailFragment, callback));
                    return;
                }
                return;
            default:
                // Report URLs containing this host are downloaded directly and need storage
                // permission. The launcher's answer arrives in NotificationCallback.onActivityResult, which
                // downloads the file when permission is granted.
                if (volcanoDetailFragment.reportUrl.contains("vigia.example")) {
                    if (ContextCompat.checkSelfPermission(volcanoDetailFragment.appContext, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        volcanoDetailFragment.resultLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        return;
                    } else {
                        // Permission is already granted here, so the download starts at once under
                        // the name derived from the URL.
                        MapsHelper.downloadFile(volcanoDetailFragment.appContext, volcanoDetailFragment.reportUrl, MapsHelper.fileNameOf(volcanoDetailFragment.reportUrl));
                        return;
                    }
                }
                intent = new Intent();
                uri = Uri.parse(volcanoDetailFragment.reportUrl);
                try {
                    intent.setAction("android.intent.action.VIEW");
                    // The BROWSABLE category limits matches to activities that accept links opened
                    // from a browser.
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setData(uri);
                    volcanoDetailFragment.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(volcanoDetailFragment.appContext, "No se ha encontrado un navegador compatible", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
