// Stand-in for yzq zxinglibrary com.yzq.zxinglibrary.android.CaptureActivity. Scanning needs a camera, a device
// this build lacks: the screen says so and hands no code back (RESULT_CANCELED), on its button or on back.
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(this);
        message.setText("扫一扫：本机没有可用的相机，无法扫码");
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        Button back = new Button(this);
        back.setText("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(back);
        setContentView(root);
    }
}
