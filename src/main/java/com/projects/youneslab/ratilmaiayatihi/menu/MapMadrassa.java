package com.projects.youneslab.ratilmaiayatihi.menu;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.projects.youneslab.ratilmaiayatihi.R;

/**
 * Shows the madrassa's map: the map_url string in a WebView. MainActivity opens it only when online.
 */
public class MapMadrassa extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView map = new WebView(this);
        map.getSettings().setJavaScriptEnabled(true);
        map.setWebViewClient(new WebViewClient());
        setContentView(map);
        map.loadUrl(getString(R.string.map_url));
    }
}
