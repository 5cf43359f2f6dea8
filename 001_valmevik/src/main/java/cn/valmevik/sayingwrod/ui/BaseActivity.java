/*
 * Base activity for screens driven by a presenter of type P. Once the view exists, inject()
 * creates the presenter; it is then attached, told of each pause and resume, and detached and
 * dropped in onDestroy, where collected Rx disposables are also disposed. It also reads parameters
 * from saved state before intent extras, sends statistics and page pause and resume to StatUtil,
 * and tracks permission requests by code until their result arrives.
 */
package cn.valmevik.sayingwrod.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import cn.valmevik.sayingwrod.mvp.presenter.BasePresenter;
import cn.valmevik.sayingwrod.util.StatUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActivity<P extends BasePresenter> extends SimpleActivity {
    /**
     * True from onResume until the next onPause, so callers can tell whether the screen is
     * currently resumed.
     */
    public boolean isResume = false;
    private CompositeDisposable compositeDisposable;
    public void addDisposable(Disposable disposable){
        if(compositeDisposable == null){
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * RxJava's CompositeDisposable.remove also disposes the removed item; a disposable that was
     * never added is left untouched.
     */
    public void removeDisposable(Disposable disposable){
        if(compositeDisposable != null){
            compositeDisposable.remove(disposable);
        }
    }

    public void clearDisposable(){
        if(compositeDisposable != null){
            compositeDisposable.clear();
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Assigned by the subclass in inject(); null means the screen has no presenter and every
     * presenter step in this class is skipped.
     */
    protected P presenter;

    /**
     * The presenter is detached before super.onDestroy and set to null so it holds no reference to
     * the finished screen; pending Rx work is disposed next, and the gc call is only a request to
     * the runtime.
     */
    @Override
    protected void onDestroy() {
        if(getPresenter()!=null){
            getPresenter().dettachView();
            presenter = null;
        }
        clearDisposable();
        super.onDestroy();
        Runtime.getRuntime().gc();
    }

    /**
     * inject() must run first so that presenter is already set when attachView(this) is called.
     */
    @Override
    protected void onViewCreated() {
        inject();
        if(getPresenter()!=null){
            getPresenter().attachView(this);
        }
    }

    /**
     * Saved state wins over the launch intent: for a key saved as false on recreation and true in
     * the intent, the result is false. A key missing from both, or any exception while reading,
     * gives defValue.
     */
    protected boolean getBooleanParams(Bundle savedInstanceState,String key, boolean defValue){
        try {
            if(savedInstanceState != null && savedInstanceState.containsKey(key)){
                return savedInstanceState.getBoolean(key, defValue);
            }
            if(getIntent() != null && getIntent().hasExtra(key)){
                return getIntent().getBooleanExtra(key, defValue);
            }
        }catch (Exception e){
            return defValue;
        }

        return defValue;
    }
    /**
     * Writes the value back for getBooleanParams to find after recreation; does nothing when the
     * bundle is null.
     */
    protected void saveBooleanParams(Bundle savedInstanceState, String key, boolean value){
        try {
            if(savedInstanceState != null){
                savedInstanceState.putBoolean(key, value);
            }
        }catch (Exception e){
        }

    }

    protected String getStringParams(Bundle savedInstanceState,String key){
        try {
            if(savedInstanceState != null && savedInstanceState.containsKey(key)){
                return savedInstanceState.getString(key);
            }
            if(getIntent() != null && getIntent().hasExtra(key)){
                return getIntent().getStringExtra(key);
            }
        }catch (Exception e){
            return null;
        }

        return null;
    }
    protected void saveStringParams(Bundle savedInstanceState, String key, String value){
        try {
            if(savedInstanceState != null){
                savedInstanceState.putString(key,value);
            }
        }catch (Exception e){
        }

    }

    protected int getIntParams(Bundle savedInstanceState,String key, int defValue){
        try {
            if(savedInstanceState != null && savedInstanceState.containsKey(key)){
                return savedInstanceState.getInt(key, defValue);
            }
            if(getIntent() != null && getIntent().hasExtra(key)){
                return getIntent().getIntExtra(key, defValue);
            }
        }catch (Exception e){
            return defValue;
        }

        return defValue;
    }
    protected void saveIntParams(Bundle savedInstanceState, String key, int value){
        try {
            if(savedInstanceState != null){
                savedInstanceState.putInt(key, value);
            }
        }catch (Exception e){
        }
    }

    @Override
    protected boolean obtainData(Bundle savedInstanceState) {
        return true;
    }

    protected P getPresenter() {
        return presenter;
    }

    @Override
    public void onStatis(String id) {
        StatUtil.onStat(id);
    }

    @Override
    public void onStatis(String eventId, String eventLabel) {
        StatUtil.onStat(eventId, eventLabel);
    }

    @Override
    public void onStatis(String eventId, String idAttr, String idValua) {
        StatUtil.onStat(eventId, idAttr, idValua);
    }


    /**
     * isResume is cleared and the presenter paused before super.onPause, the reverse of onResume's
     * order; the page is reported to StatUtil under the class's simple name.
     */
    @Override
    protected void onPause() {
        isResume = false;
        if(getPresenter()!=null){
            getPresenter().pauseView();
        }
        super.onPause();
        StatUtil.onPause(getClass().getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        if(getPresenter()!=null){
            getPresenter().resumeView();
        }
        StatUtil.onResume(getClass().getSimpleName());
    }

    /**
     * 注入
     */
    protected abstract void inject();

    public void onPermissionDenide(int permissionCode, String[] permissionList) {

    }

    public void onPermissionGranted(int permissionCode, String[] permissionList) {

    }

    /**
     * Maps each request code still waiting for a result to the permissions asked for; created
     * lazily, and a code's entry is removed when its result is handled.
     */
    protected Map<Integer, String[]> permissionMap;

    private Map<Integer, String[]> getPermissionMap() {
        if (permissionMap == null) {
            permissionMap = new HashMap<>();
        }
        return permissionMap;
    }

    private void savePermission(int permissionCode, String[] permissionList) {
        getPermissionMap().put(permissionCode, permissionList);
    }

    /**
     * 申请权限
     *
     * @param permissionList
     * @param permissionCode
     */
    protected void permissionCheck(String[] permissionList, int permissionCode) {
        // Below Android 6.0 permissions are granted at install, so success is reported at once. On
        // newer versions a code already waiting for a result is ignored, so two calls with code 5
        // give one system prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.getPermissionMap().containsKey(permissionCode)) {
                return;
            }
            this.savePermission(permissionCode, permissionList);
            ActivityCompat.requestPermissions(this, permissionList, permissionCode);
        } else {
            this.onPermissionGranted(permissionCode, permissionList);
        }
    }

    /**
     * Acts only on codes recorded by permissionCheck and only when the recorded list, the returned
     * names and the results have equal lengths. Any single denial wins: for two permissions with
     * results granted and denied, onPermissionDenide is called and onPermissionGranted is not.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String[] permissionList = this.getPermissionMap().get(requestCode);
        // An interrupted request comes back with empty arrays: it is cancelled, so it can be asked again.
        if (permissionList != null && grantResults.length == 0) getPermissionMap().remove(requestCode);
        if (permissionList != null && permissionList.length == permissions.length && grantResults.length == permissions.length) {
            getPermissionMap().remove(requestCode);
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    this.onPermissionDenide(requestCode, permissionList);
                    return;
                }
            }
            this.onPermissionGranted(requestCode, permissionList);
        }
    }
}
