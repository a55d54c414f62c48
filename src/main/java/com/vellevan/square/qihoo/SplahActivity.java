/*
 * Shows a splash layout with one button; a click asks the game SDK to open the web page bundled in
 * the app's assets.
 */
package com.vellevan.square.qihoo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.cydarex.game.sdk.GameSDK;

public class SplahActivity extends AppCompatActivity {
    private Button btn_open;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splah);

        btn_open = findViewById(R.id.btn_open_game);
        btn_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity instance is the context, and the URL points at index.html inside
                // the app's assets folder.
                GameSDK.openGame(SplahActivity.this,"file:///android_asset/web/index.html");
            }
        });
    }
}
