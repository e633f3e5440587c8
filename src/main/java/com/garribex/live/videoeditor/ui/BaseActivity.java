/*
 * Abstract activity base that runs a fixed setup order in onCreate: beforeSetContentView, the
 * layout from getLayoutId, ButterKnife binding, optional toolbar setup through configureToolbar,
 * then initView and loadData. Subclasses register Rx subscriptions with addDisposable, and
 * onDestroy disposes them all through one shared composite. The toolbar Up button pops the whole
 * fragment back stack, or calls onBackPressed when the stack is empty.
 */
package com.garribex.live.videoeditor.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.garribex.live.R;
import com.garribex.live.common.ToolbarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity {

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected abstract int getLayoutId();

    /**
     * call before set content view
     */
    protected void beforeSetContentView() {
    }

    /**
     * init view
     */
    protected void initView() {
    }

    /**
     * load biz data
     */
    protected void loadData() {
    }

    /**
     * dispose and clear the rx disposables
     */
    public void clearDisposables() {
        // After dispose the composite stays disposed, so a later addDisposable disposes the added
        // item at once instead of holding it; the guard makes repeated calls do nothing.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
    }

    public void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                // Passing null with POP_BACK_STACK_INCLUSIVE pops every entry, so Up goes back to
                // the root fragment in one step rather than one level.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                onBackPressed();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        setContentView(getLayoutId());
        // Binding needs the inflated layout, so it must follow setContentView; initView and
        // loadData run later and can rely on bound fields.
        ButterKnife.bind(this);
        //setup default toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Layouts without a view whose id is toolbar skip the action bar setup, and
        // configureToolbar is then never called.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            ToolbarHelper helper = new ToolbarHelper(toolbar, getSupportActionBar());
            configureToolbar(helper);
        }
        initView();
        loadData();
    }

    /**
     * if need configure toolbar & actionbar override this
     */
    protected void configureToolbar(ToolbarHelper helper) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops pending Rx callbacks from reaching the destroyed activity's views.
        clearDisposables();
    }
}
