package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for Baidu mobads: the SDK's page that opens a tapped item or ad. It shows the item's
 * title and address; it fetches nothing.
 */
public class AppActivity extends Activity {

    static void open(Context context, String title, String url) {
        Intent intent = new Intent(context, AppActivity.class)
                .putExtra("title", title)
                .putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("title") + "\n" + getIntent().getStringExtra("url"));
        setContentView(text);
    }
}
