/*
 * Shows one station image named by the launching intent and lets the user save it to the public
 * Downloads folder. onCreate reads the IMAGE_URL and FILE_NAME extras, loads the image with Glide
 * and wires the download button. A tap calls downloadFile at once when storage write permission is
 * held; otherwise it asks for that permission, and onRequestPermissionsResult starts the download
 * from the stored fields once it is granted. Every touch on the activity goes to a
 * ScaleGestureDetector built with an ImageScaleListener over this activity.
 */
package app.igps.igpservicios.aceldat;

import base.BaseActivity;

import app.igps.ui.ImageScaleListener;

import app.igps.igpservicios.R;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import app.maps.MapsHelper;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class StationImageActivity extends BaseActivity {
    private static final String TAG = "StationImageActivity";
    /**
     * onRequestPermissionsResult matches this code to tell the storage request apart from any
     * other result that reaches the activity.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    public ScaleGestureDetector gestureDetector;
    public ImageView imageView;
    /**
     * Both are set once in onCreate from the intent extras. onRequestPermissionsResult reads them
     * again because it cannot reach the values the click lambda captured.
     */
    public String imageUrl, fileName;
    public float scaleFactor = 1.0f;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stationimages);
        TextView toolbarText = findViewById(R.id.text_titulo);
        imageView = findViewById(R.id.station_image);
        FloatingActionButton download = findViewById(R.id.fbutton_descargar);
        Intent intent = getIntent();
        imageUrl = intent.getStringExtra("IMAGE_URL");
        fileName = intent.getStringExtra("FILE_NAME");
        // Display passes this extra through MapsHelper.apiUrl, but the download click hands the
        // raw extra to downloadFile, which parses it as the URI itself.
        String fileNamePNG = imageUrl;

        Glide.with(this).load(MapsHelper.apiUrl(fileNamePNG)).into(imageView);
        gestureDetector = new ScaleGestureDetector(StationImageActivity.this, new ImageScaleListener(this));
        toolbarText.setText("Espectro de respuesta");

        download.setOnClickListener(view -> {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(StationImageActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        PERMISSION_REQUEST_CODE);
            } else {
                downloadFile(fileNamePNG, fileName);
            }
        });
    }

    /**
     * Queues the request with the system DownloadManager and returns without waiting for it.
     * fileName only sets the notification title; the saved file is named from the URI's last path
     * segment, so a URL ending in /spectrum.png is stored in Downloads as spectrum.png whatever
     * fileName holds.
     */
    public final void downloadFile(String fileNamePNG, String fileName) {
        DownloadManager downloadManager = (DownloadManager) imageView.getContext()
                .getSystemService(DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(fileNamePNG);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle(fileName);
        request.setDescription("Se descarga espectro de respuesta");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        downloadManager.enqueue(request);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent: ");
        gestureDetector.onTouchEvent(event);
        // Returns true after the detector has seen the event, so the activity marks every touch as
        // consumed.
        return true;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result array, which arrives when the request is interrupted, falls through
            // to the denial branch just as a refusal does.
            if (grantResults.length > 0 && grantResults[DEFAULT_VALUE] == PackageManager.PERMISSION_GRANTED) {
                downloadFile(imageUrl, fileName);
            } else {
                Log.w(TAG, "onRequestPermissionsResult: Permission denied");
                Toast.makeText(getApplicationContext(), "Conceder permisos para almacenamiento", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
