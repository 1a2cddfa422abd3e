// Stand-in for PictureSelector 2.2: com.luck.picture.lib.permissions.RxPermissions
// (the picture lib's copy of RxPermissions). request() emits true once every permission is
// granted; missing ones are asked for through a headless fragment.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {

    static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> call() {
                boolean granted = true;
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (granted || Build.VERSION.SDK_INT < 23) {
                    return Observable.just(true);
                }
                // Adds a new headless fragment for each request that still lacks a permission, and
                // removes it once the result arrives, where the library's RxPermissions keeps one
                // fragment per activity and reuses it.
                PermissionsFragment fragment = new PermissionsFragment();
                FragmentManager manager = activity.getFragmentManager();
                manager.beginTransaction().add(fragment, TAG).commitNow();
                return fragment.ask(permissions);
            }
        });
    }

    /** Asks for the permissions and reports whether all were granted, then removes itself. */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private final PublishSubject<Boolean> subject = PublishSubject.create();

        Observable<Boolean> ask(String[] permissions) {
            requestPermissions(permissions, REQUEST_CODE);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            subject.onNext(granted);
            subject.onComplete();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
