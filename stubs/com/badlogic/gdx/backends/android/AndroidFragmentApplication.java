// Stand-in for libGDX's AndroidFragmentApplication (libGDX's Android backend needs GL and native
// libraries): a fragment that runs an ApplicationListener in AndroidGraphics' frame loop.
package com.badlogic.gdx.backends.android;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

public class AndroidFragmentApplication extends Fragment {

    /**
     * Implemented by the hosting activity or fragment.
     */
    public interface Callbacks {
        void exit();
    }

    protected AndroidGraphics graphics;

    public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
        graphics = new AndroidGraphics(getContext(), listener);
        Gdx.files = new Files(getContext().getFilesDir());
        Gdx.graphics = graphics;
        Gdx.gl = new GL20() {
            @Override
            public void glClear(int mask) {
            }
        };
        return graphics.getView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (graphics != null) {
            Gdx.graphics = graphics;
            graphics.resume();
        }
    }

    @Override
    public void onPause() {
        if (graphics != null) {
            graphics.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (graphics != null) {
            graphics.destroy();
        }
        super.onDestroy();
    }
}
