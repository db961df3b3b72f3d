package com.myapp.mycv.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.myapp.mycv.R;

/**
 * Float action example: each tap on the round button shows or hides its small action buttons.
 */
public class FloatActionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_float_action);
        final View actions = findViewById(R.id.ln_actions);
        findViewById(R.id.fab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // INVISIBLE also counts as hidden. Hiding uses GONE, so the actions take no layout
                // space.
                actions.setVisibility(actions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }
}
