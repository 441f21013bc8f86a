package com.pelnemex.wolfmankiller.ui.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the game screens; AppCompatActivity makes it the ViewModelStoreOwner and
 * LifecycleOwner that their view models and LiveData observers need.
 */
public class BaseActivity extends AppCompatActivity {
}
