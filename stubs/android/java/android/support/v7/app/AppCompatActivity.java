// Stand-in for the Android support library's AppCompatActivity (appcompat-v7): a FragmentActivity
// (android.app.Activity with getSupportFragmentManager()); no action bar compatibility is needed.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Has no getSupportActionBar, unlike AppCompatActivity.
 */
public class AppCompatActivity extends FragmentActivity {
}
