/*
 * Shows, in a single TextView, the string that Sha256Generator returns for the fixed input "test";
 * the activity also loads the library "native" when its class initializes.
 */
package com.evvato.sla;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evvato.hash.hash.Sha256Generator;

public class DemoActivity extends AppCompatActivity {

    static {
        System.loadLibrary("native");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);

        TextView textView=findViewById(R.id.textview);

        Sha256Generator sha256Generator=new Sha256Generator(getApplicationContext());

        textView.setText(sha256Generator.getHash("test"));
    }
}
