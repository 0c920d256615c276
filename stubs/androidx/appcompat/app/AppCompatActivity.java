// Stand-in for androidx.appcompat.app.AppCompatActivity (androidx.appcompat): the app's activity base; here it adds
// nothing to FragmentActivity (no action bar or theme checks).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
