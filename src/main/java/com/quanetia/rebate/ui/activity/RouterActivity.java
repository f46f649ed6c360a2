package com.quanetia.rebate.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.config2.Destination;
import app.ui.base.BaseRouterFragment;
import app.util.ToastUtils;

/**
 * Hosts one BaseRouterFragment for a Destination; the Bundle given to launch becomes its arguments.
 */
public class RouterActivity extends AppCompatActivity {
    private static final String KEY_DESTINATION = "destination";
    private static final String KEY_BUNDLE = "bundle";

    public static void launch(Context context, Destination destination, Bundle bundle) {
        Intent intent = new Intent(context, RouterActivity.class);
        intent.putExtra(KEY_DESTINATION, destination.name());
        intent.putExtra(KEY_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            Destination destination = Destination.valueOf(getIntent().getStringExtra(KEY_DESTINATION));
            BaseRouterFragment fragment = destination.createFragment();
            Bundle bundle = getIntent().getBundleExtra(KEY_BUNDLE);
            fragment.setArguments(bundle == null ? new Bundle() : bundle);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }

    public void showLongToast(String text) {
        ToastUtils.INSTANCE.showToast(this, text, Toast.LENGTH_LONG);
    }
}
