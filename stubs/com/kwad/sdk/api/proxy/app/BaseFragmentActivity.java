package com.kwad.sdk.api.proxy.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the KS content SDK: the SDK's own page, in which a tapped video plays. It shows the
 * video's title; it plays nothing.
 */
public class BaseFragmentActivity extends FragmentActivity {

    public static void open(Context context, String title) {
        context.startActivity(new Intent(context, FragmentActivity7.class).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("title"));
        setContentView(text);
    }

    public static class FragmentActivity7 extends BaseFragmentActivity {
    }
}
